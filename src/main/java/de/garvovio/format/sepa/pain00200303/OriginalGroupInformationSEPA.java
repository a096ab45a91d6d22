/*
 * Holds the original group information of a status report: the original message id and
 * message-name id, a transaction count, a control sum, a group status and a repeatable list of
 * status reasons. When parsing, createChild creates each field as its tag arrives at the expected
 * position, and endElement checks the mandatory part on close. printValue writes the same fields
 * back in the same fixed order.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Original Group Information</p>
 */
public class OriginalGroupInformationSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public Max35Text getOrgnlMsgId() {
        return this.orgnlMsgId;
    }

    /**
     * No setter exists, so this id and orgnlMsgNmId are set only through the two-argument
     * constructor or by parsing.
     */
    private Max35Text orgnlMsgId;

    public Max35Text getOrgnlMsgNmId() {
        return this.orgnlMsgNmId;
    }

    private Max35Text orgnlMsgNmId;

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

    public TransactionGroupStatusCodeSEPA getGrpSts() {
        return this.grpSts;
    }

    public void setGrpSts(final TransactionGroupStatusCodeSEPA GRP_STS) {
        this.grpSts = GRP_STS;
    }

    private TransactionGroupStatusCodeSEPA grpSts;

    public List<StatusReasonInformationSEPA> getStsRsnInfs() {
        return this.stsRsnInfs;
    }

    /**
     * Starts empty. The getter returns this live list, so entries a caller adds are written by
     * printValue.
     */
    private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);

    public OriginalGroupInformationSEPA(final Max35Text ORGNL_MSG_ID, final Max35Text ORGNL_MSG_NM_ID) {
        this.orgnlMsgId = ORGNL_MSG_ID;
        this.orgnlMsgNmId = ORGNL_MSG_NM_ID;
    }

    public OriginalGroupInformationSEPA() {
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localname, final String qname)
            throws SAXException {

        // Each tag must be in the parent's namespace and passes its position (0 to 5) to the
        // parser. Any other name or namespace, or a refused position, returns null.
        if (parser.isParentUri(uri)) {
            if ("OrgnlMsgId".equals(localname) && parser.allowChild(0)) {
                return (this.orgnlMsgId = new Max35Text());
            }
            if ("OrgnlMsgNmId".equals(localname) && parser.allowChild(1)) {
                return (this.orgnlMsgNmId = new Max35Text());
            }
            if ("OrgnlNbOfTxs".equals(localname) && parser.allowChild(2)) {
                return (this.orgnlNbOfTxs = new Max15NumericText());
            }
            // From here on, each call also passes 1, the same value that endElement gives
            // checkLastMandatory. That is the position of OrgnlMsgNmId.
            if ("OrgnlCtrlSum".equals(localname) && parser.allowChild(1, 3)) {
                return (this.orgnlCtrlSum = new DecimalNumber());
            }
            if ("GrpSts".equals(localname) && parser.allowChild(1, 4)) {
                return (this.grpSts = new TransactionGroupStatusCodeSEPA());
            }
            // StsRsnInf uses allowOrIsChild and appends each new entry, so repeated tags build up
            // in document order.
            if ("StsRsnInf".equals(localname) && parser.allowOrIsChild(1, 5)) {
                final StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
                this.stsRsnInfs.add(toReturn);
                return toReturn;
            }
        }

        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Passes 1, the position of OrgnlMsgNmId, the last child that the allowChild calls above
        // are all given ahead of their own position.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // The print order matches the parse positions 0 to 5, so parsing the output places every
        // child at its expected position again.
        ps.printElement(null, "OrgnlMsgId", this.orgnlMsgId);
        ps.printElement(null, "OrgnlMsgNmId", this.orgnlMsgNmId);
        ps.printElement(null, "OrgnlNbOfTxs", this.orgnlNbOfTxs);
        ps.printElement(null, "OrgnlCtrlSum", this.orgnlCtrlSum);
        ps.printElement(null, "GrpSts", this.grpSts);
        ps.printElements(null, "StsRsnInf", this.stsRsnInfs);
    }
}
