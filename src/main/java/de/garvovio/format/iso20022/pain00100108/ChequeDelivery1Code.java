/*
 * Holds a cheque delivery code as a string element and, when its XML element closes, rejects any
 * value outside a fixed set of twelve codes. The set is filled once in a static block. The
 * inherited string handling runs first, then the membership check.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ChequeDelivery1Code extends SimpleStringElement {

    private static final long serialVersionUID = 1L;

    public ChequeDelivery1Code(String value)  {
        super(value);
    }
    public ChequeDelivery1Code() {
    }

    /**
     * Capacity 12 matches the twelve codes added below. Lookup is exact and case-sensitive, so
     * "crcd" fails where "CRCD" passes.
     */
    private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(12);
    static {
        ALLOWED_VALUES.add("CRCD");
        ALLOWED_VALUES.add("CRDB");
        ALLOWED_VALUES.add("CRFA");
        ALLOWED_VALUES.add("MLCD");
        ALLOWED_VALUES.add("MLDB");
        ALLOWED_VALUES.add("MLFA");
        ALLOWED_VALUES.add("PUCD");
        ALLOWED_VALUES.add("PUDB");
        ALLOWED_VALUES.add("PUFA");
        ALLOWED_VALUES.add("RGCD");
        ALLOWED_VALUES.add("RGDB");
        ALLOWED_VALUES.add("RGFA");
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The inherited end handling is called before the check, which then reads the inherited
        // value field.
        super.endElement(parser);
        // A null value also fails here, because HashSet.contains(null) is false when no null was
        // added.
        if (!ALLOWED_VALUES.contains(value))
            throw new SAXException("Value '"+value+"' not allowed");
    }

}
