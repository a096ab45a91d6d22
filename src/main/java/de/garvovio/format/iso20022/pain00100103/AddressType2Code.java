/*
 * Address type code restricted, after parsing, to a fixed set of six four-letter values.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class AddressType2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public AddressType2Code(String value) {
        super(value);
    }

    public AddressType2Code() { super(); }

    /**
     * Sized for the six entries the static block adds. Lookups are exact and case-sensitive.
     */
    private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
    static {
        ALLOWED_VALUES.add("ADDR");
        ALLOWED_VALUES.add("BIZZ");
        ALLOWED_VALUES.add("DLVY");
        ALLOWED_VALUES.add("HOME");
        ALLOWED_VALUES.add("MLTO");
        ALLOWED_VALUES.add("PBOX");
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        super.endElement(p);
        // Any value outside the set, such as lowercase home, raises a SAXException that names the
        // value.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXException("Value '" + value + "' not allowed");
        }
    }
}
