/*
 * Models a group of three child elements: two are set through the constructor and the third
 * through its setter. During parsing, createChild maps each child name to a fresh empty element
 * kept in its field. endElement then has the parser check the required children, and printValue
 * writes the children back in the same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberOfTransactionsPerStatus5 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max15NumericText dtldNbOfTxs;
    private ExternalPaymentTransactionStatus1Code dtldSts;
    private DecimalNumber dtldCtrlSum;

    public Max15NumericText getDtldNbOfTxs() {
        return this.dtldNbOfTxs;
    }

    public ExternalPaymentTransactionStatus1Code getDtldSts() {
        return this.dtldSts;
    }

    public DecimalNumber getDtldCtrlSum() {
        return this.dtldCtrlSum;
    }

    public void setDtldCtrlSum(DecimalNumber dtldCtrlSum) {
        this.dtldCtrlSum = dtldCtrlSum;
    }

    public NumberOfTransactionsPerStatus5(Max15NumericText dtldNbOfTxs, ExternalPaymentTransactionStatus1Code dtldSts) {
        this.dtldNbOfTxs = dtldNbOfTxs;
        this.dtldSts = dtldSts;
    }

    public NumberOfTransactionsPerStatus5() {
        super();
    }

    /**
     * Each match stores the new empty element in its field and returns it, so content the parser
     * fills in stays reachable from this object. Indexes 0 to 2 follow print order, and a foreign
     * namespace or an unknown name yields null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DtldNbOfTxs".equals(localName) && parser.allowChild(0)) return this.dtldNbOfTxs = new Max15NumericText();
            if ("DtldSts".equals(localName) && parser.allowChild(1)) return this.dtldSts = new ExternalPaymentTransactionStatus1Code();
            if ("DtldCtrlSum".equals(localName) && parser.allowChild(2)) return this.dtldCtrlSum = new DecimalNumber();
        }
            return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // 1 is the index createChild gives DtldSts, the last of the two fields the constructor
        // takes.
        parser.checkLastMandatory(1);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null,"DtldNbOfTxs",this.dtldNbOfTxs);
        ps.printElement(null,"DtldSts",this.dtldSts);
        ps.printElement(null,"DtldCtrlSum",this.dtldCtrlSum);
    }

}
