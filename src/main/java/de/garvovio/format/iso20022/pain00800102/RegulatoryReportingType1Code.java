/*
 * String element restricted to three reporting codes, with the check made once parsing of the
 * element ends.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

/**
 * Type of regulatory reporting.
 */
public class RegulatoryReportingType1Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    public RegulatoryReportingType1Code(final String value) { super(value); }

    public RegulatoryReportingType1Code() { super(); }

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(3);
    static {
        ALLOWED_VALUES.add("BOTH");
        ALLOWED_VALUES.add("CRED");
        ALLOWED_VALUES.add("DEBT");
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        super.endElement(parser);
        // Runs after the base class's end handling. Any value outside BOTH, CRED and DEBT raises a
        // SAXException that names it, including lower case such as "cred" and null.
        if (!ALLOWED_VALUES.contains(value)) throw new SAXException("Value '" + value + "' not allowed");
    }

}
