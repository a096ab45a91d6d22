/*
 * Accepts a string element only if, after the superclass has finished reading it, its value is one
 * of the two codes HIGH or NORM; any other value stops parsing with a SAXParseException at the
 * parser's location.
 */
package de.garvovio.format.sepa.pain00100203;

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
    };

    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
    static {
        ALLOWED_VALUES.add("HIGH");
        ALLOWED_VALUES.add("NORM");
    }

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // The lookup is exact and case-sensitive, so "norm" or " HIGH" is rejected; a null value
        // also fails, since the set holds no null.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }
}
