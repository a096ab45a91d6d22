/*
 * Parses an ISO 20022 customer credit transfer initiation, in either the pain.001.001.09 or the
 * pain.001.101.09 namespace, as a SAX stream and builds a Pain00100103Ticket from it. The static
 * block builds one tree of element paths per namespace, and @Callback annotations bind each
 * matching pair of paths to one handler method, so both variants fill the ticket the same way.
 * startDocument resets the per-parse state, and each PmtInf callback opens a new batch that later
 * amount callbacks add to. At the end of each batch and of the document, declared counts and
 * control sums are compared with the accumulated ones. The mode set before parsing decides which
 * service level and local instrument are accepted, and error() drops one kind of error when a
 * system property allows it.
 */
package de.garvovio.format.ticket;

import de.garvovio.bankrechner.SystemProperties;
import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Keeps its parse state in instance fields that are reset in startDocument and startPmtInf, so one
 * instance can parse several documents only one after another.
 */
public class ATTHMSingleTicketGenerator extends SmartDefaultHandler
        implements DisplayMessageGenerator  {

    public static final Path P119_MSG_ID;
    public static final Path P119_CRE_DT_TM;
    public static final Path P119_HDR_NB_OF_TXS;
    public static final Path P119_HDR_CTRL_SUM;
    public static final Path P119_INITG_NM;
    public static final Path P119_INITG_ID;

    public static final Path P119_PMT_INF;
    public static final Path P119_PMT_INF_ID;
    public static final Path P119_PMT_NB_OF_TXS;
    public static final Path P119_PMT_CTRL_SUM;
    public static final Path P119_PMT_TP_INF;
    public static final Path P119_PMT_SVC_LVL;
    public static final Path P119_PMT_LCL_INSTRM;
    public static final Path P119_PMT_CTGY_PURP;
    public static final Path P119_PMT_REQD_EXCTN_DT;
    public static final Path P119_PMT_REQD_EXCTN_DT_TM;
    public static final Path P119_DBTR_NM;
    public static final Path P119_DBTR_IBAN;
    public static final Path P119_DBTR_BICFI;
    public static final Path P119_DBTR_ACCT_CCY;
    public static final Path P119_ULTMT_DBTR_ID;

    public static final Path P119_CDT_TRF_TX_INF;
    public static final Path P119_TX_PMT_TP_INF;
    public static final Path P119_TX_SVC_LVL;
    public static final Path P119_TX_CTGY_PURP;

    public static final Path P119_INSTD_AMT;

    public static final Path P119_PURP;

    /**
     * The same element paths as the fields above, but rooted in the pain.001.101.09 namespace;
     * every handler lists both names, so both trees feed the same logic.
     */
    public static final Path _P119_MSG_ID;
    public static final Path _P119_CRE_DT_TM;
    public static final Path _P119_HDR_NB_OF_TXS;
    public static final Path _P119_HDR_CTRL_SUM;
    public static final Path _P119_INITG_NM;
    public static final Path _P119_INITG_ID;

    public static final Path _P119_PMT_INF;
    public static final Path _P119_PMT_INF_ID;
    public static final Path _P119_PMT_NB_OF_TXS;
    public static final Path _P119_PMT_CTRL_SUM;
    public static final Path _P119_PMT_TP_INF;
    public static final Path _P119_PMT_SVC_LVL;
    public static final Path _P119_PMT_LCL_INSTRM;
    public static final Path _P119_PMT_CTGY_PURP;
    public static final Path _P119_PMT_REQD_EXCTN_DT;
    public static final Path _P119_PMT_REQD_EXCTN_DT_TM;
    public static final Path _P119_DBTR_NM;
    public static final Path _P119_DBTR_IBAN;
    public static final Path _P119_DBTR_BICFI;
    public static final Path _P119_DBTR_ACCT_CCY;
    public static final Path  _P119_ULTMT_DBTR_ID;

    public static final Path _P119_CDT_TRF_TX_INF;
    public static final Path _P119_TX_PMT_TP_INF;
    public static final Path _P119_TX_SVC_LVL;
    public static final Path _P119_TX_CTGY_PURP;
    public static final Path _P119_INSTD_AMT;
    public static final Path _P119_PURP;

    static {
        // pain.001.001.09
        Path document = new Path(null,
                "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09", "Document");
        // Each Path takes its parent and a local element name, and only the root Document carries
        // the namespace URI, so every path below inherits its namespace from this root.
        Path cstmrCdtTrfInitn = new Path(document, "CstmrCdtTrfInitn");
        Path grpHdr = new Path(cstmrCdtTrfInitn, "GrpHdr");
        P119_MSG_ID = new Path(grpHdr, "MsgId");
        P119_CRE_DT_TM = new Path(grpHdr, "CreDtTm");
        P119_HDR_NB_OF_TXS = new Path(grpHdr, "NbOfTxs");
        P119_HDR_CTRL_SUM = new Path(grpHdr, "CtrlSum");
        Path initgPty = new Path(grpHdr, "InitgPty");
        P119_INITG_NM = new Path(initgPty, "Nm");
        Path initgPtyId = new Path(initgPty, "Id");
        Path initgPtyOrgId = new Path(initgPtyId, "OrgId");
        Path initgPtyOthr = new Path(initgPtyOrgId, "Othr");
        P119_INITG_ID = new Path(initgPtyOthr, "Id");

        // Batch-level paths: PmtInf may repeat, and everything under it describes one batch.
        P119_PMT_INF = new Path(cstmrCdtTrfInitn, "PmtInf");
        P119_PMT_INF_ID = new Path(P119_PMT_INF, "PmtInfId");
        P119_PMT_NB_OF_TXS = new Path(P119_PMT_INF, "NbOfTxs");
        P119_PMT_CTRL_SUM = new Path(P119_PMT_INF, "CtrlSum");
        P119_PMT_TP_INF = new Path(P119_PMT_INF, "PmtTpInf");
        Path pmtSvcLvl = new Path(P119_PMT_TP_INF, "SvcLvl");
        P119_PMT_SVC_LVL = new Path(pmtSvcLvl, "Cd");
        Path pmtLclInstrm = new Path(P119_PMT_TP_INF, "LclInstrm");
        P119_PMT_LCL_INSTRM = new Path(pmtLclInstrm, "Cd");
        Path pmtCtgyPurp = new Path(P119_PMT_TP_INF, "CtgyPurp");
        P119_PMT_CTGY_PURP = new Path(pmtCtgyPurp, "Cd");
        // ReqdExctnDt holds either Dt or DtTm, and both paths are routed to the same batch field.
        Path reqdExctnDt = new Path(P119_PMT_INF, "ReqdExctnDt");
        P119_PMT_REQD_EXCTN_DT = new Path(reqdExctnDt, "Dt");
        P119_PMT_REQD_EXCTN_DT_TM = new Path(reqdExctnDt, "DtTm");
        Path dbtr = new Path(P119_PMT_INF, "Dbtr");
        P119_DBTR_NM = new Path(dbtr, "Nm");
        Path dbtrAcct = new Path(P119_PMT_INF, "DbtrAcct");
        Path dbtrAcctId = new Path(dbtrAcct, "Id");
        P119_DBTR_IBAN = new Path(dbtrAcctId, "IBAN");
        P119_DBTR_ACCT_CCY = new Path(dbtrAcct, "Ccy");
        Path dbtrAgt = new Path(P119_PMT_INF, "DbtrAgt");
        Path finInstnId = new Path(dbtrAgt, "FinInstnId");
        P119_DBTR_BICFI = new Path(finInstnId, "BICFI");
        Path ultmtDbtr = new Path(P119_PMT_INF, "UltmtDbtr");
        Path ultmtDbtrId = new Path(ultmtDbtr, "Id");
        Path ultmtDbtrOrgId = new Path(ultmtDbtrId, "OrgId");
        Path ultmtDbtrOthr = new Path(ultmtDbtrOrgId, "Othr");
        P119_ULTMT_DBTR_ID = new Path(ultmtDbtrOthr, "Id");

        // Transaction-level paths under CdtTrfTxInf, which repeats inside each PmtInf.
        P119_CDT_TRF_TX_INF = new Path(P119_PMT_INF, "CdtTrfTxInf");
        P119_TX_PMT_TP_INF = new Path(P119_CDT_TRF_TX_INF, "PmtTpInf");
        Path txSvcLvl = new Path(P119_TX_PMT_TP_INF, "SvcLvl");
        P119_TX_SVC_LVL = new Path(txSvcLvl, "Cd");
        Path txCtgyPurp = new Path(P119_TX_PMT_TP_INF, "CtgyPurp");
        P119_TX_CTGY_PURP = new Path(txCtgyPurp, "Cd");
        Path amt = new Path(P119_CDT_TRF_TX_INF, "Amt");
        P119_INSTD_AMT = new Path(amt, "InstdAmt");
        Path purp = new Path(P119_CDT_TRF_TX_INF, "Purp");
        P119_PURP = new Path(purp, "Cd");

        // pain.001.101.09
        Path document101 = new Path(null,
                "urn:iso:std:iso:20022:tech:xsd:pain.001.101.09", "Document");
        // Mirrors the tree above element for element; only the root URI differs.
        Path cstmrCdtTrfInitn101 = new Path(document101, "CstmrCdtTrfInitn");
        Path grpHdr101 = new Path(cstmrCdtTrfInitn101, "GrpHdr");
        _P119_MSG_ID = new Path(grpHdr101, "MsgId");
        _P119_CRE_DT_TM = new Path(grpHdr101, "CreDtTm");
        _P119_HDR_NB_OF_TXS = new Path(grpHdr101, "NbOfTxs");
        _P119_HDR_CTRL_SUM = new Path(grpHdr101, "CtrlSum");
        Path initgPty101 = new Path(grpHdr101, "InitgPty");
        _P119_INITG_NM = new Path(initgPty101, "Nm");
        Path initgPtyId101 = new Path(initgPty101, "Id");
        Path initgPtyOrgId101 = new Path(initgPtyId101, "OrgId");
        Path initgPtyOthr101 = new Path(initgPtyOrgId101, "Othr");
        _P119_INITG_ID = new Path(initgPtyOthr101, "Id");

        _P119_PMT_INF = new Path(cstmrCdtTrfInitn101, "PmtInf");
        _P119_PMT_INF_ID = new Path(_P119_PMT_INF, "PmtInfId");
        _P119_PMT_NB_OF_TXS = new Path(_P119_PMT_INF, "NbOfTxs");
        _P119_PMT_CTRL_SUM = new Path(_P119_PMT_INF, "CtrlSum");
        _P119_PMT_TP_INF = new Path(_P119_PMT_INF, "PmtTpInf");
        Path pmtSvcLvl101 = new Path(_P119_PMT_TP_INF, "SvcLvl");
        _P119_PMT_SVC_LVL = new Path(pmtSvcLvl101, "Cd");
        Path pmtLclInstrm101 = new Path(_P119_PMT_TP_INF, "LclInstrm");
        _P119_PMT_LCL_INSTRM = new Path(pmtLclInstrm101, "Cd");
        Path pmtCtgyPurp101 = new Path(_P119_PMT_TP_INF, "CtgyPurp");
        _P119_PMT_CTGY_PURP = new Path(pmtCtgyPurp101, "Cd");
        Path reqdExctnDt101 = new Path(_P119_PMT_INF, "ReqdExctnDt");
        _P119_PMT_REQD_EXCTN_DT = new Path(reqdExctnDt101, "Dt");
        _P119_PMT_REQD_EXCTN_DT_TM = new Path(reqdExctnDt101, "DtTm");
        Path dbtr101 = new Path(_P119_PMT_INF, "Dbtr");
        _P119_DBTR_NM = new Path(dbtr101, "Nm");
        Path dbtrAcct101 = new Path(_P119_PMT_INF, "DbtrAcct");
        Path dbtrAcctId101 = new Path(dbtrAcct101, "Id");
        _P119_DBTR_IBAN = new Path(dbtrAcctId101, "IBAN");
        _P119_DBTR_ACCT_CCY = new Path(dbtrAcct101, "Ccy");
        Path dbtrAgt101 = new Path(_P119_PMT_INF, "DbtrAgt");
        Path finInstnId101 = new Path(dbtrAgt101, "FinInstnId");
        _P119_DBTR_BICFI = new Path(finInstnId101, "BICFI");
        Path ultmtDbtr101 = new Path(_P119_PMT_INF, "UltmtDbtr");
        Path ultmtDbtrId101 = new Path(ultmtDbtr101, "Id");
        Path ultmtDbtrOrgId101 = new Path(ultmtDbtrId101, "OrgId");
        Path ultmtDbtrOthr101 = new Path(ultmtDbtrOrgId101, "Othr");
        _P119_ULTMT_DBTR_ID = new Path(ultmtDbtrOthr101, "Id");

        _P119_CDT_TRF_TX_INF = new Path(_P119_PMT_INF, "CdtTrfTxInf");
        _P119_TX_PMT_TP_INF = new Path(_P119_CDT_TRF_TX_INF, "PmtTpInf");
        Path txSvcLvl101 = new Path(_P119_TX_PMT_TP_INF, "SvcLvl");
        _P119_TX_SVC_LVL = new Path(txSvcLvl101, "Cd");
        Path txCtgyPurp101 = new Path(_P119_TX_PMT_TP_INF, "CtgyPurp");
        _P119_TX_CTGY_PURP = new Path(txCtgyPurp101, "Cd");
        Path amt101 = new Path(_P119_CDT_TRF_TX_INF, "Amt");
        _P119_INSTD_AMT = new Path(amt101, "InstdAmt");
        Path purp101 = new Path(_P119_CDT_TRF_TX_INF, "Purp");
        _P119_PURP = new Path(purp101, "Cd");
    }

    /**
     * Returns the URI that setMsgId recorded, which tells which of the two variants the last
     * document used. It is null until a MsgId has been read, and startDocument does not clear it.
     */
    public String getNamespace() {
        return namespace;
    }

    @Override
    protected boolean requireXsd11() {
        return true;
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // mkTicket gives each parse a fresh ticket, so getMessage never mixes data from an earlier
        // document.
        this.ticket = mkTicket();
        this.currentTicket = null;
        // hdrNbOfTxs falls back to 0, so a header without NbOfTxs passes endDocument only when the
        // ticket counts no payments. A null hdrCtrlSum means the control-sum check is skipped.
        this.hdrNbOfTxs = 0;
        this.hdrCtrlSum = null;
    }

    @Override
    public void endDocument() throws SAXException {
        // The message reports the counted total as the expected value. For example, a header
        // NbOfTxs of 3 against a ticket counting 2 payments reports "expected 2".
        if (ticket.getTotalNumberOfPayments() != hdrNbOfTxs)
            error(new NbOfTxsException("Wrong number of payments (expected "
                    + ticket.getTotalNumberOfPayments() + ")", locator));
        // compareTo ignores scale, so a declared 100.0 matches a total of 100.00, where
        // BigDecimal.equals would not.
        if (hdrCtrlSum != null
                && hdrCtrlSum.compareTo(ticket.getTotalAmount()) != 0)
            error(new CtrlSumException("Wrong control sum (expected "
                    + ticket.getTotalAmount() + ")", locator));
    }

    @Override
    protected String getNamespaceSchemaLocations() {
        StringBuilder toReturn = new StringBuilder();
        // addNamespaceSchemaLocations is a protected hook, so a subclass can append further
        // namespace/schema pairs before the string is finished.
        addNamespaceSchemaLocations(toReturn);
        return finishNamespaceSchemaLocations(toReturn);
    }

    /**
     * Adds the applicable namespace schema locations to the given string
     * builder.
     *
     * @param sb the string builder in which to append the namespace schema
     * locations
     */
    protected void addNamespaceSchemaLocations(StringBuilder sb) {
        // Each of the two namespaces gets its own schema resource, so a document in either variant
        // is validated against its own XSD.
        appendNamespaceSchemaLocation(sb,
                "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
                "/de/garvovio/format/stuzza/rb2023/" +
                        "ISO.pain.001.001.09.austrian.005.xsd");
        appendNamespaceSchemaLocation(sb,
                "urn:iso:std:iso:20022:tech:xsd:pain.001.101.09",
                "/de/garvovio/format/stuzza/rb2023/" +
                        "ISO.pain.001.101.09.austrian.006.N.THM.xsd");
    }


    /**
     * Records the namespace of whichever path matched, so getNamespace reflects the variant
     * actually parsed.
     */
    @Callback({"P119_MSG_ID", "_P119_MSG_ID"})
    public void setMsgId() {
        this.namespace = getPath().getUri();
        this.ticket.messageIdentification = getString();
    }

    @Callback({"P119_CRE_DT_TM", "_P119_CRE_DT_TM"})
    public void setCreDtTm() throws SAXParseException {
        this.ticket.creationDateTime = getDateTime();
    }

    @Callback({"P119_HDR_NB_OF_TXS", "_P119_HDR_NB_OF_TXS"})
    public void setHdrNbOfTxs() throws SAXParseException {
        this.hdrNbOfTxs = getLong();
    }

    @Callback({"P119_HDR_CTRL_SUM", "_P119_HDR_CTRL_SUM"})
    public void setHdrCtrlSum() throws SAXParseException {
        this.hdrCtrlSum = getDecimal();
    }

    @Callback({"P119_INITG_NM", "_P119_INITG_NM"})
    public void setInitiatorName() {
        this.ticket.initiatorName = getString();
    }

    @Callback({"P119_INITG_ID", "_P119_INITG_ID"})
    public void setInitiatorId() {
        this.ticket.initiatorId = getString();
    }

    /**
     * Purpose codes at batch, transaction and Purp level are read as text and discarded; none of
     * them is stored on the ticket.
     */
    @Callback({"P119_PMT_CTGY_PURP", "P119_TX_CTGY_PURP",
            "P119_PURP", "_P119_PMT_CTGY_PURP", "_P119_TX_CTGY_PURP",
            "_P119_PURP"})
    public void handleCtgyPurp() {
        getString();
    }

    /**
     * The batch being filled. It is already in ticket.payments, so setters change the listed
     * object directly.
     */
    private Pain00100103PaymentInstruction currentTicket;

    /**
     * Null means the current batch declared no NbOfTxs, which makes endPmtInf skip the count
     * check.
     */
    private Integer pmtNbOfTxs;

    private BigDecimal pmtCtrlSum;
    /**
     * These flags hold per batch and are cleared in startPmtInf.
     */
    private boolean pmtTpInfSeen = false;
    private boolean pmtSvcLvlSeen = false;
    private boolean lclInstSeen = false;

    /**
     * Adds the new batch to ticket.payments at once, so the list follows document order. It then
     * clears the batch's declared figures and flags so a previous PmtInf cannot satisfy or fail
     * this batch's checks.
     */
    @Callback({"P119_PMT_INF", "_P119_PMT_INF"})
    public void startPmtInf(Attributes attributes) {
        currentTicket = new Pain00100103PaymentInstruction();
        ticket.payments.add(currentTicket);
        pmtNbOfTxs = null;
        pmtCtrlSum = null;
        pmtTpInfSeen = false;
        pmtSvcLvlSeen = false;
        lclInstSeen = false;
    }

    @Callback({"P119_PMT_TP_INF", "_P119_PMT_TP_INF"})
    public void handlePmtTpInf() {
        pmtTpInfSeen = true;
    }

    /**
     * Compares the batch's declared NbOfTxs and CtrlSum, where present, with the numberOfPayments
     * and ctrlSum held on the batch object. It relies on being called after the batch's amounts
     * were added.
     */
    @Callback({"P119_PMT_INF", "_P119_PMT_INF"})
    public void endPmtInf() throws SAXException {
        // Unboxing with (int) happens only after the null check has short-circuited, so a missing
        // NbOfTxs cannot cause an unboxing failure.
        if (pmtNbOfTxs != null
                && currentTicket.numberOfPayments != (int)pmtNbOfTxs)
            error(new NbOfTxsException("Wrong number of payments (expected "
                    + currentTicket.numberOfPayments + ")", locator));
        if (pmtCtrlSum != null
                && pmtCtrlSum.compareTo(currentTicket.ctrlSum) != 0)
            error(new CtrlSumException("Wrong control sum (expected "
                    + currentTicket.ctrlSum + ")", locator));
        // In AT_INST mode every batch must contain LclInstrm. Because lclInstSeen is reset per
        // batch, one batch's LclInstrm does not cover another.
        if ((ATTHMDisplayMessageGenerator.Mode.AT_INST).equals(mode) && !lclInstSeen)
            error(new LclInstException("Missing Element 'LclInstrm'", locator));
    }

    @Callback({"P119_PMT_INF_ID", "_P119_PMT_INF_ID"})
    public void setPmtInfId() {
        currentTicket.pmtInfId = getString();
    }

    @Callback({"P119_PMT_NB_OF_TXS", "_P119_PMT_NB_OF_TXS"})
    public void setPmtNbOfTxs() throws SAXParseException {
        this.pmtNbOfTxs = getInt();
    }

    @Callback({"P119_PMT_CTRL_SUM", "_P119_PMT_CTRL_SUM"})
    public void setPmtCtrlSum() throws SAXParseException {
        this.pmtCtrlSum = getDecimal();
    }

    @Callback({"P119_PMT_SVC_LVL", "_P119_PMT_SVC_LVL"})
    public void setPmtSvcLvl() throws SAXParseException {
        // Batches that differ in their service level leave the ticket without one (null), as
        // in setTxSvcLvl.
        String s = checkServiceLevel(getString());
        // ticket.serviceLevel works as a three-state value: empty means no level recorded yet,
        // text means all levels so far agreed, and null means they conflicted. Neither setter
        // assigns while it is null, so null stays. Example: SEPA sets "" to "SEPA", a later NURG
        // sets null, and a third SEPA leaves null.
        if (ticket.serviceLevel != null) {
            if (ticket.serviceLevel.length() == 0) {
                ticket.serviceLevel = s;
            } else if (!s.equals(ticket.serviceLevel)) {
                ticket.serviceLevel = null;
            }
        }
        // Copied into txSvcLvlSeen at each transaction start.
        pmtSvcLvlSeen = true;
    }

    @Callback({"P119_PMT_LCL_INSTRM", "_P119_PMT_LCL_INSTRM"})
    public void setPmtLclInstrm() throws SAXParseException {
        lclInstSeen = true;
        // Overwritten by each batch, so the ticket keeps the last batch's local instrument.
        ticket.lclInstrm = checkLclInstrm(getString());
    }

    /**
     * Dt and DtTm both write reqdExctnDt; whichever callback runs last wins.
     */
    @Callback({"P119_PMT_REQD_EXCTN_DT", "_P119_PMT_REQD_EXCTN_DT"})
    public void setReqdExctnDt() throws SAXParseException {
        currentTicket.reqdExctnDt = getDate();
    }

    @Callback({"P119_PMT_REQD_EXCTN_DT_TM", "_P119_PMT_REQD_EXCTN_DT_TM"})
    public void setReqdExctnDtTm() throws SAXParseException {
        // A DtTm is turned into the YYMMDD type through the getTime() value of the parsed
        // date-time.
        currentTicket.reqdExctnDt = new YYMMDD(getDateTime().getTime());
    }

    @Callback({"P119_DBTR_NM", "_P119_DBTR_NM"})
    public void setDbtrNm() {
        currentTicket.dbtrNm = getString();
    }

    @Callback({"P119_DBTR_IBAN", "_P119_DBTR_IBAN"})
    public void setDbtrIban() {
        // The IBAN is stored in the batch's dbtrAcct field.
        currentTicket.dbtrAcct = getString();
    }

    @Callback({"P119_DBTR_BICFI", "_P119_DBTR_BICFI"})
    public void setDbtrBic() {
        currentTicket.dbtrAgt = getString();
    }

    @Callback({"P119_DBTR_ACCT_CCY", "_P119_DBTR_ACCT_CCY"})
    public void setDbtrAcctCcy() {
        currentTicket.debitorAccountCcy = getString();
    }

    //DO nothing with this ultimateDebtor.Id.OrgId.Othr.Id information
    @Callback({"P119_ULTMT_DBTR_ID", "_P119_ULTMT_DBTR_ID"})
    public void setAlternativeIban() {

    }

    private boolean txSvcLvlSeen = false;

    /**
     * Each transaction starts with the batch's flag, so a service level given at batch level
     * counts for all of that batch's transactions.
     */
    @Callback({"P119_CDT_TRF_TX_INF", "_P119_CDT_TRF_TX_INF"})
    public void startCdtTrfTxInf(Attributes attributes) {
        txSvcLvlSeen = pmtSvcLvlSeen;
    }

    @Callback({"P119_TX_PMT_TP_INF", "_P119_TX_PMT_TP_INF"})
    public void handleTxPmtTpInf() throws SAXException {
        // PmtTpInf at both batch and transaction level is reported here, but error() discards this
        // exception type when the system property enables multiple payment type information.
        if (pmtTpInfSeen)
            error(new MltplPmtTpInfException("Payment type information "
                    + "already defined at batch level.", locator));
    }

    /**
     * Updates the shared ticket.serviceLevel with the same three-state rule as setPmtSvcLvl.
     */
    @Callback({"P119_TX_SVC_LVL", "_P119_TX_SVC_LVL"})
    public void setTxSvcLvl() throws SAXParseException {
        txSvcLvlSeen = true;
        if (ticket.serviceLevel != null) {
            String s = checkServiceLevel(getString());
            if (ticket.serviceLevel.length() == 0) {
                ticket.serviceLevel = s;
            } else if (!s.equals(ticket.serviceLevel)) {
                ticket.serviceLevel = null;
            }
        }
    }


    /**
     * Currency of the InstdAmt being read. The attribute callback sets it, and handleAmount uses
     * it.
     */
    private String ccy;

    /**
     * Only the pain.001.001.09 variant demands EUR. A missing Ccy attribute leaves ccy null and
     * raises nothing.
     */
    @Callback("P119_INSTD_AMT")
    public void startInstdAmt(Attributes attributes) throws SAXException {
        ccy = attributes.getValue("Ccy");
        if (ccy != null && !"EUR".equals(ccy))
            error(new CcyException("Wrong currency " + ccy + " in Instructed" +
                    " Amount. Only EUR is allowed.", locator));
    }


    /**
     * The pain.001.101.09 variant keeps the currency without checking it, so non-EUR amounts reach
     * the batch.
     */
    @Callback("_P119_INSTD_AMT")
    public void startInstdAmtNonEUR(Attributes attributes) throws SAXException {
        ccy = attributes.getValue("Ccy");
    }

    @Callback({"P119_INSTD_AMT", "_P119_INSTD_AMT"})
    public void handleAmount() throws SAXParseException {
        // Both variants share this handler, passing the currency saved by the attribute callback
        // together with the parsed amount.
        currentTicket.add(ccy, getDecimal());
    }

    @Override
    public Pain00100103Ticket getMessage(InputStream in)
            throws IOException, SAXException {
        // parse drives all callbacks; startDocument then replaces ticket, so the returned object
        // belongs to this stream.
        parse(in);
        return ticket;
    }
    /**
     * Returns the ticket of the most recent parse, or null if no parse has started yet.
     */
    public Pain00100103Ticket getMessage() {
        return ticket;
    }

    /**
     * Created by mkTicket at each startDocument. A subclass can override mkTicket to supply its
     * own ticket instance.
     */
    protected Pain00100103Ticket ticket;

    protected Pain00100103Ticket mkTicket() {
        return new Pain00100103Ticket();
    }

    @Override
    public void error(SAXParseException e) throws SAXParseException {
        // The property is read on every error call rather than once, so the result follows its
        // current value.
        boolean enableMltplPmtTpInf =
                SystemProperties.isCustomerCreditMultiplePaymentTypeInformation();
        boolean isMltplPmtTpInfException =
                e instanceof MltplPmtTpInfException;
        // Equivalent to dropping the exception only when it is a MltplPmtTpInfException and the
        // property is enabled. Every other error, and this one while the property is off, goes to
        // super.error.
        if (!isMltplPmtTpInfException
                || (isMltplPmtTpInfException && !enableMltplPmtTpInf))
            super.error(e);
    }

    /**
     * Defaults to 0 and is set to 0 again in startDocument; endDocument compares it with the
     * payment count.
     */
    private long hdrNbOfTxs;
    private BigDecimal hdrCtrlSum;
    private String namespace;
    /**
     * Null unless setMode was called. With a null mode, checkServiceLevel and checkLclInstrm raise
     * nothing, and endPmtInf skips the LclInstrm check.
     */
    private ATTHMDisplayMessageGenerator.Mode mode;

    /**
     * Must be called before parsing to have any effect; startDocument does not reset the mode.
     */
    public void setMode(ATTHMDisplayMessageGenerator.Mode mode) {
        this.mode = mode;
    }

    /**
     * AT_SEPA and AT_INST accept only "SEPA", AT_NON_SEPA accepts only "NURG", and other modes
     * accept anything. Example: in AT_INST mode "NURG" raises SvcLvlException. The input is
     * returned unchanged in every case.
     */
    private String checkServiceLevel(String svcLvl) throws SAXParseException {
        if ((ATTHMDisplayMessageGenerator.Mode.AT_SEPA.equals(mode)
                || ATTHMDisplayMessageGenerator.Mode.AT_INST.equals(mode))
                && !"SEPA".equals(svcLvl)) {
            error(new SvcLvlException("Service level must be 'SEPA'.", locator));
        } else if (
                (ATTHMDisplayMessageGenerator.Mode.AT_NON_SEPA.equals(mode)) && !"NURG".equals(svcLvl)) {
            error(new SvcLvlException("Service level must be 'NURG'.", locator));
        }
        return svcLvl;
    }

    /**
     * AT_SEPA rejects "INST", AT_INST requires "INST", and other modes accept any value. The input
     * is returned unchanged for the caller to store.
     */
    private String checkLclInstrm(String lclInstrm) throws SAXParseException {
        if ((ATTHMDisplayMessageGenerator.Mode.AT_SEPA.equals(mode)) && ("INST".equals(lclInstrm))) {
            error(new LclInstException("Local instrument must not be 'INST'.", locator));
        } else if (ATTHMDisplayMessageGenerator.Mode.AT_INST.equals(mode) && !("INST".equals(lclInstrm))) {
            error(new LclInstException("Local instrument must be 'INST'.", locator));
        }
        return lclInstrm;
    }
}
