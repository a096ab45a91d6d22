package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements to reference a transaction.
 */
public class TransactionIdentifier1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ISODateTime txDtTm;
    private Max35Text txRef;

    /**
     * Date and time of the transaction.
     */
    public ISODateTime getTxDtTm() {
        return txDtTm;
    }

    /**
     * Unique and unambiguous reference to identify a transaction.
     */
    public Max35Text getTxRef() {
        return txRef;
    }

    /**
     * Initialize TransactionIdentifier1 with the provided values.
     */
    public TransactionIdentifier1(ISODateTime txDtTm, Max35Text txRef) {
        this.txDtTm = txDtTm;
        this.txRef = txRef;
    }

    /**
     * Initialize TransactionIdentifier1.
     */
    public TransactionIdentifier1() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // Unlike the optional fields elsewhere, both children use a plain position, so neither
            // is treated as skippable here.
            if ("TxDtTm".equals(localName) && parser.allowChild(0)) {
                return txDtTm = new ISODateTime();
            }
            if ("TxRef".equals(localName) && parser.allowChild(1)) {
                return txRef = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Sequence element 1 must have been reached
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "TxDtTm", txDtTm);
        ps.printElement(null, "TxRef", txRef);
    }
}
