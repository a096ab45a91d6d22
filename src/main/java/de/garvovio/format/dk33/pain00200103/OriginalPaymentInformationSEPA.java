/*
 * Reports the status of one original payment information block: its identifier, optional counts,
 * sum and status, and three repeatable lists of reasons, per-status counts and individual
 * transaction statuses. createChild turns each recognised child tag into a new object, storing
 * single values in fields and appending repeated ones to their list, and endElement runs a check
 * when the element closes. printValue writes the fields and then the lists in the order of the
 * indices 0 to 6 passed to the parser, so output follows the same sequence as parsed input.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalPaymentInformationSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private RestrictedIdentificationSEPA1 orgnlPmtInfId;
        public RestrictedIdentificationSEPA1 getOrgnlPmtInfId() {
            return orgnlPmtInfId;
        }

    private Max15NumericText orgnlNbOfTxs;
        public Max15NumericText getOrgnlNbOfTxs() {
            return orgnlNbOfTxs;
        }
        public void setOrgnlNbOfTxs(Max15NumericText orgnlNbOfTxs) {
            this.orgnlNbOfTxs = orgnlNbOfTxs;
        }

    private DecimalNumber orgnlCtrlSum;
        public DecimalNumber getOrgnlCtrlSum() {
            return orgnlCtrlSum;
        }
        public void setOrgnlCtrlSum(DecimalNumber orgnlCtrlSum) {
            this.orgnlCtrlSum = orgnlCtrlSum;
        }

    private TransactionGroupStatus3Code pmtInfSts;
        public TransactionGroupStatus3Code getPmtInfSts() {
            return pmtInfSts;
        }
        public void setPmtInfSts(TransactionGroupStatus3Code pmtInfSts) {
            this.pmtInfSts = pmtInfSts;
        }

    private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);
        public List<StatusReasonInformationSEPA> getStsRsnInfs() {
            return stsRsnInfs;
        }

    private List<NumberOfTransactionsPerStatus3> nbOfTxsPerStss = new ArrayList<NumberOfTransactionsPerStatus3>(0);
        public List<NumberOfTransactionsPerStatus3> getNbOfTxsPerStss() {
            return nbOfTxsPerStss;
        }

    /**
     * Each entry carries the status of one transaction. Like the other lists it starts empty, and
     * the getter hands out this same list, so callers add entries to it directly.
     */
    private List<PaymentTransactionInformationSEPA> txInfAndStss = new ArrayList<PaymentTransactionInformationSEPA>(0);
        public List<PaymentTransactionInformationSEPA> getTxInfAndStss() {
            return txInfAndStss;
        }

    /**
     * Only the payment information id is taken here, at index 0; counts, sum, status and lists are
     * filled later by setters, the list getters or parsing.
     */
    public OriginalPaymentInformationSEPA(RestrictedIdentificationSEPA1 orgnlPmtInfId) {
        this.orgnlPmtInfId = orgnlPmtInfId;
    }

    public OriginalPaymentInformationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("OrgnlPmtInfId".equals(localName) && parser.allowChild(0))
                return this.orgnlPmtInfId = new RestrictedIdentificationSEPA1();
            if ("OrgnlNbOfTxs".equals(localName) && parser.allowChild(1))
                return this.orgnlNbOfTxs = new Max15NumericText();
            // The leading 0 matches the index that endElement passes to checkLastMandatory, which
            // here is the only value the constructor takes.
            if ("OrgnlCtrlSum".equals(localName) && parser.allowChild(0, 2))
                return this.orgnlCtrlSum = new DecimalNumber();
            if ("PmtInfSts".equals(localName) && parser.allowChild(0, 3))
                return this.pmtInfSts = new TransactionGroupStatus3Code();
            if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(0, 4)) {
                StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
                stsRsnInfs.add(toReturn);
                return toReturn;
            }
            if ("NbOfTxsPerSts".equals(localName) && parser.allowOrIsChild(0, 5)) {
                NumberOfTransactionsPerStatus3 toReturn = new NumberOfTransactionsPerStatus3();
                nbOfTxsPerStss.add(toReturn);
                return toReturn;
            }
            // Every TxInfAndSts tag appends a new entry. Three such tags yield three entries in
            // document order, and no such tag leaves an empty list rather than null.
            if ("TxInfAndSts".equals(localName) && parser.allowOrIsChild(0, 6)) {
                PaymentTransactionInformationSEPA toReturn = new PaymentTransactionInformationSEPA();
                txInfAndStss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // 0 is the index of OrgnlPmtInfId, the single value the constructor requires.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "OrgnlPmtInfId", orgnlPmtInfId);
        ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
        ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
        ps.printElement(null, "PmtInfSts", pmtInfSts);
        ps.printElements(null, "StsRsnInf", stsRsnInfs);
        ps.printElements(null, "NbOfTxsPerSts", nbOfTxsPerStss);
        ps.printElements(null, "TxInfAndSts", txInfAndStss);
    }
}
