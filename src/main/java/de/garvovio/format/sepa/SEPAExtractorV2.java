/*
 * Converts between parsed pain.001.001.02 SEPA credit transfer messages and flat SEPAPaymentData
 * records, in both directions, and merges messages that are already built. For reading, a stream
 * is parsed into a Document, and each transaction inside each payment instruction becomes one
 * record that joins the instruction's debtor data with the transaction's creditor data. For
 * writing, each list of records becomes one payment instruction whose debtor, execution date and
 * category come from the list's first entry, under a group header holding the transaction count
 * and a control sum. The merge methods reuse existing instruction and transaction objects and
 * recompute the header totals. Every method is static, and the two fields are constants.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.pain00100202.AccountIdentificationSCT;
import de.garvovio.format.sepa.pain00100202.AmountTypeSCT;
import de.garvovio.format.sepa.pain00100202.BatchBookingIndicator;
import de.garvovio.format.sepa.pain00100202.BICIdentifier;
import de.garvovio.format.sepa.pain00100202.BranchAndFinancialInstitutionIdentificationSCT;
import de.garvovio.format.sepa.pain00100202.CashAccountSCT1;
import de.garvovio.format.sepa.pain00100202.CashAccountSCT2;
import de.garvovio.format.sepa.pain00100202.ChargeBearerTypeSCTCode;
import de.garvovio.format.sepa.pain00100202.CreditTransferTransactionInformationSCT;
import de.garvovio.format.sepa.pain00100202.CurrencyAndAmountSCT;
import de.garvovio.format.sepa.pain00100202.DecimalNumber;
import de.garvovio.format.sepa.pain00100202.Document;
import de.garvovio.format.sepa.pain00100202.FinancialInstitutionIdentificationSCT;
import de.garvovio.format.sepa.pain00100202.GroupHeaderSCT;
import de.garvovio.format.sepa.pain00100202.Grouping1CodeSCT;
import de.garvovio.format.sepa.pain00100202.IBANIdentifier;
import de.garvovio.format.sepa.pain00100202.ISODate;
import de.garvovio.format.sepa.pain00100202.ISODateTime;
import de.garvovio.format.sepa.pain00100202.Max140Text;
import de.garvovio.format.sepa.pain00100202.Max15NumericText;
import de.garvovio.format.sepa.pain00100202.Max70Text;
import de.garvovio.format.sepa.pain00100202.Pain_001_001_02;
import de.garvovio.format.sepa.pain00100202.PartyIdentificationSCT1;
import de.garvovio.format.sepa.pain00100202.PartyIdentificationSCT2;
import de.garvovio.format.sepa.pain00100202.PaymentCategoryPurpose1Code;
import de.garvovio.format.sepa.pain00100202.PaymentIdentification1;
import de.garvovio.format.sepa.pain00100202.PaymentInstructionInformationSCT;
import de.garvovio.format.sepa.pain00100202.PaymentMethodSCTCode;
import de.garvovio.format.sepa.pain00100202.PaymentTypeInformationSCT1;
import de.garvovio.format.sepa.pain00100202.RemittanceInformationSCTChoice;
import de.garvovio.format.sepa.pain00100202.RestrictedIdentification1;
import de.garvovio.format.sepa.pain00100202.RestrictedIdentification2;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPAExtractorV2 {
	
	/**
	 * Grouping code written into every group header built here, whether from records or by
	 * merging.
	 */
	private static final String MIXD="MIXD";
	
	/**
	 * Currency stamped on every transaction amount written by getTransactions; the reading path
	 * takes the amount value without checking its currency.
	 */
	private static final Currency EUR = Currency.getInstance("EUR");
	
	/**
	 * Reads the requested execution date of the first payment instruction only, so the document
	 * must hold at least one instruction.
	 */
	public static XMLDate getDateSRZ(Document document) {
		return document.getPain_001_001_02().getPmtInfs().get(0).getReqdExctnDt();
	}

	public static List<SEPAPaymentData> getPaymentsFromCCT(InputStream is) throws IOException, SAXException {
		Document document = getCCTDocument(is);
		return getPaymentsFromCCT(document);
	}
	
	/**
	 * Builds one SEPALogicalFile per payment instruction, keyed by the instruction id and the
	 * message id, with each instruction's transactions flattened through getPaymentDataFromCCT.
	 * The message id and initiating party name are read once from the group header and copied into
	 * every record.
	 */
	protected static List<SEPALogicalFile> getLogicalFilesFromCCT(Document document) {
		List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
		Pain_001_001_02 pain00100202 = document.getPain_001_001_02();
		String msgId = pain00100202.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(pain00100202.getGrpHdr().getInitgPty().getNm());
		for (PaymentInstructionInformationSCT p : pain00100202.getPmtInfs()) {
			// The instruction id is optional in the parsed model, so a missing one gives the
			// logical file a null id.
			String pmtInfId = p.getPmtInfId() != null ? p.getPmtInfId().getValue() : null;
			SEPALogicalFile logicalFile = new SEPALogicalFile(pmtInfId, msgId);
			for (CreditTransferTransactionInformationSCT c : p.getCdtTrfTxInfs()) {
				logicalFile.getTransactions().add(getPaymentDataFromCCT(msgId, initParty, p, c));
			}
			logicalFiles.add(logicalFile);
		}
		// The version is set only after all files are filled, so every returned file carries V24.
		for (SEPALogicalFile f : logicalFiles) {
			f.setVersion(GeneralSEPAWriter.Version.V24);
		}
		return logicalFiles;
	}
	
	public static Document getCCTDocument(InputStream is) throws IOException, SAXException {
		return (Document) EbicsHandler.parse(is, new Document.Parser(null));
	}
	
	/**
	 * Flattens all transactions of all instructions into one list in document order; for example,
	 * instructions holding 2 and 3 transactions give 5 records, the first two sharing the first
	 * instruction's debtor.
	 */
	protected static List<SEPAPaymentData> getPaymentsFromCCT(Document document) {
		List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
		Pain_001_001_02 pain00100202 = document.getPain_001_001_02();
		String msgId = pain00100202.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(pain00100202.getGrpHdr().getInitgPty().getNm());
		for (PaymentInstructionInformationSCT p : pain00100202.getPmtInfs()) {
			for (CreditTransferTransactionInformationSCT c : p.getCdtTrfTxInfs()) {
				payments.add(getPaymentDataFromCCT(msgId, initParty, p, c));
			}
		}
		return payments;
	}
	
	/**
	 * Throws unless the document holds exactly one transaction; the list from getPaymentsFromCCT
	 * is always a new list, never null.
	 */
	public static SEPAPaymentData getPaymentFromCCT(Document document) throws Exception {
		List<SEPAPaymentData> payments = getPaymentsFromCCT(document);
		if (payments != null && payments.size() == 1) {
			return payments.get(0);
		} else {
			throw new Exception("Payment file contains more than 1 payment");
		}
	}

	/**
	 * Debtor name, IBAN and BIC come from the instruction and creditor data from the transaction;
	 * these are dereferenced directly, so they must be present in the parsed model.
	 */
	private static SEPAPaymentData getPaymentDataFromCCT(String msgId, String initParty, PaymentInstructionInformationSCT p,
			CreditTransferTransactionInformationSCT c) {
		String orig = p.getDbtr().getNm().getValue();
		String origIban = p.getDbtrAcct().getId().getIBAN().getValue();
		String origBic = p.getDbtrAgt().getFinInstnId().getBIC().getValue();
		String ultimateOrig = null;
		// An ultimate debtor given at instruction level wins over one given on the transaction.
		if (p.getUltmtDbtr() != null) {
			ultimateOrig = SimpleStringElement.getValue(p.getUltmtDbtr().getNm());
		} else if (c.getUltmtDbtr() != null) {
			ultimateOrig = SimpleStringElement.getValue(c.getUltmtDbtr().getNm());
		}
		
		String recip = c.getCdtr().getNm().getValue();
		String recipIban = c.getCdtrAcct().getId().getIBAN().getValue();
		String recipBic = c.getCdtrAgt().getFinInstnId().getBIC().getValue();
		String ultimateRecip = null;
		if (c.getUltmtCdtr() != null) {
			ultimateRecip = SimpleStringElement.getValue(c.getUltmtCdtr().getNm());
		}
		
		BigDecimal amount = c.getAmt().getInstdAmt().getValue();
		Date executionDate = p.getReqdExctnDt().getDate();
		String purpose;
		// A missing unstructured remittance becomes an empty string, and getTransactions writes no
		// remittance for an empty purpose, so the absence survives a read and write back.
		if (c.getRmtInf() != null && c.getRmtInf().getUstrd() != null) {
			purpose = c.getRmtInf().getUstrd().getValue();
		} else {
			purpose = "";
		}
		String paymentCategory = null;
		// As with the ultimate debtor, a category purpose at instruction level wins over one on
		// the transaction.
		if (p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null) {
			paymentCategory = p.getPmtTpInf().getCtgyPurp().getValue();
		} else if (c.getPmtTpInf() != null && c.getPmtTpInf().getCtgyPurp() != null) {
			paymentCategory = c.getPmtTpInf().getCtgyPurp().getValue();
		}
		String endToEndId = c.getPmtId().getEndToEndId().getValue();
		// The placeholder end-to-end id is turned into an empty string, so writing the record
		// again makes getTransactions generate a new id in its place.
		if ("NOTPROVIDED".equals(endToEndId)) {
			endToEndId = "";
		}
		String instructionId;
		// An absent instruction id becomes an empty string, which getTransactions treats as absent
		// and does not write.
		if (c.getPmtId().getInstrId() != null) {
			instructionId = c.getPmtId().getInstrId().getValue();
		} else {
			instructionId = "";
		}
		return new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, ultimateOrig, recip, recipIban,
				recipBic, ultimateRecip, amount, executionDate, purpose, paymentCategory, endToEndId, instructionId);
	}
	
	/**
	 * Builds a one-transaction message that uses "TempMessageId" as both message id and
	 * instruction id, with count 1 and the payment amount as control sum, and without a batch
	 * booking element. A generated end-to-end id then reads "TempMessageId-1", which
	 * getTransactions regenerates on a later write because of its prefix check.
	 */
	public static Document getCreditDocument(SEPAPaymentData paymentData) throws IOException {
		List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
		paymentList.add(paymentData);
		List<PaymentInstructionInformationSCT> logicalFiles = new ArrayList<PaymentInstructionInformationSCT>(1);
		logicalFiles.add(getLogicalFile("TempMessageId", paymentList));
		GroupHeaderSCT grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1, paymentData.getAmount(), null);
		return new Document(new Pain_001_001_02(grpHdr, logicalFiles));
	}
	

	/**
	 * Each inner list becomes one payment instruction; its id comes from the first payment, or
	 * else from GeneralSEPAWriter.buildPmtInfId with the 1-based list index and the list size.
	 * Each inner list must hold at least one payment, because getLogicalFile reads its first
	 * entry.
	 */
	public static Document getCreditDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
		int totalCountTransactions = 0;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		boolean displayAsSingleBooking = false;
		int countLogicalFiles = paymentLists.size();
		List<PaymentInstructionInformationSCT> logicalFiles = new ArrayList<PaymentInstructionInformationSCT>(countLogicalFiles);
		for (int i = 0; i < countLogicalFiles; i++) {
			List<SEPAPaymentData> paymentList = paymentLists.get(i);
			String pmtInfId = null;
			if (paymentList != null && paymentList.size() > 0) {
				SEPAPaymentData first = paymentList.get(0);
				pmtInfId = first.getPmtInfId();
				// The flag is overwritten for every non-empty list, so the last such list decides
				// the header: lists flagged true then false give false and no batch booking
				// element.
				displayAsSingleBooking = first.displayAsSingleBooking(); 
			}
			if (pmtInfId == null) {
				pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
			}
			logicalFiles.add(getLogicalFile(pmtInfId, paymentList));
			totalCountTransactions += paymentList.size();
			// The control sum adds every amount across all lists; payments of 10.50 and 2.25 give
			// a control sum of 12.75 and a count of 2.
			for (SEPAPaymentData payment : paymentList) {
				ctrlSum = ctrlSum.add(payment.getAmount());
			}
		}
		// A requested single booking is written as an explicit batch booking of false; otherwise
		// the element is left out.
		Boolean btchBookg = displayAsSingleBooking ? Boolean.FALSE : null;
		GroupHeaderSCT grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum, btchBookg);
		return new Document(new Pain_001_001_02(grpHdr, logicalFiles));
	}

	/**
	 * The creation time is the current time and the count is written as decimal text; the
	 * initiating party name is set only when non-empty, while the party element itself is always
	 * present.
	 */
	private static GroupHeaderSCT getGroupHeader(String messageId, String initiatingParty,
			long totalCountTransactions, BigDecimal controlSum, Boolean btchBookg) {
		PartyIdentificationSCT1 initParty = new PartyIdentificationSCT1();
		if (initiatingParty != null && !initiatingParty.isEmpty()) {
			initParty.setNm(new Max70Text(initiatingParty));
		}
		GroupHeaderSCT grpHdr = new GroupHeaderSCT(new RestrictedIdentification1(messageId),
				new ISODateTime(new Date()), new Max15NumericText(String.valueOf(totalCountTransactions)),
				new Grouping1CodeSCT(MIXD), initParty);
		grpHdr.setCtrlSum(new DecimalNumber(controlSum));
		if (btchBookg != null) {
			grpHdr.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));
		}
		return grpHdr;
	}
	
	/**
	 * Only the first payment supplies the debtor, debtor account and agent, execution date and
	 * category purpose, so the other payments in the list are assumed to share them. The payment
	 * type element is always written, holding the category only when it is non-empty, and a
	 * default charge bearer code is always set.
	 */
	private static PaymentInstructionInformationSCT getLogicalFile(String logicalFileId, List<SEPAPaymentData> paymentList) {
		SEPAPaymentData firstPayment = paymentList.get(0);
		PaymentMethodSCTCode paymentMethod = new PaymentMethodSCTCode(GeneralSEPAExtractor.TRF);
		// The execution date is converted through its millisecond value into a YYMMDD before being
		// wrapped as an ISO date.
		ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
		PartyIdentificationSCT2 originator = new PartyIdentificationSCT2(new Max70Text(firstPayment.getOriginator()));
		BranchAndFinancialInstitutionIdentificationSCT originatorBic = new BranchAndFinancialInstitutionIdentificationSCT(
				new FinancialInstitutionIdentificationSCT(new BICIdentifier(firstPayment.getOriginatorBic())));
		CashAccountSCT1 originatorIban = new CashAccountSCT1(new AccountIdentificationSCT(new IBANIdentifier(
				firstPayment.getOriginatorIban())));
		PaymentInstructionInformationSCT logicalFile = new PaymentInstructionInformationSCT(paymentMethod, executionDate,
				originator, originatorIban, originatorBic, getTransactions(logicalFileId, paymentList));
		logicalFile.setPmtInfId(new RestrictedIdentification2(logicalFileId));
		String categoryPurpose = firstPayment.getPaymentCategory();
		if (categoryPurpose != null && categoryPurpose.length() > 0) {
			logicalFile.setPmtTpInf(new PaymentTypeInformationSCT1(new PaymentCategoryPurpose1Code(categoryPurpose)));
		} else {
			logicalFile.setPmtTpInf(new PaymentTypeInformationSCT1());
		}
		logicalFile.setChrgBr(new ChargeBearerTypeSCTCode());
		return logicalFile;
	}
	
	private static List<CreditTransferTransactionInformationSCT> getTransactions(String logicalFileId, List<SEPAPaymentData> paymentList) {
		List<CreditTransferTransactionInformationSCT> transactions = new ArrayList<CreditTransferTransactionInformationSCT>(paymentList.size());
		// The counter advances only when an id is generated: with logicalFileId "F1" and
		// end-to-end ids "", "X" and null, the results are "F1-1", "X" and "F1-2".
		int transactionId = 1;
		for (SEPAPaymentData paymentData : paymentList) {
			String endToEndId = paymentData.getEndToEndId();
			// Ids starting with "TempMessageId" come from getCreditDocument's single-payment form
			// and are replaced with ids built from this instruction's id.
			if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {
				endToEndId = logicalFileId + "-" + transactionId++; 
			}
			PaymentIdentification1 pmtId = new PaymentIdentification1(new RestrictedIdentification2(endToEndId));
			String instructionId = paymentData.getInstructionId();
			if (instructionId != null && instructionId.length() > 0) {
				pmtId.setInstrId(new RestrictedIdentification1(instructionId));
			}
			AmountTypeSCT amount = new AmountTypeSCT(new CurrencyAndAmountSCT(paymentData.getAmount(), EUR));
			PartyIdentificationSCT2 recipient = new PartyIdentificationSCT2(new Max70Text(paymentData.getRecipient()));
			BranchAndFinancialInstitutionIdentificationSCT recipientBic = new BranchAndFinancialInstitutionIdentificationSCT(new  FinancialInstitutionIdentificationSCT(new BICIdentifier(paymentData.getRecipientBic())));
			CashAccountSCT2 recipientIban = new CashAccountSCT2(new AccountIdentificationSCT(new IBANIdentifier(paymentData.getRecipientIban())));
			CreditTransferTransactionInformationSCT transaction = new CreditTransferTransactionInformationSCT(pmtId, amount, recipientBic, recipient, recipientIban);
			String ultimateDebitor = paymentData.getUltimateOriginator();
			// Ultimate parties and purpose are written at transaction level only and only when
			// non-empty; reading accepts either level for the ultimate debtor.
			if (ultimateDebitor != null && ultimateDebitor.length() > 0) {
				transaction.setUltmtDbtr(new PartyIdentificationSCT1(new Max70Text(ultimateDebitor)));
			}
			String ultimateCreditor = paymentData.getUltimateRecipient();
			if (ultimateCreditor != null && ultimateCreditor.length() > 0) {
				transaction.setUltmtCdtr(new PartyIdentificationSCT1(new Max70Text(ultimateCreditor)));
			}
			String purpose = paymentData.getPurpose();
			if (purpose != null && purpose.length() > 0) {
				transaction.setRmtInf(new RemittanceInformationSCTChoice(new Max140Text(purpose)));
			}
			transactions.add(transaction);
		}
		return transactions;
	}

	/**
	 * Returns the instruction list held by the parsed document itself.
	 */
	public static List<PaymentInstructionInformationSCT> getPaymentFiles(InputStream in) throws SAXException, IOException {
		Document document = getCCTDocument(in);
		Pain_001_001_02 pain = document.getPain_001_001_02();
        return pain.getPmtInfs();
	}

	/**
	 * Merges messages that each carry one instruction with one transaction; only the first
	 * instruction and its first transaction are read from each. Debtor, execution date, payment
	 * type and charge bearer come from the first message, the count is the number of messages, and
	 * the transaction objects are added as they are, so they are shared with the inputs.
	 */
	public static Pain_001_001_02 createLogicalFile(List<Pain_001_001_02> payments) {
		PartyIdentificationSCT1 initgPty = null;
		PaymentInstructionInformationSCT logicalFile  = null;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		int countMergedPayments = payments.size();
		for (int i = 0; i < countMergedPayments; i++) {
			Pain_001_001_02 payment = payments.get(i);
			PaymentInstructionInformationSCT p = payment.getPmtInfs().get(0);
			if (i == 0) {
				initgPty = payment.getGrpHdr().getInitgPty();
				logicalFile = new PaymentInstructionInformationSCT(new PaymentMethodSCTCode(GeneralSEPAExtractor.TRF), 
						p.getReqdExctnDt(), p.getDbtr(), p.getDbtrAcct(), p.getDbtrAgt(), new ArrayList<CreditTransferTransactionInformationSCT>());
				logicalFile.setPmtTpInf(p.getPmtTpInf());
				// The charge bearer is copied only when the first instruction has one, so the
				// merged instruction otherwise has none.
				if (p.getChrgBr() != null) {
					logicalFile.setChrgBr(p.getChrgBr());
				}
			}
			CreditTransferTransactionInformationSCT t = p.getCdtTrfTxInfs().get(0);
			logicalFile.getCdtTrfTxInfs().add(t);
			// The control sum is rebuilt from the moved transactions' instructed amounts rather
			// than read from the input headers.
			ctrlSum = ctrlSum.add(t.getAmt().getInstdAmt().getValue());
		}
		GroupHeaderSCT grpHdr = new GroupHeaderSCT(
				new RestrictedIdentification1("TempMessageId"), 
				new ISODateTime(new Date()), 
				new Max15NumericText(String.valueOf(countMergedPayments)), 
				new Grouping1CodeSCT(MIXD), 
				initgPty);
		grpHdr.setCtrlSum(new DecimalNumber(ctrlSum));
		List<PaymentInstructionInformationSCT> pList = new ArrayList<PaymentInstructionInformationSCT>();
		pList.add(logicalFile);
		return new Pain_001_001_02(grpHdr, pList);
	}

	/**
	 * Takes the first instruction of each message and renames it prefix plus a 1-based index, so
	 * prefix "P-" gives "P-1", "P-2"; the rename changes the input objects. The initiating party
	 * is the first non-null one found across the messages.
	 */
	public static Document createDocument(List<Pain_001_001_02> logicalFiles, String msgId, String pmtInfIdPrefix) {
		List<PaymentInstructionInformationSCT> pmtInfs = new ArrayList<PaymentInstructionInformationSCT>();
		PartyIdentificationSCT1 initiatingParty = null;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		int countTransactions = 0;
		int i = 1;
		for (Pain_001_001_02 logicalFile: logicalFiles) {
			if (initiatingParty == null) {
				initiatingParty = logicalFile.getGrpHdr().getInitgPty(); 
			}
			// Totals are taken from each input header rather than recounted, so they are correct
			// only if those headers match their instructions; the count text is parsed with
			// Integer.parseInt.
			ctrlSum = ctrlSum.add(logicalFile.getGrpHdr().getCtrlSum().getValue());
			countTransactions += Integer.parseInt(logicalFile.getGrpHdr().getNbOfTxs().getValue());
			PaymentInstructionInformationSCT pmtInf = logicalFile.getPmtInfs().get(0); 
			pmtInf.setPmtInfId(new RestrictedIdentification2(pmtInfIdPrefix + i++));
			pmtInfs.add(pmtInf);
		}
		GroupHeaderSCT grpHdr = new GroupHeaderSCT(
				new RestrictedIdentification1(msgId), 
				new ISODateTime(new Date()), 
				new Max15NumericText(String.valueOf(countTransactions)), 
				new Grouping1CodeSCT(MIXD), 
				initiatingParty);
		grpHdr.setCtrlSum(new DecimalNumber(ctrlSum));
		return new Document(new Pain_001_001_02(grpHdr, pmtInfs));
	}

}
