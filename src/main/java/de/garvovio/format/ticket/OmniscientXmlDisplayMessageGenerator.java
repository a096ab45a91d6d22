/*
 * Parses ISO 20022 pain.001 credit-transfer and pain.008 direct-debit XML into ticket objects
 * through SAX callbacks, one ticket per parse. Each @Callback method is tied to one or more Path
 * constants by field name; the annotated method runs when the parser reaches that path.
 * getMessage(InputStream) clears toReturn and calls parse. The MsgId callback then creates the
 * ticket and records the namespace, and a PmtInf start or PmtInfId callback creates each payment
 * and appends it to the ticket. Later field callbacks write into that current payment. Amount
 * currency is caught at the amount element's start in the shared ccy field and used when its value
 * arrives. Repeated payment type information is reported through the error override, which a
 * system property can silence.
 */
package de.garvovio.format.ticket;

import de.garvovio.bankrechner.SystemProperties;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Parser for the payments of several PAIN message flavors (credit transfers
 * and direct debits). The payments are collected into generic payment objects
 * regardless of the message flavor they were parsed from.
 */
public class OmniscientXmlDisplayMessageGenerator extends SmartDefaultHandler implements DisplayMessageGenerator {
    public static final Path P112_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.02", "Document"), "pain.001.001.02"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ 
    public static final Path P112_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.02", "Document"), "pain.001.001.02"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ 
    /**
     * P112_PMT_INF is the only pain.001 constant that names the PmtInf element itself.
     * startP112PmtInf hangs off it, and the remaining P112 constants are built on it, so for this
     * version a payment object exists before any of the PmtInf children arrive.
     */
    public static final Path P112_PMT_INF = new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.02", "Document"), "pain.001.001.02"), "PmtInf"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    public static final Path P112_PMT_INF_ID = new Path(P112_PMT_INF, "PmtInfId"); //$NON-NLS-1$
    public static final Path P112_PMT_REQD_EXCTN_DT = new Path(P112_PMT_INF, "ReqdExctnDt"); //$NON-NLS-1$
    /**
     * Debtor name under PmtInf/Dbtr/Nm; it feeds setP113PmtDbtrNm, like every later version's
     * Dbtr/Nm path.
     */
    public static final Path P112_DBTR_NM = new Path(new Path(P112_PMT_INF, "Dbtr"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final Path P112_DBTR_ACCT_IBAN = new Path(new Path(new Path(P112_PMT_INF, "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    public static final Path P112_DBTR_ACCT_BBAN = new Path(new Path(new Path(P112_PMT_INF, "DbtrAcct"), "Id"), "BBAN"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * BBAN and UPIC account ids go to setP112PmtDbtrAcct, which sets no flag bit. IBAN and the
     * proprietary id below set bits 1 and 2.
     */
    public static final Path P112_DBTR_ACCT_UPIC = new Path(new Path(new Path(P112_PMT_INF, "DbtrAcct"), "Id"), "UPIC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    public static final Path P112_DBTR_ACCT_PRTRY = new Path(new Path(new Path(new Path(P112_PMT_INF, "DbtrAcct"), "Id"), "PrtryAcct"), "Id"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    /**
     * Account currency is the Ccy child of DbtrAcct, beside Id, not inside it.
     */
    public static final Path P112_DBTR_ACCT_CCY = new Path(new Path(P112_PMT_INF, "DbtrAcct"), "Ccy"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final Path P112_DBTR_AGT_BIC = new Path(new Path(new Path(P112_PMT_INF, "DbtrAgt"), "FinInstnId"), "BIC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * pain.001.001.02 offers two clearing-member elements, Id and Prtry, under ClrSysMmbId. Both
     * feed setP113PmtDbtrAgt, which keeps whichever agent value arrived first unless a BIC later
     * overwrites it.
     */
    public static final Path P112_DBTR_AGT_CLR_SYS_MMB_ID_ID = new Path(new Path(new Path(new Path(P112_PMT_INF, "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "Id"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P112_DBTR_AGT_CLR_SYS_MMB_ID_PRTRY = new Path(new Path(new Path(new Path(P112_PMT_INF, "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "Prtry"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    /**
     * pain.001.001.02 keeps the agent name under FinInstnId/NmAndAdr/Nm; from 003 on it is
     * FinInstnId/Nm.
     */
    public static final Path P112_DBTR_AGT_NM = new Path(new Path(new Path(new Path(P112_PMT_INF, "DbtrAgt"), "FinInstnId"), "NmAndAdr"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    /**
     * Both the instructed amount and the equivalent amount's Amt child are listed on startInstdAmt
     * and setP113InstdAmt, so either form records a currency and a value on the current payment.
     */
    public static final Path P112_INSTD_AMT = new Path(new Path(new Path(P112_PMT_INF, "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    public static final Path P112_EQVT_AMT = new Path(new Path(new Path(new Path(P112_PMT_INF, "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$

    /**
     * From pain.001.001.03 on, the element under Document is CstmrCdtTrfInitn, and each constant
     * is spelled out in full from the root instead of reusing a PmtInf parent.
     */
    public static final Path P113_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P113_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P113_INITG_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    /**
     * The initiator id path runs InitgPty/Id/OrgId/Othr/Id. An id given under any other branch of
     * InitgPty/Id matches no constant here and is not recorded.
     */
    public static final Path P113_INITG_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Id"), "OrgId"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P113_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    /**
     * Payment-level PmtTpInf, a direct child of PmtInf. Its callback marks p113PmtTpInfSeen so
     * that a later transaction-level PmtTpInf (P113_TX_PMT_TP_INF below) in the same PmtInf can be
     * reported.
     */
    public static final Path P113_PMT_PMT_TP_INF = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtTpInf"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P113_PMT_REQD_EXCTN_DT = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P113_DBTR_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "Dbtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    /**
     * The IBAN sits under DbtrAcct/Id. The non-IBAN id under DbtrAcct/Id/Othr/Id (next constant)
     * replaces 002's PrtryAcct/Id and goes to the same callback.
     */
    public static final Path P113_DBTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P113_DBTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P113_DBTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P113_DBTR_AGT_BIC = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "BIC"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    /**
     * From 003 the clearing-member id is ClrSysMmbId/MmbId, a single element instead of 002's Id
     * and Prtry pair.
     */
    public static final Path P113_DBTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P113_DBTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    /**
     * Transaction-level PmtTpInf inside CdtTrfTxInf. Only the 003, 008 and 009 versions define
     * this and the payment-level counterpart, so the repeated-payment-type check does not run for
     * 002, for 004 to 007, or for the CH namespace.
     */
    public static final Path P113_TX_PMT_TP_INF = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "PmtTpInf"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P113_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    /**
     * The equivalent amount's Amt child; startInstdAmt captures its Ccy attribute just as it does
     * for InstdAmt.
     */
    public static final Path P113_EQVT_AMT = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

    /**
     * The CH namespace follows pain.001.001.03's element layout but has no constants for the
     * initiating party, the debtor agent name or payment type information. Those fields are
     * therefore never written for it, and the repeated-payment-type check is not applied.
     */
    public static final Path CH_P113_MSG_ID = new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P113_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P113_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path CH_P113_PMT_REQD_EXCTN_DT = new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path CH_P113_DBTR_NM = new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "Dbtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P113_DBTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P113_DBTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P113_DBTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path CH_P113_DBTR_AGT_BIC = new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "BIC"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P113_DBTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path CH_P113_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path CH_P113_EQVT_AMT = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

    /**
     * From pain.001.001.04 the agent's BIC element is named BICFI; its constant feeds the same
     * setP113PmtDbtrBic as the older BIC element. This version has no initiating-party constants,
     * unlike 003 and 005 to 009.
     */
    public static final Path P114_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P114_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P114_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P114_PMT_REQD_EXCTN_DT = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P114_DBTR_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "Dbtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P114_DBTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P114_DBTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P114_DBTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P114_DBTR_AGT_BICFI = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "BICFI"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P114_DBTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P114_DBTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P114_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P114_EQVT_AMT = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

    /**
     * pain.001.001.05 repeats the 004 layout and adds the initiating-party name and id paths.
     */
    public static final Path P115_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_INITG_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_INITG_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Id"), "OrgId"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P115_PMT_REQD_EXCTN_DT = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P115_DBTR_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "Dbtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_DBTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_DBTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_DBTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P115_DBTR_AGT_BICFI = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "BICFI"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_DBTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P115_DBTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P115_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P115_EQVT_AMT = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

    /**
     * pain.001.001.06 and .07 below reuse the 005 layout element for element; only the namespace
     * URI differs.
     */
    public static final Path P116_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_INITG_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_INITG_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Id"), "OrgId"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P116_PMT_REQD_EXCTN_DT = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P116_DBTR_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "Dbtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_DBTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_DBTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_DBTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P116_DBTR_AGT_BICFI = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "BICFI"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_DBTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P116_DBTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P116_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P116_EQVT_AMT = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

    public static final Path P117_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_INITG_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_INITG_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Id"), "OrgId"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P117_PMT_REQD_EXCTN_DT = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P117_DBTR_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "Dbtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_DBTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_DBTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_DBTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P117_DBTR_AGT_BICFI = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "BICFI"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_DBTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P117_DBTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P117_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P117_EQVT_AMT = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

    /**
     * pain.001.001.08 brings back the payment-level and transaction-level PmtTpInf constants that
     * 004 to 007 lack, and it splits the execution date into Dt and DtTm children.
     */
    public static final Path P118_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_INITG_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_INITG_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Id"), "OrgId"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P118_PMT_PMT_TP_INF = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtTpInf"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    /**
     * Here ReqdExctnDt wraps a Dt or DtTm child. The date form goes to setP113PmtReqdExtnDt via
     * getDate and the date-time form to setP113PmtReqdExtnDtTm via getDateTime; both write
     * reqdExctnDt.
     */
    public static final Path P118_PMT_REQD_EXCTN_DT = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"), "Dt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_PMT_REQD_EXCTN_DT_TM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"), "DtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_DBTR_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "Dbtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_DBTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_DBTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_DBTR_AGT_BICFI = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "BICFI"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_DBTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P118_DBTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P118_DBTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P118_TX_PMT_TP_INF = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "PmtTpInf"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P118_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P118_EQVT_AMT = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08", "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

    /**
     * Namespace URI of pain.001.001.09, held as a constant and reused in each P119 path instead of
     * repeating the literal.
     */
    public static final String P119_NAMESPACE = "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09"; //$NON-NLS-1$
    public static final Path P119_MSG_ID = new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_CRE_DT_TM = new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_INITG_NM = new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_INITG_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "GrpHdr"), "InitgPty"), "Id"), "OrgId"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_PMT_INF_ID = new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P119_PMT_PMT_TP_INF = new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "PmtTpInf"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P119_PMT_REQD_EXCTN_DT = new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"), "Dt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_PMT_REQD_EXCTN_DT_TM = new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "ReqdExctnDt"), "DtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_DBTR_NM = new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "Dbtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_DBTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_DBTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_DBTR_AGT_BICFI = new Path(new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "BICFI"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_DBTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P119_DBTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P119_DBTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "DbtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P119_TX_PMT_TP_INF = new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "PmtTpInf"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P119_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "InstdAmt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P119_EQVT_AMT = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, P119_NAMESPACE, "Document"), "CstmrCdtTrfInitn"), "PmtInf"), "CdtTrfTxInf"), "Amt"), "EqvtAmt"), "Amt"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$

    /**
     * Ticket returned by getMessage. Whichever MsgId callback fires, credit-transfer or
     * direct-debit, sets it. It is cleared to null at the start of each parse, so it stays null if
     * no MsgId path matched.
     */
    private DisplayMessage toReturn;
    /**
     * Current credit-transfer ticket, set only by setP113MsgId. Every other pain.001 callback
     * dereferences it, so the GrpHdr MsgId must be processed before any of them; otherwise they
     * would meet a null field on a fresh instance.
     */
    protected Pain00100103Ticket p113Message;
    /**
     * True once the current credit-transfer PmtInf has shown a payment-level PmtTpInf. It is reset
     * to false whenever a new payment object is created, and p118EndTxPmtTpInf reads it.
     */
    private boolean p113PmtTpInfSeen;
    /**
     * Payment that the pain.001 field callbacks write into. It is replaced at each new PmtInf: at
     * the start element for 002 and at PmtInfId for later versions. The new object is appended to
     * p113Message.payments at once, so fields set afterwards still reach the ticket.
     */
    protected Pain00100103PaymentInstruction p113Payment;
    /**
     * Namespace URI of the matched path, captured at MsgId; it is public and also readable through
     * getNamespace. It keeps the previous parse's value until a MsgId is seen again.
     */
    public String namespace;

    /**
     * @return the namespace of this message as stated in the document's XML
     *         code.
     */
    public String getNamespace() {
        return namespace;
    }

    /**
     * Runs on every credit-transfer MsgId path, across versions and the CH namespace. It records
     * the path's namespace, creates a new Pain00100103Ticket, makes it both the current ticket and
     * the return value, and then stores the element text. Because a fresh ticket is made each
     * time, a second MsgId match in one parse would replace the first ticket in toReturn.
     */
    @Callback( { "P112_MSG_ID", "P113_MSG_ID", "CH_P113_MSG_ID", "P114_MSG_ID", "P115_MSG_ID", "P116_MSG_ID", "P117_MSG_ID", "P118_MSG_ID", "P119_MSG_ID" })
    public void setP113MsgId() {
        namespace = getPath().getUri();
        // Chained assignment: both fields point at the same object, so later writes through
        // p113Message show up in what getMessage returns.
        toReturn = p113Message = new Pain00100103Ticket();
        p113Message.messageIdentification = getString();
    }

    /**
     * getDateTime converts the element text. If it throws, creationDateTime keeps its old value
     * and the declared SAXParseException propagates out of the callback.
     */
    @Callback( { "P112_CRE_DT_TM", "P113_CRE_DT_TM", "CH_P113_CRE_DT_TM", "P114_CRE_DT_TM", "P115_CRE_DT_TM", "P116_CRE_DT_TM", "P117_CRE_DT_TM", "P118_CRE_DT_TM",
            "P119_CRE_DT_TM" })
    public void setP113CreDtTm() throws SAXParseException {
        p113Message.creationDateTime = getDateTime();
    }

    /**
     * Listed only for versions that define an initiating-party name constant (003 and 005 to 009);
     * the 002, 004 and CH variants never reach it.
     */
    @Callback( { "P113_INITG_NM", "P115_INITG_NM", "P116_INITG_NM", "P117_INITG_NM", "P118_INITG_NM", "P119_INITG_NM" })
    public void setP113InitiatorName() {
        p113Message.initiatorName = getString();
    }

    /**
     * Same version set as the name callback; only the OrgId/Othr/Id form of the initiator id is
     * captured.
     */
    @Callback( { "P113_INITG_ID", "P115_INITG_ID", "P116_INITG_ID", "P117_INITG_ID", "P118_INITG_ID", "P119_INITG_ID" })
    public void setP113InitiatorId() {
        p113Message.initiatorId = getString();
    }

    /**
     * Only pain.001.001.02 creates its payment here, in a handler that takes the element's
     * Attributes like the other start handlers in this class. It adds the payment to the ticket at
     * once and clears p113PmtTpInfSeen, although no 002 path ever sets that flag.
     */
    @Callback("P112_PMT_INF")
    public void startP112PmtInf(Attributes attributes) {
        p113Payment = new Pain00100103PaymentInstruction();
        p113Message.payments.add(p113Payment);
        p113PmtTpInfSeen = false;
    }

    /**
     * For 002 the payment already exists from the PmtInf start, so the id is only stored on it.
     * The later versions use setP113PmtInfId instead, which creates the payment.
     */
    @Callback("P112_PMT_INF_ID")
    public void setP112PmtInfId() {
        p113Payment.pmtInfId = getString();
    }

    /**
     * For 003 onward the PmtInfId element opens a new payment: the object is created, given the id
     * and appended to the ticket, and the payment-type flag is reset. This relies on PmtInfId
     * arriving before the payment's other children; any child handled before it would go to the
     * previous payment object.
     */
    @Callback( { "P113_PMT_INF_ID", "CH_P113_PMT_INF_ID", "P114_PMT_INF_ID", "P115_PMT_INF_ID", "P116_PMT_INF_ID", "P117_PMT_INF_ID", "P118_PMT_INF_ID",
    "P119_PMT_INF_ID" })
    public void setP113PmtInfId() {
        p113Payment = new Pain00100103PaymentInstruction();
        p113Payment.pmtInfId = getString();
        p113Message.payments.add(p113Payment);
        p113PmtTpInfSeen = false;
    }

    /**
     * Payment-level PmtTpInf for 003, 008 and 009. Its contents are not read; only its presence is
     * recorded for the transaction-level check.
     */
    @Callback( { "P113_PMT_PMT_TP_INF", "P118_PMT_PMT_TP_INF", "P119_PMT_PMT_TP_INF" })
    public void startP113PmtPmtTpInf(Attributes atts) throws SAXParseException {
        p113PmtTpInfSeen = true;
    }

    /**
     * Element-text date for every credit-transfer version; for 008 and 009 the path ends in the Dt
     * child. An exception from getDate propagates out of the callback.
     */
    @Callback( { "P112_PMT_REQD_EXCTN_DT", "P113_PMT_REQD_EXCTN_DT", "CH_P113_PMT_REQD_EXCTN_DT", "P114_PMT_REQD_EXCTN_DT", "P115_PMT_REQD_EXCTN_DT",
            "P116_PMT_REQD_EXCTN_DT", "P117_PMT_REQD_EXCTN_DT", "P118_PMT_REQD_EXCTN_DT", "P119_PMT_REQD_EXCTN_DT" })
    public void setP113PmtReqdExtnDt() throws SAXException {
        p113Payment.reqdExctnDt = getDate();
    }

    /**
     * Writes the same reqdExctnDt field as the date form, so whichever of the two callbacks runs
     * last for a payment decides its value.
     */
    @Callback( { "P118_PMT_REQD_EXCTN_DT_TM", "P119_PMT_REQD_EXCTN_DT_TM" })
    public void setP113PmtReqdExtnDtTm() throws SAXParseException {
        p113Payment.reqdExctnDt = getDateTime();
    }

    @Callback( { "P112_DBTR_NM", "P113_DBTR_NM", "CH_P113_DBTR_NM", "P114_DBTR_NM", "P115_DBTR_NM", "P116_DBTR_NM", "P117_DBTR_NM", "P118_DBTR_NM", "P119_DBTR_NM" })
    public void setP113PmtDbtrNm() {
        p113Payment.dbtrNm = getString();
    }

    /**
     * IBAN account id: stores the text in dbtrAcct and ORs bit 1 into dbtrFlags. Flags accumulate
     * per payment and are never cleared here, so a payment with an IBAN and a BIC ends with 0x11.
     */
    @Callback( { "P112_DBTR_ACCT_IBAN", "P113_DBTR_ACCT_IBAN", "CH_P113_DBTR_ACCT_IBAN", "P114_DBTR_ACCT_IBAN", "P115_DBTR_ACCT_IBAN", "P116_DBTR_ACCT_IBAN",
            "P117_DBTR_ACCT_IBAN", "P118_DBTR_ACCT_IBAN", "P119_DBTR_ACCT_IBAN" })
    public void setP113PmtDbtrIban() {
        p113Payment.dbtrAcct = getString();
        p113Payment.dbtrFlags |= 1;
    }

    /**
     * Other or proprietary account id (PrtryAcct/Id for 002, Othr/Id later). It uses the same
     * dbtrAcct field as the IBAN, with bit 2 instead of 1. Whichever id callback runs last owns
     * the field, while both bits can remain set.
     */
    @Callback( { "P112_DBTR_ACCT_PRTRY", "P113_DBTR_ACCT_OTHR", "CH_P113_DBTR_ACCT_OTHR", "P114_DBTR_ACCT_OTHR", "P115_DBTR_ACCT_OTHR", "P116_DBTR_ACCT_OTHR",
            "P117_DBTR_ACCT_OTHR", "P118_DBTR_ACCT_OTHR", "P119_DBTR_ACCT_OTHR" })
    public void setP113PmtDbtrAcctOthr() {
        p113Payment.dbtrAcct = getString();
        p113Payment.dbtrFlags |= 2;
    }

    /**
     * BBAN and UPIC ids of pain.001.001.02 also land in dbtrAcct, but dbtrFlags gets no mark for
     * them.
     */
    @Callback( { "P112_DBTR_ACCT_BBAN", "P112_DBTR_ACCT_UPIC" })
    public void setP112PmtDbtrAcct() {
        p113Payment.dbtrAcct = getString();
    }

    /**
     * Account currency comes from the DbtrAcct/Ccy element text and is kept apart from ccy, which
     * holds amount currencies.
     */
    @Callback( { "P112_DBTR_ACCT_CCY", "P113_DBTR_ACCT_CCY", "CH_P113_DBTR_ACCT_CCY", "P114_DBTR_ACCT_CCY", "P115_DBTR_ACCT_CCY", "P116_DBTR_ACCT_CCY",
            "P117_DBTR_ACCT_CCY", "P118_DBTR_ACCT_CCY", "P119_DBTR_ACCT_CCY" })
    public void setPmtDbtrAcctCcy() {
        p113Payment.debitorAccountCcy = getString();
    }

    /**
     * BIC or BICFI text always replaces dbtrAgt and sets bit 0x10, even if a clearing-member id
     * was stored first; in that case both 0x10 and 0x20 end up set and dbtrAgt holds the BIC.
     */
    @Callback( { "P112_DBTR_AGT_BIC", "P113_DBTR_AGT_BIC", "CH_P113_DBTR_AGT_BIC", "P114_DBTR_AGT_BICFI", "P115_DBTR_AGT_BICFI", "P116_DBTR_AGT_BICFI",
            "P117_DBTR_AGT_BICFI", "P118_DBTR_AGT_BICFI", "P119_DBTR_AGT_BICFI" })
    public void setP113PmtDbtrBic() {
        p113Payment.dbtrAgt = getString();
        p113Payment.dbtrFlags |= 0x10;
    }

    /**
     * The clearing-member id is only a fallback: it fills dbtrAgt and sets 0x20 only while dbtrAgt
     * is still null. Example: a BIC first gives dbtrAgt=BIC and flags 0x10, and the member id is
     * then ignored. A member id first gives flags 0x20, and a later BIC leaves flags 0x30 with the
     * BIC stored.
     */
    @Callback( { "P112_DBTR_AGT_CLR_SYS_MMB_ID_ID", "P112_DBTR_AGT_CLR_SYS_MMB_ID_PRTRY", "P113_DBTR_AGT_CLR_SYS_MMB_ID", "CH_P113_DBTR_AGT_CLR_SYS_MMB_ID",
    "P114_DBTR_AGT_CLR_SYS_MMB_ID", "P115_DBTR_AGT_CLR_SYS_MMB_ID", "P116_DBTR_AGT_CLR_SYS_MMB_ID", "P117_DBTR_AGT_CLR_SYS_MMB_ID", "P118_DBTR_AGT_CLR_SYS_MMB_ID",
    "P119_DBTR_AGT_CLR_SYS_MMB_ID" })
    public void setP113PmtDbtrAgt() {
        if (p113Payment.dbtrAgt == null) {
            p113Payment.dbtrAgt = getString();
            p113Payment.dbtrFlags |= 0x20;
        }
    }

    /**
     * The agent name is stored separately in dbtrAgtNm and does not touch dbtrAgt or the flags;
     * the CH namespace has no constant for it.
     */
    @Callback( { "P112_DBTR_AGT_NM", "P113_DBTR_AGT_NM", "P114_DBTR_AGT_NM", "P115_DBTR_AGT_NM", "P116_DBTR_AGT_NM", "P117_DBTR_AGT_NM", "P118_DBTR_AGT_NM",
    "P119_DBTR_AGT_NM" })
    public void setP113PmtDbtrAgtNm() {
        p113Payment.dbtrAgtNm = getString();
    }

    /**
     * Currency of the amount element being parsed. startInstdAmt writes it at element start, and
     * the same element's value callback reads it when adding the amount. Credit-transfer and
     * direct-debit amounts share it.
     */
    protected String ccy;

    /**
     * Start handler for every amount path, direct-debit ones included, so the currency is in place
     * before setP113InstdAmt or setP812InstdAmt reads ccy for that element.
     */
    @Callback( { "P112_INSTD_AMT", "P112_EQVT_AMT", "P113_INSTD_AMT", "P113_EQVT_AMT", "CH_P113_INSTD_AMT", "CH_P113_EQVT_AMT", "P114_INSTD_AMT", "P114_EQVT_AMT",
            "P115_INSTD_AMT", "P115_EQVT_AMT", "P116_INSTD_AMT", "P116_EQVT_AMT", "P117_INSTD_AMT", "P117_EQVT_AMT", "P118_INSTD_AMT", "P118_EQVT_AMT",
            "P119_INSTD_AMT", "P119_EQVT_AMT", "P812_INSTD_AMT", "P813_INSTD_AMT", "P818_INSTD_AMT", "CH_P812_INSTD_AMT" })
    public void startInstdAmt(Attributes attributes) throws SAXException {
        // Attributes.getValue returns null for an absent attribute, so ccy is overwritten with
        // null rather than keeping the previous element's currency.
        ccy = attributes.getValue("Ccy"); // I tolerate missing Ccy attribute
    }

    /**
     * Runs on the transaction-level PmtTpInf of 003, 008 and 009. If the enclosing PmtInf already
     * had a payment-level PmtTpInf and the credit-transfer system property does not allow both, it
     * raises a MltplPmtTpInfException through error. The error override then applies the
     * direct-debit property as a second filter.
     */
    @Callback( { "P113_TX_PMT_TP_INF", "P118_TX_PMT_TP_INF", "P119_TX_PMT_TP_INF" })
    public void p118EndTxPmtTpInf() throws SAXException {
        if (p113PmtTpInfSeen && !SystemProperties.isCustomerCreditMultiplePaymentTypeInformation()) {
            error(new MltplPmtTpInfException("Payment type information already defined at payment level", locator));
        }
    }

    /**
     * Value callback for credit-transfer amounts: parses the element text as a decimal and hands
     * it, with the currency captured at element start, to the current payment's add.
     */
    @Callback( { "P112_INSTD_AMT", "P112_EQVT_AMT", "P113_INSTD_AMT", "P113_EQVT_AMT", "CH_P113_INSTD_AMT", "CH_P113_EQVT_AMT", "P114_INSTD_AMT", "P114_EQVT_AMT",
            "P115_INSTD_AMT", "P115_EQVT_AMT", "P116_INSTD_AMT", "P116_EQVT_AMT", "P117_INSTD_AMT", "P117_EQVT_AMT", "P118_INSTD_AMT", "P118_EQVT_AMT",
            "P119_INSTD_AMT", "P119_EQVT_AMT" })
    public void setP113InstdAmt() throws SAXParseException {
        p113Payment.add(ccy, getDecimal());
    }

    /**
     * Clears toReturn before parsing so that a reused generator does not hand back the previous
     * document's ticket. parse(in) drives the callbacks above. The result is whatever ticket a
     * MsgId callback created, or null when none matched. Other state (current payments, seen
     * flags, ccy, namespace) is not reset here.
     */
    @Override
    public DisplayMessage getMessage(InputStream in) throws IOException, SAXException {
        toReturn = null;
        parse(in);
        return toReturn;
    }

    /**
     * Returns the ticket from the last parse without parsing again. It is null before any parse or
     * when the last parse saw no MsgId.
     */
    public DisplayMessage getMessage() {
        return toReturn;
    }

    /**
     * Thirteen namespace and schema pairs: pain.001.001.02 to .09, pain.008.001.02, .03 and .08,
     * and the two CH namespaces. Together they cover every namespace the Path constants use.
     */
    @Override
    protected String getNamespaceSchemaLocations() {
        // The list is made of space-separated pairs, each a namespace followed by the resource
        // path of its schema. Every namespace a Path constant uses has to appear here with its
        // schema.
        return "urn:iso:std:iso:20022:tech:xsd:pain.001.001.02 " + "/de/garvovio/format/iso20022/pain.001.001.02.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03 "
        + "/de/garvovio/format/iso20022/pain.001.001.03.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.001.001.04 "
        + "/de/garvovio/format/iso20022/pain.001.001.04.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.001.001.05 "
        + "/de/garvovio/format/iso20022/pain.001.001.05.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.001.001.06 "
        + "/de/garvovio/format/iso20022/pain.001.001.06.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.001.001.07 "
        + "/de/garvovio/format/iso20022/pain.001.001.07.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.001.001.08 "
        + "/de/garvovio/format/iso20022/pain.001.001.08.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09 "
        + "/de/garvovio/format/iso20022/pain.001.001.09.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02 "
        + "/de/garvovio/format/iso20022/pain.008.001.02.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03 "
        + "/de/garvovio/format/iso20022/pain.008.001.03.xsd " + "urn:iso:std:iso:20022:tech:xsd:pain.008.001.08 "
        + "/de/garvovio/format/iso20022/pain.008.001.08.xsd " + "http://www.six-interbank-clearing.com/de/pain.001.001.03.ch.02.xsd "
        + "/de/garvovio/format/ch/pain0010010302/pain.001.001.03.ch.02.xsd " + "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd "
        + "/de/garvovio/format/ch/pain0080010203/pain.008.001.02.ch.03.xsd";
    }

    /**
     * Direct-debit paths for pain.008.001.02 under CstmrDrctDbtInitn. Unlike credit transfers,
     * these capture the creditor side (Cdtr, CdtrAcct, CdtrAgt) and use ReqdColltnDt for the date.
     * InstdAmt sits directly in DrctDbtTxInf, with no Amt wrapper and no equivalent-amount form.
     */
    public static final Path P812_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P812_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P812_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P812_PMT_REQD_COLLTN_DT = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "ReqdColltnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P812_CDTR_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "Cdtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P812_CDTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P812_CDTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    /**
     * Creditor account currency, the Ccy element beside Id in CdtrAcct.
     */
    public static final Path P812_CDTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P812_CDTR_AGT_BIC = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAgt"), "FinInstnId"), "BIC"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P812_CDTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P812_CDTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P812_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "DrctDbtTxInf"), "InstdAmt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

    /**
     * The CH direct-debit namespace has no account-currency, agent-BIC or agent-name constants, so
     * for it cdtrAgt can only come from the clearing-member id.
     */
    public static final Path CH_P812_MSG_ID = new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P812_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P812_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path CH_P812_PMT_REQD_COLLTN_DT = new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "ReqdColltnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path CH_P812_CDTR_NM = new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "Cdtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P812_CDTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P812_CDTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path CH_P812_CDTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path CH_P812_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(null, "http://www.six-interbank-clearing.com/de/pain.008.001.02.ch.03.xsd", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "DrctDbtTxInf"), "InstdAmt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

    /**
     * pain.008.001.03 names the agent BIC element BICFI, which feeds the same setP812PmtCdtrBic.
     */
    public static final Path P813_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P813_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P813_PMT_INF_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "PmtInfId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P813_PMT_REQD_COLLTN_DT = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "ReqdColltnDt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P813_CDTR_NM = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "Cdtr"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P813_CDTR_ACCT_IBAN = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P813_CDTR_ACCT_OTHR = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P813_CDTR_ACCT_CCY = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAcct"), "Ccy"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P813_CDTR_AGT_BICFI = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAgt"), "FinInstnId"), "BICFI"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P813_CDTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    public static final Path P813_CDTR_AGT_NM = new Path(new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "CdtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P813_INSTD_AMT = new Path(new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.03", "Document"), "CstmrDrctDbtInitn"), "PmtInf"), "DrctDbtTxInf"), "InstdAmt"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

    /**
     * pain.008.001.08 paths are built from shared parents (P818_PMT_INF, P818_DRCT_DBT_TX_INF,
     * P818_PMT_TP_INF). Only this direct-debit version has constants for PmtInf itself, payment
     * type information and local instrument codes, so the payment-type check and the debitType
     * tracking apply to it alone.
     */
    public static final Path P818_MSG_ID = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", "Document"), "CstmrDrctDbtInitn"), "GrpHdr"), "MsgId"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P818_CRE_DT_TM = new Path(new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", "Document"), "CstmrDrctDbtInitn"), "GrpHdr"), "CreDtTm"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    public static final Path P818_PMT_INF = new Path(new Path(new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", "Document"), "CstmrDrctDbtInitn"), "PmtInf"); //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
    public static final Path P818_PMT_INF_ID = new Path(P818_PMT_INF, "PmtInfId"); //$NON-NLS-1$
    public static final Path P818_DRCT_DBT_TX_INF = new Path(P818_PMT_INF, "DrctDbtTxInf"); //$NON-NLS-1$
    public static final Path P818_PMT_TP_INF = new Path(P818_PMT_INF, "PmtTpInf"); //$NON-NLS-1$
    /**
     * Local instrument code at payment level; P818_TX_LCL_INSTRM below is the same code at
     * transaction level, and both feed handleLocalInstrument.
     */
    public static final Path P818_LCL_INSTRM = new Path(new Path(P818_PMT_TP_INF, "LclInstrm"), "Cd"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final Path P818_TX_LCL_INSTRM = new Path(new Path(new Path(P818_DRCT_DBT_TX_INF, "PmtTpInf"), "LclInstrm"), "Cd"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    public static final Path P818_PMT_REQD_COLLTN_DT = new Path(P818_PMT_INF, "ReqdColltnDt"); //$NON-NLS-1$
    public static final Path P818_CDTR_NM = new Path(new Path(P818_PMT_INF, "Cdtr"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final Path P818_CDTR_ACCT_IBAN = new Path(new Path(new Path(P818_PMT_INF, "CdtrAcct"), "Id"), "IBAN"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Built from P818_PMT_INF, so it has the same shape as the spelled-out P813 form, with only
     * the namespace changed.
     */
    public static final Path P818_CDTR_ACCT_OTHR = new Path(new Path(new Path(new Path(P818_PMT_INF, "CdtrAcct"), "Id"), "Othr"), "Id"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    public static final Path P818_CDTR_ACCT_CCY = new Path(new Path(P818_PMT_INF, "CdtrAcct"), "Ccy"); //$NON-NLS-1$ //$NON-NLS-2$
    public static final Path P818_CDTR_AGT_BICFI = new Path(new Path(new Path(P818_PMT_INF, "CdtrAgt"), "FinInstnId"), "BICFI"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    public static final Path P818_CDTR_AGT_CLR_SYS_MMB_ID = new Path(new Path(new Path(new Path(P818_PMT_INF, "CdtrAgt"), "FinInstnId"), "ClrSysMmbId"), "MmbId"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    public static final Path P818_CDTR_AGT_NM = new Path(new Path(new Path(P818_PMT_INF, "CdtrAgt"), "FinInstnId"), "Nm"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    /**
     * Transaction-level PmtTpInf, watched by startTxPmtTpInf for a conflict with the payment-level
     * one.
     */
    public static final Path P818_TX_PMT_TP_INF = new Path(P818_DRCT_DBT_TX_INF, "PmtTpInf"); //$NON-NLS-1$
    /**
     * InstdAmt directly under DrctDbtTxInf; startInstdAmt uses it for the currency and
     * setP812InstdAmt for the value.
     */
    public static final Path P818_INSTD_AMT = new Path(P818_DRCT_DBT_TX_INF, "InstdAmt"); //$NON-NLS-1$

    /**
     * True once the current pain.008.001.08 PmtInf has a payment-level PmtTpInf. It is reset only
     * at that version's PmtInf start and is exposed through isPmtTpInfSeen.
     */
    protected boolean pmtTpInfSeen;
    /**
     * Current direct-debit ticket, created at MsgId like p113Message. Every other pain.008
     * callback dereferences it, so MsgId must come first.
     */
    protected Pain00800102Ticket p812Message;
    /**
     * Payment that the pain.008 field callbacks write into; it is created and appended to the
     * ticket at each PmtInfId.
     */
    private Pain00800102PaymentInstruction p812Payment;

    /**
     * Direct-debit counterpart of setP113MsgId. It records the namespace, creates a
     * Pain00800102Ticket and makes it the return value, replacing any credit-transfer ticket set
     * earlier in the same parse.
     */
    @Callback( { "P812_MSG_ID", "CH_P812_MSG_ID", "P813_MSG_ID", "P818_MSG_ID" })
    public void setP812MsgId() {
        namespace = getPath().getUri();
        toReturn = p812Message = new Pain00800102Ticket();
        p812Message.messageIdentification = getString();
    }

    /**
     * Same date-time handling as setP113CreDtTm, written to the direct-debit ticket.
     */
    @Callback( { "P812_CRE_DT_TM", "CH_P812_CRE_DT_TM", "P813_CRE_DT_TM", "P818_CRE_DT_TM" })
    public void setP812CreDtTm() throws SAXParseException {
        p812Message.creationDateTime = getDateTime();
    }

    /**
     * Clears pmtTpInfSeen at each pain.008.001.08 PmtInf start, before its children, so that a
     * payment-level PmtTpInf in one PmtInf is not held against the transactions of the next. Other
     * direct-debit versions never reach this.
     */
    @Callback("P818_PMT_INF")
    public void startP818PmtInf(Attributes attributes) {
        pmtTpInfSeen = false;
    }

    /**
     * Creates the direct-debit payment at PmtInfId and appends it at once. Unlike setP113PmtInfId
     * it does not touch the payment-type flag; that reset happens at the P818_PMT_INF start.
     */
    @Callback( { "P812_PMT_INF_ID", "CH_P812_PMT_INF_ID", "P813_PMT_INF_ID", "P818_PMT_INF_ID" })
    public void setP812PmtInfId() {
        p812Payment = new Pain00800102PaymentInstruction();
        p812Payment.pmtInfId = getString();
        p812Message.payments.add(p812Payment);
    }

    /**
     * Marks a payment-level PmtTpInf for pain.008.001.08; startTxPmtTpInf reads the flag.
     */
    @Callback("P818_PMT_TP_INF")
    public void setP818PmtTpInf() {
        pmtTpInfSeen = true;
    }

    @Callback("P818_DRCT_DBT_TX_INF")
    public void endDrctDbtTxInf() throws SAXException {
    }

    /**
     * Reports pmtTpInfSeen as it stands for the current pain.008.001.08 PmtInf.
     */
    protected boolean isPmtTpInfSeen() {
        return pmtTpInfSeen;
    }

    /**
     * Tracks one local-instrument code for the whole ticket, across payment and transaction
     * levels. A null debitType means codes already disagreed, and it stays null. An empty one
     * takes the first code seen, an equal code leaves it, and a different code sets it to null.
     * Example: codes X, X, Y give X, X, then null, and a later X keeps null.
     */
    @Callback( { "P818_LCL_INSTRM", "P818_TX_LCL_INSTRM" })
    public void handleLocalInstrument() {
        if (p812Message.debitType != null) {
            String s = getString();
            if (p812Message.debitType.length() == 0) {
                p812Message.debitType = s;

            } else if (!p812Message.debitType.equals(s)) {
                p812Message.debitType = null; // forget it
            }
        }
    }

    /**
     * Despite its name, it reads the ReqdColltnDt paths of each direct-debit version and stores
     * the date in reqdColltnDt; an exception from getDate propagates.
     */
    @Callback( { "P812_PMT_REQD_COLLTN_DT", "CH_P812_PMT_REQD_COLLTN_DT", "P813_PMT_REQD_COLLTN_DT", "P818_PMT_REQD_COLLTN_DT" })
    public void setP812PmtReqdExtnDt() throws SAXException {
        p812Payment.reqdColltnDt = getDate();
    }

    /**
     * Creditor name for each direct-debit version, stored on the current payment.
     */
    @Callback( { "P812_CDTR_NM", "CH_P812_CDTR_NM", "P813_CDTR_NM", "P818_CDTR_NM" })
    public void setP812PmtCdtrNm() {
        p812Payment.cdtrNm = getString();
    }

    /**
     * Creditor IBAN sets bit 1 in cdtrFlags and the other id sets bit 2, both writing cdtrAcct, in
     * the same way as the debtor flags on the credit-transfer side.
     */
    @Callback( { "P812_CDTR_ACCT_IBAN", "CH_P812_CDTR_ACCT_IBAN", "P813_CDTR_ACCT_IBAN", "P818_CDTR_ACCT_IBAN" })
    public void setP812PmtCdtrIban() {
        p812Payment.cdtrAcct = getString();
        p812Payment.cdtrFlags |= 1;
    }

    @Callback( { "P812_CDTR_ACCT_OTHR", "CH_P812_CDTR_ACCT_OTHR", "P813_CDTR_ACCT_OTHR", "P818_CDTR_ACCT_OTHR" })
    public void setP812PmtCdtrAcct() {
        p812Payment.cdtrAcct = getString();
        p812Payment.cdtrFlags |= 2;
    }

    /**
     * Lists no CH path, since the CH direct-debit namespace defines no account-currency constant.
     */
    @Callback( { "P812_CDTR_ACCT_CCY", "P813_CDTR_ACCT_CCY", "P818_CDTR_ACCT_CCY" })
    public void setP812PmtCdtrAcctCcy() {
        p812Payment.creditorAccountCcy = getString();
    }

    /**
     * A BIC or BICFI replaces cdtrAgt unconditionally and sets 0x10, even if a clearing-member id
     * was stored first.
     */
    @Callback( { "P812_CDTR_AGT_BIC", "P813_CDTR_AGT_BICFI", "P818_CDTR_AGT_BICFI" })
    public void setP812PmtCdtrBic() {
        p812Payment.cdtrAgt = getString();
        p812Payment.cdtrFlags |= 0x10;
    }

    /**
     * The clearing-member id fills cdtrAgt only while it is null, as on the debtor side, but
     * unlike setP113PmtDbtrAgt it sets no flag bit. So cdtrFlags carries 0x10 only when a BIC has
     * been seen.
     */
    @Callback( { "P812_CDTR_AGT_CLR_SYS_MMB_ID", "CH_P812_CDTR_AGT_CLR_SYS_MMB_ID", "P813_CDTR_AGT_CLR_SYS_MMB_ID", "P818_CDTR_AGT_CLR_SYS_MMB_ID" })
    public void setP812PmtCdtrAgt() {
        if (p812Payment.cdtrAgt == null) {
            p812Payment.cdtrAgt = getString();
        }
    }

    @Callback( { "P812_CDTR_AGT_NM", "P813_CDTR_AGT_NM", "P818_CDTR_AGT_NM" })
    public void setP812PmtCdtrAgtNm() {
        // The creditor agent name is kept apart from cdtrAgt and the flags; the CH direct-debit
        // namespace defines no constant for it.
        p812Payment.cdtrAgtNm = getString();
    }

    /**
     * On the pain.008.001.08 transaction-level PmtTpInf start, if the enclosing PmtInf already had
     * a payment-level one, a MltplPmtTpInfException goes to error, where the direct-debit system
     * property decides whether it is passed on. Unlike the credit-transfer check, no property is
     * consulted before raising it.
     */
    @Callback("P818_TX_PMT_TP_INF")
    public void startTxPmtTpInf(Attributes attributes) throws SAXException {
        if (pmtTpInfSeen) { // this is the error case
            error(new MltplPmtTpInfException("Multiple Definition of Payment Type Information.", locator));
        }
    }

    /**
     * Value callback for direct-debit amounts, the CH one included: the parsed decimal goes to the
     * current payment with the currency that startInstdAmt captured.
     */
    @Callback( { "P812_INSTD_AMT", "CH_P812_INSTD_AMT", "P813_INSTD_AMT", "P818_INSTD_AMT" })
    public void setP812InstdAmt() throws SAXParseException {
        p812Payment.add(ccy, getDecimal());
    }

    /**
     * Filters parse errors. Anything other than MltplPmtTpInfException goes to the base handler
     * unchanged. A MltplPmtTpInfException is passed on only when the direct-debit
     * multiple-payment-type property is false; otherwise it is dropped and parsing continues.
     * Credit-transfer exceptions also pass through here, so they reach the base handler only if
     * both properties are false.
     */
    @Override
    public void error(SAXParseException e) throws SAXParseException {
        final boolean enableMltplPmtTpInf = SystemProperties.isDirectdebitMultiplePaymentTypeInformation();
        final boolean isMltplPmtTpInfException = e instanceof MltplPmtTpInfException;
        // Equivalent to !isMltplPmtTpInfException || !enableMltplPmtTpInf.
        if (!isMltplPmtTpInfException || (isMltplPmtTpInfException && !enableMltplPmtTpInf))
            super.error(e);
    }
}
