/*
 * Parses a camt.055 payment cancellation request with SAX into a Camt055DisplayMessage. The static
 * Path constants describe where elements sit in the document, and each @Callback annotation names
 * the constants whose elements trigger that handler. startDocument creates a fresh ticket and
 * clears the PmtInfCxl flag, and the callbacks then fill the ticket's fields as elements are read.
 * Handlers for transaction-level elements combine values across TxInf blocks: they sum amounts,
 * count the blocks and reconcile reason codes. Two checks enforce that TxInf is forbidden when
 * PmtInfCxl is true and required otherwise.
 */
package de.garvovio.format.ticket;

import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.InputStream;
import java.math.BigDecimal;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Camt055DisplayMessageGenerator extends SmartDefaultHandler implements DisplayMessageGenerator
{
	public static final Path
	P_ASSGNMT_ID,
	P_ASSGNR_NM,
	P_ASSGNE_BIC,
	P_CRE_DT_TM,
	P_ORGNL_PMT_INF_AND_CXL,
	P_CASE_ID,
	P_CASE_ORG_BIC,
	P_CASE_CRETR_ID,
	P_ORGNL_PMT_INF_ID,
	P_ORGNL_MSG_ID,
	P_ORGNL_MSG_NM_ID,
	P_ORGNL_NB_OF_TXS,
	P_ORGNL_CTRL_SUM,
	P_INF_CXL,
	P_RSN_CD,
	P_RSN_PRTRY,
	P_ADDTL_INF,
	P_TX_INF,
	P_RSN_CD_TX,
	P_RSN_PRTRY_TX,
	P_ADDTL_INF_TX,
	P_TX_INSTD_AMT;
	
	/**
	 * Holds the parsed PmtInfCxl value and stays false when that element is absent, which makes at
	 * least one TxInf mandatory.
	 */
	private boolean pmtInfCxl;
	
	static
	{
		// Root of the path tree; each Path below takes its parent and a local name, mirroring the
		// XML nesting.
		Path document = new Path(null, "urn:iso:std:iso:20022:tech:xsd:camt.055.001.05", "Document");
		
		Path cstmrCdtTrfInitn						= new Path(document, "CstmrPmtCxlReq");
		
		Path assgnmt								= new Path(cstmrCdtTrfInitn, "Assgnmt");
		P_ASSGNMT_ID								= new Path(assgnmt, "Id");
		Path assgnr									= new Path(assgnmt, "Assgnr");
		Path pty									= new Path(assgnr, "Pty");
		P_ASSGNR_NM									= new Path(pty, "Nm");
		Path assgne									= new Path(assgnmt, "Assgne");
		Path agt									= new Path(assgne, "Agt");
		Path finInstnId								= new Path(agt, "FinInstnId");
		P_ASSGNE_BIC								= new Path(finInstnId, "BICFI");
		P_CRE_DT_TM									= new Path(assgnmt, "CreDtTm");
		
		Path undrlyg								= new Path(cstmrCdtTrfInitn, "Undrlyg");
		P_ORGNL_PMT_INF_AND_CXL						= new Path(undrlyg, "OrgnlPmtInfAndCxl");
		Path casePath								= new Path(P_ORGNL_PMT_INF_AND_CXL, "Case");
		P_CASE_ID									= new Path(casePath, "Id");
		Path cretr									= new Path(casePath, "Cretr");
		Path cretrPty								= new Path(cretr, "Pty");
		Path id										= new Path(cretrPty, "Id");
		Path orgId									= new Path(id, "OrgId");
		P_CASE_ORG_BIC								= new Path(orgId, "AnyBIC");
		Path othr									= new Path(orgId, "Othr");
		P_CASE_CRETR_ID								= new Path(othr, "Id");				
		P_ORGNL_PMT_INF_ID							= new Path(P_ORGNL_PMT_INF_AND_CXL, "OrgnlPmtInfId");
		Path orgnlGrpInf							= new Path(P_ORGNL_PMT_INF_AND_CXL, "OrgnlGrpInf");
		P_ORGNL_MSG_ID								= new Path(orgnlGrpInf, "OrgnlMsgId");
		P_ORGNL_MSG_NM_ID							= new Path(orgnlGrpInf, "OrgnlMsgNmId");		
		P_ORGNL_NB_OF_TXS							= new Path(P_ORGNL_PMT_INF_AND_CXL, "NbOfTxs");
		P_ORGNL_CTRL_SUM							= new Path(P_ORGNL_PMT_INF_AND_CXL, "CtrlSum");
		P_INF_CXL									= new Path(P_ORGNL_PMT_INF_AND_CXL, "PmtInfCxl");
		Path cxlRsnInf								= new Path(P_ORGNL_PMT_INF_AND_CXL, "CxlRsnInf");
		Path rsn									= new Path(cxlRsnInf, "Rsn");
		P_RSN_CD									= new Path(rsn, "Cd");
		P_RSN_PRTRY									= new Path(rsn, "Prtry");
		P_ADDTL_INF									= new Path(cxlRsnInf, "AddtlInf");
		P_TX_INF									= new Path(P_ORGNL_PMT_INF_AND_CXL, "TxInf");
		P_TX_INSTD_AMT								= new Path(P_TX_INF, "OrgnlInstdAmt");
		Path cxlRsnInfTx							= new Path(P_TX_INF, "CxlRsnInf");
		Path rsnTx									= new Path(cxlRsnInfTx, "Rsn");
		P_RSN_CD_TX									= new Path(rsnTx, "Cd");
		P_RSN_PRTRY_TX								= new Path(rsnTx, "Prtry");
		P_ADDTL_INF_TX								= new Path(cxlRsnInfTx, "AddtlInf");

	}
	
	private String namespace;
	private Camt055DisplayMessage ticket;
	
	public String getNamespace()
	{
		return(namespace);
	}
	
	/**
	 * Besides the id, records the namespace URI of the matched path for getNamespace.
	 */
	@Callback("P_ASSGNMT_ID")
		public void setAssignmentId()
	{
		namespace = getPath().getUri();
		ticket.assignmentId = getString();
	}
	
	@Callback("P_ASSGNR_NM")
		public void setAssignerName()
	{
		ticket.assignerName = getString();
	}
	
	@Callback("P_ASSGNE_BIC")
		public void setAssigneeBic()
	{
		ticket.assigneeBic = getString();
	}
	
	@Callback("P_CRE_DT_TM")
		public void setCreationDateTime() throws SAXParseException
	{
		ticket.creationDateTime = getDateTime();
	}
	
	@Callback("P_CASE_ID")
		public void setCaseId()
	{
		ticket.caseId = getString();
	}
	
	@Callback("P_CASE_ORG_BIC")
		public void setOriginatorBic()
	{
		ticket.caseCreatorBic = getString();
	}
	
	@Callback("P_CASE_CRETR_ID")
		public void setOriginatorIban()
	{
		ticket.caseCreatorIban = getString();
	}
	
	@Callback("P_ORGNL_PMT_INF_ID")
		public void setOriginalLogicalFileId()
	{
		ticket.originalLogicalFileId = getString();
	}

	@Callback("P_ORGNL_MSG_ID")
		public void setOriginalMessageId()
	{
		ticket.originalMessageId = getString();
	}

	@Callback("P_ORGNL_MSG_NM_ID")
		public void setOriginalMessageName()
	{
		ticket.originalMessageName = getString();
	}

	@Callback("P_ORGNL_NB_OF_TXS")
		public void setOriginalNbOfTxs() throws SAXParseException
	{
		ticket.originalNbOfTxs = getLong();
	}

	@Callback("P_ORGNL_CTRL_SUM")
		public void setOriginalCtrlSum() throws SAXParseException
	{
		ticket.originalCtrlSum = getDecimal();
	}

	@Callback("P_INF_CXL")
		public void setPmtInfCxl() throws SAXParseException
	{
		pmtInfCxl = getBoolean();
	}
	
	@Callback({"P_RSN_CD", "P_RSN_PRTRY"})
		public void setReasonCode()
	{
		ticket.reasonCode = getString();
	}

	/**
	 * Paired with endTxInf on the same path; rejects any TxInf once PmtInfCxl has been read as
	 * true (rule C21).
	 */
	@Callback("P_TX_INF")
		public void startTxInf(Attributes atts) throws SAXParseException
	{
		if(pmtInfCxl)
			throw(new SAXParseException("<TxInf> must not be present, if <PmtInfCxl> is true (C21).", locator));
	}

	@Callback("P_TX_INSTD_AMT")
		public BigDecimal setTxInstdAmt() throws SAXParseException
	{
		BigDecimal amt = getDecimal();
		// Starts ctrlSum from the first OrgnlInstdAmt and adds each later one, so amounts 10.00
		// and 5.50 give 15.50.
		ticket.ctrlSum = (ticket.ctrlSum == null) ? amt : ticket.ctrlSum.add(amt);
		return(amt);
	}
	
	@Callback({"P_RSN_CD_TX", "P_RSN_PRTRY_TX"})
		public void setReasonCodeTx()
	{
		String rc = getString();
		// A reason code survives only if every transaction agrees. For example, AC03, AC03 keeps
		// AC03. AC03, AC03, DUPL clears it to null, and a later DUPL cannot restore it because
		// revokedNbOfTxs is no longer 0. A differing transaction code also clears a group-level
		// code.
		if(ticket.reasonCode == null)
		{
			if(ticket.revokedNbOfTxs == 0)
				ticket.reasonCode = rc;
		}
		else if(!rc.equals(ticket.reasonCode))
			ticket.reasonCode = null;
	}
	
	@Callback("P_ADDTL_INF")
		public void setAddtlInf()
	{
		ticket.additionalCallbackInfo = getString();
	}

	@Callback("P_ADDTL_INF_TX")
		public void setAddtlInfTx()
	{
		// Fills the field only while it is empty, so the first AddtlInf read is kept; setAddtlInf
		// overwrites it unconditionally.
		if(ticket.additionalCallbackInfo == null)
			ticket.additionalCallbackInfo = getString();
	}

	@Callback("P_TX_INF")
		public void endTxInf()
	{
		// Counts completed TxInf blocks; setReasonCodeTx and endOrgnlPmtInfAndCxl both depend on
		// this count.
		ticket.revokedNbOfTxs++;
	}
	
	@Callback("P_ORGNL_PMT_INF_AND_CXL")
		public void endOrgnlPmtInfAndCxl() throws SAXParseException
	{
		// Rule C20: when PmtInfCxl is absent or false, at least one TxInf must have ended before
		// OrgnlPmtInfAndCxl closes.
		if(!pmtInfCxl && ticket.revokedNbOfTxs == 0)
			throw(new SAXParseException("<TxInf> must be present, if <PmtInfCxl> is false (C20).", locator));
	}
	
	/**
	 * Returns the ticket of the latest parse, or null before any document has started.
	 */
	public Camt055DisplayMessage getMessage()
	{
		return(ticket);
	}
	
	@Override
		public Camt055DisplayMessage getMessage(InputStream in) throws Exception
	{
		parse(in);
		return(ticket);
	}
	
	@Override
		public void startDocument() throws SAXException
	{
		super.startDocument();
		// mkTicket lets subclasses supply their own ticket instance for each document.
		ticket = mkTicket();
		pmtInfCxl = false;
	}
	
	protected Camt055DisplayMessage mkTicket()
	{
		return(new Camt055DisplayMessage());
	}
	
	@Override
		protected String getNamespaceSchemaLocations()
	{
		// Pairs the namespace with a bundled schema resource, separated by a space in
		// xsi:schemaLocation style.
		return("urn:iso:std:iso:20022:tech:xsd:camt.055.001.05 /de/garvovio/format/dk31/camt.055.001.05_bl.xsd");
	}

}
