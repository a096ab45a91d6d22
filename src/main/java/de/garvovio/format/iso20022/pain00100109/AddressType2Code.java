/*
 * Address type code element that accepts only one of six fixed code strings, checked after the
 * superclass has handled the element's end.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;


    /**
     * Constructor taking the value.
     *
     * @param value the primitive value
     */
    public AddressType2Code(String value) {
        super(value);
    }


    /**
     * Default constructor.
     */
    public AddressType2Code() { }



    /**
     * The initial capacity of 6 equals the six codes added below. Lookups are exact and
     * case-sensitive, so "addr" is rejected.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
    static {
        ALLOWED_VALUES.add("ADDR");
        ALLOWED_VALUES.add("BIZZ");
        ALLOWED_VALUES.add("DLVY");
        ALLOWED_VALUES.add("HOME");
        ALLOWED_VALUES.add("MLTO");
        ALLOWED_VALUES.add("PBOX");
    }

    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);
        // A value outside the set stops parsing with a SAXParseException carrying the parser's
        // locator; a null value is rejected as well, since no null was added.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
        }
    }

}
