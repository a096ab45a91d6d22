/*
 * Parses customer credit transfer initiation XML in six pain.001 variants with SAX callbacks and
 * builds a CCTTicket that holds one CCTSingleTicket per PmtInf batch. Static Path constants give
 * the element positions for each namespace, and each handler's @Callback annotation names, as
 * strings, the constants it is bound to. Per-batch amounts and payment counts are summed as the
 * parse runs, then checked against the batch and group header NbOfTxs and CtrlSum values. The dk
 * flags choose which XSD schemas are registered for validation. Category purpose codes set the
 * salary flags. getMessage(InputStream) runs a parse, and startDocument resets the per-document
 * state first.
 */
package de.garvovio.format.ticket;

import de.garvovio.bankrechner.SystemProperties;
import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CCTDisplayMessageGenerator extends SmartDefaultHandler implements DisplayMessageGenerator {
	/**
	 * Validation modes for the pain.001.001.09 schema choice in addNamespaceSchemaLocations. dk39
	 * takes precedence over dk37 unless it is DK37_DISABLED.
	 */
	public static final int DK37_DISABLED = 0, DK37_CCT_CIP = 1, DK37_CCU = 2, DK37_ALL = 3; // Mode for DK37, DK39

	public static final Path P119_MSG_ID, P119_CRE_DT_TM, P119_HDR_NB_OF_TXS, P119_HDR_CTRL_SUM, P119_INITG_NM,
			P119_INITG_ID, P119_PMT_INF, P119_PMT_INF_ID, P119_PMT_NB_OF_TXS, P119_PMT_CTRL_SUM,
			P119_PMT_TP_INF, P119_PMT_SVC_LVL, P119_PMT_CTGY_PURP, P119_PMT_REQD_EXCTN_DT, P119_PMT_REQD_EXCTN_DT_TM,
			P119_DBTR_NM, P119_DBTR_IBAN, P119_DBTR_BICFI, P119_DBTR_ACCT_CCY,
			P119_ULTMT_DBTR_ID, P119_CDT_TRF_TX_INF, P119_TX_PMT_TP_INF,
			P119_TX_SVC_LVL, P119_TX_CTGY_PURP, P119_INSTD_AMT, P119_PURP,
			P113_MSG_ID, P113_CRE_DT_TM, P113_HDR_NB_OF_TXS, P113_HDR_CTRL_SUM, P113_INITG_NM,
			P113_INITG_ID, P113_PMT_INF, P113_PMT_INF_ID, P113_PMT_NB_OF_TXS, P113_PMT_CTRL_SUM,
			P113_PMT_TP_INF, P113_PMT_SVC_LVL, P113_PMT_CTGY_PURP, P113_PMT_REQD_EXCTN_DT,
			P113_DBTR_NM, P113_DBTR_IBAN, P113_DBTR_BIC, P113_DBTR_ACCT_CCY,
			P113_ULTMT_DBTR_ID, P113_CDT_TRF_TX_INF, P113_TX_PMT_TP_INF,
			P113_TX_SVC_LVL, P113_TX_CTGY_PURP, P113_INSTD_AMT, P113_PURP,
			P133_MSG_ID, P133_CRE_DT_TM, P133_HDR_NB_OF_TXS, P133_HDR_CTRL_SUM, P133_INITG_NM,
			P133_INITG_ID, P133_PMT_INF, P133_PMT_INF_ID, P133_PMT_NB_OF_TXS, P133_PMT_CTRL_SUM,
			P133_PMT_SVC_LVL, P133_PMT_CTGY_PURP, P133_PMT_REQD_EXCTN_DT,
			P133_DBTR_NM, P133_DBTR_IBAN, P133_DBTR_BIC, P133_DBTR_ACCT_CCY,
			P133_ULTMT_DBTR_ID, P133_CDT_TRF_TX_INF,
			P133_TX_SVC_LVL, P133_TX_CTGY_PURP, P133_INSTD_AMT, P133_PURP,
			P123_MSG_ID, P123_CRE_DT_TM, P123_HDR_NB_OF_TXS, P123_HDR_CTRL_SUM, P123_INITG_NM,
			P123_INITG_ID, P123_PMT_INF, P123_PMT_INF_ID, P123_PMT_NB_OF_TXS, P123_PMT_CTRL_SUM,
			P123_PMT_SVC_LVL, P123_PMT_CTGY_PURP, P123_PMT_REQD_EXCTN_DT,
			P123_DBTR_NM, P123_DBTR_IBAN, P123_DBTR_BIC, P123_DBTR_ACCT_CCY,
			P123_ULTMT_DBTR_ID, P123_CDT_TRF_TX_INF,
			P123_TX_SVC_LVL, P123_TX_CTGY_PURP, P123_INSTD_AMT, P123_PURP,
			P122_MSG_ID, P122_CRE_DT_TM, P122_HDR_NB_OF_TXS, P122_HDR_CTRL_SUM, P122_INITG_NM,
			P122_PMT_INF, P122_PMT_INF_ID, P122_PMT_SVC_LVL, P122_PMT_CTGY_PURP, P122_PMT_REQD_EXCTN_DT,
			P122_DBTR_NM, P122_DBTR_IBAN, P122_DBTR_BIC, P122_DBTR_ACCT_CCY,
			P122_TX_SVC_LVL, P122_CDT_TRF_TX_INF, P122_TX_CTGY_PURP, P122_INSTD_AMT, P122_PURP,
			P112_MSG_ID, P112_CRE_DT_TM, P112_HDR_NB_OF_TXS, P112_HDR_CTRL_SUM, P112_INITG_NM,
			P112_PMT_INF, P112_PMT_INF_ID, P112_PMT_SVC_LVL, P112_PMT_REQD_EXCTN_DT,
			P112_DBTR_NM, P112_DBTR_IBAN, P112_DBTR_BIC, P112_CDT_TRF_TX_INF,
			P112_INSTD_AMT;

	static {
		// Scratch variables reused across all variants. Each new Path(t, name) builds a child of
		// the current t, so the order of assignments fixes the nesting. For example, InitgPty, Id,
		// OrgId, Othr, Id gives the initiator's organisation id.
		Path t, pmtTpInf, dbtrAcct;
		// pain.001.001.09
		// Document/CstmrCdtTrfInitn/
		final Path P119_DOCUMENT = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09", "Document");

		// Every element path in this variant descends from this node.
		final Path P119_CSTMRCDTTRFINITN = new Path(P119_DOCUMENT, "CstmrCdtTrfInitn");

		final Path P119_GRPHDR = new Path(P119_CSTMRCDTTRFINITN, "GrpHdr");

		P119_MSG_ID = new Path(P119_GRPHDR, "MsgId");
		P119_CRE_DT_TM = new Path(P119_GRPHDR, "CreDtTm");
		P119_HDR_NB_OF_TXS = new Path(P119_GRPHDR, "NbOfTxs");
		P119_HDR_CTRL_SUM = new Path(P119_GRPHDR, "CtrlSum");

		t = new Path(P119_GRPHDR, "InitgPty");
		P119_INITG_NM = new Path(t, "Nm");
		// t moves from InitgPty down to Id only after Nm has been taken, because Nm and Id are
		// siblings under InitgPty.
		t = new Path(t, "Id");
		t = new Path(t, "OrgId");
		t = new Path(t, "Othr");
		P119_INITG_ID = new Path(t, "Id");

		P119_PMT_INF = new Path(P119_CSTMRCDTTRFINITN, "PmtInf");

		P119_PMT_INF_ID = new Path(P119_PMT_INF, "PmtInfId");
		P119_PMT_NB_OF_TXS = new Path(P119_PMT_INF, "NbOfTxs");
		P119_PMT_CTRL_SUM = new Path(P119_PMT_INF, "CtrlSum");

		// Kept as a public constant, unlike in P133, P123 and P122, because handlePmtTpInf is
		// bound to it and sets pmtTpInfSeen.
		P119_PMT_TP_INF = new Path(P119_PMT_INF, "PmtTpInf");
		t = new Path(P119_PMT_TP_INF, "SvcLvl");
		P119_PMT_SVC_LVL = new Path(t, "Cd");

		t = new Path(P119_PMT_TP_INF, "CtgyPurp");
		P119_PMT_CTGY_PURP = new Path(t, "Cd");

		// In this variant the execution date is wrapped in ReqdExctnDt with a Dt or a DtTm child.
		// Each child has its own callback: setReqdExctnDt or setReqdExctnDtTm.
		t = new Path(P119_PMT_INF, "ReqdExctnDt");
		P119_PMT_REQD_EXCTN_DT = new Path(t, "Dt");
		P119_PMT_REQD_EXCTN_DT_TM = new Path(t, "DtTm");

		t = new Path(P119_PMT_INF, "Dbtr");
		P119_DBTR_NM = new Path(t, "Nm");

		dbtrAcct = new Path(P119_PMT_INF, "DbtrAcct");
		t = new Path(dbtrAcct, "Id");
		P119_DBTR_IBAN = new Path(t, "IBAN");

		// Ccy is a direct child of DbtrAcct, so it is built from dbtrAcct rather than from t,
		// which by now points at DbtrAcct/Id.
		P119_DBTR_ACCT_CCY = new Path(dbtrAcct, "Ccy");

		t = new Path(P119_PMT_INF, "DbtrAgt");
		t = new Path(t, "FinInstnId");
		// This variant names the agent element BICFI. The other variants use BIC, and setDbtrBic
		// lists both names.
		P119_DBTR_BICFI = new Path(t, "BICFI");

		t = new Path(P119_PMT_INF, "UltmtDbtr");
		t = new Path(t, "Id");
		t = new Path(t, "OrgId");
		t = new Path(t, "Othr");
		P119_ULTMT_DBTR_ID = new Path(t, "Id");

		P119_CDT_TRF_TX_INF = new Path(P119_PMT_INF, "CdtTrfTxInf");

		// Transaction-level PmtTpInf is a constant so that handleTxPmtTpInf can report it when
		// batch-level PmtTpInf was already seen.
		P119_TX_PMT_TP_INF = new Path(P119_CDT_TRF_TX_INF, "PmtTpInf");

		t = new Path(P119_TX_PMT_TP_INF, "SvcLvl");
		P119_TX_SVC_LVL = new Path(t, "Cd");

		t = new Path(P119_TX_PMT_TP_INF, "CtgyPurp");
		P119_TX_CTGY_PURP = new Path(t, "Cd");

		// The instructed amount sits under Amt. Its Ccy attribute is checked in startInstdAmt and
		// its value is summed in handleAmount.
		t = new Path(P119_CDT_TRF_TX_INF, "Amt");
		P119_INSTD_AMT = new Path(t, "InstdAmt");

		t = new Path(P119_CDT_TRF_TX_INF, "Purp");
		P119_PURP = new Path(t, "Cd");

		// pain.001.001.03
		// Document/CstmrCdtTrfInitn/
		final Path P113_DOCUMENT = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document");

		final Path P113_cstmrCdtTrfInitn = new Path(P113_DOCUMENT, "CstmrCdtTrfInitn");

		final Path P113_grpHdr = new Path(P113_cstmrCdtTrfInitn, "GrpHdr");

		{
			P113_MSG_ID = new Path(P113_grpHdr, "MsgId");
			P113_CRE_DT_TM = new Path(P113_grpHdr, "CreDtTm");
			P113_HDR_NB_OF_TXS = new Path(P113_grpHdr, "NbOfTxs");
			P113_HDR_CTRL_SUM = new Path(P113_grpHdr, "CtrlSum");

			t = new Path(P113_grpHdr, "InitgPty");
			P113_INITG_NM = new Path(t, "Nm");
			t = new Path(t, "Id");
			t = new Path(t, "OrgId");
			t = new Path(t, "Othr");
			P113_INITG_ID = new Path(t, "Id");
		}

		P113_PMT_INF = new Path(P113_cstmrCdtTrfInitn, "PmtInf");

		{
			P113_PMT_INF_ID = new Path(P113_PMT_INF, "PmtInfId");
			P113_PMT_NB_OF_TXS = new Path(P113_PMT_INF, "NbOfTxs");
			P113_PMT_CTRL_SUM = new Path(P113_PMT_INF, "CtrlSum");

			P113_PMT_TP_INF = new Path(P113_PMT_INF, "PmtTpInf");
			t = new Path(P113_PMT_TP_INF, "SvcLvl");
			P113_PMT_SVC_LVL = new Path(t, "Cd");

			t = new Path(P113_PMT_TP_INF, "CtgyPurp");
			P113_PMT_CTGY_PURP = new Path(t, "Cd");

			// Unlike pain.001.001.09, the execution date here is the text of ReqdExctnDt itself,
			// with no Dt child.
			P113_PMT_REQD_EXCTN_DT = new Path(P113_PMT_INF, "ReqdExctnDt");

			t = new Path(P113_PMT_INF, "Dbtr");
			P113_DBTR_NM = new Path(t, "Nm");

			dbtrAcct = new Path(P113_PMT_INF, "DbtrAcct");
			t = new Path(dbtrAcct, "Id");
			P113_DBTR_IBAN = new Path(t, "IBAN");

			P113_DBTR_ACCT_CCY = new Path(dbtrAcct, "Ccy");

			t = new Path(P113_PMT_INF, "DbtrAgt");
			t = new Path(t, "FinInstnId");
			P113_DBTR_BIC = new Path(t, "BIC");

			t = new Path(P113_PMT_INF, "UltmtDbtr");
			t = new Path(t, "Id");
			t = new Path(t, "OrgId");
			t = new Path(t, "Othr");
			P113_ULTMT_DBTR_ID = new Path(t, "Id");
		}

		P113_CDT_TRF_TX_INF = new Path(P113_PMT_INF, "CdtTrfTxInf");

		{
			P113_TX_PMT_TP_INF = new Path(P113_CDT_TRF_TX_INF, "PmtTpInf");

			t = new Path(P113_TX_PMT_TP_INF, "SvcLvl");
			P113_TX_SVC_LVL = new Path(t, "Cd");

			t = new Path(P113_TX_PMT_TP_INF, "CtgyPurp");
			P113_TX_CTGY_PURP = new Path(t, "Cd");

			t = new Path(P113_CDT_TRF_TX_INF, "Amt");
			P113_INSTD_AMT = new Path(t, "InstdAmt");

			t = new Path(P113_CDT_TRF_TX_INF, "Purp");
			P113_PURP = new Path(t, "Cd");
		}

		// pain.001.003.03
		// Document/CstmrCdtTrfInitn/
		final Path P133_DOCUMENT = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.003.03", "Document");

		final Path P133_cstmrCdtTrfInitn = new Path(P133_DOCUMENT, "CstmrCdtTrfInitn");

		final Path P133_grpHdr = new Path(P133_cstmrCdtTrfInitn, "GrpHdr");

		{
			P133_MSG_ID = new Path(P133_grpHdr, "MsgId");
			P133_CRE_DT_TM = new Path(P133_grpHdr, "CreDtTm");
			P133_HDR_NB_OF_TXS = new Path(P133_grpHdr, "NbOfTxs");
			P133_HDR_CTRL_SUM = new Path(P133_grpHdr, "CtrlSum");

			t = new Path(P133_grpHdr, "InitgPty");
			P133_INITG_NM = new Path(t, "Nm");
			t = new Path(t, "Id");
			t = new Path(t, "OrgId");
			t = new Path(t, "Othr");
			P133_INITG_ID = new Path(t, "Id");
		}

		P133_PMT_INF = new Path(P133_cstmrCdtTrfInitn, "PmtInf");

		{
			P133_PMT_INF_ID = new Path(P133_PMT_INF, "PmtInfId");
			P133_PMT_NB_OF_TXS = new Path(P133_PMT_INF, "NbOfTxs");
			P133_PMT_CTRL_SUM = new Path(P133_PMT_INF, "CtrlSum");

			// A local variable is enough here because no callback lists a P133 PmtTpInf path. Only
			// P113 and P119 track duplicated payment type information.
			pmtTpInf = new Path(P133_PMT_INF, "PmtTpInf");
			t = new Path(pmtTpInf, "SvcLvl");
			P133_PMT_SVC_LVL = new Path(t, "Cd");

			t = new Path(pmtTpInf, "CtgyPurp");
			P133_PMT_CTGY_PURP = new Path(t, "Cd");

			P133_PMT_REQD_EXCTN_DT = new Path(P133_PMT_INF, "ReqdExctnDt");

			t = new Path(P133_PMT_INF, "Dbtr");
			P133_DBTR_NM = new Path(t, "Nm");

			dbtrAcct = new Path(P133_PMT_INF, "DbtrAcct");
			t = new Path(dbtrAcct, "Id");
			P133_DBTR_IBAN = new Path(t, "IBAN");

			P133_DBTR_ACCT_CCY = new Path(dbtrAcct, "Ccy");

			t = new Path(P133_PMT_INF, "DbtrAgt");
			t = new Path(t, "FinInstnId");
			P133_DBTR_BIC = new Path(t, "BIC");

			t = new Path(P133_PMT_INF, "UltmtDbtr");
			t = new Path(t, "Id");
			t = new Path(t, "OrgId");
			t = new Path(t, "Othr");
			P133_ULTMT_DBTR_ID = new Path(t, "Id");
		}

		P133_CDT_TRF_TX_INF = new Path(P133_PMT_INF, "CdtTrfTxInf");

		{
			pmtTpInf = new Path(P133_CDT_TRF_TX_INF, "PmtTpInf");

			t = new Path(pmtTpInf, "SvcLvl");
			P133_TX_SVC_LVL = new Path(t, "Cd");

			t = new Path(pmtTpInf, "CtgyPurp");
			P133_TX_CTGY_PURP = new Path(t, "Cd");

			t = new Path(P133_CDT_TRF_TX_INF, "Amt");
			P133_INSTD_AMT = new Path(t, "InstdAmt");

			t = new Path(P133_CDT_TRF_TX_INF, "Purp");
			P133_PURP = new Path(t, "Cd");
		}
		// pain.001.002.03
		// Document/CstmrCdtTrfInitn/
		final Path P123_DOCUMENT = new Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.002.03", "Document");

		final Path P123_cstmrCdtTrfInitn = new Path(P123_DOCUMENT, "CstmrCdtTrfInitn");

		final Path P123_grpHdr = new Path(P123_cstmrCdtTrfInitn, "GrpHdr");

		{
			P123_MSG_ID = new Path(P123_grpHdr, "MsgId");
			P123_CRE_DT_TM = new Path(P123_grpHdr, "CreDtTm");
			P123_HDR_NB_OF_TXS = new Path(P123_grpHdr, "NbOfTxs");
			P123_HDR_CTRL_SUM = new Path(P123_grpHdr, "CtrlSum");

			t = new Path(P123_grpHdr, "InitgPty");
			P123_INITG_NM = new Path(t, "Nm");
			t = new Path(t, "Id");
			t = new Path(t, "OrgId");
			t = new Path(t, "Othr");
			P123_INITG_ID = new Path(t, "Id");
		}

		P123_PMT_INF = new Path(P123_cstmrCdtTrfInitn, "PmtInf");

		{
			P123_PMT_INF_ID = new Path(P123_PMT_INF, "PmtInfId");
			P123_PMT_NB_OF_TXS = new Path(P123_PMT_INF, "NbOfTxs");
			P123_PMT_CTRL_SUM = new Path(P123_PMT_INF, "CtrlSum");

			pmtTpInf = new Path(P123_PMT_INF, "PmtTpInf");
			t = new Path(pmtTpInf, "SvcLvl");
			P123_PMT_SVC_LVL = new Path(t, "Cd");

			t = new Path(pmtTpInf, "CtgyPurp");
			P123_PMT_CTGY_PURP = new Path(t, "Cd");

			P123_PMT_REQD_EXCTN_DT = new Path(P123_PMT_INF, "ReqdExctnDt");

			t = new Path(P123_PMT_INF, "Dbtr");
			P123_DBTR_NM = new Path(t, "Nm");

			dbtrAcct = new Path(P123_PMT_INF, "DbtrAcct");
			t = new Path(dbtrAcct, "Id");
			P123_DBTR_IBAN = new Path(t, "IBAN");

			P123_DBTR_ACCT_CCY = new Path(dbtrAcct, "Ccy");

			t = new Path(P123_PMT_INF, "DbtrAgt");
			t = new Path(t, "FinInstnId");
			P123_DBTR_BIC = new Path(t, "BIC");

			t = new Path(P123_PMT_INF, "UltmtDbtr");
			t = new Path(t, "Id");
			t = new Path(t, "OrgId");
			t = new Path(t, "Othr");
			P123_ULTMT_DBTR_ID = new Path(t, "Id");
		}

		P123_CDT_TRF_TX_INF = new Path(P123_PMT_INF, "CdtTrfTxInf");

		{
			pmtTpInf = new Path(P123_CDT_TRF_TX_INF, "PmtTpInf");

			t = new Path(pmtTpInf, "SvcLvl");
			P123_TX_SVC_LVL = new Path(t, "Cd");

			t = new Path(pmtTpInf, "CtgyPurp");
			P123_TX_CTGY_PURP = new Path(t, "Cd");

			t = new Path(P123_CDT_TRF_TX_INF, "Amt");
			P123_INSTD_AMT = new Path(t, "InstdAmt");

			t = new Path(P123_CDT_TRF_TX_INF, "Purp");
			P123_PURP = new Path(t, "Cd");
		}
		// pain.001.002.02
		// Document/pain.001.001.02/
		final Path P122_DOCUMENT = new Path(null, "urn:swift:xsd:$pain.001.002.02", "Document");

		// In this variant the element below Document is named pain.001.001.02 rather than
		// CstmrCdtTrfInitn. The variable name was kept for symmetry with the other variants.
		final Path P122_cstmrCdtTrfInitn = new Path(P122_DOCUMENT, "pain.001.001.02");

		final Path P122_grpHdr = new Path(P122_cstmrCdtTrfInitn, "GrpHdr");

		{
			P122_MSG_ID = new Path(P122_grpHdr, "MsgId");
			P122_CRE_DT_TM = new Path(P122_grpHdr, "CreDtTm");
			P122_HDR_NB_OF_TXS = new Path(P122_grpHdr, "NbOfTxs");
			P122_HDR_CTRL_SUM = new Path(P122_grpHdr, "CtrlSum");

			t = new Path(P122_grpHdr, "InitgPty");
			P122_INITG_NM = new Path(t, "Nm");
		}

		// P122 has no batch NbOfTxs, CtrlSum or ultimate debtor path, so endPmtInf and the batch
		// count and sum checks are not bound for this variant.
		P122_PMT_INF = new Path(P122_cstmrCdtTrfInitn, "PmtInf");

		{
			P122_PMT_INF_ID = new Path(P122_PMT_INF, "PmtInfId");

			pmtTpInf = new Path(P122_PMT_INF, "PmtTpInf");

			t = new Path(pmtTpInf, "SvcLvl");
			P122_PMT_SVC_LVL = new Path(t, "Cd");

			// Here CtgyPurp carries the code as its own text, with no Cd child, so handleCtgyPurp
			// reads it directly.
			P122_PMT_CTGY_PURP = new Path(pmtTpInf, "CtgyPurp");

			P122_PMT_REQD_EXCTN_DT = new Path(P122_PMT_INF, "ReqdExctnDt");

			t = new Path(P122_PMT_INF, "Dbtr");
			P122_DBTR_NM = new Path(t, "Nm");

			dbtrAcct = new Path(P122_PMT_INF, "DbtrAcct");
			t = new Path(dbtrAcct, "Id");
			P122_DBTR_IBAN = new Path(t, "IBAN");

			P122_DBTR_ACCT_CCY = new Path(dbtrAcct, "Ccy");

			t = new Path(P122_PMT_INF, "DbtrAgt");
			t = new Path(t, "FinInstnId");
			P122_DBTR_BIC = new Path(t, "BIC");
		}

		P122_CDT_TRF_TX_INF = new Path(P122_PMT_INF, "CdtTrfTxInf");

		{
			pmtTpInf = new Path(P122_CDT_TRF_TX_INF, "PmtTpInf");

			t = new Path(pmtTpInf, "SvcLvl");
			P122_TX_SVC_LVL = new Path(t, "Cd");

			// The transaction category purpose, like the batch one, is read from the CtgyPurp
			// element itself.
			P122_TX_CTGY_PURP = new Path(pmtTpInf, "CtgyPurp");

			t = new Path(P122_CDT_TRF_TX_INF, "Amt");
			P122_INSTD_AMT = new Path(t, "InstdAmt");

			t = new Path(P122_CDT_TRF_TX_INF, "Purp");
			P122_PURP = new Path(t, "Cd");
		}

		// pain.001.001.02.grp
		// Document/pain.001.001.02/
		final Path P112_DOCUMENT = new Path(null, "urn:sepade:xsd:pain.001.001.02.grp", "Document");

		// As in P122, the root child is the element named pain.001.001.02.
		final Path P112_PAIN00110102 = new Path(P112_DOCUMENT, "pain.001.001.02");

		final Path P112_grpHdr = new Path(P112_PAIN00110102, "GrpHdr");

		{
			P112_MSG_ID = new Path(P112_grpHdr, "MsgId");
			P112_CRE_DT_TM = new Path(P112_grpHdr, "CreDtTm");
			P112_HDR_NB_OF_TXS = new Path(P112_grpHdr, "NbOfTxs");
			P112_HDR_CTRL_SUM = new Path(P112_grpHdr, "CtrlSum");

			t = new Path(P112_grpHdr, "InitgPty");
			P112_INITG_NM = new Path(t, "Nm");
		}

		P112_PMT_INF = new Path(P112_PAIN00110102, "PmtInf");

		{
			P112_PMT_INF_ID = new Path(P112_PMT_INF, "PmtInfId");

			// Only SvcLvl is captured under PmtTpInf in this variant, so t is reused instead of
			// keeping a PmtTpInf path.
			t = new Path(P112_PMT_INF, "PmtTpInf");

			t = new Path(t, "SvcLvl");
			P112_PMT_SVC_LVL = new Path(t, "Cd");

			P112_PMT_REQD_EXCTN_DT = new Path(P112_PMT_INF, "ReqdExctnDt");

			t = new Path(P112_PMT_INF, "Dbtr");
			P112_DBTR_NM = new Path(t, "Nm");

			t = new Path(P112_PMT_INF, "DbtrAcct");
			t = new Path(t, "Id");
			P112_DBTR_IBAN = new Path(t, "IBAN");

			t = new Path(P112_PMT_INF, "DbtrAgt");
			t = new Path(t, "FinInstnId");
			P112_DBTR_BIC = new Path(t, "BIC");
		}

		// At transaction level only the instructed amount is bound for this variant. No purpose or
		// service level paths exist, so handleCtgyPurp never fires for it.
		P112_CDT_TRF_TX_INF = new Path(P112_PMT_INF, "CdtTrfTxInf");

		{
			t = new Path(P112_CDT_TRF_TX_INF, "Amt");
			P112_INSTD_AMT = new Path(t, "InstdAmt");
		}
	}

	/**
	 * Set this Handler to not check any XSD Schemas
	 */
	public void setNoSchema() {
		// Has the same effect as setValidateScheme(false): every schema flag is off and both modes
		// are DK37_DISABLED, so addNamespaceSchemaLocations appends nothing.
		dk31 = false;
		dk30 = false;
		dk27 = false;
		dk25 = false;
		dk24 = false;
		dk23 = false;
		dk37 = dk39 = DK37_DISABLED;
	}

	/**
	 * Set this Handler to validate against XSD Schemas
	 *
	 * @param validateScheme - false - Will not check any XSD Schemas. true - Will check XSD Schemas.
	 */
	public void setValidateScheme(boolean validateScheme) {
		dk31 = validateScheme;
		dk30 = validateScheme;
		dk27 = validateScheme;
		dk25 = validateScheme;
		dk24 = validateScheme;
		dk23 = validateScheme;
		// true selects DK37_ALL, the combined schema for pain.001.001.09, for both dk37 and dk39.
		dk37 = dk39 = validateScheme ? DK37_ALL : DK37_DISABLED;
	}

	public boolean isDk30() {
		return dk30;
	}

	public int getDk37() {
		return dk37;
	}

	public void setDk37(int dk37) {
		this.dk37 = dk37;
	}

	public int getDk39() {
		return dk39;
	}

	public void setDk39(int dk39) {
		this.dk39 = dk39;
	}

	public boolean isDk31() {
		return dk31;
	}

	public void setDk31(boolean dk31) {
		this.dk31 = dk31;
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

	public boolean isDk23() {
		return dk23;
	}

	public void setDk23(boolean dk23) {
		this.dk23 = dk23;
	}

	public String getNamespace() {
		return this.namespace;
	}

	/**
	 * When true, setAlternativeIban replaces the debtor account with the ultimate debtor id and
	 * clears the BIC.
	 */
	private boolean bundesbank;
	/**
	 * Becomes true as soon as any category purpose or purpose code is in salariesCodes.
	 */
	private boolean salary;
	/**
	 * Starts true and becomes false at the first code outside salariesCodes, so it means "no
	 * non-salary code seen".
	 */
	protected boolean onlySalary;
	/**
	 * Replaced in startDocument via mkTicket and returned by both getMessage methods.
	 */
	protected CCTTicket ticket;
	/**
	 * The batch being filled. It is set in startPmtInf, and every batch-level and
	 * transaction-level handler writes into it.
	 */
	private CCTSingleTicket currentTicket;
	/**
	 * Null means the batch did not state NbOfTxs, and endPmtInf then skips the count check.
	 */
	private Integer pmtNbOfTxs;
	/**
	 * Zero unless the header states NbOfTxs. A document without it is compared against 0 in
	 * endDocument.
	 */
	private long hdrNbOfTxs;
	/**
	 * Null means no header CtrlSum, so endDocument skips the sum check.
	 */
	private BigDecimal hdrCtrlSum;
	private BigDecimal pmtCtrlSum;
	/**
	 * URI of the path on which MsgId matched, which shows which variant was parsed. startDocument
	 * does not clear it.
	 */
	private String namespace;
	/**
	 * Set only for P113 and P119 batches that have PmtTpInf. It is reset at each new batch.
	 */
	private boolean pmtTpInfSeen = false;
	private boolean pmtSvcLvlSeen = false;
	private boolean txSvcLvlSeen = false;
	/**
	 * All validation is on by default. The setters or setNoSchema change it before a parse.
	 */
	private int dk37 = DK37_ALL;
	private int dk39 = DK37_ALL;
	private boolean dk31 = true;
	private boolean dk30 = true;
	private boolean dk27 = true;
	private boolean dk25 = true;
	private boolean dk24 = true;
	private boolean dk23 = true;

	@Override
	public void startDocument() throws SAXException {
		// The superclass runs first, then the per-document state is replaced so that a reused
		// handler does not mix results between parses.
		super.startDocument();
		ticket = mkTicket();
		// Stays null until the first PmtInf starts.
		currentTicket = null;
		salary = false;
		onlySalary = true;
		hdrNbOfTxs = 0;
		hdrCtrlSum = null;
	}

	@Override
	public void endDocument() throws SAXException {
		// Example: header NbOfTxs 3 with two InstdAmt elements gives "Wrong number of payments
		// (expected 2)". The message quotes the counted value, not the header value.
		if (ticket.getTotalNumberOfPayments() != hdrNbOfTxs) {
			error(new NbOfTxsException("Wrong number of payments (expected " + ticket.getTotalNumberOfPayments() + ")", locator));
		}
		// compareTo is used instead of equals, so 100.0 and 100.00 match even though their
		// BigDecimal scales differ.
		if (hdrCtrlSum != null && hdrCtrlSum.compareTo(ticket.getTotalAmount()) != 0) {
			error(new CtrlSumException("Wrong control sum (expected " + ticket.getTotalAmount() + ")", locator));
		}
	}

	@Override
	protected String getNamespaceSchemaLocations() {
		// Subclasses add namespaces by overriding addNamespaceSchemaLocations, and the result is
		// then finished in one step.
		final StringBuilder toReturn = new StringBuilder();
		addNamespaceSchemaLocations(toReturn);
		return finishNamespaceSchemaLocations(toReturn);
	}

	protected void addNamespaceSchemaLocations(final StringBuilder sb) {
		if (dk39 != DK37_DISABLED) {
			// If dk39 and dk37 differ, the combined schema is used. Example: dk39 CCU with dk37
			// ALL gives ALL and the GBIC_5_ccx file, while dk39 CCU with dk37 CCU gives the CCU
			// file. Mode values other than 1 to 3 append nothing.
			final int myMode = (dk39 != dk37) ? DK37_ALL : dk39;
			switch (myMode) {
			case DK37_CCT_CIP:
				appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
						"/de/garvovio/format/dk39/pain.001.001.09_GBIC_5.xsd");
				break;
			case DK37_CCU:
				appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
						"/de/garvovio/format/dk39/pain.001.001.09_CCU_GBIC_5.xsd");
				break;
			case DK37_ALL:
				appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
						"/de/garvovio/format/dk39/pain.001.001.09_GBIC_5_ccx.xsd");
				break;
			}
		}
		else {
			// Reached only when dk39 is disabled, so at most one pain.001.001.09 schema is ever
			// appended.
			switch (dk37) {
			case DK37_CCT_CIP:
				appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
						"/de/garvovio/format/dk37/pain.001.001.09_GBIC_4_cct.xsd");
				break;
			case DK37_CCU:
				appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
						"/de/garvovio/format/dk37/pain.001.001.09_CCU_GBIC_4.xsd");
				break;
			case DK37_ALL:
				appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.09",
						"/de/garvovio/format/dk37/pain.001.001.09_GBIC_4_ccx.xsd");
				break;
			}
		}
		// dk30 wins over dk31, so pain.001.001.03 gets at most one schema location.
		if (dk30)
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03",
					"/de/garvovio/format/sepa/containernnn00102/pain.001.001.03.xsd");
		else if (dk31)
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03",
					"/de/garvovio/format/dk31/pain.001.001.03_GBIC_2.xsd");
		if (dk27)
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.003.03",
					"/de/garvovio/format/sepa/pain00100303/pain.001.003.03.xsd");
		if (dk25)
			appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.002.03",
					"/de/garvovio/format/sepa/pain00100203/pain.001.002.03.xsd");
		if (dk24)
			appendNamespaceSchemaLocation(sb, "urn:swift:xsd:$pain.001.002.02",
					"/de/garvovio/format/sepa/pain00100202/pain.001.002.02.xsd");
		if (dk23)
			appendNamespaceSchemaLocation(sb, "urn:sepade:xsd:pain.001.001.02.grp",
					"/de/garvovio/format/sepa/pain.001.001.02.grp.xsd");
	}

	@Callback({ "P113_MSG_ID", "P119_MSG_ID", "P133_MSG_ID", "P123_MSG_ID", "P122_MSG_ID", "P112_MSG_ID" })
	public void setMsgId() {
		namespace = getPath().getUri();
		ticket.messageIdentification = getString();
	}

	@Callback({ "P113_CRE_DT_TM", "P119_CRE_DT_TM", "P133_CRE_DT_TM", "P123_CRE_DT_TM", "P122_CRE_DT_TM", "P112_CRE_DT_TM" })
	public void setCreDtTm() throws SAXParseException {
		ticket.creationDateTime = getDateTime();
	}

	@Callback({ "P113_HDR_NB_OF_TXS", "P119_HDR_NB_OF_TXS", "P133_HDR_NB_OF_TXS", "P123_HDR_NB_OF_TXS", "P122_HDR_NB_OF_TXS", "P112_HDR_NB_OF_TXS" })
	public void setHdrNbOfTxs() throws SAXParseException {
		// Parsed as long, so a header count beyond int range is still compared with the ticket
		// total.
		hdrNbOfTxs = getLong();
	}

	@Callback({ "P113_HDR_CTRL_SUM", "P119_HDR_CTRL_SUM", "P133_HDR_CTRL_SUM", "P123_HDR_CTRL_SUM", "P122_HDR_CTRL_SUM", "P112_HDR_CTRL_SUM" })
	public void setHdrCtrlSum() throws SAXParseException {
		hdrCtrlSum = getDecimal();
	}

	@Callback({ "P113_INITG_NM", "P119_INITG_NM", "P133_INITG_NM", "P123_INITG_NM", "P122_INITG_NM", "P112_INITG_NM" })
	public void setInitiatorName() {
		ticket.initiatorName = getString();
	}

	@Callback({ "P113_INITG_ID", "P119_INITG_ID", "P133_INITG_ID", "P123_INITG_ID" })
	public void setInitiatorId() {
		ticket.initiatorId = getString();
	}

	@Callback({ "P113_PMT_INF", "P119_PMT_INF", "P133_PMT_INF", "P123_PMT_INF", "P122_PMT_INF", "P112_PMT_INF" })
	public void startPmtInf(final Attributes attributes) {
		currentTicket = new CCTSingleTicket();
		ticket.singleTickets.add(currentTicket);
		pmtNbOfTxs = null;
		pmtCtrlSum = null;
		pmtSvcLvlSeen = false;
		pmtTpInfSeen = false;
	}

	@Callback({ "P113_PMT_TP_INF", "P119_PMT_TP_INF" })
	public void handlePmtTpInf() {
		pmtTpInfSeen = true;
	}

	/**
	 * Bound only to the four variants that define batch NbOfTxs and CtrlSum paths. Both checks are
	 * skipped when the batch did not state the value.
	 */
	@Callback({ "P113_PMT_INF", "P119_PMT_INF", "P133_PMT_INF", "P123_PMT_INF" })
	public void endPmtInf() throws SAXException {
		// Example: NbOfTxs 2 with three amounts in the batch reports "expected 3", quoting the
		// counted value.
		if (pmtNbOfTxs != null && currentTicket.numberOfPayments != pmtNbOfTxs) {
			error(new NbOfTxsException("Wrong number of payments (expected " + currentTicket.numberOfPayments + ")", locator));
		}
		if (pmtCtrlSum != null && pmtCtrlSum.compareTo(currentTicket.ctrlSum) != 0) {
			error(new CtrlSumException("Wrong control sum (expected " + currentTicket.ctrlSum + ")", locator));
		}
	}

	@Callback({ "P113_PMT_INF_ID", "P119_PMT_INF_ID", "P133_PMT_INF_ID", "P123_PMT_INF_ID", "P122_PMT_INF_ID", "P112_PMT_INF_ID" })
	public void setPmtInfId() {
		currentTicket.paymentInformationIdentification = getString();
	}

	@Callback({ "P113_PMT_NB_OF_TXS", "P119_PMT_NB_OF_TXS", "P133_PMT_NB_OF_TXS", "P123_PMT_NB_OF_TXS" })
	public void setPmtNbOfTxs() throws SAXParseException {
		pmtNbOfTxs = getInt();
	}

	@Callback({ "P113_PMT_CTRL_SUM", "P119_PMT_CTRL_SUM", "P133_PMT_CTRL_SUM", "P123_PMT_CTRL_SUM" })
	public void setPmtCtrlSum() throws SAXParseException {
		pmtCtrlSum = getDecimal();
	}

	@Callback({ "P113_PMT_SVC_LVL", "P119_PMT_SVC_LVL", "P133_PMT_SVC_LVL", "P123_PMT_SVC_LVL", "P122_PMT_SVC_LVL", "P112_PMT_SVC_LVL" })
	public void setPmtSvcLvl() {
		// ticket.serviceLevel acts as a running common value. An empty string takes the first
		// code, and a different later code sets it to null. Once it is null, this guard skips
		// every further code, so a mixed document stays null.
		if (ticket.serviceLevel != null) {
			final String s = getString();
			if (ticket.serviceLevel.length() == 0)
				ticket.serviceLevel = s;
			else if (!s.equals(ticket.serviceLevel))
				ticket.serviceLevel = null;
		}
		// Copied into txSvcLvlSeen at the start of each transaction.
		pmtSvcLvlSeen = true;
	}

	/**
	 * Category purpose codes that count as salary payments in handleCtgyPurp.
	 */
	private static final HashSet<String> salariesCodes;

	static {
		salariesCodes = new HashSet<String>(3);
		salariesCodes.add("BONU");
		salariesCodes.add("PENS");
		salariesCodes.add("SALA");
	}

	@Callback({ "P113_PMT_CTGY_PURP", "P113_TX_CTGY_PURP", "P113_PURP",
			"P119_PMT_CTGY_PURP", "P119_TX_CTGY_PURP", "P119_PURP",
			"P133_PMT_CTGY_PURP", "P133_TX_CTGY_PURP", "P133_PURP",
			"P123_PMT_CTGY_PURP", "P123_TX_CTGY_PURP", "P123_PURP",
			"P122_PMT_CTGY_PURP", "P122_TX_CTGY_PURP", "P122_PURP" })
	public void handleCtgyPurp() {
		// Bound to batch category purpose, transaction category purpose and purpose codes alike.
		// Example: SALA then SUPP leaves salary true and onlySalary false.
		final boolean isSalary = salariesCodes.contains(getString());
		salary |= isSalary;
		onlySalary &= isSalary;
	}

	@Callback({ "P113_PMT_REQD_EXCTN_DT", "P119_PMT_REQD_EXCTN_DT", "P133_PMT_REQD_EXCTN_DT", "P123_PMT_REQD_EXCTN_DT", "P122_PMT_REQD_EXCTN_DT", "P112_PMT_REQD_EXCTN_DT" })
	public void setReqdExctnDt() throws SAXParseException {
		currentTicket.requestedExecutionDate = getDate();
	}

	@Callback({ "P119_PMT_REQD_EXCTN_DT_TM" })
	public void setReqdExctnDtTm() throws SAXParseException {
		// Reduces the date-time to a date by building a YYMMDD from its getTime() value, so the
		// time of day is dropped.
		currentTicket.requestedExecutionDate = new YYMMDD(getDateTime().getTime());
	}

	@Callback({ "P113_DBTR_NM", "P119_DBTR_NM", "P133_DBTR_NM", "P123_DBTR_NM", "P122_DBTR_NM", "P112_DBTR_NM" })
	public void setDbtrNm() {
		currentTicket.debitorName = getString();
	}

	@Callback({ "P113_DBTR_IBAN", "P119_DBTR_IBAN", "P133_DBTR_IBAN", "P123_DBTR_IBAN", "P122_DBTR_IBAN", "P112_DBTR_IBAN" })
	public void setDbtrIban() {
		currentTicket.debitorAccount = getString();
	}

	@Callback({ "P113_DBTR_BIC", "P119_DBTR_BICFI", "P133_DBTR_BIC", "P123_DBTR_BIC", "P122_DBTR_BIC", "P112_DBTR_BIC" })
	public void setDbtrBic() {
		currentTicket.debitorBIC = getString();
	}

	@Callback({ "P113_DBTR_ACCT_CCY", "P119_DBTR_ACCT_CCY", "P133_DBTR_ACCT_CCY", "P123_DBTR_ACCT_CCY", "P122_DBTR_ACCT_CCY" })
	public void setDbtrAcctCcy() {
		currentTicket.debitorAccountCcy = getString();
	}

	@Callback({ "P113_ULTMT_DBTR_ID", "P119_ULTMT_DBTR_ID", "P133_ULTMT_DBTR_ID", "P123_ULTMT_DBTR_ID" })
	public void setAlternativeIban() {
		// The replacement holds only if no later IBAN or BIC element in the same batch overwrites
		// these fields through setDbtrIban or setDbtrBic.
		if (bundesbank) {
			currentTicket.debitorBIC = null;
			currentTicket.debitorAccount = getString();
		}
	}

	@Callback({
			"P113_CDT_TRF_TX_INF", "P119_CDT_TRF_TX_INF", "P133_CDT_TRF_TX_INF", "P123_CDT_TRF_TX_INF", "P122_CDT_TRF_TX_INF", "P112_CDT_TRF_TX_INF" })
	public void startCdtTrfTxInf(final Attributes attributes) {
		// A transaction starts out as having a service level whenever its batch already had one.
		txSvcLvlSeen = pmtSvcLvlSeen;
	}

	@Callback({ "P113_TX_PMT_TP_INF", "P119_TX_PMT_TP_INF" })
	public void handleTxPmtTpInf() throws SAXException {
		// pmtTpInfSeen is only ever set for P113 and P119 batches. The resulting exception may be
		// suppressed by the error override, depending on a system property.
		if (pmtTpInfSeen) {
			error(new MltplPmtTpInfException("Payment type information already defined at batch level.", locator));
		}
	}

	@Callback({ "P113_TX_SVC_LVL", "P119_TX_SVC_LVL", "P133_TX_SVC_LVL", "P123_TX_SVC_LVL", "P122_TX_SVC_LVL" })
	public void setTxSvcLvl() {
		// Marked as seen before the value check, so this holds even once serviceLevel is null.
		txSvcLvlSeen = true;
		// Uses the same common-value rule as setPmtSvcLvl, shared across batch and transaction
		// levels.
		if (ticket.serviceLevel != null) {
			final String s = getString();
			if (ticket.serviceLevel.length() == 0)
				ticket.serviceLevel = s;
			else if (!s.equals(ticket.serviceLevel))
				ticket.serviceLevel = null;
		}
	}

	@Callback({ "P113_INSTD_AMT", "P119_INSTD_AMT", "P133_INSTD_AMT", "P123_INSTD_AMT", "P122_INSTD_AMT", "P112_INSTD_AMT" })
	public void startInstdAmt(final Attributes attributes) throws SAXException {
		// Runs at the element start, where attributes are available. A missing Ccy attribute
		// passes without error.
		final String ccy = attributes.getValue("Ccy");
		if (ccy != null && !"EUR".equals(ccy))
			error(new CcyException("Wrong currency " + ccy + " in Instructed Amount. Only EUR is allowed.", locator));
	}

	@Callback({ "P113_INSTD_AMT", "P119_INSTD_AMT", "P133_INSTD_AMT", "P123_INSTD_AMT", "P122_INSTD_AMT", "P112_INSTD_AMT" })
	public void handleAmount() throws SAXParseException {
		// Adds to the current batch's running sum and count, which endPmtInf compares with the
		// batch header values.
		currentTicket.ctrlSum = currentTicket.ctrlSum.add(getDecimal());
		currentTicket.numberOfPayments++;
	}

	@Override
	public CCTTicket getMessage(InputStream in) throws IOException, SAXException {
		// parse triggers startDocument, which replaces ticket. Keep the returned reference,
		// because a later call on this handler swaps the field.
		parse(in);
		return ticket;
	}

	public boolean containsSalary() {
		return salary;
	}

	public boolean containsOnlySalary() {
		// onlySalary stays true when no code appears at all, so it is combined with salary to need
		// at least one salary code.
		return (salary && onlySalary);
	}

	public CCTTicket getMessage() {
		// Returns the ticket from the last parse, or null if no document has started yet.
		return ticket;
	}

	public void setBundesbank(boolean b) {
		this.bundesbank = b;
	}

	/**
	 * Called once per document from startDocument, so a subclass can supply its own CCTTicket
	 * type.
	 */
	protected CCTTicket mkTicket() {
		return new CCTTicket();
	}

	@Override
	public void error(SAXParseException e) throws SAXParseException {
		// The property is read on every error, so a change takes effect during a parse.
		final boolean enableMltplPmtTpInf = SystemProperties.isCustomerCreditMultiplePaymentTypeInformation();
		final boolean isMltplPmtTpInfException = e instanceof MltplPmtTpInfException;

		// This reduces to "not a MltplPmtTpInfException, or the property is off". Only a
		// duplicated payment type error while the property is enabled is kept from the superclass
		// handler.
		if (!isMltplPmtTpInfException || isMltplPmtTpInfException && !enableMltplPmtTpInf) {
			super.error(e);
		}
	}
}
