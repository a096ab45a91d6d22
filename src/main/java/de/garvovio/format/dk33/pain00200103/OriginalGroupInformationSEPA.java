/*
 * Reports the status of an earlier message as a whole: which message it was, optional original
 * counts and sums, a group status, and repeated reason and per-status count entries. Parsing goes
 * through createChild, which builds a new child object for each recognised tag and either stores
 * it in a field or appends it to a list; endElement then runs a check when the element closes.
 * printValue writes the fields and lists back in the order of the indices 0 to 6 that createChild
 * passes to the parser.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalGroupInformationSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text orgnlMsgId;
        public Max35Text getOrgnlMsgId() {
            return orgnlMsgId;
        }

    private Max35Text orgnlMsgNmId;
        public Max35Text getOrgnlMsgNmId() {
            return orgnlMsgNmId;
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

    private TransactionGroupStatus3Code grpSts;
        public TransactionGroupStatus3Code getGrpSts() {
            return grpSts;
        }
        public void setGrpSts(TransactionGroupStatus3Code grpSts) {
            this.grpSts = grpSts;
        }

    /**
     * Starts empty rather than null, so createChild can append and printing can iterate without a
     * null check. The getter returns this same list object, so callers add entries through it.
     */
    private List<StatusReasonInformationSEPA> stsRsnInfs = new ArrayList<StatusReasonInformationSEPA>(0);
        public List<StatusReasonInformationSEPA> getStsRsnInfs() {
            return stsRsnInfs;
        }

    private List<NumberOfTransactionsPerStatus3> nbOfTxsPerStss = new ArrayList<NumberOfTransactionsPerStatus3>(0);
        public List<NumberOfTransactionsPerStatus3> getNbOfTxsPerStss() {
            return nbOfTxsPerStss;
        }

    /**
     * Takes the message id and message name id, which are indices 0 and 1; every other field
     * starts null or empty.
     */
    public OriginalGroupInformationSEPA(Max35Text orgnlMsgId, Max35Text orgnlMsgNmId) {
        this.orgnlMsgId = orgnlMsgId;
        this.orgnlMsgNmId = orgnlMsgNmId;
    }

    public OriginalGroupInformationSEPA() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("OrgnlMsgId".equals(localName) && parser.allowChild(0))
                return this.orgnlMsgId = new Max35Text();
            if ("OrgnlMsgNmId".equals(localName) && parser.allowChild(1))
                return this.orgnlMsgNmId = new Max35Text();
            if ("OrgnlNbOfTxs".equals(localName) && parser.allowChild(2))
                return this.orgnlNbOfTxs = new Max15NumericText();
            // From here on, the calls also pass 1, the same index that endElement gives to
            // checkLastMandatory, alongside the child's own position.
            if ("OrgnlCtrlSum".equals(localName) && parser.allowChild(1, 3))
                return this.orgnlCtrlSum = new DecimalNumber();
            if ("GrpSts".equals(localName) && parser.allowChild(1, 4))
                return this.grpSts = new TransactionGroupStatus3Code();
            // Each StsRsnInf tag creates a fresh object and appends it to the list, so repeated
            // tags keep document order; for example, two tags give a list of size 2 with the first
            // tag at index 0.
            if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(1, 5)) {
                StatusReasonInformationSEPA toReturn = new StatusReasonInformationSEPA();
                stsRsnInfs.add(toReturn);
                return toReturn;
            }
            if ("NbOfTxsPerSts".equals(localName) && parser.allowOrIsChild(1, 6)) {
                NumberOfTransactionsPerStatus3 toReturn = new NumberOfTransactionsPerStatus3();
                nbOfTxsPerStss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "OrgnlMsgId", orgnlMsgId);
        ps.printElement(null, "OrgnlMsgNmId", orgnlMsgNmId);
        ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
        ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
        ps.printElement(null, "GrpSts", grpSts);
        ps.printElements(null, "StsRsnInf", stsRsnInfs);
        ps.printElements(null, "NbOfTxsPerSts", nbOfTxsPerStss);
    }
}
