/*
 * Validates SEPA credit transfer initiation XML (pain.001 versions .03, .08 and .09) as it is
 * parsed from SAX events, adding checks on top of the superclass. The boolean switches choose
 * which XSD files are announced as schema locations. The Path constants name the elements that
 * trigger the annotated callbacks, and the fields carry counters and flags between those
 * callbacks. Header and payment-info totals are reset when their element starts, filled from child
 * elements, and compared at the element's end with figures the superclass has collected. The
 * service level must read SEPA and the local instrument INST, given either per payment-info block
 * or per transaction.
 */
package de.garvovio.format.ticket;


import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CIPDisplayMessageGenerator extends OmniscientXmlDisplayMessageGenerator {
    /**
     * True only when the element being handled is in the pain.001.001.09 namespace; the currency
     * check uses it so that the GBIC4 switch relaxes the EUR rule for that version alone.
     */
    protected boolean isNamespaceP119() {
        String uri = getPath().getUri();
        return "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09".equals(uri);
    }
    
    /**
     * Each switch adds a schema in getNamespaceSchemaLocations; all start true, so by default
     * every listed version is accepted.
     */
    private boolean p113 = true, // support pain.001.001.03
                    p118 = true, // support pain.001.001.08
                    p1193 = true,  // support CIP pain.001.001.09
                    p1194 = true,  // support GBIC4 pain.001.001.09 (schema ignored if p1195 is set)
                    p1195 = true;  // support GBIC5 pain.001.001.09
    
    /**
     * Totals declared in the group header and in the current payment-info block, reset at the
     * start of their element and checked at its end; the header count is a long, the block count
     * an int.
     */
    private long hdrNbOfTxs;
    private int pmtNbOfTxs;
    /**
     * The pmt flags record a SEPA or INST code read at payment-info level; the tx flags start from
     * those and are set again by codes inside the current transaction.
     */
    private boolean pmtSvcLvlSeen, pmtLclInstrmSeen,
                txSvcLvlSeen, txLclInstrmSeen;
    /**
     * Null means the optional CtrlSum element was absent, and then no sum comparison is made.
     */
    private BigDecimal hdrCtrlSum, pmtCtrlSum;

    /**
     * Built from paths the superclass defines: the message root is two levels above MsgId, the
     * header totals are siblings of MsgId, and each code is the Cd under SvcLvl or LclInstrm
     * inside PmtTpInf. For example, P113_PMT_SVC_LVL is PmtTpInf/SvcLvl/Cd at payment-info level;
     * the three versions repeat the same shape.
     */
    public static final Path
                P113_CSTMR_CDT_TRF_INITN = P113_MSG_ID.getParent().getParent(),
                P113_HDR_NB_OF_TXS = new Path(P113_MSG_ID.getParent(),
                                "NbOfTxs"),
                P113_HDR_CTRL_SUM = new Path(P113_MSG_ID.getParent(),
                                "CtrlSum"),
                P113_PMT_INF = P113_PMT_INF_ID.getParent(),
                P113_PMT_NB_OF_TXS = new Path(P113_PMT_INF,
                                "NbOfTxs"),
                P113_PMT_CTRL_SUM = new Path(P113_PMT_INF,
                                "CtrlSum"),
                P113_CDT_TRF_TX_INF = P113_TX_PMT_TP_INF.getParent(),
                P113_PMT_SVC_LVL = new Path(new Path(P113_PMT_PMT_TP_INF,
                                "SvcLvl"), "Cd"),
                P113_PMT_LCL_INSTRM = new Path(new Path(P113_PMT_PMT_TP_INF,
                                "LclInstrm"), "Cd"),
                P113_TX_SVC_LVL = new Path(new Path(P113_TX_PMT_TP_INF,
                                "SvcLvl"), "Cd"),
                P113_TX_LCL_INSTRM = new Path(new Path(P113_TX_PMT_TP_INF,
                                "LclInstrm"), "Cd"),
                P118_CSTMR_CDT_TRF_INITN = P118_MSG_ID.getParent().getParent(),
                P118_HDR_NB_OF_TXS = new Path(P118_MSG_ID.getParent(),
                                "NbOfTxs"),
                P118_HDR_CTRL_SUM = new Path(P118_MSG_ID.getParent(),
                                "CtrlSum"),
                P118_PMT_INF = P118_PMT_INF_ID.getParent(),
                P118_PMT_NB_OF_TXS = new Path(P118_PMT_INF,
                                "NbOfTxs"),
                P118_PMT_CTRL_SUM = new Path(P118_PMT_INF,
                                "CtrlSum"),
                P118_CDT_TRF_TX_INF = P118_TX_PMT_TP_INF.getParent(),
                P118_PMT_SVC_LVL = new Path(new Path(P118_PMT_PMT_TP_INF,
                                "SvcLvl"), "Cd"),
                P118_PMT_LCL_INSTRM = new Path(new Path(P118_PMT_PMT_TP_INF,
                                "LclInstrm"), "Cd"),
                P118_TX_SVC_LVL = new Path(new Path(P118_TX_PMT_TP_INF,
                                "SvcLvl"), "Cd"),
                P118_TX_LCL_INSTRM = new Path(new Path(P118_TX_PMT_TP_INF,
                                "LclInstrm"), "Cd"),
                P119_CSTMR_CDT_TRF_INITN = P119_MSG_ID.getParent().getParent(),
                P119_HDR_NB_OF_TXS = new Path(P119_MSG_ID.getParent(),
                                "NbOfTxs"),
                P119_HDR_CTRL_SUM = new Path(P119_MSG_ID.getParent(),
                                "CtrlSum"),
                P119_PMT_INF = P119_PMT_INF_ID.getParent(),
                P119_PMT_NB_OF_TXS = new Path(P119_PMT_INF,
                                "NbOfTxs"),
                P119_PMT_CTRL_SUM = new Path(P119_PMT_INF,
                                "CtrlSum"),
                P119_CDT_TRF_TX_INF = P119_TX_PMT_TP_INF.getParent(),
                P119_PMT_SVC_LVL = new Path(new Path(P119_PMT_PMT_TP_INF,
                                "SvcLvl"), "Cd"),
                P119_PMT_LCL_INSTRM = new Path(new Path(P119_PMT_PMT_TP_INF,
                                "LclInstrm"), "Cd"),
                P119_TX_SVC_LVL = new Path(new Path(P119_TX_PMT_TP_INF,
                                "SvcLvl"), "Cd"),
                P119_TX_LCL_INSTRM = new Path(new Path(P119_TX_PMT_TP_INF,
                                                "LclInstrm"), "Cd");

    public boolean isP113() {
        return p113;
    }

    public void setP113(boolean p113) {
        this.p113 = p113;
    }

    public boolean isP118() {
        return p118;
    }

    public void setP118(boolean p118) {
        this.p118 = p118;
    }

    public boolean isP1193() {
        return p1193;
    }

    public void setP1193(boolean p1193) {
        this.p1193 = p1193;
    }

    public boolean isP1194() {
        return p1194;
    }

    public void setP1194(boolean p1194) {
        this.p1194 = p1194;
    }

    public boolean isP1195() {
        return p1195;
    }

    public void setP1195(boolean p1195) {
        this.p1195 = p1195;
    }

    /**
     * The chained assignment turns all five schema switches on or off at once.
     */
    public void setValidateScheme(boolean validateScheme) {
        p1195 = p1194 = p1193 = p118 = p113 = validateScheme;
    }

    /**
     * At most one schema is added for pain.001.001.09. With p1195 it is the GBIC5 file, or the
     * combined CIP one when p1193 is also set. Otherwise p1193 gives GBIC3, or GBIC3and4 when
     * p1194 is set. Otherwise p1194 alone gives GBIC4. So p1193=false, p1194=true, p1195=false
     * selects only the GBIC4 file.
     */
    @Override
    protected String getNamespaceSchemaLocations() {
        StringBuilder toReturn = new StringBuilder();
        if (p113) appendNamespaceSchemaLocation(toReturn,
                        "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03",
                        "/de/garvovio/format/dk33/pain.001.001.03_GBIC_3.xsd");
        if (p118) appendNamespaceSchemaLocation(toReturn,
                        "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08",
                        "/de/garvovio/format/dk33/pain.001.001.08_GBIC_3.xsd");
        if (p1195) appendNamespaceSchemaLocation(toReturn,
                        "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
                        p1193 ? "/de/garvovio/format/dk39/pain.001.001.09_CIP_GBIC_35.xsd"
                              : "/de/garvovio/format/dk39/pain.001.001.09_GBIC_5.xsd");
        else if (p1193) appendNamespaceSchemaLocation(toReturn,
                        "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
                        p1194 ? "/de/garvovio/format/dk37/pain.001.001.09_GBIC_3and4.xsd"
                              : "/de/garvovio/format/dk35/pain.001.001.09_GBIC_3.xsd");
        else if (p1194) appendNamespaceSchemaLocation(toReturn,
                        "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
                        "/de/garvovio/format/dk37/pain.001.001.09_GBIC_4.xsd");

        return finishNamespaceSchemaLocations(toReturn);
    }

    /**
     * Clears the header totals at the root element's start so that values from an earlier message
     * do not carry over into this check.
     */
    @Callback({"P113_CSTMR_CDT_TRF_INITN", "P118_CSTMR_CDT_TRF_INITN", "P119_CSTMR_CDT_TRF_INITN"})
    public void startCstmrCdtTrfInitn(Attributes attrs) {
        hdrNbOfTxs = 0L;
        hdrCtrlSum = null;
    }

    /**
     * Runs after the whole message is read. The header NbOfTxs must equal the payment count the
     * superclass tallied, and a CtrlSum that is present must equal its total amount. compareTo
     * ignores scale, so 100.5 and 100.50 match.
     */
    @Callback({"P113_CSTMR_CDT_TRF_INITN", "P118_CSTMR_CDT_TRF_INITN", "P119_CSTMR_CDT_TRF_INITN"})
    public void endCstmrCdtTrfInitn() throws SAXException {
        if (p113Message.getTotalNumberOfPayments() != hdrNbOfTxs)
            error(new SAXParseException("Wrong number of payments (expected "
                            + p113Message.getTotalNumberOfPayments() + ")", locator));
        if (hdrCtrlSum != null && hdrCtrlSum.compareTo(p113Message.getTotalAmount()) != 0)
            error(new SAXParseException("Wrong control sum (expected "
                            + p113Message.getTotalAmount() + ")", locator));
    }

    @Callback({"P113_HDR_NB_OF_TXS", "P118_HDR_NB_OF_TXS", "P119_HDR_NB_OF_TXS"})
    public void setHdrNbOfTxs() throws SAXParseException {
        // The text-to-number conversion, and what happens on bad text, belong to getLong.
        hdrNbOfTxs = getLong();
    }

    @Callback({"P113_HDR_CTRL_SUM", "P118_HDR_CTRL_SUM", "P119_HDR_CTRL_SUM"})
    public void setHdrCtrlSum() throws SAXParseException {
        hdrCtrlSum = getDecimal();
    }

    /**
     * Resets the per-block counters and flags. startP113CdtTrfTxInf copies the flags, so without
     * this reset a block lacking PmtTpInf codes would inherit the previous block's.
     */
    @Callback({"P113_PMT_INF", "P118_PMT_INF", "P119_PMT_INF"})
    public void startPmtInf(Attributes attributes) throws SAXParseException {
        pmtNbOfTxs = 0;
        pmtCtrlSum = null;
        pmtSvcLvlSeen = false;
        pmtLclInstrmSeen = false;
    }

    /**
     * Same checks as for the header, but against the current payment block's figures held by the
     * superclass.
     */
    @Callback({"P113_PMT_INF", "P118_PMT_INF", "P119_PMT_INF"})
    public void endPmtInf() throws SAXException {
        if (p113Payment.getNumberOfPayments() != pmtNbOfTxs)
            error(new NbOfTxsException("Wrong number of payments (expected "
                            + p113Payment.numberOfPayments + ")", locator));
        if (pmtCtrlSum != null && pmtCtrlSum.compareTo(p113Payment.ctrlSum) != 0)
            error(new CtrlSumException("Wrong control sum (expected "
                            + p113Payment.ctrlSum + ")", locator));
    }

    /**
     * A code other than SEPA is reported, yet the level is still marked as seen. The
     * end-of-transaction check therefore catches only a missing code, not the wrong one a second
     * time.
     */
    @Callback({"P113_PMT_SVC_LVL", "P118_PMT_SVC_LVL", "P119_PMT_SVC_LVL"})
    public void setP113PmtSvcLvl() throws SAXException {
        if (!"SEPA".equals(getString()))
            error(new SvcLvlException("Service level must be SEPA", locator));
        pmtSvcLvlSeen = true;
    }

    @Callback({"P113_PMT_LCL_INSTRM", "P118_PMT_LCL_INSTRM", "P119_PMT_LCL_INSTRM"})
    public void setP113PmtLclInstrm() throws SAXException {
        if (!"INST".equals(getString()))
            error(new LclInstException("Local instrument must be INST", locator));
        pmtLclInstrmSeen = true;
    }

    @Callback({"P113_PMT_NB_OF_TXS", "P118_PMT_NB_OF_TXS", "P119_PMT_NB_OF_TXS"})
    public void setPmtNbOfTxs() throws SAXParseException {
        pmtNbOfTxs = getInt();
    }

    @Callback({"P113_PMT_CTRL_SUM", "P118_PMT_CTRL_SUM", "P119_PMT_CTRL_SUM"})
    public void setPmtCtrlSum() throws SAXParseException {
        pmtCtrlSum = getDecimal();
    }

    /**
     * Each transaction starts with its block's flags, so a code given once in the payment-info
     * PmtTpInf covers every transaction of the block. This works because PmtTpInf comes before
     * CdtTrfTxInf inside PmtInf.
     */
    @Callback({"P113_CDT_TRF_TX_INF", "P118_CDT_TRF_TX_INF", "P119_CDT_TRF_TX_INF"})
    public void startP113CdtTrfTxInf(Attributes atts) throws SAXParseException {
        txSvcLvlSeen = pmtSvcLvlSeen;
        txLclInstrmSeen = pmtLclInstrmSeen;
    }

    /**
     * Reads ccy after the superclass handler runs. A null currency passes, and any currency but
     * EUR is reported unless the message is pain.001.001.09 and p1194 is set; USD in a .03 file,
     * for example, is rejected.
     */
    @Override
    public void startInstdAmt(Attributes attributes) throws SAXException {
        super.startInstdAmt(attributes);
        if (ccy != null && !"EUR".equals(ccy) && !(isNamespaceP119() && p1194))
            error(new CcyException("Wrong currency "+ccy+" in Instructed Amount. Only EUR is allowed.", locator));
    }

    
    /**
     * Reports a transaction whose codes came neither from its own PmtTpInf nor from the enclosing
     * payment-info block.
     */
    @Callback({"P113_CDT_TRF_TX_INF", "P118_CDT_TRF_TX_INF", "P119_CDT_TRF_TX_INF"})
    public void endP113CdtTrfTxInf() throws SAXException {
        if (!txSvcLvlSeen)
            error(new SvcLvlException("Service level must be SEPA", locator));
        if (!txLclInstrmSeen)
            error(new LclInstException("Local instrument must be INST", locator));
    }

    @Callback({"P113_TX_SVC_LVL", "P118_TX_SVC_LVL", "P119_TX_SVC_LVL"})
    public void setP113TxSvcLvl() throws SAXException {
        if (!"SEPA".equals(getString()))
            error(new SvcLvlException("Service level must be SEPA", locator));
        txSvcLvlSeen = true;
    }

    @Callback({"P113_TX_LCL_INSTRM", "P118_TX_LCL_INSTRM", "P119_TX_LCL_INSTRM"})
    public void setP113TxLclInstrm() throws SAXException {
        if (!"INST".equals(getString()))
            error(new LclInstException("Local instrument must be INST", locator));
        txLclInstrmSeen = true;
    }

    /**
     * Narrows the superclass result with a cast, which throws ClassCastException if that result is
     * another message type.
     */
    @Override
    public Pain00100103Ticket getMessage() {
        return (Pain00100103Ticket) super.getMessage();
    }
}
