/*
 * Models a header that refers back to an original message. It holds two identifying texts set by
 * the constructor, four further fields with setters and two repeatable lists. Parsing runs through
 * createChild, which fills fields or appends to lists by child name, and then endElement, which
 * has the parser check the required children. printValue writes the children in the same order
 * that createChild tests them.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalGroupHeader17 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text orgnlMsgId;
    private Max35Text orgnlMsgNmId;
    private ISODateTime orgnlCreDtTm;
    private Max15NumericText orgnlNbOfTxs;
    private DecimalNumber orgnlCtrlSum;
    private ExternalPaymentGroupStatus1Code grpSts;

    public Max35Text getOrgnlMsgId() {
        return this.orgnlMsgId;
    }

    public Max35Text getOrgnlMsgNmId() {
        return this.orgnlMsgNmId;
    }

    public ISODateTime getOrgnlCreDtTm() {
        return this.orgnlCreDtTm;
    }

    public void setOrgnlCreDtTm(ISODateTime orgnlCreDtTm) {
        this.orgnlCreDtTm = orgnlCreDtTm;
    }

    public Max15NumericText getOrgnlNbOfTxs() {
        return this.orgnlNbOfTxs;
    }

    public void setOrgnlNbOfTxs(Max15NumericText orgnlNbOfTxs) {
        this.orgnlNbOfTxs = orgnlNbOfTxs;
    }

    public DecimalNumber getOrgnlCtrlSum() {
        return this.orgnlCtrlSum;
    }

    public void setOrgnlCtrlSum(DecimalNumber orgnlCtrlSum) {
        this.orgnlCtrlSum = orgnlCtrlSum;
    }

    public ExternalPaymentGroupStatus1Code getGrpSts() {
        return this.grpSts;
    }

    public void setGrpSts(ExternalPaymentGroupStatus1Code grpSts) {
        this.grpSts = grpSts;
    }

    /**
     * Starts empty, and getStsRsnInfs hands out this same list, so entries added by callers or by
     * parsing print in list order.
     */
    private List<StatusReasonInformation12> stsRsnInfs = new ArrayList<StatusReasonInformation12>(0);
    public List<StatusReasonInformation12> getStsRsnInfs() {
        return this.stsRsnInfs;
    }

    /**
     * Filled the same way as stsRsnInfs, with one entry per NbOfTxsPerSts child.
     */
    private List<NumberOfTransactionsPerStatus5> nbOfTxsPerStss = new ArrayList<NumberOfTransactionsPerStatus5>(0);
    public List<NumberOfTransactionsPerStatus5> getNbOfTxsPerStss() {
        return this.nbOfTxsPerStss;
    }

    /**
     * Takes the two fields that createChild indexes 0 and 1; the rest stay null or empty until
     * set.
     */
    public OriginalGroupHeader17(Max35Text orgnlMsgId, Max35Text orgnlMsgNmId) {
        this.orgnlMsgId = orgnlMsgId;
        this.orgnlMsgNmId = orgnlMsgNmId;
    }

    public OriginalGroupHeader17() {
        super();
    }

    /**
     * The first three children use plain indexes 0 to 2, and the rest pass 1 with indexes 3 to 7.
     * Each scalar match replaces its field with a fresh empty element, while StsRsnInf and
     * NbOfTxsPerSts append, so three StsRsnInf children give a list of three. An unknown name or
     * namespace returns null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("OrgnlMsgId".equals(localName) && parser.allowChild(0)) return this.orgnlMsgId = new Max35Text();
            if ("OrgnlMsgNmId".equals(localName) && parser.allowChild(1)) return this.orgnlMsgNmId = new Max35Text();
            if ("OrgnlCreDtTm".equals(localName) && parser.allowChild(2)) return this.orgnlCreDtTm = new ISODateTime();
            if ("OrgnlNbOfTxs".equals(localName) && parser.allowChild(1,3)) return this.orgnlNbOfTxs = new Max15NumericText();
            if ("OrgnlCtrlSum".equals(localName) && parser.allowChild(1,4)) return this.orgnlCtrlSum = new DecimalNumber();
            if ("GrpSts".equals(localName) && parser.allowChild(1,5)) return this.grpSts = new ExternalPaymentGroupStatus1Code();
            if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(1,6)) {StatusReasonInformation12 toReturn=new StatusReasonInformation12();this.stsRsnInfs.add(toReturn);return toReturn;}
            if ("NbOfTxsPerSts".equals(localName) && parser.allowOrIsChild(1,7)) {NumberOfTransactionsPerStatus5 toReturn=new NumberOfTransactionsPerStatus5();this.nbOfTxsPerStss.add(toReturn);return toReturn;}
        }
            return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // 1 is the index of OrgnlMsgNmId, the last of the two fields the constructor requires.
        parser.checkLastMandatory(1);
    }

    /**
     * The order here matches createChild's indexes 0 to 7, and each list prints one element per
     * entry.
     */
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null,"OrgnlMsgId",this.orgnlMsgId);
        ps.printElement(null,"OrgnlMsgNmId",this.orgnlMsgNmId);
        ps.printElement(null,"OrgnlCreDtTm",this.orgnlCreDtTm);
        ps.printElement(null,"OrgnlNbOfTxs",this.orgnlNbOfTxs);
        ps.printElement(null,"OrgnlCtrlSum",this.orgnlCtrlSum);
        ps.printElement(null,"GrpSts",this.grpSts);
        ps.printElements(null,"StsRsnInf",this.stsRsnInfs);
        ps.printElements(null,"NbOfTxsPerSts",this.nbOfTxsPerStss);
    }

}
