/*
 * Reads a string element and accepts it only if it is one of six listed codes. The value is read
 * by the superclass. endElement then checks it against the set and throws a SAXParseException at
 * the parser's current location when it is not in the set.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Type for RemittanceLocationMethod2Code
 */
public class RemittanceLocationMethod2Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    /**
     * @param value Mandatory attribute
     */
    public RemittanceLocationMethod2Code(String value) {
        super(value);
    }

    public RemittanceLocationMethod2Code() {
    }

    /**
     * Sized for the six codes added in the static block. Matching is exact and case-sensitive, as
     * with any HashSet of strings.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(6);
    static {
        ALLOWED_VALUES.add("EDIC");
        ALLOWED_VALUES.add("EMAL");
        ALLOWED_VALUES.add("FAXI");
        ALLOWED_VALUES.add("POST");
        ALLOWED_VALUES.add("SMSM");
        ALLOWED_VALUES.add("URID");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The superclass runs first, so that the value checked below has been read.
        super.endElement(parser);
        // A value outside the set, for example "ABCD", fails with "Value 'ABCD' not allowed". A
        // null value also fails, because HashSet.contains(null) is false when no null was added.
        if (!ALLOWED_VALUES .contains(value)) {
            throw new SAXParseException("Value '" + value + "' not allowed",
                    parser.getLocator());
        }
    }
}
