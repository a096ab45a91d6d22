/*
 * Holds the first and last transaction identifiers of a range as two Max35Text fields. They are
 * filled from FrstTx and LastTx during parsing and printed in that same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardSequenceNumberRange1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max35Text frstTx;

    private Max35Text lastTx;

    public Max35Text getFrstTx() {
        return frstTx;
    }
    public void setFrstTx(Max35Text frstTx) {
        this.frstTx = frstTx;
    }
    public Max35Text getLastTx() {
        return lastTx;
    }
    public void setLastTx(Max35Text lastTx) {
        this.lastTx = lastTx;
    }

    /**
     * FrstTx uses position 0 and LastTx position 1. Both create a Max35Text, so only the element
     * name decides which field is set. Anything else returns null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("FrstTx".equals(localName) && parser.allowChild(0)) {
                return frstTx = new Max35Text();
            }
            if ("LastTx".equals(localName) && parser.allowChild(-1, 1)) {
                return lastTx = new Max35Text();
            }
        }
        return null;
    }

    /**
     * Printing order, first then last, matches the createChild positions so the output parses back
     * into the same fields.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FrstTx", frstTx);
        ps.printElement(null, "LastTx", lastTx);
    }
}
