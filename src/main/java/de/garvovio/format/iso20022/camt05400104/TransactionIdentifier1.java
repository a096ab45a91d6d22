/*
 * Pairs a transaction timestamp with a reference text, set either through the two-argument
 * constructor or by parsing, since there are no setters. createChild fills TxDtTm at position 0
 * and TxRef at position 1, endElement asks the parser to check the mandatory part up to position
 * 1, and printValue writes both in that order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Unambiguous identification of the transaction as known to the account servicer.
 */
public class TransactionIdentifier1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ISODateTime txDtTm;

    public ISODateTime getTxDtTm() {
        return txDtTm;
    }

    private Max35Text txRef;

    public Max35Text getTxRef() {
        return txRef;
    }

    public TransactionIdentifier1(ISODateTime txDtTm, Max35Text txRef) {
        this.txDtTm = txDtTm;
        this.txRef = txRef;
    }

    /**
     * Used for parsing, where both fields start null and are filled by createChild.
     */
    public TransactionIdentifier1() {
    }

    /**
     * {@inheritDoc}
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("TxDtTm".equals(localName)) {
                if (parser.allowChild(0)) {
                    return this.txDtTm = new ISODateTime();
                }
            } else if ("TxRef".equals(localName)) {
                if (parser.allowChild(1)) {
                    return this.txRef = new Max35Text();
                }
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is the position of TxRef, the last of the two children.
        parser.checkLastMandatory(1);
    }

    /**
     * {@inheritDoc}
     */
    protected void printValue(EbicsPrintStream ps){
        ps.printElement(null, "TxDtTm", this.txDtTm);
        ps.printElement(null, "TxRef", this.txRef);
    }

}
