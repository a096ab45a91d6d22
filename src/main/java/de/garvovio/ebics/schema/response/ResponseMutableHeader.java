/*
 * Holds the mutable part of a response header, filled child by child while parsing or set through
 * the constructor for printing. createChild stores each child from the EBICS namespace in its
 * field, except the transaction phase: for it an enum constant is returned, and endChild stores
 * the constant that comes back. Elements from other namespaces are accepted as AnyElement when
 * allowOrIsChild(4, 5) permits. throwException hands the technical return code and the report text
 * to ReturnCode, which decides whether to throw.
 */
package de.garvovio.ebics.schema.response;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.request.OrderID;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.ReportText;
import de.garvovio.ebics.schema.types.ReturnCode;
import de.garvovio.ebics.schema.types.SegmentNumber;
import de.garvovio.ebics.schema.types.TransactionPhase;

import org.xml.sax.SAXException;

/**
 * Mutable header of a response: TransactionPhase, SegmentNumber?, OrderID?, the technical
 * ReturnCode and its ReportText. Key management responses have no phase.
 */
public class ResponseMutableHeader extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * transactionPhase is assigned in endChild, not in createChild.
     */
    private TransactionPhase transactionPhase;
    private SegmentNumber segmentNumber;
    private OrderID orderID;
    private ReturnCode returnCode;
    private ReportText reportText;

    public ResponseMutableHeader() {
    }

    public ResponseMutableHeader(TransactionPhase transactionPhase, SegmentNumber segmentNumber, OrderID orderID,
            ReturnCode returnCode, ReportText reportText) {
        this.transactionPhase = transactionPhase;
        this.segmentNumber = segmentNumber;
        this.orderID = orderID;
        this.returnCode = returnCode;
        this.reportText = reportText;
    }

    public TransactionPhase getTransactionPhase() {
        return transactionPhase;
    }

    public SegmentNumber getSegmentNumber() {
        return segmentNumber;
    }

    public OrderID getOrderID() {
        return orderID;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public ReportText getReportText() {
        return reportText;
    }

    /**
     * Throws the exception of the return code if it reports an error, with the bank's report
     * text.
     */
    public void throwException() throws EbicsException {
        // Needs a return code, which createChild sets only when a ReturnCode element was read;
        // reportText is passed along whether set or not.
        returnCode.throwException(reportText);
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            switch (localName) {
            case "TransactionPhase":
                // No field is set here; transactionPhase is assigned only in endChild below.
                return parser.allowChild(0) ? TransactionPhase.INITIALIZATION : null;
            case "SegmentNumber":
                return parser.allowChild(0, 1) ? segmentNumber = new SegmentNumber() : null;
            case "OrderID":
                return parser.allowChild(-1, 2) ? orderID = new OrderID() : null;
            case "ReturnCode":
                // the code is looked up among those of the message's protocol version
                return parser.allowChild(-1, 3) ? returnCode = new ReturnCode(ProtocolVersion.fromNameSpace(uri)) : null;
            case "ReportText":
                // ReportText is child 4, the index that endElement later passes to
                // checkLastMandatory.
                return parser.allowChild(4) ? reportText = new ReportText() : null;
            default:
                return null;
            }
        }
        // Elements from a foreign namespace are read over as AnyElement when allowOrIsChild(4, 5)
        // permits, otherwise refused with null.
        return parser.allowOrIsChild(4, 5) ? AnyElement.INSTANCE : null;
    }

    @Override
    protected void endChild(ElementParser parser, EbicsElement child) {
        // the enumeration parser hands back the constant read
        if (child instanceof TransactionPhase) {
            transactionPhase = (TransactionPhase) child;
        }
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 4, the ReportText index used in createChild.
        parser.checkLastMandatory(4);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Phase, segment number and order ID may be null and go through the stream's printOut;
        // return code and report text are dereferenced and must be set.
        ps.printOut("TransactionPhase", transactionPhase);
        ps.printOut("SegmentNumber", segmentNumber);
        ps.printOut("OrderID", orderID);
        returnCode.printOut("ReturnCode", ps);
        reportText.printOut("ReportText", ps);
    }
}
