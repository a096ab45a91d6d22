/*
 * Restricts a group status string to a fixed set of nine four-letter codes. The value is checked
 * once its element has been fully read, and anything outside the set aborts parsing with a located
 * parse error.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Beschreibt das simple TransactionGroupStatus3Code.
 */
public class TransactionGroupStatus3Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

    /**
     * Initialisiert den Wert.
     * @param value der Wert
     */
    public TransactionGroupStatus3Code (String value) {
        super(value);
    }

    /**
     * Initialisiert den Wert nicht.
     */
    public TransactionGroupStatus3Code() {}


    /**
     * Built once in the static block and never changed afterwards. Unlike the individual status
     * type, this set also accepts PART and RCVD.
     */
    private static final HashSet<String> ALLOWED_VALUES;
    static {
        ALLOWED_VALUES = new HashSet<String>(9);
        ALLOWED_VALUES.add("ACCP");
        ALLOWED_VALUES.add("ACSC");
        ALLOWED_VALUES.add("ACSP");
        ALLOWED_VALUES.add("ACTC");
        ALLOWED_VALUES.add("ACWC");
        ALLOWED_VALUES.add("PART");
        ALLOWED_VALUES.add("PDNG");
        ALLOWED_VALUES.add("RCVD");
        ALLOWED_VALUES.add("RJCT");
    }


    /**
     * Runs the base end-of-element handling before the membership test, so the check sees the text
     * the base class holds in value.
     */
    protected void endElement(ElementParser parser) throws SAXException {
        super.endElement(parser);

        // The lookup is exact and case-sensitive, so "ACSC" passes while "acsc" or "ACSC " fail. A
        // null value is not in the set either, so it is rejected as well.
        if(! ALLOWED_VALUES.contains(value)) {
            throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
        }
    }
}
