/*
 * Request header part with an optional transaction phase and segment number, read and written in
 * that order. There is no end check, so an empty element is accepted and printed as empty. The
 * phase is not created like the other children: a shared constant is handed to the parser, and the
 * value actually read arrives in endChild.
 */
package de.garvovio.ebics.schema.request;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.types.SegmentNumber;
import de.garvovio.ebics.schema.types.TransactionPhase;

import org.xml.sax.SAXException;

/**
 * Mutable header of a request: the transaction phase and, in the transfer phase, the segment
 * number. Without a phase it stays empty (key management requests).
 */
public class Mutable extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private TransactionPhase transactionPhase;
    private SegmentNumber segmentNumber;

    public Mutable() {
    }

    public Mutable(TransactionPhase transactionPhase, SegmentNumber segmentNumber) {
        this.transactionPhase = transactionPhase;
        this.segmentNumber = segmentNumber;
    }

    public TransactionPhase getTransactionPhase() {
        return transactionPhase;
    }

    public SegmentNumber getSegmentNumber() {
        return segmentNumber;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("TransactionPhase".equals(localName) && parser.allowChild(0)) {
                // The constant only serves as the parser for the enumeration content and is not
                // stored here.
                return TransactionPhase.INITIALIZATION;
            }
            if ("SegmentNumber".equals(localName) && parser.allowChild(1)) {
                // The segment number, position 1, follows the phase.
                return segmentNumber = new SegmentNumber();
            }
        }
        return null;
    }

    @Override
    protected void endChild(ElementParser parser, EbicsElement child) {
        // the enumeration parser hands back the constant read
        if (child instanceof TransactionPhase) {
            transactionPhase = (TransactionPhase) child;
        }
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Both values may be null and are handed to ps.printOut.
        ps.printOut("TransactionPhase", transactionPhase);
        ps.printOut("SegmentNumber", segmentNumber);
    }
}
