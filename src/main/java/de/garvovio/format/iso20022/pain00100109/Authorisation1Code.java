/*
 * Authorisation code element that accepts only four fixed code strings, checked once the
 * superclass has handled the element's end.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Authorisation1Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;


    /**
     * Constructor taking the value.
     *
     * @param value the primitive value
     */
    public Authorisation1Code(String value) {
        super(value);
    }


    /**
     * Default constructor.
     */
    public Authorisation1Code() { }



    /**
     * Capacity 4 fits the four codes added in the static block; contains compares exactly, so
     * "auth" or " AUTH" would not pass.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
    static {
        ALLOWED_VALUES.add("AUTH");
        ALLOWED_VALUES.add("FDET");
        ALLOWED_VALUES.add("FSUM");
        ALLOWED_VALUES.add("ILEV");
    }

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Rejection raises a SAXParseException that quotes the value and carries the parser's
        // locator for the error position.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
