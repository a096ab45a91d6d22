/*
 * Reads SEPA direct debit initiation XML (ISO 20022 pain.008, five namespaces) as a SAX handler
 * and builds a CDxTicket holding one CDxSingleTicket per PmtInf block. The static block builds
 * element Path chains for each namespace, and each @Callback annotation lists the static Path
 * fields, by name, whose elements drive that method. startDocument resets per-document state and
 * startPmtInf opens a new single ticket, which later callbacks fill and whose InstdAmt values they
 * count and sum. At each block end and at document end, counted totals are checked against the
 * declared NbOfTxs and CtrlSum. The schema flags choose which bundled XSDs are offered for each
 * namespace, and all parse state lives in fields, so one instance handles one parse at a time.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CDxDisplayMessageGenerator extends SmartDefaultHandler implements DisplayMessageGenerator {

	/**
	 * Paths of the pain.008.001.08 tree, built in the static block; this set alone ends its
	 * creditor agent path in BICFI instead of BIC.
	 */
	public final static Path P818_MSG_ID;
	public final static Path P818_CRE_DT_TM;
	public final static Path P818_HDR_NB_OF_TXS;
	public final static Path P818_HDR_CTRL_SUM;
	public final static Path P818_INITG_NM;
	public final static Path P818_INITG_ID;

	public final static Path P818_PMT_INF;
	public final static Path P818_PMT_INF_ID;
	public final static Path P818_PMT_NB_OF_TXS;
	public final static Path P818_PMT_CTRL_SUM;
	public final static Path P818_SVC_LVL;
	public final static Path P818_LCL_INSTRM;
	public final static Path P818_PMT_REQD_COLLTN_DT;
	public final static Path P818_CDTR_NM;
	public final static Path P818_CDTR_IBAN;
	public final static Path P818_CDTR_BIC;
	public final static Path P818_CDTR_ACCT_CCY;
	public final static Path P818_ULTMT_CDTR_ID;

	/**
	 * Transaction-level paths exist only in the P818 and P812 sets, so only those two formats get
	 * the per-transaction service level and local instrument checks.
	 */
	public final static Path P818_DRCT_DBT_TX_INF;
	public final static Path P818_TX_SVC_LVL;
	public final static Path P818_TX_LCL_INSTRM;
	public final static Path P818_INSTD_AMT;

	// pain.008.001.02
	public final static Path P812_MSG_ID;
	public final static Path P812_CRE_DT_TM;
	public final static Path P812_HDR_NB_OF_TXS;
	public final static Path P812_HDR_CTRL_SUM;
	public final static Path P812_INITG_NM;
	public final static Path P812_INITG_ID;

	public final static Path P812_PMT_INF;
	public final static Path P812_PMT_INF_ID;
	public final static Path P812_PMT_NB_OF_TXS;
	public final static Path P812_PMT_CTRL_SUM;
	public final static Path P812_SVC_LVL;
	public final static Path P812_LCL_INSTRM;
	public final static Path P812_PMT_REQD_COLLTN_DT;
	public final static Path P812_CDTR_NM;
	public final static Path P812_CDTR_IBAN;
	public final static Path P812_CDTR_BIC;
	public final static Path P812_CDTR_ACCT_CCY;
	public final static Path P812_ULTMT_CDTR_ID;

	public final static Path P812_DRCT_DBT_TX_INF;
	public final static Path P812_TX_SVC_LVL;
	public final static Path P812_TX_LCL_INSTRM;
	public final static Path P812_INSTD_AMT;

	// pain.008.003.02
	public final static Path P832_MSG_ID;
	public final static Path P832_CRE_DT_TM;
	public final static Path P832_HDR_NB_OF_TXS;
	public final static Path P832_HDR_CTRL_SUM;
	public final static Path P832_INITG_NM;
	public final static Path P832_INITG_ID;

	public final static Path P832_PMT_INF;
	public final static Path P832_PMT_INF_ID;
	public final static Path P832_PMT_NB_OF_TXS;
	public final static Path P832_PMT_CTRL_SUM;
	public final static Path P832_SVC_LVL;
	public final static Path P832_LCL_INSTRM;
	public final static Path P832_PMT_REQD_COLLTN_DT;
	public final static Path P832_CDTR_NM;
	public final static Path P832_CDTR_IBAN;
	public final static Path P832_CDTR_BIC;
	public final static Path P832_CDTR_ACCT_CCY;
	public final static Path P832_ULTMT_CDTR_ID;

	/**
	 * Like the P822 and P821 sets, this set has no DrctDbtTxInf or transaction-level constants;
	 * only the amount below that element is tracked.
	 */
	public final static Path P832_INSTD_AMT;

	// pain.008.002.02
	public final static Path P822_MSG_ID;
	public final static Path P822_CRE_DT_TM;
	public final static Path P822_HDR_NB_OF_TXS;
	public final static Path P822_HDR_CTRL_SUM;
	public final static Path P822_INITG_NM;
	public final static Path P822_INITG_ID;

	public final static Path P822_PMT_INF;
	public final static Path P822_PMT_INF_ID;
	public final static Path P822_PMT_NB_OF_TXS;
	public final static Path P822_PMT_CTRL_SUM;
	public final static Path P822_SVC_LVL;
	public final static Path P822_LCL_INSTRM;
	public final static Path P822_PMT_REQD_COLLTN_DT;
	public final static Path P822_CDTR_NM;
	public final static Path P822_CDTR_IBAN;
	public final static Path P822_CDTR_BIC;
	public final static Path P822_CDTR_ACCT_CCY;
	public final static Path P822_ULTMT_CDTR_ID;

	public final static Path P822_INSTD_AMT;

	// pain.008.001.01
	public final static Path P821_MSG_ID;
	public final static Path P821_CRE_DT_TM;
	public final static Path P821_HDR_NB_OF_TXS;
	public final static Path P821_HDR_CTRL_SUM;
	public final static Path P821_INITG_NM;

	public final static Path P821_PMT_INF;
	public final static Path P821_PMT_INF_ID;
	public final static Path P821_SVC_LVL;
	public final static Path P821_LCL_INSTRM;
	public final static Path P821_PMT_REQD_COLLTN_DT;
	public final static Path P821_CDTR_NM;
	public final static Path P821_CDTR_IBAN;
	public final static Path P821_CDTR_BIC;
	public final static Path P821_CDTR_ACCT_CCY;

	public final static Path P821_INSTD_AMT;

	/**
	 * When true, setAlternativeIban replaces the creditor account with the ultimate creditor id.
	 */
	private boolean bundesbank;
	/**
	 * Result of the current or last parse, replaced through mkTicket at each startDocument; null
	 * before the first parse.
	 */
	protected CDxTicket ticket;

	/**
	 * Payment block being filled, set by startPmtInf; startDocument sets it null, so every
	 * payment-level callback depends on a PmtInf start having run first.
	 */
	private CDxSingleTicket currentTicket;

	/**
	 * Schema selection flags, all on by default; only getNamespaceSchemaLocations reads them, to
	 * decide which bundled XSD is bound to which namespace.
	 */
	private boolean dk39 = true;
	private boolean dk37 = true;
	private boolean dk31 = true;
	private boolean dk30 = true;
	private boolean dk27 = true;
	private boolean dk25 = true;
	private boolean dk24 = true;

	/**
	 * Declared NbOfTxs of the current PmtInf; null means the element was absent, and endPmtInf
	 * then skips the count check.
	 */
	private Integer pmtNbOfTxs;

	/**
	 * Declared header NbOfTxs; it stays 0 if the element is absent, so endDocument then accepts
	 * only a ticket reporting zero payments.
	 */
	private long hdrNbOfTxs;
	/**
	 * Declared header CtrlSum; null when absent, which makes endDocument skip the sum check.
	 */
	private BigDecimal hdrCtrlSum;
	private BigDecimal pmtCtrlSum;

	/**
	 * Set once a payment-level SvcLvl code is read, reset for each PmtInf, and copied into
	 * txSvcLvlSeen at each transaction start.
	 */
	protected boolean pmtSvcLvlSeen = false;
	protected boolean txSvcLvlSeen = false;

	/**
	 * Namespace URI of the format last seen, taken from the MsgId path; it is not cleared between
	 * parses.
	 */
	private String namespace;

	static {
		// Each Path is built from its parent and a local name, and only each block's root is given
		// the namespace URI; getParent steps back up so that siblings can share a prefix.
		Path path;
		Path initn;
		Path grpHdr;
		Path pmtInf;
		Path txInf;


		// pain.008.001.08
		{

			// The root Path pairs the namespace with the Document element, and CstmrDrctDbtInitn
			// sits directly below it.
			path = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", "Document");
			initn = new Path(path, "CstmrDrctDbtInitn");
			grpHdr = new Path(initn, "GrpHdr");
			P818_MSG_ID = new Path(grpHdr, "MsgId");
			P818_CRE_DT_TM = new Path(grpHdr, "CreDtTm");
			P818_HDR_NB_OF_TXS = new Path(grpHdr, "NbOfTxs");
			P818_HDR_CTRL_SUM = new Path(grpHdr, "CtrlSum");
			path = new Path(grpHdr, "InitgPty");
			P818_INITG_NM = new Path(path, "Nm");
			path = new Path(path, "Id");
			path = new Path(path, "OrgId");
			path = new Path(path, "Othr");
			P818_INITG_ID = new Path(path, "Id");

			pmtInf = new Path(initn, "PmtInf");
			P818_PMT_INF = pmtInf;
			P818_PMT_INF_ID = new Path(pmtInf, "PmtInfId");
			P818_PMT_NB_OF_TXS = new Path(pmtInf, "NbOfTxs");
			P818_PMT_CTRL_SUM = new Path(pmtInf, "CtrlSum");
			path = new Path(pmtInf, "PmtTpInf");
			path = new Path(path, "SvcLvl");
			P818_SVC_LVL = new Path(path, "Cd");
			// Stepping up from SvcLvl to PmtTpInf gives PmtInf/PmtTpInf/LclInstrm/Cd as a sibling
			// branch of SvcLvl.
			path = path.getParent();
			path = new Path(path, "LclInstrm");
			P818_LCL_INSTRM = new Path(path, "Cd");

			P818_PMT_REQD_COLLTN_DT = new Path(pmtInf, "ReqdColltnDt");
			path = new Path(pmtInf, "Cdtr");
			P818_CDTR_NM = new Path(path, "Nm");
			path = new Path(pmtInf, "CdtrAcct");
			path = new Path(path, "Id");
			P818_CDTR_IBAN = new Path(path, "IBAN");
			// Back up from Id to CdtrAcct, so Ccy becomes a sibling of the account Id:
			// CdtrAcct/Ccy.
			path = path.getParent();
			P818_CDTR_ACCT_CCY = new Path(path, "Ccy");
			path = new Path(pmtInf, "CdtrAgt");
			path = new Path(path, "FinInstnId");
			P818_CDTR_BIC = new Path(path, "BICFI");

			path = new Path(pmtInf, "UltmtCdtr");
			path = new Path(path, "Id");
			path = new Path(path, "OrgId");
			path = new Path(path, "Othr");
			P818_ULTMT_CDTR_ID = new Path(path, "Id");

			// The transaction element itself is kept as a constant so that its start and end can
			// be hooked, as well as its children.
			txInf = new Path(pmtInf, "DrctDbtTxInf");
			P818_DRCT_DBT_TX_INF = txInf;
			path = new Path(txInf, "PmtTpInf");
			path = new Path(path, "SvcLvl");
			P818_TX_SVC_LVL = new Path(path, "Cd");
			path = path.getParent();
			path = new Path(path, "LclInstrm");
			P818_TX_LCL_INSTRM = new Path(path, "Cd");

			P818_INSTD_AMT = new Path(txInf, "InstdAmt");



		}

		// pain.008.001.02
		{

			// Same layout as the pain.008.001.08 block, except that the creditor agent path ends
			// in BIC.
			path = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "Document");
			initn = new Path(path, "CstmrDrctDbtInitn");
			grpHdr = new Path(initn, "GrpHdr");
			P812_MSG_ID = new Path(grpHdr, "MsgId");
			P812_CRE_DT_TM = new Path(grpHdr, "CreDtTm");
			P812_HDR_NB_OF_TXS = new Path(grpHdr, "NbOfTxs");
			P812_HDR_CTRL_SUM = new Path(grpHdr, "CtrlSum");
			path = new Path(grpHdr, "InitgPty");
			P812_INITG_NM = new Path(path, "Nm");
			path = new Path(path, "Id");
			path = new Path(path, "OrgId");
			path = new Path(path, "Othr");
			P812_INITG_ID = new Path(path, "Id");

			pmtInf = new Path(initn, "PmtInf");
			P812_PMT_INF = pmtInf;
			P812_PMT_INF_ID = new Path(pmtInf, "PmtInfId");
			P812_PMT_NB_OF_TXS = new Path(pmtInf, "NbOfTxs");
			P812_PMT_CTRL_SUM = new Path(pmtInf, "CtrlSum");
			path = new Path(pmtInf, "PmtTpInf");
			path = new Path(path, "SvcLvl");
			P812_SVC_LVL = new Path(path, "Cd");
			path = path.getParent();
			path = new Path(path, "LclInstrm");
			P812_LCL_INSTRM = new Path(path, "Cd");

			P812_PMT_REQD_COLLTN_DT = new Path(pmtInf, "ReqdColltnDt");
			path = new Path(pmtInf, "Cdtr");
			P812_CDTR_NM = new Path(path, "Nm");
			path = new Path(pmtInf, "CdtrAcct");
			path = new Path(path, "Id");
			P812_CDTR_IBAN = new Path(path, "IBAN");
			path = path.getParent();
			P812_CDTR_ACCT_CCY = new Path(path, "Ccy");
			path = new Path(pmtInf, "CdtrAgt");
			path = new Path(path, "FinInstnId");
			P812_CDTR_BIC = new Path(path, "BIC");

			path = new Path(pmtInf, "UltmtCdtr");
			path = new Path(path, "Id");
			path = new Path(path, "OrgId");
			path = new Path(path, "Othr");
			P812_ULTMT_CDTR_ID = new Path(path, "Id");

			txInf = new Path(pmtInf, "DrctDbtTxInf");
			P812_DRCT_DBT_TX_INF = txInf;
			path = new Path(txInf, "PmtTpInf");
			path = new Path(path, "SvcLvl");
			P812_TX_SVC_LVL = new Path(path, "Cd");
			path = path.getParent();
			path = new Path(path, "LclInstrm");
			P812_TX_LCL_INSTRM = new Path(path, "Cd");

			P812_INSTD_AMT = new Path(txInf, "InstdAmt");



		}

		// pain.008.003.02
		{
			// Same layout as pain.008.001.02, but without constants for the transaction element or
			// its service level and local instrument.
			path = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.003.02", "Document");
			initn = new Path(path, "CstmrDrctDbtInitn");
			grpHdr = new Path(initn, "GrpHdr");
			P832_MSG_ID = new Path(grpHdr, "MsgId");
			P832_CRE_DT_TM = new Path(grpHdr, "CreDtTm");
			P832_HDR_NB_OF_TXS = new Path(grpHdr, "NbOfTxs");
			P832_HDR_CTRL_SUM = new Path(grpHdr, "CtrlSum");
			path = new Path(grpHdr, "InitgPty");
			P832_INITG_NM = new Path(path, "Nm");
			path = new Path(path, "Id");
			path = new Path(path, "OrgId");
			path = new Path(path, "Othr");
			P832_INITG_ID = new Path(path, "Id");

			pmtInf = new Path(initn, "PmtInf");
			P832_PMT_INF = pmtInf;
			P832_PMT_INF_ID = new Path(pmtInf, "PmtInfId");
			P832_PMT_NB_OF_TXS = new Path(pmtInf, "NbOfTxs");
			P832_PMT_CTRL_SUM = new Path(pmtInf, "CtrlSum");
			path = new Path(pmtInf, "PmtTpInf");
			path = new Path(path, "SvcLvl");
			P832_SVC_LVL = new Path(path, "Cd");
			path = path.getParent();
			path = new Path(path, "LclInstrm");
			P832_LCL_INSTRM = new Path(path, "Cd");

			P832_PMT_REQD_COLLTN_DT = new Path(pmtInf, "ReqdColltnDt");
			path = new Path(pmtInf, "Cdtr");
			P832_CDTR_NM = new Path(path, "Nm");
			path = new Path(pmtInf, "CdtrAcct");
			path = new Path(path, "Id");
			P832_CDTR_IBAN = new Path(path, "IBAN");
			path = path.getParent();
			P832_CDTR_ACCT_CCY = new Path(path, "Ccy");
			path = new Path(pmtInf, "CdtrAgt");
			path = new Path(path, "FinInstnId");
			P832_CDTR_BIC = new Path(path, "BIC");

			path = new Path(pmtInf, "UltmtCdtr");
			path = new Path(path, "Id");
			path = new Path(path, "OrgId");
			path = new Path(path, "Othr");
			P832_ULTMT_CDTR_ID = new Path(path, "Id");

			// Only a local path to DrctDbtTxInf is built here, with no constant, so transaction
			// start and end are not hooked for this namespace.
			path = new Path(pmtInf, "DrctDbtTxInf");
			P832_INSTD_AMT = new Path(path, "InstdAmt");

		}

		// pain.008.002.02
		{
			// Same layout as the pain.008.003.02 block under its own namespace.
			path = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.008.002.02", "Document");
			initn = new Path(path, "CstmrDrctDbtInitn");
			grpHdr = new Path(initn, "GrpHdr");
			P822_MSG_ID = new Path(grpHdr, "MsgId");
			P822_CRE_DT_TM = new Path(grpHdr, "CreDtTm");
			P822_HDR_NB_OF_TXS = new Path(grpHdr, "NbOfTxs");
			P822_HDR_CTRL_SUM = new Path(grpHdr, "CtrlSum");
			path = new Path(grpHdr, "InitgPty");
			P822_INITG_NM = new Path(path, "Nm");
			path = new Path(path, "Id");
			path = new Path(path, "OrgId");
			path = new Path(path, "Othr");
			P822_INITG_ID = new Path(path, "Id");

			pmtInf = new Path(initn, "PmtInf");
			P822_PMT_INF = pmtInf;
			P822_PMT_INF_ID = new Path(pmtInf, "PmtInfId");
			P822_PMT_NB_OF_TXS = new Path(pmtInf, "NbOfTxs");
			P822_PMT_CTRL_SUM = new Path(pmtInf, "CtrlSum");
			path = new Path(pmtInf, "PmtTpInf");
			path = new Path(path, "SvcLvl");
			P822_SVC_LVL = new Path(path, "Cd");
			path = path.getParent();
			path = new Path(path, "LclInstrm");
			P822_LCL_INSTRM = new Path(path, "Cd");

			P822_PMT_REQD_COLLTN_DT = new Path(pmtInf, "ReqdColltnDt");
			path = new Path(pmtInf, "Cdtr");
			P822_CDTR_NM = new Path(path, "Nm");
			path = new Path(pmtInf, "CdtrAcct");
			path = new Path(path, "Id");
			P822_CDTR_IBAN = new Path(path, "IBAN");
			path = path.getParent();
			P822_CDTR_ACCT_CCY = new Path(path, "Ccy");
			path = new Path(pmtInf, "CdtrAgt");
			path = new Path(path, "FinInstnId");
			P822_CDTR_BIC = new Path(path, "BIC");

			path = new Path(pmtInf, "UltmtCdtr");
			path = new Path(path, "Id");
			path = new Path(path, "OrgId");
			path = new Path(path, "Othr");
			P822_ULTMT_CDTR_ID = new Path(path, "Id");

			path = new Path(pmtInf, "DrctDbtTxInf");
			P822_INSTD_AMT = new Path(path, "InstdAmt");

		}


		// pain.008.002.01
		{
			// This format uses another namespace and places a root element named pain.008.001.01
			// under Document in place of CstmrDrctDbtInitn.
			path = new Path(null, "urn:swift:xsd:$pain.008.002.01", "Document");
			path = new Path(path, "pain.008.001.01");
			grpHdr = new Path(path, "GrpHdr");
			P821_MSG_ID = new Path(grpHdr, "MsgId");
			P821_CRE_DT_TM = new Path(grpHdr, "CreDtTm");
			P821_HDR_NB_OF_TXS = new Path(grpHdr, "NbOfTxs");
			P821_HDR_CTRL_SUM = new Path(grpHdr, "CtrlSum");
			path = new Path(grpHdr, "InitgPty");
			P821_INITG_NM = new Path(path, "Nm");

			// path is InitgPty here, so two getParent steps go from InitgPty to GrpHdr to the
			// pain.008.001.01 element, making PmtInf a sibling of GrpHdr as in the other blocks.
			pmtInf = new Path(path.getParent().getParent(), "PmtInf");
			P821_PMT_INF = pmtInf;
			P821_PMT_INF_ID = new Path(pmtInf, "PmtInfId");
			path = new Path(pmtInf, "PmtTpInf");
			path = new Path(path, "SvcLvl");
			P821_SVC_LVL = new Path(path, "Cd");
			path = path.getParent();
			path = new Path(path, "LclInstrm");
			P821_LCL_INSTRM = new Path(path, "Cd");

			P821_PMT_REQD_COLLTN_DT = new Path(pmtInf, "ReqdColltnDt");
			path = new Path(pmtInf, "Cdtr");
			P821_CDTR_NM = new Path(path, "Nm");
			path = new Path(pmtInf, "CdtrAcct");
			path = new Path(path, "Id");
			P821_CDTR_IBAN = new Path(path, "IBAN");
			path = path.getParent();
			P821_CDTR_ACCT_CCY = new Path(path, "Ccy");
			path = new Path(pmtInf, "CdtrAgt");
			path = new Path(path, "FinInstnId");
			P821_CDTR_BIC = new Path(path, "BIC");

			path = new Path(pmtInf, "DrctDbtTxInf");
			P821_INSTD_AMT = new Path(path, "InstdAmt");

		}

	}

	public CDxDisplayMessageGenerator() {
	}

	/**
	 * Sets every schema flag to the same value; passing false has the same effect as setNoSchema.
	 */
	public void setValidateScheme(boolean validateScheme) {
		dk39 = validateScheme;
		dk37 = validateScheme;
		dk31 = validateScheme;
		dk30 = validateScheme;
		dk27 = validateScheme;
		dk25 = validateScheme;
		dk24 = validateScheme;
	}

	public String getNamespace() {
		return namespace;
	}

	/**
	 * Resets per-document state; pmtNbOfTxs, pmtCtrlSum and txSvcLvlSeen are left alone because
	 * startPmtInf and startDrctDbtTxInf set them before they are read.
	 */
	public void startDocument() throws SAXException {
		super.startDocument();
		ticket = mkTicket();
		currentTicket = null;
		hdrNbOfTxs = 0;
		hdrCtrlSum = null;
		pmtSvcLvlSeen = false;
	}

	@Override
	public void endDocument() throws SAXException {
		// Compares the ticket's payment total with the header count. For example, a header NbOfTxs
		// of 3 with two InstdAmt entries is reported, and the message names the counted value 2.
		if (ticket.getTotalNumberOfPayments() != hdrNbOfTxs) {
			error(new NbOfTxsException("Wrong number of payments (expected " + ticket.getTotalNumberOfPayments() + ")", locator));
		}
		// compareTo ignores scale, so a declared 10.5 matches a computed 10.50, which
		// BigDecimal.equals would reject.
		if (hdrCtrlSum != null && hdrCtrlSum.compareTo(ticket.getTotalAmount()) != 0) {
			error(new CtrlSumException("Wrong control sum (expected " + ticket.getTotalAmount() + ")", locator));
		}
	}

	/**
	 * @see de.garvovio.util.xml.SmartDefaultHandler#getNamespaceSchemaLocations()
	 */
	protected String getNamespaceSchemaLocations() {
		// Builds the namespace-to-XSD list from the flags; a namespace whose flags are all false
		// gets no entry.
		StringBuilder sb = new StringBuilder();

		// dk39 wins over dk37, so at most one schema is registered for pain.008.001.08.
		if (dk39) {
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", "/de/garvovio/format/dk39/pain.008.001.08_GBIC_5.xsd");
		} else if (dk37) {
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.08", "/de/garvovio/format/dk37/pain.008.001.08_GBIC_4.xsd");
		}

		// Both flags on selects the combined schema, dk30 alone the plain one and dk31 alone its
		// own; with both off, pain.008.001.02 gets no schema.
		if (dk30) {
			if (dk31) {
				appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "/de/garvovio/format/sepa/containernnn00102/pain.008.001.02_GBIC_1and2.xsd");
			} else {
				appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "/de/garvovio/format/sepa/containernnn00102/pain.008.001.02.xsd");
			}
		} else if (dk31) {
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.008.001.02", "/de/garvovio/format/dk31/pain.008.001.02_GBIC_2.xsd");
		}

		if (dk27) {
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.008.003.02", "/de/garvovio/format/sepa/pain00800302/pain.008.003.02.xsd");
		}

		// auch die older pain008_00202 Definitionen hinzufuegen
		if (dk25) {
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.008.002.02", "/de/garvovio/format/sepa/pain00800202/pain.008.002.02.xsd");
		}

		// auch die older pain008_00201 Definitionen hinzufuegen
		if (dk24) {
			appendNamespaceSchemaLocation(sb, "urn:swift:xsd:$pain.008.002.01", "/de/garvovio/format/sepa/pain00800201/pain.008.002.01.xsd");
		}

		return finishNamespaceSchemaLocations(sb);
	}

	/**
	 * Fires for the MsgId of every supported format, so the namespace recorded here tells callers
	 * which variant the document used.
	 */
	@Callback({ "P812_MSG_ID", "P818_MSG_ID", "P832_MSG_ID", "P822_MSG_ID", "P821_MSG_ID" })
	public void setMsgId() {
		namespace = getPath().getUri();
		ticket.messageIdentification = getString();
	}

	@Callback({ "P812_CRE_DT_TM", "P818_CRE_DT_TM", "P832_CRE_DT_TM", "P822_CRE_DT_TM", "P821_CRE_DT_TM" })
	public void setCreDtTm() throws SAXParseException {
		ticket.creationDateTime = getDateTime();
	}

	/**
	 * Only stored here; endDocument compares it with the counted payments.
	 */
	@Callback({ "P812_HDR_NB_OF_TXS", "P818_HDR_NB_OF_TXS", "P832_HDR_NB_OF_TXS", "P822_HDR_NB_OF_TXS", "P821_HDR_NB_OF_TXS" })
	public void setHdrNbOfTxs() throws SAXParseException {
		hdrNbOfTxs = getLong();
	}

	@Callback({ "P812_HDR_CTRL_SUM", "P818_HDR_CTRL_SUM", "P832_HDR_CTRL_SUM", "P822_HDR_CTRL_SUM", "P821_HDR_CTRL_SUM" })
	public void setHdrCtrlSum() throws SAXParseException {
		hdrCtrlSum = getDecimal();
	}

	@Callback({ "P812_INITG_NM", "P818_INITG_NM", "P832_INITG_NM", "P822_INITG_NM", "P821_INITG_NM" })
	public void setInitiatorName() {
		ticket.initiatorName = getString();
	}

	/**
	 * P821 is absent from this list because that format defines no initiator id path.
	 */
	@Callback({ "P812_INITG_ID", "P818_INITG_ID", "P832_INITG_ID", "P822_INITG_ID" })
	public void setInitiatorId() {
		ticket.initiatorId = getString();
	}

	/**
	 * Opens a payment block: the new single ticket joins the list before its contents are read,
	 * later callbacks fill it through currentTicket, and the per-block declared values and service
	 * level flag are cleared.
	 */
	@Callback({ "P812_PMT_INF", "P818_PMT_INF", "P832_PMT_INF", "P822_PMT_INF", "P821_PMT_INF" })
	public void startPmtInf(Attributes attributes) {
		currentTicket = new CDxSingleTicket();
		ticket.singleTickets.add(currentTicket);
		pmtNbOfTxs = null;
		pmtCtrlSum = null;
		pmtSvcLvlSeen = false;
	}

	/**
	 * Uses the same paths as startPmtInf. This no-argument variant checks the block's counted
	 * payments and summed amounts against its declared NbOfTxs and CtrlSum, each only if declared;
	 * for example, CtrlSum 13.75 with amounts 10.50 and 3.25 passes.
	 */
	@Callback({ "P812_PMT_INF", "P818_PMT_INF", "P832_PMT_INF", "P822_PMT_INF", "P821_PMT_INF" })
	public void endPmtInf() throws SAXException {

		if (pmtNbOfTxs != null && currentTicket.numberOfPayments != pmtNbOfTxs) {
			error(new NbOfTxsException("Wrong number of payments (expected " + currentTicket.numberOfPayments + ")", locator));
		}
		if (pmtCtrlSum != null && pmtCtrlSum.compareTo(currentTicket.ctrlSum) != 0) {
			error(new CtrlSumException("Wrong control sum (expected " + currentTicket.ctrlSum + ")", locator));
		}
	}

	@Callback({ "P812_PMT_INF_ID", "P818_PMT_INF_ID", "P832_PMT_INF_ID", "P822_PMT_INF_ID", "P821_PMT_INF_ID" })
	public void setPmtInfId() {
		currentTicket.paymentInformationIdentification = getString();

	}

	@Callback({ "P812_PMT_NB_OF_TXS", "P818_PMT_NB_OF_TXS", "P832_PMT_NB_OF_TXS", "P822_PMT_NB_OF_TXS" })
	public void setPmtNbOfTxs() throws SAXParseException {
		pmtNbOfTxs = getInt();
	}

	@Callback({ "P812_PMT_CTRL_SUM", "P818_PMT_CTRL_SUM", "P832_PMT_CTRL_SUM", "P822_PMT_CTRL_SUM" })
	public void setPmtCtrlSum() throws SAXParseException {
		pmtCtrlSum = getDecimal();
	}

	@Callback({ "P812_SVC_LVL", "P818_SVC_LVL", "P832_SVC_LVL", "P822_SVC_LVL", "P821_SVC_LVL" })
	public void setSvcLvl() throws SAXException {
		// Any code other than exactly SEPA, as getString returns it, is reported. The flag is set
		// in either case, so a wrong code is not also reported as missing.
		if (!"SEPA".equals(getString())) {
			error(new SvcLvlException("Service level must be SEPA", locator));
		}
		pmtSvcLvlSeen = true;
	}

	// Level 3
	@Callback({ "P812_DRCT_DBT_TX_INF", "P818_DRCT_DBT_TX_INF" })
	public void startDrctDbtTxInf(Attributes attributes) {
		// if not specified on level 2 look for on level 3
		txSvcLvlSeen = pmtSvcLvlSeen;
	}

	/**
	 * Transaction-level service level for P812 and P818 only; it lets a transaction supply SvcLvl
	 * when its payment block had none.
	 */
	@Callback({ "P812_TX_SVC_LVL", "P818_TX_SVC_LVL" })
	// Level 3
	public void setTxSvcLvl() throws SAXException {
		if (!"SEPA".equals(getString())) {
			error(new SvcLvlException("Service level must be SEPA", locator));
		}
		txSvcLvlSeen = true;
	}

	@Callback({ "P812_DRCT_DBT_TX_INF", "P818_DRCT_DBT_TX_INF" })
	// Level 3
	public void endDrctDbtTxInf() throws SAXException {
		// txSvcLvlSeen was copied from the payment level at transaction start, so this reports
		// only when neither level had a SvcLvl code.
		if (!txSvcLvlSeen) {
			error(new SvcLvlException("Service level not defined. Service level must be SEPA", locator));
		}
		// debitType belongs to the whole document, not to one transaction: once a conflict has
		// made it null, every later transaction end reports it again.
		if (ticket.debitType == null) {
			error(new LclInstException("Multiple Local instruments were defined.", locator));
		} else if (ticket.debitType.length() == 0) {
			error(new LclInstException("Local Instrument not defined", locator));
		}
	}

	/**
	 * Keeps one local instrument for the whole document in three states: empty means none yet, a
	 * value means every code so far agreed, and null means a conflict. For example, X then X keeps
	 * X, while X then Y sets null and later codes are ignored.
	 */
	@Callback({ "P812_LCL_INSTRM", "P812_TX_LCL_INSTRM", "P818_LCL_INSTRM", "P818_TX_LCL_INSTRM", "P832_LCL_INSTRM", "P822_LCL_INSTRM", "P821_LCL_INSTRM" })
	public void handleLocalInstrument() {
		// Empty must be the ticket's starting state; a ticket starting at null would ignore every
		// code and read as a conflict in endDrctDbtTxInf.
		if (ticket.debitType != null) {
			String s = getString();
			if (ticket.debitType.length() == 0) {
				ticket.debitType = s;
			} else if (!s.equals(ticket.debitType)) {
				ticket.debitType = null;
			}
		}
	}

	@Callback({ "P812_PMT_REQD_COLLTN_DT", "P818_PMT_REQD_COLLTN_DT", "P832_PMT_REQD_COLLTN_DT", "P822_PMT_REQD_COLLTN_DT", "P821_PMT_REQD_COLLTN_DT" })
	public void setReqdColltnDt() throws SAXException {
		currentTicket.requestedCollectionDate = getDate();
	}

	@Callback({ "P812_CDTR_NM", "P818_CDTR_NM", "P832_CDTR_NM", "P822_CDTR_NM", "P821_CDTR_NM" })
	public void setCdtrNm() {
		currentTicket.creditorName = getString();
	}

	@Callback({ "P812_CDTR_IBAN", "P818_CDTR_IBAN", "P832_CDTR_IBAN", "P822_CDTR_IBAN", "P821_CDTR_IBAN" })
	public void setCdtrIban() {
		currentTicket.creditorAccount = getString();
	}

	@Callback({ "P812_CDTR_ACCT_CCY", "P818_CDTR_ACCT_CCY", "P832_CDTR_ACCT_CCY", "P822_CDTR_ACCT_CCY", "P821_CDTR_ACCT_CCY" })
	public void setCdtrAcctCcy() {
		currentTicket.creditorAccountCcy = getString();
	}

	@Callback({ "P812_CDTR_BIC", "P818_CDTR_BIC", "P832_CDTR_BIC", "P822_CDTR_BIC", "P821_CDTR_BIC" })
	public void setCdtrBic() {
		currentTicket.creditorBIC = getString();
	}

	/**
	 * Only when bundesbank is set, the ultimate creditor's Othr/Id replaces the creditor account
	 * and the BIC is cleared. It runs when that element is reached, so it overrides an IBAN and
	 * BIC read earlier, and any read later would overwrite it again.
	 */
	@Callback({ "P812_ULTMT_CDTR_ID", "P818_ULTMT_CDTR_ID", "P832_ULTMT_CDTR_ID", "P822_ULTMT_CDTR_ID" })
	public void setAlternativeIban() {
		if (bundesbank) {
			currentTicket.creditorBIC = null;
			currentTicket.creditorAccount = getString();
		}
	}

	/**
	 * The variant with Attributes only checks the currency; handleAmount reads the amount text.
	 */
	@Callback({ "P812_INSTD_AMT", "P818_INSTD_AMT", "P832_INSTD_AMT", "P822_INSTD_AMT", "P821_INSTD_AMT" })
	public void startInstdAmt(Attributes attributes) throws SAXException {
		// A missing Ccy attribute passes; only a present value other than EUR is reported.
		String ccy = attributes.getValue("Ccy");
		if (ccy != null && !"EUR".equals(ccy)) {
			error(new CcyException("Wrong currency " + ccy + " in Instructed Amount. Only EUR is allowed.", locator));
		}
	}

	@Callback({ "P812_INSTD_AMT", "P818_INSTD_AMT", "P832_INSTD_AMT", "P822_INSTD_AMT", "P821_INSTD_AMT" })
	public void handleAmount() throws SAXParseException {
		// Accumulates per block, so a new single ticket must start with a non-null ctrlSum. For
		// example, amounts 10.50 and 3.25 leave ctrlSum at 13.75 and numberOfPayments at 2 for
		// endPmtInf to compare.
		currentTicket.ctrlSum = currentTicket.ctrlSum.add(getDecimal());
		currentTicket.numberOfPayments++;
	}

	/**
	 * Parses the stream with this handler and returns the ticket its callbacks built; because all
	 * state lives in fields, one instance must not parse two streams at once.
	 */
	public DisplayMessage getMessage(InputStream in) throws IOException, SAXException {
		parse(in);
		return ticket;
	}

	/**
	 * Returns the last built ticket without parsing; null before any parse.
	 */
	public CDxTicket getMessage() {
		return ticket;
	}

	/**
	 * Read only in setAlternativeIban, at the moment each ultimate creditor id is reached.
	 */
	public void setBundesbank(boolean b) {
		bundesbank = b;
	}

	/**
	 * Clears every schema flag, so getNamespaceSchemaLocations appends no entries.
	 */
	public void setNoSchema() {
		dk24 = false;
		dk25 = false;
		dk27 = false;
		dk30 = false;
		dk31 = false;
		dk37 = false;
		dk39 = false;
	}

	/**
	 * Factory hook called at each startDocument, which lets a subclass supply its own ticket type
	 * and gives each parse a fresh instance.
	 */
	protected CDxTicket mkTicket() {
		return new CDxTicket();
	}

	/**
	 * Accessors for the single schema flags; a change shows up the next time
	 * getNamespaceSchemaLocations builds its list.
	 */
	public boolean isDk39() {
		return dk39;
	}

	public void setDk39(boolean dk39) {
		this.dk39 = dk39;
	}

	public boolean isDk37() {
		return dk37;
	}

	public void setDk37(boolean dk37) {
		this.dk37 = dk37;
	}

	public boolean isDk31() {
		return dk31;
	}

	public void setDk31(boolean dk31) {
		this.dk31 = dk31;
	}

	public boolean isDk30() {
		return dk30;
	}

	public void setDk30(boolean dk30) {
		this.dk30 = dk30;
	}

	public boolean isDk27() {
		return dk27;
	}

	public void setDk27(boolean dk27) {
		this.dk27 = dk27;
	}

	public boolean isDk25() {
		return dk25;
	}

	public void setDk25(boolean dk25) {
		this.dk25 = dk25;
	}

	public boolean isDk24() {
		return dk24;
	}

	public void setDk24(boolean dk24) {
		this.dk24 = dk24;
	}
}
