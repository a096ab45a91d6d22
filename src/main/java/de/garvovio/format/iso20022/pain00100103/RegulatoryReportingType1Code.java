/*
 * Restricts a parsed string element to one of three fixed codes and rejects anything else once the
 * element's text is complete.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class RegulatoryReportingType1Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    /**
     * Creates a new {@link RegulatoryReportingType1Code} object.
     * 
     * @param value
     *            a {@link String} object.
     */
    public RegulatoryReportingType1Code(String value) {
        super(value);
    }
    
    /**
     * Creates a new {@link RegulatoryReportingType1Code} object.
     */
    public RegulatoryReportingType1Code() {}

    private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
    static {
        ALLOWED_VALUES.add("BOTH");
        ALLOWED_VALUES.add("CRED");
        ALLOWED_VALUES.add("DEBT");
    }
    
    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The superclass end handling runs first, so the check below sees the value it leaves.
        super.endElement(parser);
        
        // The match is exact and case-sensitive: "CRED" passes, while "cred" or " CRED" throws. A
        // null value also fails, since the set holds no null.
        if (!ALLOWED_VALUES.contains(value)) {
            throw new SAXException("Value '" + value + "' not allowed");
        }
    }
    
}
