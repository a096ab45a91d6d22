/*
 * Turns SEPA credit transfer and direct debit XML documents into flat SEPAPaymentData records, and
 * builds single-payment documents back from one record. Each public stream reader parses with
 * EbicsHandler and a parser for one document type, then walks from the group header to each
 * payment instruction and on to each transaction. Message id and initiating party come from the
 * group header, and every record built from that document carries them. Container readers hand
 * each contained message to the single-document reader. For direct debits the creditor fills the
 * originator fields and the debtor fills the recipient fields, and the builders reverse these
 * mappings.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.pain00800101grp.Pain00800101Grp;
import de.garvovio.format.sepa.pain00800101grp.Pain00800101GrpDocument;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPAExtractor {
	
	/**
	 * Written in place of a missing or empty end-to-end id. Every reader turns it back into "", so
	 * a record that is built into a document and read again keeps its empty id.
	 */
	private static final String NOTPROVIDED = "NOTPROVIDED";
	
	/**
	 * Returns the requested collection date of the document's one payment instruction; the
	 * overload below returns the requested execution date of a credit transfer document.
	 */
	public static XMLDate getDateSRZ(Pain00800101Document document) {
		return document.getPain00800101().getPmtInf().getReqdColltnDt();
	}

	public static XMLDate getDateSRZ(Pain00100102Document document) {
		return document.getPain00100102().getPmtInf().getReqdExctnDt();
	}

	/**
	 * Parses the stream and returns one record per transaction of the single payment instruction,
	 * in document order.
	 */
	public static List<SEPAPaymentData> getPaymentsFromCCM(InputStream is) throws IOException, SAXException {
		return getPaymentsFromCCM(getCCMDocument(is));
	}

	public static Pain00100102Document getCCMDocument(InputStream is) throws IOException, SAXException {
		// The parser decides which document type is built, and the result of EbicsHandler.parse is
		// cast to that type.
		return (Pain00100102Document) EbicsHandler.parse(is, new Pain00100102Document.Parser(null));
	}

	/**
	 * Header values are read once and passed to every record. An instruction with no transactions
	 * yields an empty list.
	 */
	private static List<SEPAPaymentData> getPaymentsFromCCM(Pain00100102Document document) {
		Pain00100102 pain00100102 = document.getPain00100102();

		String msgId = pain00100102.getGrpHdr().getMsgId();
		String initParty = pain00100102.getGrpHdr().getInitgPty().getNm();

		PaymentInstructionInformation4 p = pain00100102.getPmtInf();
		List<SEPAPaymentData> payments = new ArrayList<>();
		for (CreditTransferTransactionInformation2 c : p.getCdtTrfTxInfs()) {
			payments.add(getPaymentDataFromCCM(msgId, initParty, p, c));
		}
		return payments;
	}
	
	/**
	 * The debtor becomes the originator and the creditor the recipient. The execution date is
	 * taken from the instruction, so all transactions of one instruction share it.
	 */
	private static SEPAPaymentData getPaymentDataFromCCM(String msgId, String initParty, PaymentInstructionInformation4 p, CreditTransferTransactionInformation2 c) {
		String orig = p.getDbtr().getNm();
		String origIban = p.getDbtrAcct().getId().getIban();
		String origBic = p.getDbtrAgt().getFinInstnId().getBic();

		String recip = c.getCdtr().getNm();
		String recipIban = c.getCdtrAcct().getId().getIban();
		String recipBic = c.getCdtrAgt().getFinInstnId().getBic();
		
		BigDecimal amount = c.getAmt().getInstdAmt().getAmount();
		Date executionDate = p.getReqdExctnDt().getDate();
		
		// A missing remittance element, or one without unstructured text, gives "" rather than
		// null.
		String purpose = null;
		if (c.getRmtInf() != null && c.getRmtInf().getUstrd() != null) {
			purpose = c.getRmtInf().getUstrd().getValue();
		} else {
			purpose = "";
		}
		
		// Example: an id of "NOTPROVIDED" becomes "", while "E2E-1" is kept as it is.
		String endToEndId = c.getPmtId().getEndToEndId();
		if (NOTPROVIDED.equals(endToEndId)) {
			endToEndId = "";
		}
		String instructionId = c.getPmtId().getInstrId();

		return new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, null, recip, recipIban, recipBic, null, amount, executionDate, purpose, null, endToEndId, instructionId);
	}

	/**
	 * Inverse of getPaymentFromCCM: builds a document holding one instruction with exactly one
	 * transaction. The originator fields fill the debtor side and the recipient fields fill the
	 * creditor side.
	 */
	public static Pain00100102Document getCCMDocument(SEPAPaymentData paymentData) throws IOException, SAXException {
		String endToEndId = paymentData.getEndToEndId();
		PaymentIdentification1_Ebics23 pmtId = null;
		// Both null and "" are written as the placeholder, and the readers map it back to "".
		if (endToEndId == null || endToEndId.length() == 0) {
			pmtId = new PaymentIdentification1_Ebics23(NOTPROVIDED);
		} else {
			pmtId = new PaymentIdentification1_Ebics23(endToEndId);
		}
		pmtId.setInstrId(paymentData.getInstructionId());
		
		AmountType3 amt = new AmountType3(new EuroMax9Amount(paymentData.getAmount()));
		FinancialInstitution2 cdtrAgt = new FinancialInstitution2(new FinancialInstitutionIdentification4(paymentData.getRecipientBic()));
		PartyIdentification21 cdtr = new PartyIdentification21(paymentData.getRecipient());
		CashAccount8 cdtrAcct = new CashAccount8(new AccountIdentification2(paymentData.getRecipientIban()));
		
		CreditTransferTransactionInformation2 cti = new CreditTransferTransactionInformation2(pmtId, amt, cdtrAgt, cdtr, cdtrAcct);
		
		String purpose = paymentData.getPurpose();
		// The remittance element is only added for a non-empty purpose; reading it back gives ""
		// either way.
		if (purpose != null && purpose.length() > 0) {
			cti.setRmtInf(new RemittanceInformation3(new Max140Text(purpose)));
		}
		
		List<CreditTransferTransactionInformation2> cdtTrfTxInfs = new ArrayList<>(1);
		cdtTrfTxInfs.add(cti);

		// The date is passed to YYMMDD as milliseconds and then wrapped in XMLDate. A record
		// without an execution date throws NullPointerException here.
		XMLDate reqdExctnDt = new XMLDate(new YYMMDD(paymentData.getExecutionDate().getTime()));
		PartyIdentification23 dbtr = new PartyIdentification23(paymentData.getOriginator());
		CashAccount8 dbtrAcct = new CashAccount8(new AccountIdentification2(paymentData.getOriginatorIban()));
		FinancialInstitution2 dbtrAgt = new FinancialInstitution2( new FinancialInstitutionIdentification4(paymentData.getOriginatorBic()));

		PaymentInstructionInformation4 pmtInf = new PaymentInstructionInformation4(reqdExctnDt, dbtr, dbtrAcct, dbtrAgt, cdtTrfTxInfs);

		PartyIdentification20 initgPty = new PartyIdentification20(paymentData.getInitiatingParty());
		// The header gets a fixed message id and the current time. The control sum is set to the
		// single transaction's amount so that it matches the transaction total.
		GroupHeader20 grpHdr = new GroupHeader20("TempMessageId", new Date(), 1L, initgPty);
		grpHdr.setCtrlSum(paymentData.getAmount());
		
		Pain00100102 pain00100102 = new Pain00100102(grpHdr, pmtInf);
		return new Pain00100102Document(pain00100102);
	}
	
	/**
	 * Reads only the first transaction; any further ones are ignored, and an empty transaction
	 * list makes get(0) fail.
	 */
	public static SEPAPaymentData getPaymentFromCCM(Pain00100102Document document) {
		Pain00100102 pain00100102 = document.getPain00100102();

		String msgId = pain00100102.getGrpHdr().getMsgId();
		String initParty = pain00100102.getGrpHdr().getInitgPty().getNm();

		PaymentInstructionInformation4 p = pain00100102.getPmtInf();
		CreditTransferTransactionInformation2 c = p.getCdtTrfTxInfs().get(0);
		return getPaymentDataFromCCM(msgId, initParty, p, c);
	}
	
	/**
	 * Parses a container document and returns the records of all its messages.
	 */
	public static List<SEPAPaymentData> getPaymentsFromCCC(InputStream is) throws IOException, SAXException {
		return getPaymentsFromCCC(getCCCDocument(is));
	}

	private static Pain00100102ConSepade getCCCDocument(InputStream is) throws IOException, SAXException {
		return (Pain00100102ConSepade) EbicsHandler.parse(is, new Pain00100102ConSepade.Parser(null));
	}

	/**
	 * Each message wraps a complete document that goes through getPaymentsFromCCM. Records are
	 * concatenated in message order, and each keeps the message id of its own message.
	 */
	private static List<SEPAPaymentData> getPaymentsFromCCC(Pain00100102ConSepade document) {
		List<SEPAPaymentData> payments = new ArrayList<>();
		for (Pain00100102ConSepade.Msg message : document.getMsg()) {
			payments.addAll(getPaymentsFromCCM(message.getDocument()));
		}
		return payments;
	}
	
	/**
	 * Parses a grouped document that may hold several payment instructions.
	 */
	public static List<SEPAPaymentData> getPaymentsFromCCT(InputStream is) throws IOException, SAXException {
		return getPaymentsFromCCT(getCCTDocument(is));
	}

	private static Pain00100102GrpDocument getCCTDocument(InputStream is) throws IOException, SAXException {
		return (Pain00100102GrpDocument) EbicsHandler.parse(is, new Pain00100102GrpDocument.Parser(null));
	}

	/**
	 * The nested loops produce records instruction by instruction and transaction by transaction
	 * in document order. All records share the one group header.
	 */
	protected static List<SEPAPaymentData> getPaymentsFromCCT(Pain00100102GrpDocument document) {
		Pain00100102Grp pain00100102Grp = document.getPain00100102();
		
		String msgId = pain00100102Grp.getGrpHdr().getMsgId();
		String initParty = pain00100102Grp.getGrpHdr().getInitgPty().getNm();

		List<SEPAPaymentData> payments = new ArrayList<>();
		for (PaymentInstructionInformation3 p : pain00100102Grp.getPmtInf()) {
			for (CreditTransferTransactionInformation5 c : p.getCdtTrfTxInfs()) {
				payments.add(getPaymentDataFromCCT(msgId, initParty, p, c));
			}
		}
		return payments;
	}
	
	/**
	 * Walks the document like getPaymentsFromCCT but keeps instruction boundaries: one
	 * SEPALogicalFile per instruction, named by its PmtInfId and the message id. It appends to the
	 * list returned by getTransactions, so that list must be modifiable.
	 */
	protected static List<SEPALogicalFile> getLogicalFilesFromCCT(Pain00100102GrpDocument document) {
		List<SEPALogicalFile> logicalFiles = new ArrayList<>();
		
		Pain00100102Grp pain00100102Grp = document.getPain00100102();
		
		String msgId = pain00100102Grp.getGrpHdr().getMsgId();
		String initParty = pain00100102Grp.getGrpHdr().getInitgPty().getNm();
		
		for (PaymentInstructionInformation3 p : pain00100102Grp.getPmtInf()) {
			SEPALogicalFile logicalFile = new SEPALogicalFile(p.getPmtInfId(), msgId);
			for (CreditTransferTransactionInformation5 c : p.getCdtTrfTxInfs()) {
				logicalFile.getTransactions().add(getPaymentDataFromCCT(msgId, initParty, p, c));
			}
			logicalFiles.add(logicalFile);
		}
		
		return logicalFiles;
	}
	
	/**
	 * Same field mapping and empty-value rules as getPaymentDataFromCCM, applied to the grouped
	 * document's instruction and transaction types.
	 */
	private static SEPAPaymentData getPaymentDataFromCCT(String msgId, String initParty, PaymentInstructionInformation3 p, CreditTransferTransactionInformation5 c) {
		String orig = p.getDbtr().getNm();
		String origIban = p.getDbtrAcct().getId().getIban();
		String origBic = p.getDbtrAgt().getFinInstnId().getBic();

		String recip = c.getCdtr().getNm();
		String recipIban = c.getCdtrAcct().getId().getIban();
		String recipBic = c.getCdtrAgt().getFinInstnId().getBic();
		
		BigDecimal amount = c.getAmt().getInstdAmt().getAmount();
		Date executionDate = p.getReqdExctnDt().getDate();
		
		String purpose = null;
		if (c.getRmtInf() != null && c.getRmtInf().getUstrd() != null) {
			purpose = c.getRmtInf().getUstrd().getValue();
		} else {
			purpose = "";
		}
		
		String endToEndId = c.getPmtId().getEndToEndId();
		if (NOTPROVIDED.equals(endToEndId)) {
			endToEndId = "";
		}
		String instructionId = c.getPmtId().getInstrId();
		
		return new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, null, recip, recipIban, recipBic, null, amount, executionDate, purpose, null, endToEndId, instructionId);
	}
	
	/**
	 * Parses a direct debit document and returns one record per direct debit transaction.
	 */
	public static List<SEPAPaymentData> getPaymentsFromCDM(InputStream is) throws IOException, SAXException {
		return getPaymentsFromCDM(getCDMDocument(is));
	}

	public static Pain00800101Document getCDMDocument(InputStream is) throws IOException, SAXException {
		return (Pain00800101Document) EbicsHandler.parse(is, new Pain00800101Document.Parser(null));
	}

	/**
	 * Header values are shared by all records. The one instruction's transactions are mapped in
	 * order.
	 */
	private static List<SEPAPaymentData> getPaymentsFromCDM(Pain00800101Document document) {
		Pain00800101 pain00800101 = document.getPain00800101();

		String msgId = pain00800101.getGrpHdr().getMsgId();
		String initParty = pain00800101.getGrpHdr().getInitgPty().getNm();

		PaymentInstructionInformation5 p = pain00800101.getPmtInf();
		List<SEPAPaymentData> payments = new ArrayList<>();
		for (DirectDebitTransactionInformation2 ddti : p.getDrctDbtTxInfs()) {
			payments.add(getPaymentDataFromCDM(msgId, initParty, p, ddti));
		}
		return payments;
	}

	/**
	 * The roles are reversed compared with credit transfers: the creditor, who collects, fills the
	 * originator fields and the debtor fills the recipient fields. The date is the requested
	 * collection date. Sequence type, creditor scheme id, mandate id and signing date are added.
	 * Any missing element on these paths throws NullPointerException.
	 */
	private static SEPAPaymentData getPaymentDataFromCDM(String msgId, String initParty, PaymentInstructionInformation5 p, DirectDebitTransactionInformation2 ddti) {
		String orig = p.getCdtr().getNm();
		String origIban = p.getCdtrAcct().getId().getIban();
		String origBic = p.getCdtrAgt().getFinInstnId().getBic();

		String recip = ddti.getDbtr().getNm();
		String recipIban = ddti.getDbtrAcct().getId().getIban();
		String recipBic = ddti.getDbtrAgt().getFinInstnId().getBic();
		
		BigDecimal amount = ddti.getInstdAmt().getAmount();
		Date executionDate = p.getReqdColltnDt().getDate();
		
		String purpose;
		if (ddti.getRmtInf() != null && ddti.getRmtInf().getUstrd() != null) {
			purpose = ddti.getRmtInf().getUstrd().getValue();
		} else {
			purpose = "";
		}
		
		String endToEndId = ddti.getPmtId().getEndToEndId();
		if (NOTPROVIDED.equals(endToEndId)) {
			endToEndId = "";
		}
		String instructionId = ddti.getPmtId().getInstrId();
		// The sequence type is taken from the instruction, so every transaction of the instruction
		// reports the same value.
		String sequenceType = p.getPmtTpInf().getSeqTp().getValue();
		// The creditor id is read from the private identification's other-id element, the same
		// path that getCDMDocument writes.
		String creditorId = ddti.getDrctDbtTx().getCdtrSchmeId().getId().getPrvtId().getOthrId().getId();
		String mandateId = ddti.getDrctDbtTx().getMndtRltdInf().getMndtId();
		Date mandateSignDate = ddti.getDrctDbtTx().getMndtRltdInf().getDtOfSgntr().getDate();

		return new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, null, recip, recipIban, recipBic, null, amount, executionDate, purpose, null, endToEndId, instructionId, null, sequenceType, creditorId, mandateId, mandateSignDate);
	}
	
	/**
	 * Inverse of getPaymentFromCDM: recipient fields become the debtor and originator fields the
	 * creditor, with a single transaction. The mandate sign date and the execution date must both
	 * be non-null, or getTime() throws.
	 */
	public static Pain00800101Document getCDMDocument(SEPAPaymentData paymentData) {
		String endToEndId = paymentData.getEndToEndId();
		PaymentIdentification1_Ebics23 pmtId = null;
		if (endToEndId == null || endToEndId.length() == 0) {
			pmtId = new PaymentIdentification1_Ebics23(NOTPROVIDED);
		} else {
			pmtId = new PaymentIdentification1_Ebics23(endToEndId);
		}
		pmtId.setInstrId(paymentData.getInstructionId());
		
		EuroMax9Amount amt = new EuroMax9Amount(paymentData.getAmount());
		FinancialInstitution2 dbtrAgt = new FinancialInstitution2(new FinancialInstitutionIdentification4(paymentData.getRecipientBic()));
		PartyIdentification23 dbtr = new PartyIdentification23(paymentData.getRecipient());
		CashAccount8 dbtrAcct = new CashAccount8(new AccountIdentification2(paymentData.getRecipientIban()));
		// The mandate signing date is converted through YYMMDD in the same way as the collection
		// date below.
		MandateRelatedInformation4 mndtRltdInf = new MandateRelatedInformation4(paymentData.getMandateId(), new XMLDate(new YYMMDD(paymentData.getMandateSignDate().getTime())));
		RestrictedIdentification2_Ebics23 othrId = new RestrictedIdentification2_Ebics23(paymentData.getCreditorId());
		PersonIdentification4 pi = new PersonIdentification4(othrId);
		PartyPrivate1 prvtId = new PartyPrivate1(pi);
		PartyIdentification11 cdtrSchmeId = new PartyIdentification11(prvtId);
		DirectDebitTransaction4 drctDbtTx = new DirectDebitTransaction4(mndtRltdInf, cdtrSchmeId);
		
		DirectDebitTransactionInformation2 cti = new DirectDebitTransactionInformation2(pmtId, amt, drctDbtTx, dbtrAgt, dbtr, dbtrAcct);
		
		String purpose = paymentData.getPurpose();
		if (purpose != null && purpose.length() > 0) {
			cti.setRmtInf(new RemittanceInformation3(new Max140Text(purpose)));
		}
		
		List<DirectDebitTransactionInformation2> cdtTrfTxInfs = new ArrayList<>(1);
		cdtTrfTxInfs.add(cti);
		
		// The record's sequence type string is mapped by getSequenceType, so an unknown value is
		// written as OOFF.
		PaymentTypeInformation8 pmtTpInf = new PaymentTypeInformation8(getSequenceType(paymentData.getSequenceType()));
		CashAccount8 cdtrAcct = new CashAccount8(new AccountIdentification2(paymentData.getOriginatorIban()));
		FinancialInstitution2 cdtrAgt = new FinancialInstitution2(new FinancialInstitutionIdentification4(paymentData.getOriginatorBic()));
		XMLDate reqdColltnDt = new XMLDate(new YYMMDD(paymentData.getExecutionDate().getTime()));
		PartyIdentification22 cdtr = new PartyIdentification22(paymentData.getOriginator());
		PaymentInstructionInformation5 pmtInf = new PaymentInstructionInformation5(pmtTpInf, reqdColltnDt, cdtr, cdtrAcct, cdtrAgt, cdtTrfTxInfs);
		
		PartyIdentification20 initgPty = new PartyIdentification20(paymentData.getInitiatingParty());
		// Fixed message id, current time, and a control sum equal to the single amount, as in the
		// credit transfer builder.
		GroupHeader20 grpHdr = new GroupHeader20("TempMessageId", new Date(), 1L, initgPty);
		grpHdr.setCtrlSum(paymentData.getAmount());
		
		Pain00800101 pain00800101 = new Pain00800101(grpHdr, pmtInf);
		return new Pain00800101Document(pain00800101);
	}
	
	/**
	 * Matching is exact and case-sensitive. Example: "RCUR" gives RCUR, while "rcur", null or any
	 * other text falls through to OOFF.
	 */
	private static SequenceType1Code getSequenceType(String sequenceType) {
		if ("FRST".equals(sequenceType)) {
			return SequenceType1Code.FRST;
		} else if ("RCUR".equals(sequenceType)) {
			return SequenceType1Code.RCUR;
		} else if ("FNAL".equals(sequenceType)) {
			return SequenceType1Code.FNAL;
		}
		return SequenceType1Code.OOFF;
	}
	
	/**
	 * Like getPaymentFromCCM, only the first direct debit transaction is read.
	 */
	public static SEPAPaymentData getPaymentFromCDM(Pain00800101Document document) {
		Pain00800101 pain00800101 = document.getPain00800101();
		
		String msgId = pain00800101.getGrpHdr().getMsgId();
		String initParty = pain00800101.getGrpHdr().getInitgPty().getNm();

		PaymentInstructionInformation5 p = pain00800101.getPmtInf();
		DirectDebitTransactionInformation2 ddti = p.getDrctDbtTxInfs().get(0);
		return getPaymentDataFromCDM(msgId, initParty, p, ddti);
	}

	/**
	 * Parses a direct debit container and returns the records of all its messages.
	 */
	public static List<SEPAPaymentData> getPaymentsFromCDC(InputStream is) throws IOException, SAXException {
		return getPaymentsFromCDC(getCDCDocument(is));
	}

	private static Pain00800101ConSepade getCDCDocument(InputStream is) throws IOException, SAXException {
		return (Pain00800101ConSepade) EbicsHandler.parse(is, new Pain00800101ConSepade.Parser(null));
	}

	/**
	 * Each message's document goes through getPaymentsFromCDM, and records are appended in message
	 * order.
	 */
	private static List<SEPAPaymentData> getPaymentsFromCDC(Pain00800101ConSepade document) {
		List<SEPAPaymentData> payments = new ArrayList<>();
		for (Pain00800101ConSepade.Msg message : document.getMsg()) {
			payments.addAll(getPaymentsFromCDM(message.getDocument()));
		}
		return payments;
	}
	
	/**
	 * Parses a grouped direct debit document that may hold several payment instructions.
	 */
	public static List<SEPAPaymentData> getPaymentsFromCDD(InputStream is) throws IOException, SAXException {
		return getPaymentsFromCDD(getCDDDocument(is));
	}

	private static Pain00800101GrpDocument getCDDDocument(InputStream is) throws IOException, SAXException {
		return (Pain00800101GrpDocument) EbicsHandler.parse(is, new Pain00800101GrpDocument.Parser(null));
	}

	/**
	 * The fully qualified instruction type is needed because the simple name
	 * PaymentInstructionInformation4 in this package is the credit transfer instruction used by
	 * getPaymentsFromCCM.
	 */
	private static List<SEPAPaymentData> getPaymentsFromCDD(Pain00800101GrpDocument document) {
		Pain00800101Grp pain00800101Grp = document.getPain00800101();
		
		String msgId = pain00800101Grp.getGrpHdr().getMsgId();
		String initParty = pain00800101Grp.getGrpHdr().getInitgPty().getNm();

		List<SEPAPaymentData> payments = new ArrayList<>();
		for (de.garvovio.format.sepa.pain00800101grp.PaymentInstructionInformation4 p : pain00800101Grp.getPmtInf()) {
			for (DirectDebitTransactionInformation4 c : p.getDrctDbtTxInfs()) {
				payments.add(getPaymentDataFromCDD(msgId, initParty, p, c));
			}
		}
		return payments;
	}
	
	/**
	 * Same mapping as getPaymentDataFromCDM for the grouped types. It also uses the reversed
	 * roles, collection date, placeholder handling and mandate fields, so the same missing-element
	 * rules apply.
	 */
	private static SEPAPaymentData getPaymentDataFromCDD(String msgId, String initParty, de.garvovio.format.sepa.pain00800101grp.PaymentInstructionInformation4 p, DirectDebitTransactionInformation4 ddti) {
		String orig = p.getCdtr().getNm();
		String origIban = p.getCdtrAcct().getId().getIban();
		String origBic = p.getCdtrAgt().getFinInstnId().getBic();

		String recip = ddti.getDbtr().getNm();
		String recipIban = ddti.getDbtrAcct().getId().getIban();
		String recipBic = ddti.getDbtrAgt().getFinInstnId().getBic();
		
		BigDecimal amount = ddti.getInstdAmt().getAmount();
		Date executionDate = p.getReqdColltnDt().getDate();
		
		String purpose = null;
		if (ddti.getRmtInf() != null && ddti.getRmtInf().getUstrd() != null) {
			purpose = ddti.getRmtInf().getUstrd().getValue();
		} else {
			purpose = "";
		}
		
		String endToEndId = ddti.getPmtId().getEndToEndId();
		if (NOTPROVIDED.equals(endToEndId)) {
			endToEndId = "";
		}
		String instructionId = ddti.getPmtId().getInstrId();
		String sequenceType = p.getPmtTpInf().getSeqTp().getValue();
		String creditorId = ddti.getDrctDbtTx().getCdtrSchmeId().getId().getPrvtId().getOthrId().getId();
		String mandateId = ddti.getDrctDbtTx().getMndtRltdInf().getMndtId();
		Date mandateSignDate = ddti.getDrctDbtTx().getMndtRltdInf().getDtOfSgntr().getDate();

		return new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, null, recip, recipIban, recipBic, null, amount, executionDate, purpose, null, endToEndId, instructionId, null, sequenceType, creditorId, mandateId, mandateSignDate);
	}
}
