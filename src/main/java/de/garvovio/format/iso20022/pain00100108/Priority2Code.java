/*
 * String element whose text must be HIGH or NORM. The check runs when the closing tag is parsed,
 * after the superclass has stored the text in value.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Priority2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public Priority2Code(String value) {
        super(value);
    }

    public Priority2Code() {
        super();
    }

    /**
     * Sized for the two codes. The static block fills it once, and after that it is only read.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
    static {
        ALLOWED_VALUES.add("HIGH");
        ALLOWED_VALUES.add("NORM");
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // save text content
        super.endElement(parser);
        // The match is exact and case-sensitive, so "norm" is rejected. Any value outside the set
        // stops parsing with a SAXParseException that quotes the value and carries the parser's
        // locator.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
