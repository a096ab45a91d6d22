/*
 * Holds a string element whose value must, when the element closes, be one of six fixed
 * four-letter address type codes kept in a static set. Any other value aborts parsing with a
 * SAXParseException that quotes the value and carries the parser's locator.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Beschreibt das simple AddressType2Code.
 */
public class AddressType2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialisiert den Wert.
     * @param value der Wert
     */
    public AddressType2Code (String value) {
        super(value);
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public AddressType2Code() {}


    /**
     * Assigned once in the static block with capacity 6; afterwards it is only read through
     * contains.
     */
    private static final HashSet<String> ALLOWED_VALUES;
    static {
        ALLOWED_VALUES = new HashSet<String>(6);
        ALLOWED_VALUES.add("ADDR");
        ALLOWED_VALUES.add("BIZZ");
        ALLOWED_VALUES.add("DLVY");
        ALLOWED_VALUES.add("HOME");
        ALLOWED_VALUES.add("MLTO");
        ALLOWED_VALUES.add("PBOX");
    }


    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        // The test is an exact, case-sensitive lookup, so "home" or "HOME " with a trailing space
        // fails.
        if(! ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
        }
    }
}
