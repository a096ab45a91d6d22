/*
 * Parses customer payment reversal XML in two ISO 20022 pain.007 versions with SAX and builds a
 * C07Ticket from it. Static Path trees describe each version's elements, and each @Callback pairs
 * a path from each version with one handler, so both versions fill the same fields. startDocument
 * creates the ticket, group header callbacks fill it, each OrgnlPmtInfAndRvsl start opens a
 * C07SingleTicket that the following transaction callbacks fill, and endDocument optionally checks
 * the counted details against the header. The dk flags choose which schema locations are offered
 * for validation.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.InputStream;
import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class C07DisplayMessageGenerator extends SmartDefaultHandler implements DisplayMessageGenerator {

	public static final Path P719_MSG_ID;
	public static final Path P719_CRE_DT_TM;
	public static final Path P719_HDR_NB_OF_TXS;
	public static final Path P719_HDR_CTRL_SUM;
	public static final Path P719_GRP_RVSL;
	public static final Path P719_INITG_NM;
	public static final Path P719_INITG_ORG_ID;
	public static final Path P719_INITG_PRVT_ID;
	public static final Path P719_ORGNL_MSG_ID;
	public static final Path P719_PMT_INF;
	public static final Path P719_ORGNL_PMT_INF_ID;
	public static final Path P719_ORGNL_PMT_NB_OF_TXS;
	public static final Path P719_ORGNL_PMT_CTRL_SUM;
	public static final Path P719_ORGNL_TX_REQD_COLLTN_DT;
	public static final Path P719_ORGNL_TX_CDTR_NM;
	public static final Path P719_ORGNL_TX_CDTR_IBAN;
	public static final Path P719_ORGNL_TX_CDTR_CUR;
	public static final Path P719_ORGNL_TX_CDTR_BIC;
	public static final Path P719_ORGNL_TX_INSTD_AMT;
	public static final Path P719_RVSD_TX_INSTD_AMT;

	/**
	 * Element paths for the .02 namespace, mirroring the P719 set so that every callback can list
	 * one path of each version.
	 */
	public static final Path P712_MSG_ID;
	public static final Path P712_CRE_DT_TM;
	public static final Path P712_HDR_NB_OF_TXS;
	public static final Path P712_HDR_CTRL_SUM;
	public static final Path P712_GRP_RVSL;
	public static final Path P712_INITG_NM;
	public static final Path P712_INITG_ORG_ID;
	public static final Path P712_INITG_PRVT_ID;
	public static final Path P712_ORGNL_MSG_ID;
	public static final Path P712_PMT_INF;
	public static final Path P712_ORGNL_PMT_INF_ID;
	public static final Path P712_ORGNL_PMT_NB_OF_TXS;
	public static final Path P712_ORGNL_PMT_CTRL_SUM;
	public static final Path P712_ORGNL_TX_REQD_COLLTN_DT;
	public static final Path P712_ORGNL_TX_CDTR_NM;
	public static final Path P712_ORGNL_TX_CDTR_IBAN;
	public static final Path P712_ORGNL_TX_CDTR_CUR;
	public static final Path P712_ORGNL_TX_CDTR_BIC;
	public static final Path P712_ORGNL_TX_INSTD_AMT;
	public static final Path P712_RVSD_TX_INSTD_AMT;

	static {
		// Each Path is built from its parent, so a constant's full element chain is the chain of
		// constructor calls leading to it; the namespace URI is only given on the root.
		Path document = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.007.001.09", "Document");

		Path cstmrPmtRvsl = new Path(document, "CstmrPmtRvsl");
		Path grpHdr = new Path(cstmrPmtRvsl, "GrpHdr");
		P719_MSG_ID = new Path(grpHdr, "MsgId");
		P719_CRE_DT_TM = new Path(grpHdr, "CreDtTm");
		P719_HDR_NB_OF_TXS = new Path(grpHdr, "NbOfTxs");
		P719_HDR_CTRL_SUM = new Path(grpHdr, "CtrlSum");
		P719_GRP_RVSL = new Path(grpHdr, "GrpRvsl");
		Path initgPty = new Path(grpHdr, "InitgPty");
		P719_INITG_NM = new Path(initgPty, "Nm");
		Path id = new Path(initgPty, "Id");
		Path orgId = new Path(id, "OrgId");
		Path othr = new Path(orgId, "Othr");
		P719_INITG_ORG_ID = new Path(othr, "Id");
		Path prvtId = new Path(id, "PrvtId");
		Path othrPrvtId = new Path(prvtId, "Othr");
		P719_INITG_PRVT_ID = new Path(othrPrvtId, "Id");
		Path orgnlGrpInf = new Path(cstmrPmtRvsl, "OrgnlGrpInf");
		P719_ORGNL_MSG_ID = new Path(orgnlGrpInf, "OrgnlMsgId");
		P719_PMT_INF = new Path(cstmrPmtRvsl, "OrgnlPmtInfAndRvsl");
		P719_ORGNL_PMT_INF_ID = new Path(P719_PMT_INF, "OrgnlPmtInfId");
		P719_ORGNL_PMT_NB_OF_TXS = new Path(P719_PMT_INF, "OrgnlNbOfTxs");
		P719_ORGNL_PMT_CTRL_SUM = new Path(P719_PMT_INF, "OrgnlCtrlSum");
		Path txInf = new Path(P719_PMT_INF, "TxInf");
		P719_ORGNL_TX_INSTD_AMT = new Path(txInf, "OrgnlInstdAmt");
		P719_RVSD_TX_INSTD_AMT = new Path(txInf, "RvsdInstdAmt");
		Path orgnlTxRef = new Path(txInf, "OrgnlTxRef");
		P719_ORGNL_TX_REQD_COLLTN_DT = new Path(orgnlTxRef, "ReqdColltnDt");
		Path cdtr = new Path(orgnlTxRef, "Cdtr");
		Path pty = new Path(cdtr, "Pty");
		// In the .09 tree the creditor name sits one level deeper, under Cdtr/Pty, than in the .02
		// tree.
		P719_ORGNL_TX_CDTR_NM = new Path(pty, "Nm");
		Path cdtrAcct = new Path(orgnlTxRef, "CdtrAcct");
		Path crdtAcctId = new Path(cdtrAcct, "Id");
		P719_ORGNL_TX_CDTR_IBAN = new Path(crdtAcctId, "IBAN");
		P719_ORGNL_TX_CDTR_CUR = new Path(cdtrAcct, "Ccy");
		Path cdtrAgt = new Path(orgnlTxRef, "CdtrAgt");
		Path finInstnId = new Path(cdtrAgt, "FinInstnId");
		P719_ORGNL_TX_CDTR_BIC = new Path(finInstnId, "BICFI");



		// Same layout as above, with two differences: the creditor name lies directly under Cdtr,
		// and the agent element is BIC instead of BICFI.
		Path documentV2 = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.007.001.02", "Document");


		Path cstmrPmtRvslV2 = new Path(documentV2, "CstmrPmtRvsl");
		Path grpHdrV2 = new Path(cstmrPmtRvslV2, "GrpHdr");
		P712_MSG_ID = new Path(grpHdrV2, "MsgId");
		P712_CRE_DT_TM = new Path(grpHdrV2, "CreDtTm");
		P712_HDR_NB_OF_TXS = new Path(grpHdrV2, "NbOfTxs");
		P712_HDR_CTRL_SUM = new Path(grpHdrV2, "CtrlSum");
		P712_GRP_RVSL = new Path(grpHdrV2, "GrpRvsl");
		Path initgPtyV2 = new Path(grpHdrV2, "InitgPty");
		P712_INITG_NM = new Path(initgPtyV2, "Nm");
		Path idV2 = new Path(initgPtyV2, "Id");
		Path orgIdV2 = new Path(idV2, "OrgId");
		Path othrV2 = new Path(orgIdV2, "Othr");
		P712_INITG_ORG_ID = new Path(othrV2, "Id");
		Path prvtIdV2 = new Path(idV2, "PrvtId");
		Path othrPrvtIdV2 = new Path(prvtIdV2, "Othr");
		P712_INITG_PRVT_ID = new Path(othrPrvtIdV2, "Id");
		Path orgnlGrpInfV2 = new Path(cstmrPmtRvslV2, "OrgnlGrpInf");
		P712_ORGNL_MSG_ID = new Path(orgnlGrpInfV2, "OrgnlMsgId");
		P712_PMT_INF = new Path(cstmrPmtRvslV2, "OrgnlPmtInfAndRvsl");
		P712_ORGNL_PMT_INF_ID = new Path(P712_PMT_INF, "OrgnlPmtInfId");
		P712_ORGNL_PMT_NB_OF_TXS = new Path(P712_PMT_INF, "OrgnlNbOfTxs");
		P712_ORGNL_PMT_CTRL_SUM = new Path(P712_PMT_INF, "OrgnlCtrlSum");
		Path txInfV2 = new Path(P712_PMT_INF, "TxInf");
		P712_ORGNL_TX_INSTD_AMT = new Path(txInfV2, "OrgnlInstdAmt");
		P712_RVSD_TX_INSTD_AMT = new Path(txInfV2, "RvsdInstdAmt");
		Path orgnlTxRefV2 = new Path(txInfV2, "OrgnlTxRef");
		P712_ORGNL_TX_REQD_COLLTN_DT = new Path(orgnlTxRefV2, "ReqdColltnDt");
		Path cdtrV2 = new Path(orgnlTxRefV2, "Cdtr");
		P712_ORGNL_TX_CDTR_NM = new Path(cdtrV2, "Nm");
		Path cdtrAcctV2 = new Path(orgnlTxRefV2, "CdtrAcct");
		Path crdtAcctIdV2 = new Path(cdtrAcctV2, "Id");
		P712_ORGNL_TX_CDTR_IBAN = new Path(crdtAcctIdV2, "IBAN");
		P712_ORGNL_TX_CDTR_CUR = new Path(cdtrAcctV2, "Ccy");
		Path cdtrAgtV2 = new Path(orgnlTxRefV2, "CdtrAgt");
		Path finInstnIdV2 = new Path(cdtrAgtV2, "FinInstnId");
		P712_ORGNL_TX_CDTR_BIC = new Path(finInstnIdV2, "BIC");
	}

	/**
	 * Replaced on every startDocument, so a ticket returned earlier is not changed by a later
	 * parse.
	 */
	protected C07Ticket ticket;
	/**
	 * When true, endDocument checks the parsed details against the header count and control sum.
	 */
	private boolean forceDetails;

	/**
	 * Stays null until a MsgId element has been handled, since only setMsgId assigns it.
	 */
	public String getNamespace() {
		return namespace;
	}

	/**
	 * Runs the whole SAX parse first; the returned ticket is the one created in startDocument for
	 * this stream.
	 */
	@Override
	public C07Ticket getMessage(InputStream in) throws Exception {
		parse(in);
		return ticket;
	}

	/**
	 * Returns the ticket of the last parse without parsing again, or null if nothing was parsed
	 * yet.
	 */
	public C07Ticket getMessage() {
		return ticket;
	}

	public boolean isForceDetails() {
		return forceDetails;
	}

	public void setForceDetails(boolean forceDetails) {
		this.forceDetails = forceDetails;
	}

	/**
	 * All three default to true and are only read in getNamespaceSchemaLocations.
	 */
	private boolean dk39 = true;
	private boolean dk37 = true;
	private boolean dk31 = true;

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

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();

		// Goes through mkTicket so that a subclass can supply its own ticket type.
		ticket = mkTicket();
	}

	@Override
	public void endDocument() throws SAXException {
		// The checks are independent: with zero details and a nonzero header count both the first
		// and second errors are reported.
		if (forceDetails) {
			if (ticket.getNumberOfReversalDetails() == 0) {
				error(new NbOfTxsException("No details found (expected " + ticket.hdrNbOfRvls + ")", locator));
			}
			if (ticket.getNumberOfReversalDetails() != ticket.hdrNbOfRvls) {
				error(new NbOfTxsException("Wrong number of details (expected " + ticket.hdrNbOfRvls + ")", locator));
			}
			if (forceDetails && ticket.hdrCtrlSum.compareTo(ticket.getTotalAmountOfReversalDetails()) != 0) {
				error(new CtrlSumException("Wrong control sum (expected " + ticket.hdrCtrlSum + ")", locator));
			}
		}
	}

	/**
	 * For the .09 namespace only one schema is offered: dk37 wins when set, and dk39 is used only
	 * when dk37 is false; with all flags false nothing is appended.
	 */
	@Override
	protected String getNamespaceSchemaLocations() {
		StringBuilder sb = new StringBuilder();
		if (dk37) {
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.007.001.09",
					"/de/garvovio/format/dk37/pain.007.001.09_GBIC_4.xsd");
		} else if (dk39) {
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.007.001.09",
					"/de/garvovio/format/dk39/pain.007.001.09_GBIC_5.xsd");
		}
		if (dk31) {
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.007.001.02",
					"/de/garvovio/format/dk31/pain.007.001.02_GBIC_2.xsd");
		}
		return finishNamespaceSchemaLocations(sb);
	}

	private String namespace;

	/**
	 * Both MsgId paths lead here; the namespace is taken from the matched path so callers can tell
	 * which version was parsed.
	 */
	@Callback({ "P719_MSG_ID", "P712_MSG_ID" })
	public void setMsgId() {
		namespace = getPath().getUri();
		ticket.messageIdentification = getString();
	}

	@Callback({ "P719_CRE_DT_TM", "P712_CRE_DT_TM" })
	public void setCreDtTm() throws SAXParseException {
		ticket.creationDateTime = getDateTime();
	}

	@Callback({ "P719_HDR_NB_OF_TXS", "P712_HDR_NB_OF_TXS" })
	public void setHdrNbOfRvls() throws SAXParseException {
		ticket.hdrNbOfRvls = getLong();
	}

	@Callback({ "P719_HDR_CTRL_SUM", "P712_HDR_CTRL_SUM" })
	public void setHdrCtrlSum() throws SAXParseException {
		ticket.hdrCtrlSum = getDecimal();
	}

	@Callback({ "P719_GRP_RVSL", "P712_GRP_RVSL" })
	public void setGrpRvsl() throws SAXParseException {
		ticket.groupReversal = getBoolean();
	}

	@Callback({ "P719_INITG_NM", "P712_INITG_NM" })
	public void setInitgNm() {
		ticket.initiatorName = getString();
	}

	@Callback({ "P719_INITG_ORG_ID", "P712_INITG_ORG_ID" })
	public void setInitgOrgId() {
		ticket.initiatorId = getString();
	}

	/**
	 * The organisation id is stored unconditionally, while a private id is only kept when no
	 * organisation id was stored first, so OrgId takes precedence when it comes earlier.
	 */
	@Callback({ "P719_INITG_PRVT_ID", "P712_INITG_PRVT_ID" })
	public void setInitgPrvtId() {
		if (ticket.initiatorId == null)
			ticket.initiatorId = getString();
	}

	@Callback({ "P719_ORGNL_MSG_ID", "P712_ORGNL_MSG_ID" })
	public void setOrgnlMsgId() {
		ticket.originalMessageIdentification = getString();
	}

	private C07SingleTicket currentTicket;

	/**
	 * Opens a new single ticket per block and resets the first-transaction flag, so every element
	 * callback below writes into this block; they rely on this start having run first.
	 */
	@Callback({ "P719_PMT_INF", "P712_PMT_INF" })
	public void startPmtInf(Attributes attributes) {
		currentTicket = new C07SingleTicket();
		ticket.singleTickets.add(currentTicket);
		isFirstTx = true;
	}

	private boolean isFirstTx = true;

	/**
	 * The header count stored here is replaced by a recount once the block's first OrgnlInstdAmt
	 * arrives.
	 */
	@Callback({ "P719_ORGNL_PMT_NB_OF_TXS", "P712_ORGNL_PMT_NB_OF_TXS" })
	public void setOrgnlNbOfTxs() throws SAXParseException {
		currentTicket.orgnlNbOfTxs = getLong();
	}

	private boolean orgnlCtrlSumSeen = false;

	@Callback({ "P719_ORGNL_PMT_CTRL_SUM", "P712_ORGNL_PMT_CTRL_SUM" })
	public void setOrgnlCtrlSum() throws SAXParseException {
		currentTicket.orgnlCtrlSum = getDecimal();
	}

	@Callback({ "P719_ORGNL_PMT_INF_ID", "P712_ORGNL_PMT_INF_ID" })
	public void setPmtInfId() {
		currentTicket.originalPaymentInformationIdentification = getString();
	}

	@Callback({ "P719_ORGNL_TX_REQD_COLLTN_DT", "P712_ORGNL_TX_REQD_COLLTN_DT" })
	public void setReqdColltnDt() throws SAXParseException {
		currentTicket.originalRequestedCollectionDate = getDate();
	}

	@Callback({ "P719_ORGNL_TX_CDTR_NM", "P712_ORGNL_TX_CDTR_NM" })
	public void setCdtrNm() {
		currentTicket.creditorName = getString();
	}

	@Callback({ "P719_ORGNL_TX_CDTR_IBAN", "P712_ORGNL_TX_CDTR_IBAN" })
	public void setCdtrIban() {
		currentTicket.creditorAccount = getString();
	}

	@Callback({ "P719_ORGNL_TX_CDTR_CUR", "P712_ORGNL_TX_CDTR_CUR" })
	public void setCdtrAcctCcy() {
		currentTicket.creditorAccountCcy = getString();
	}

	@Callback({ "P719_ORGNL_TX_CDTR_BIC", "P712_ORGNL_TX_CDTR_BIC" })
	public void setCdtrBic() {
		currentTicket.creditorBIC = getString();
	}

	/**
	 * Recounts the block from its transactions. Example: OrgnlCtrlSum 100 and OrgnlNbOfTxs 5 were
	 * read, then amounts 30 and 20 arrive; the first amount resets both to zero, and the block
	 * ends with sum 50 and count 2.
	 */
	@Callback({ "P719_ORGNL_TX_INSTD_AMT", "P712_ORGNL_TX_INSTD_AMT" })
	public void handleOrgnlTxAmount() throws SAXParseException {
		if (isFirstTx) { // first amount of this pmt inf: sums are recounted from the single transactions
			currentTicket.orgnlCtrlSum = BigDecimal.ZERO;
			currentTicket.orgnlNbOfTxs = 0;
			isFirstTx = false;
		}
		// getDecimal reads the current element's text; the sum is kept as BigDecimal so no
		// rounding occurs while adding.
		currentTicket.orgnlCtrlSum = currentTicket.orgnlCtrlSum.add(getDecimal());
		currentTicket.orgnlNbOfTxs++;
	}

	/**
	 * Counts the reversed amounts separately from the original ones; C07SingleTicket's getters
	 * prefer these totals once any were added.
	 */
	@Callback({ "P719_RVSD_TX_INSTD_AMT", "P712_RVSD_TX_INSTD_AMT" })
	public void handleRvsdTxAmount() throws SAXParseException {
		currentTicket.ctrlSum = currentTicket.ctrlSum.add(getDecimal());
		currentTicket.numberOfReversals++;
	}

	/**
	 * Factory hook for startDocument; overriding it lets subclasses collect into a C07Ticket
	 * subtype.
	 */
	protected C07Ticket mkTicket() {
		return new C07Ticket();
	}
}
