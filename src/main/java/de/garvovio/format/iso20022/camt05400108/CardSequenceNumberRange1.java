/*
 * Represents a range of card transactions by the identifiers of its first and last transaction,
 * read from FrstTx and LastTx child elements and printed in that order. Both fields have setters,
 * and this class has no endElement override, so it adds no check of its own that either child
 * appeared. The two values are kept as text and are never compared with each other.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardSequenceNumberRange1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * {@link #getFrstTx()} Number identifying the first transaction into the sequence.
     */
    private Max35Text frstTx;
    /**
     * {@link #getLastTx()} Number identifying the last transaction into the sequence.
     */
    private Max35Text lastTx;


    public CardSequenceNumberRange1() {
    }

    public Max35Text getFrstTx() {
        return frstTx;
    }

    public void setFrstTx(Max35Text value) {
        this.frstTx = value;
    }

    public Max35Text getLastTx() {
        return lastTx;
    }

    public void setLastTx(Max35Text value) {
        this.lastTx = value;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String parentUri, String name,
            String qName) throws SAXException {
        if (parser.isParentUri(parentUri)) {
            if ("FrstTx".equals(name) && parser.allowChild(0)) {
                return frstTx = new Max35Text();
            } else if ("LastTx".equals(name) && parser.allowChild(-1, 1)) {
                return lastTx = new Max35Text();
            }
        }
        // Any unmatched name returns null, including elements whose parent URI the parser does not
        // accept.
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream printer) {
        // Each field is passed even when null; EbicsPrintStream decides how an absent child is
        // written.
        printer.printElement(null, "FrstTx", frstTx);
        printer.printElement(null, "LastTx", lastTx);
    }
}
