/*
 * Builds a Pain001ZZV05Ticket from a pain.001.zzv.05 XML stream through SAX callbacks. The static
 * Path constants describe element locations under the namespaced Document root. Each @Callback
 * method names the constants it handles and writes the element's value into shared state. That
 * state is the current ticket, the current payment instruction and the pending currency. Order
 * matters: the MsgId callback creates the ticket, and each PmtInfId callback creates the payment
 * instruction that later payment callbacks fill in.
 */
package de.garvovio.format.ticket;

import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XZVDisplayMessageGenerator extends SmartDefaultHandler implements DisplayMessageGenerator
{
	public static final Path P115_MSG_ID;
	public static final Path P115_CRE_DT_TM;
	public static final Path P115_PMT_INF_ID;
	public static final Path P115_PMT_REQD_EXCTN_DT;
	public static final Path P115_DBTR_NM;
	public static final Path P115_DBTR_ACCT_IBAN;
	public static final Path P115_DBTR_ACCT_OTHR;
	public static final Path P115_DBTR_AGT_BICFI;
	public static final Path P115_DBTR_AGT_CLR_SYS_MMB_ID;
	public static final Path P115_DBTR_AGT_NM;
	public static final Path P115_INSTD_AMT;
	public static final Path P115_EQVT_AMT;
	static
	{
		// Only the root carries the namespace URI; every other path is chained from it through
		// parent references.
		final Path ISO115_DOCUMENT = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.zzv.05", "Document");
		final Path P115_CSTMR_CDT_TRF_INITN = new Path(ISO115_DOCUMENT, "CstmrCdtTrfInitn");
		final Path P115_GRP_HDR = new Path(P115_CSTMR_CDT_TRF_INITN, "GrpHdr");
		P115_MSG_ID = new Path(P115_GRP_HDR, "MsgId");
		P115_CRE_DT_TM = new Path(P115_GRP_HDR, "CreDtTm");
		final Path P115_PMT_INF = new Path(P115_CSTMR_CDT_TRF_INITN, "PmtInf");
		P115_PMT_INF_ID = new Path(P115_PMT_INF, "PmtInfId");
		P115_PMT_REQD_EXCTN_DT = new Path(P115_PMT_INF, "ReqdExctnDt");
		final Path P115_DBTR = new Path(P115_PMT_INF, "Dbtr");
		P115_DBTR_NM = new Path(P115_DBTR, "Nm");
		final Path P115_DBTR_ACCT = new Path(P115_PMT_INF, "DbtrAcct");
		final Path P115_DBTR_ACCT_ID = new Path(P115_DBTR_ACCT, "Id");
		P115_DBTR_ACCT_IBAN = new Path(P115_DBTR_ACCT_ID, "IBAN");
		final Path P115_DBTR_ACCT_ID_OTHR = new Path(P115_DBTR_ACCT_ID, "Othr");
		P115_DBTR_ACCT_OTHR = new Path(P115_DBTR_ACCT_ID_OTHR, "Id");
		final Path P115_DBTR_AGT = new Path(P115_PMT_INF, "DbtrAgt");
		final Path P115_DBTR_AGT_FIN_INSTN_ID = new Path(P115_DBTR_AGT, "FinInstnId");
		P115_DBTR_AGT_BICFI = new Path(P115_DBTR_AGT_FIN_INSTN_ID, "BICFI");
		final Path P115_DBTR_AGT_CLR_SYS = new Path(P115_DBTR_AGT_FIN_INSTN_ID, "ClrSysMmbId");
		P115_DBTR_AGT_CLR_SYS_MMB_ID = new Path(P115_DBTR_AGT_CLR_SYS, "MmbId");
		P115_DBTR_AGT_NM = new Path(P115_DBTR_AGT_FIN_INSTN_ID, "Nm");
		final Path P115_CDT_TRF_TX_INF = new Path(P115_PMT_INF, "CdtTrfTxInf");
		final Path P115_AMT = new Path(P115_CDT_TRF_TX_INF, "Amt");
		P115_INSTD_AMT = new Path(P115_AMT, "InstdAmt");
		final Path P115_AMT_EQVT_AMT = new Path(P115_AMT, "EqvtAmt");
		P115_EQVT_AMT = new Path(P115_AMT_EQVT_AMT, "Amt");
	}

	/**
	 * Taken from the URI of the MsgId path when that element is handled.
	 */
	private String namespace;
	public String getNamespace() { return namespace; }

	private Pain001ZZV05Ticket p115Message;
	private Pain001ZZV05PaymentInstruction p115Payment;

	private String ccy;

	@Callback("P115_MSG_ID")
	public void setP115MsgId()
	{
		// A new ticket exists only from this point, so a header or payment callback that fires
		// before MsgId would find p115Message null.
		this.namespace = getPath().getUri();
		this.p115Message = new Pain001ZZV05Ticket();
		this.p115Message.messageIdentification = getString();
	}

	@Callback("P115_CRE_DT_TM")
	public void setP115CreDtTm() throws SAXParseException
	{
		this.p115Message.creationDateTime = getDateTime();
	}

	@Callback("P115_PMT_INF_ID")
	public void setP115PmtInfId()
	{
		// Each PmtInfId starts a fresh instruction and appends it, so the later debtor and amount
		// callbacks write into the most recently added payment.
		this.p115Payment = new Pain001ZZV05PaymentInstruction();
		this.p115Payment.pmtInfId = getString();
		this.p115Message.payments.add(this.p115Payment);
	}

	@Callback("P115_PMT_REQD_EXCTN_DT")
	public void setP115PmtReqdExtnDt() throws SAXException
	{
		this.p115Payment.reqdExctnDt = getDate();
	}

	@Callback("P115_DBTR_NM")
	public void setP115PmtDbtrNm()
	{
		this.p115Payment.dbtrNm = getString();
	}

	@Callback("P115_DBTR_ACCT_IBAN")
	public void setP115PmtDbtrIban()
	{
		this.p115Payment.dbtrAcct = getString();
		// Flags are OR-ed, so if both IBAN and Othr appear, both bits are set while dbtrAcct keeps
		// whichever value came last.
		this.p115Payment.dbtrFlags |= Pain001ZZV05PaymentInstruction.ACCOUNT_TYPE_IBAN;
	}

	@Callback("P115_DBTR_ACCT_OTHR")
	public void setP115PmtDbtrAcctOthr()
	{
		this.p115Payment.dbtrAcct = getString();
		this.p115Payment.dbtrFlags |= Pain001ZZV05PaymentInstruction.ACCOUNT_TYPE_OTHR;
	}

	@Callback("P115_DBTR_AGT_BICFI")
	public void setP115PmtDbtrBic()
	{
		this.p115Payment.dbtrAgt = getString();
		// agent given as BIC
		this.p115Payment.dbtrFlags |= 0x10;
	}

	@Callback("P115_DBTR_AGT_CLR_SYS_MMB_ID")
	public void setP115PmtDbtrAgt()
	{
		// A clearing member id is stored only when no agent value exists yet, so a BIC handled
		// earlier takes precedence.
		if (this.p115Payment.dbtrAgt == null)
			this.p115Payment.dbtrAgt = getString();
	}

	@Callback("P115_DBTR_AGT_NM")
	public void setP115PmtDbtrAgtNm()
	{
		this.p115Payment.dbtrAgtNm = getString();
	}

	@Callback({ "P115_INSTD_AMT", "P115_EQVT_AMT" })
	public void startInstdAmt(Attributes attributes) throws SAXParseException
	{
		this.ccy = attributes.getValue("Ccy");
	}
	
	@Callback({ "P115_INSTD_AMT", "P115_EQVT_AMT" })
	public void setP115InstdAmt() throws SAXParseException
	{
		// Relies on ccy having been set by the attribute callback for the same element, and adds
		// one amount per element to the current payment.
		this.p115Payment.add(this.ccy, getDecimal());
	}

	@Override
	protected String getNamespaceSchemaLocations()
	{
		return "urn:iso:std:iso:20022:tech:xsd:pain.001.zzv.05 /de/garvovio/format/iso20022/pain.001.zzv.05.xsd";
	}

	@Override
	public Pain001ZZV05Ticket getMessage(InputStream in) throws IOException, SAXException
	{
		// Cleared before parsing, so a document without MsgId returns null rather than the
		// previous ticket.
		this.p115Message = null;
		parse(in);
		return this.p115Message;
	}

	/**
	 * Returns the ticket from the last parse, or null if nothing has been parsed yet.
	 */
	public DisplayMessage getMessage()
	{
		return this.p115Message;
	}
}
