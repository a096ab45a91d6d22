/*
 * Holds a segment number as an integer element together with its lastSegment flag; printing writes
 * the flag as an attribute, and parsing reads it back from the element's attributes.
 */
package de.garvovio.ebics.schema.types;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.IntegerElement;

import org.xml.sax.SAXException;

/**
 * Number of the segment sent or requested; the lastSegment attribute marks the final one.
 */
public class SegmentNumber extends IntegerElement {

    private static final long serialVersionUID = 1L;

    private boolean lastSegment;

    public SegmentNumber() {
    }

    public SegmentNumber(int segmentNumber, boolean lastSegment) {
        this.value = segmentNumber;
        this.lastSegment = lastSegment;
    }

    public int intValue() {
        // The inherited value is narrowed to int by the cast.
        return (int) value;
    }

    public boolean isLastSegment() {
        return lastSegment;
    }

    @Override
    protected void addAttributes(EbicsPrintStream ps) {
        // The flag is written whether it is true or false, so the attribute is present for every
        // segment, not only the final one.
        ps.addAttribute("lastSegment", Boolean.toString(lastSegment));
    }

    @Override
    protected void setAttributes(EbicsAttributes attributes) throws SAXException {
        // required by the schema
        attributes.getMandatoryValue("lastSegment");
        // The attribute text is read as a boolean; false is only the fallback default of
        // getBoolean.
        lastSegment = attributes.getBoolean("lastSegment", false);
    }
}
