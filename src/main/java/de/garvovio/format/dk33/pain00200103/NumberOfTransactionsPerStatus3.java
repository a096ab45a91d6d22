/*
 * Holds one count of transactions that share a detailed status, plus an optional control sum, and
 * converts it between XML and object form. While parsing, createChild builds each child object
 * when its start tag arrives and stores it in the matching field, and endElement runs a check when
 * the element closes. printValue writes the three children back in the same order as the indices
 * that createChild passes to allowChild.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NumberOfTransactionsPerStatus3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max15NumericText dtldNbOfTxs;
        public Max15NumericText getDtldNbOfTxs() {
            return dtldNbOfTxs;
        }

    private TransactionIndividualStatus3Code dtldSts;
        public TransactionIndividualStatus3Code getDtldSts() {
            return dtldSts;
        }

    private DecimalNumber dtldCtrlSum;
        public DecimalNumber getDtldCtrlSum() {
            return dtldCtrlSum;
        }
        public void setDtldCtrlSum(DecimalNumber dtldCtrlSum) {
            this.dtldCtrlSum = dtldCtrlSum;
        }

    /**
     * Takes the two values that have no setter; the control sum stays null until setDtldCtrlSum or
     * parsing fills it.
     */
    public NumberOfTransactionsPerStatus3(Max15NumericText dtldNbOfTxs, TransactionIndividualStatus3Code dtldSts) {
        this.dtldNbOfTxs = dtldNbOfTxs;
        this.dtldSts = dtldSts;
    }

    public NumberOfTransactionsPerStatus3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DtldNbOfTxs".equals(localName) && parser.allowChild(0))
                return this.dtldNbOfTxs = new Max15NumericText();
            if ("DtldSts".equals(localName) && parser.allowChild(1))
                return this.dtldSts = new TransactionIndividualStatus3Code();
            if ("DtldCtrlSum".equals(localName) && parser.allowChild(2))
                return this.dtldCtrlSum = new DecimalNumber();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 1 is the index of DtldSts in createChild, which is the last of the two values the
        // constructor takes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "DtldNbOfTxs", dtldNbOfTxs);
        ps.printElement(null, "DtldSts", dtldSts);
        ps.printElement(null, "DtldCtrlSum", dtldCtrlSum);
    }
}
