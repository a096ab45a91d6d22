/*
 * Holds the original payment information and status of a status report: the original
 * payment-information id, a transaction count, a control sum, a status, repeatable status reasons
 * and repeatable per-transaction entries. When parsing, createChild creates each field or appends
 * a list entry as its tag arrives at its position from 0 to 5, and endElement checks position 0 on
 * close. printValue writes the fields and both lists back in that same order.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Original Payment Information And Status</p>
 */
public class OriginalPaymentInformationSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public RestrictedIdentificationSEPA1 getOrgnlPmtInfId() {
        return this.orgnlPmtInfId;
    }

    /**
     * Has no setter, so it is set only through the one-argument constructor or by parsing.
     */
    private RestrictedIdentificationSEPA1 orgnlPmtInfId;

    public Max15NumericText getOrgnlNbOfTxs() {
        return this.orgnlNbOfTxs;
    }

    public void setOrgnlNbOfTxs(final Max15NumericText ORGNL_NB_OF_TXS) {
        this.orgnlNbOfTxs = ORGNL_NB_OF_TXS;
    }

    private Max15NumericText orgnlNbOfTxs;

    public DecimalNumber getOrgnlCtrlSum() {
        return this.orgnlCtrlSum;
    }

    public void setOrgnlCtrlSum(final DecimalNumber ORGNL_CTRL_SUM) {
        this.orgnlCtrlSum = ORGNL_CTRL_SUM;
    }

    private DecimalNumber orgnlCtrlSum;

    public TransactionGroupStatusCodeSEPA getPmtInfSts() {
        return this.pmtInfSts;
    }

    public void setPmtInfSts(final TransactionGroupStatusCodeSEPA PMT_INF_STS) {
        this.pmtInfSts = PMT_INF_STS;
    }

    private TransactionGroupStatusCodeSEPA pmtInfSts;

    public List<StatusReasonInformationSEPA> getStsRsnInfs() {
        return this.stsRsnInfs;
    }

    /**
     * Both lists start empty, and their getters return the live lists. Entries added by a caller
     * therefore appear in the output.
     */
    private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);

    public List<PaymentTransactionInformationSEPA> getTxInfAndStss() {
        return this.txInfAndStss;
    }

    private List<PaymentTransactionInformationSEPA> txInfAndStss = new ArrayList<PaymentTransactionInformationSEPA>(0);

    public OriginalPaymentInformationSEPA(final RestrictedIdentificationSEPA1 ORGNL_PMT_INF_ID) {
        this.orgnlPmtInfId = ORGNL_PMT_INF_ID;
    }

    public OriginalPaymentInformationSEPA() {
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localname, final String qname)
            throws SAXException {

        // Tags must be in the parent's namespace and pass their position to the parser. A name not
        // listed here, or a refused position, returns null.
        if (parser.isParentUri(uri)) {
            if ("OrgnlPmtInfId".equals(localname) && parser.allowChild(0)) {
                return (this.orgnlPmtInfId = new RestrictedIdentificationSEPA1());
            }
            if ("OrgnlNbOfTxs".equals(localname) && parser.allowChild(1)) {
                return (this.orgnlNbOfTxs = new Max15NumericText());
            }
            // From here on, each call also passes 0, the value that endElement gives
            // checkLastMandatory, which is the position of OrgnlPmtInfId.
            if ("OrgnlCtrlSum".equals(localname) && parser.allowChild(0, 2)) {
                return (this.orgnlCtrlSum = new DecimalNumber());
            }
            if ("PmtInfSts".equals(localname) && parser.allowChild(0, 3)) {
                return (this.pmtInfSts = new TransactionGroupStatusCodeSEPA());
            }
            // Each StsRsnInf or TxInfAndSts occurrence appends a new object, so a list keeps the
            // document order of its tags.
            if ("StsRsnInf".equals(localname) && parser.allowOrIsChild(0, 4)) {
                final StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
                this.stsRsnInfs.add(toReturn);
                return toReturn;
            }
            if ("TxInfAndSts".equals(localname) && parser.allowOrIsChild(0, 5)) {
                final PaymentTransactionInformationSEPA toReturn = new PaymentTransactionInformationSEPA();
                this.txInfAndStss.add(toReturn);
                return toReturn;
            }
        }

        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Passes 0, the position of OrgnlPmtInfId, which is the first value each allowChild call
        // with two arguments receives.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // The order follows positions 0 to 5. Both lists come after the single fields, so their
        // entries are printed after the status.
        ps.printElement(null, "OrgnlPmtInfId", this.orgnlPmtInfId);
        ps.printElement(null, "OrgnlNbOfTxs", this.orgnlNbOfTxs);
        ps.printElement(null, "OrgnlCtrlSum", this.orgnlCtrlSum);
        ps.printElement(null, "PmtInfSts", this.pmtInfSts);
        ps.printElements(null, "StsRsnInf", this.stsRsnInfs);
        ps.printElements(null, "TxInfAndSts", this.txInfAndStss);
    }
}
