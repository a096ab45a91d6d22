/*
 * Converts between pain00100203 credit-transfer documents and SEPAPaymentData in both directions,
 * with only static methods and no shared state. On the reading side, getPaymentsFromCCT and
 * getLogicalFilesFromCCT walk each payment instruction and each of its transactions. They take the
 * message id and initiating party from the group header once and pass them, with the instruction
 * and the transaction, to getPaymentDataFromCCT. On the writing side, getCreditDocument turns one
 * or more payment lists into instructions through getLogicalFile and getTransactions, then totals
 * them into the group header. Several empty or placeholder values, such as "" and "NOTPROVIDED",
 * are mapped on read so that the write side can recognise and rebuild them.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.pain00100203.AccountIdentificationSEPA;
import de.garvovio.format.sepa.pain00100203.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.garvovio.format.sepa.pain00100203.ActiveOrHistoricCurrencyCodeEUR;
import de.garvovio.format.sepa.pain00100203.AmountTypeSEPA;
import de.garvovio.format.sepa.pain00100203.BICIdentifier;
import de.garvovio.format.sepa.pain00100203.BatchBookingIndicator;
import de.garvovio.format.sepa.pain00100203.BranchAndFinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100203.CashAccountSEPA1;
import de.garvovio.format.sepa.pain00100203.CashAccountSEPA2;
import de.garvovio.format.sepa.pain00100203.CategoryPurposeSEPA;
import de.garvovio.format.sepa.pain00100203.ChargeBearerTypeSEPACode;
import de.garvovio.format.sepa.pain00100203.CreditTransferTransactionInformationSCT;
import de.garvovio.format.sepa.pain00100203.CustomerCreditTransferInitiationV03;
import de.garvovio.format.sepa.pain00100203.DecimalNumber;
import de.garvovio.format.sepa.pain00100203.Document;
import de.garvovio.format.sepa.pain00100203.ExternalCategoryPurpose1Code;
import de.garvovio.format.sepa.pain00100203.ExternalPurpose1Code;
import de.garvovio.format.sepa.pain00100203.FinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100203.GroupHeaderSCT;
import de.garvovio.format.sepa.pain00100203.IBAN2007Identifier;
import de.garvovio.format.sepa.pain00100203.ISODate;
import de.garvovio.format.sepa.pain00100203.ISODateTime;
import de.garvovio.format.sepa.pain00100203.Max140Text;
import de.garvovio.format.sepa.pain00100203.Max15NumericText;
import de.garvovio.format.sepa.pain00100203.Max70Text;
import de.garvovio.format.sepa.pain00100203.PartyIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100203.PartyIdentificationSEPA2;
import de.garvovio.format.sepa.pain00100203.PaymentIdentificationSEPA;
import de.garvovio.format.sepa.pain00100203.PaymentInstructionInformationSCT;
import de.garvovio.format.sepa.pain00100203.PaymentMethodSCTCode;
import de.garvovio.format.sepa.pain00100203.PaymentTypeInformationSCT1;
import de.garvovio.format.sepa.pain00100203.PurposeSEPA;
import de.garvovio.format.sepa.pain00100203.RemittanceInformationSEPA1Choice;
import de.garvovio.format.sepa.pain00100203.RestrictedIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100203.ServiceLevelSEPA;
import de.garvovio.format.sepa.pain00100203.ServiceLevelSEPACode;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPAExtractorV3 {

	/**
	 * Reads the requested execution date of the first payment instruction only, so an empty
	 * instruction list makes get(0) fail.
	 */
	public static XMLDate getDateSRZ(Document document) {
		return document.getCstmrCdtTrfInitn().getPmtInfs().get(0).getReqdExctnDt();
	}
	
	/**
	 * Returns one flat list holding every transaction of every instruction, in document order, so
	 * instruction boundaries are lost; getLogicalFilesFromCCT keeps them.
	 */
	protected static List<SEPAPaymentData> getPaymentsFromCCT(Document document) {
		List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
		CustomerCreditTransferInitiationV03 pain001 = document.getCstmrCdtTrfInitn();

		String msgId = pain001.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(pain001.getGrpHdr().getInitgPty().getNm());
		
		for (PaymentInstructionInformationSCT p : pain001.getPmtInfs()) {
			for (CreditTransferTransactionInformationSCT c : p.getCdtTrfTxInfs()) {
				payments.add(getPaymentDataFromCCT(msgId, initParty, p, c));
			}
		}
		return payments;
	}

	/**
	 * Builds one SEPALogicalFile per instruction, keyed by its PmtInfId and the message id, with
	 * that instruction's transactions attached in document order.
	 */
	protected static List<SEPALogicalFile> getLogicalFilesFromCCT(Document document) {
		List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
		CustomerCreditTransferInitiationV03 pain001 = document.getCstmrCdtTrfInitn();
		
		String msgId = pain001.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(pain001.getGrpHdr().getInitgPty().getNm());

		for (PaymentInstructionInformationSCT p : pain001.getPmtInfs()) {
			SEPALogicalFile logicalFile = new SEPALogicalFile(p.getPmtInfId().getValue(), msgId);
			setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());

			for (CreditTransferTransactionInformationSCT c : p.getCdtTrfTxInfs()) {
				logicalFile.getTransactions().add(getPaymentDataFromCCT(msgId, initParty, p, c));
			}
			logicalFiles.add(logicalFile);
		}

		// The version is set only after all files are built, and every returned file gets V25.
		for (SEPALogicalFile f : logicalFiles) f.setVersion(GeneralSEPAWriter.Version.V25);
		return logicalFiles;
	}

	/**
	 * Copies the instruction's own count and control sum only when present; an absent element
	 * leaves the file's field untouched instead of recomputing it, and non-numeric count text
	 * makes Long.parseLong throw NumberFormatException.
	 */
	private static void setAdditionalFields(SEPALogicalFile logicalFile, Max15NumericText nbOfTxs, DecimalNumber ctrlSum) {
		if (nbOfTxs != null) {
			logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
		}
		if (ctrlSum != null) {
			logicalFile.setCtrlSum(ctrlSum.getValue());
		}
	}
	
	/**
	 * The debtor name, IBAN and BIC and the creditor name, IBAN and BIC are read without null
	 * checks, so this method expects them to be present; all other fields are optional and fall
	 * back to null or "".
	 */
	private static SEPAPaymentData getPaymentDataFromCCT(String msgId, String initParty,
			PaymentInstructionInformationSCT p,
			CreditTransferTransactionInformationSCT c) {
		String orig = p.getDbtr().getNm().getValue();
		String origIban = p.getDbtrAcct().getId().getIBAN().getValue();
		String origBic = p.getDbtrAgt().getFinInstnId().getBIC().getValue();
		String ultimateOrig = null;
		// An ultimate debtor on the instruction level wins over one on the transaction level; with
		// neither, the value stays null.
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
		String purpose = null;
		// Only unstructured remittance text from the first choice is read, and a missing one
		// becomes "" rather than null.
		if (c.getRmtInf() != null && c.getRmtInf().getChoice1() != null && c.getRmtInf().getChoice1().getUstrd() != null) {
			purpose = c.getRmtInf().getChoice1().getUstrd().getValue();
		} else {
			purpose = "";
		}
		String paymentCategory = null;
		// Category purpose is looked up on the instruction first and then on the transaction, and
		// stays null when neither has a code.
		if (p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null && p.getPmtTpInf().getCtgyPurp().getCd() != null) {
			paymentCategory = p.getPmtTpInf().getCtgyPurp().getCd().getValue();
		} else if (c.getPmtTpInf() != null && c.getPmtTpInf().getCtgyPurp() != null && c.getPmtTpInf().getCtgyPurp().getCd() != null) {
			paymentCategory = c.getPmtTpInf().getCtgyPurp().getCd().getValue();
		}
		String endToEndId = c.getPmtId().getEndToEndId().getValue();
		// getTransactions treats an empty end-to-end id as missing, so writing this payment back
		// yields a generated id or "NOTPROVIDED" again.
		if ("NOTPROVIDED".equals(endToEndId)) { // Mapping NOTPROVIDED auf leeren String
			endToEndId = "";
		}
		String instructionId = null;
		// A missing InstrId becomes "", which getTransactions skips when writing.
		if (c.getPmtId().getInstrId() != null) {
			instructionId = c.getPmtId().getInstrId().getValue();
		} else {
			instructionId = "";
		}
		SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, ultimateOrig, recip, recipIban, recipBic, ultimateRecip, amount, executionDate, purpose, paymentCategory, endToEndId, instructionId);

		PurposeSEPA purposeCode = c.getPurp();
		if (purposeCode != null) {
			// When a purpose element is present, its code is read without a null check.
			paymentData.setPurposeCode(purposeCode.getCd().getValue());
		}
		// Set displayAsSingleBooking (must be negated, because internally true means single booking, in the batch booking flag false)
		if (p.getBtchBookg() != null) {
			paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
		} else {
			// An absent flag gives false, the same result as an explicit batch booking of true;
			// the write side mirrors this by writing the flag only as false and otherwise leaving
			// it out.
			paymentData.setDisplayAsSingleBooking(false);
		}
		return paymentData;
	}

	/**
	 * Wraps one payment in a one-instruction document whose message id and instruction id are both
	 * "TempMessageId". The group header gets count 1 and the payment's amount as control sum, and
	 * a payment without end-to-end id receives "TempMessageId-1" from getTransactions.
	 */
	public static Document getCreditDocument(SEPAPaymentData paymentData) throws IOException {
		// Logical file
		List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
		paymentList.add(paymentData);
		PaymentInstructionInformationSCT logicalFile = getLogicalFile("TempMessageId", paymentData.displayAsSingleBooking() ? Boolean.FALSE : null, paymentList);
		
		// GroupHeader
		GroupHeaderSCT grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1, paymentData.getAmount());
		CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03(grpHdr);
		cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
		return new Document(cstmrCdtTrfInitn);
	}

	/**
	 * Turns each inner list into one instruction, in list order, and sums the count and amount
	 * over all lists for the group header.
	 */
	public static Document getCreditDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
		int totalCountTransactions = 0;
		BigDecimal ctrlSum = BigDecimal.ZERO;

		// Logical file
		int countLogicalFiles = paymentLists.size();
		List<PaymentInstructionInformationSCT> logicalFiles = new ArrayList<PaymentInstructionInformationSCT>(countLogicalFiles);
		for (int i = 0; i < countLogicalFiles; i++) {
			List<SEPAPaymentData> paymentList = paymentLists.get(i);
			
			String pmtInfId = null;
			Boolean btchBookg = null;
			// The first payment of a list decides the batch flag and the instruction id for the
			// whole list.
			if (paymentList != null && paymentList.size() > 0) {
				if (paymentList.get(0).displayAsSingleBooking()) {
					btchBookg = Boolean.FALSE;
				}
				pmtInfId = paymentList.get(0).getPmtInfId(); // check, if pmtInfId is filled
			}

			// With message id "NOTPROVIDED", the instruction id is "NOTPROVIDED" as well, and any
			// payment of the list without an end-to-end id also gets "NOTPROVIDED" in
			// getTransactions.
			if ("NOTPROVIDED".equals(messageId)) {
				logicalFiles.add(getLogicalFile(messageId, btchBookg, paymentList));
			} else {
				// A preset instruction id on the first payment is kept; otherwise it is built from
				// the message id, the one-based list index and the list size, for example index 3
				// for the third list.
				if (pmtInfId == null) pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
				logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList));
			}
			
			// Statistics
			totalCountTransactions += paymentList.size();
			for (SEPAPaymentData payment : paymentList) {
				ctrlSum = ctrlSum.add(payment.getAmount());
			}
		}
		
		// GroupHeader
		GroupHeaderSCT grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum);
		
		CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03(grpHdr);
		for (PaymentInstructionInformationSCT logicalFile : logicalFiles) {
			cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
		}
		return new Document(cstmrCdtTrfInitn);
	}

	/**
	 * The initiating party element is always created, but it gets a name only when the given name
	 * is non-empty; the count is written as its decimal string.
	 */
	private static GroupHeaderSCT getGroupHeader(String messageId, String initiatingParty, long totalCountTransactions, BigDecimal controlSum) {
		PartyIdentificationSEPA1 initgPty = new PartyIdentificationSEPA1();
		if (initiatingParty != null && !initiatingParty.isEmpty()) {
			initgPty.setNm(new Max70Text(initiatingParty));
		}

		GroupHeaderSCT grpHdr = new GroupHeaderSCT(new RestrictedIdentificationSEPA1(messageId), new ISODateTime(),
				new Max15NumericText(String.valueOf(totalCountTransactions)), initgPty);
		grpHdr.setCtrlSum(new DecimalNumber(controlSum));

		return grpHdr;
	}

	/**
	 * The date, debtor name, IBAN and BIC and the category purpose come from the first payment
	 * only, so later payments' values for these are ignored; an empty list makes get(0) fail.
	 * Service level and charge bearer are fixed for every instruction.
	 */
	private static PaymentInstructionInformationSCT getLogicalFile(String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList) {
		SEPAPaymentData firstPayment = paymentList.get(0);
		ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
		PartyIdentificationSEPA2 originator = new PartyIdentificationSEPA2(new Max70Text(firstPayment.getOriginator()));
		CashAccountSEPA1 originatorIban = new CashAccountSEPA1(new AccountIdentificationSEPA(
				new IBAN2007Identifier(firstPayment.getOriginatorIban())));
		BranchAndFinancialInstitutionIdentificationSEPA1 originatorBic = new BranchAndFinancialInstitutionIdentificationSEPA1(
				new FinancialInstitutionIdentificationSEPA1(new BICIdentifier(firstPayment.getOriginatorBic())));
		PaymentInstructionInformationSCT logicalFile = new PaymentInstructionInformationSCT(new RestrictedIdentificationSEPA1(logicalFileId),
				new PaymentMethodSCTCode(GeneralSEPAExtractor.TRF), executionDate, originator, originatorIban, originatorBic);
		
		PaymentTypeInformationSCT1 category = new PaymentTypeInformationSCT1(new ServiceLevelSEPA(new ServiceLevelSEPACode(GeneralSEPAExtractor.SEPA)));
		String categoryPurpose = firstPayment.getPaymentCategory();
		if (categoryPurpose != null && categoryPurpose.length() > 0) {
			category.setCtgyPurp(new CategoryPurposeSEPA(new ExternalCategoryPurpose1Code(categoryPurpose)));
		}
		logicalFile.setPmtTpInf(category);
		logicalFile.setChrgBr(new ChargeBearerTypeSEPACode(SEPAFeeType.SLEV.name()));
		// A null flag leaves BtchBookg out of the document.
		if (btchBookg != null) logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));
		
		// Logical file statistics
		BigDecimal controlSum = BigDecimal.ZERO;
		
		// Transactions
		for (CreditTransferTransactionInformationSCT transaction : getTransactions(logicalFileId, paymentList)) {
			logicalFile.getCdtTrfTxInfs().add(transaction);
			// NbOfTxs and the control sum are recomputed from the built transactions rather than
			// taken from the input; for example, amounts 12.50 and 7.50 give CtrlSum 20.00 and
			// NbOfTxs "2".
			controlSum = controlSum.add(transaction.getAmt().getInstdAmt().getValue());
		}
		
		// Logical file statistics
		logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(logicalFile.getCdtTrfTxInfs().size())));
		logicalFile.setCtrlSum(new DecimalNumber(controlSum));
		return logicalFile;
	}

	/**
	 * Builds one transaction per payment in list order and uses logicalFileId only to generate
	 * missing end-to-end ids.
	 */
	private static List<CreditTransferTransactionInformationSCT> getTransactions(
			String logicalFileId,
			List<SEPAPaymentData> paymentList) {

		List<CreditTransferTransactionInformationSCT> transactions = new ArrayList<CreditTransferTransactionInformationSCT>(paymentList.size());
		// The counter advances only when an id is generated, so generated ids are numbered among
		// themselves; for ids "", "ABC" and null under file id "P1" this yields "P1-1", "ABC" and
		// "P1-2".
		int transactionId = 1;
		for (SEPAPaymentData paymentData : paymentList) {
			String endToEndId = paymentData.getEndToEndId();
			// An id starting with "TempMessageId", as produced by the single-payment document,
			// counts as missing and is regenerated under the current file id.
			if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {
				if ("NOTPROVIDED".equals(logicalFileId)) {
					endToEndId = "NOTPROVIDED";
				} else {
					endToEndId = logicalFileId + "-" + transactionId++;
				}
			}

			PaymentIdentificationSEPA pmtId = new PaymentIdentificationSEPA(new RestrictedIdentificationSEPA1(endToEndId));
			String instructionId = paymentData.getInstructionId();
			if (instructionId != null && instructionId.length() > 0) {
				pmtId.setInstrId(new RestrictedIdentificationSEPA1(instructionId));
			}
			AmountTypeSEPA amount = new AmountTypeSEPA(
					new ActiveOrHistoricCurrencyAndAmountSEPA(paymentData.getAmount(), new ActiveOrHistoricCurrencyCodeEUR("EUR")));
			PartyIdentificationSEPA2 recipient = new PartyIdentificationSEPA2(new Max70Text(paymentData.getRecipient()));
			CashAccountSEPA2 recipientIban = new CashAccountSEPA2(
					new AccountIdentificationSEPA(new IBAN2007Identifier(paymentData.getRecipientIban())));
			BranchAndFinancialInstitutionIdentificationSEPA1 recipientBic = new BranchAndFinancialInstitutionIdentificationSEPA1(
					new FinancialInstitutionIdentificationSEPA1(new BICIdentifier(paymentData.getRecipientBic())));

			CreditTransferTransactionInformationSCT transaction = 
					new CreditTransferTransactionInformationSCT(pmtId, amount, recipientBic, recipient, recipientIban);

			// Optional fields from PaymentData
			String ultimateOriginator = paymentData.getUltimateOriginator();
			// The ultimate debtor and ultimate creditor are written on the transaction only when
			// non-empty, with the name as their only field.
			if (ultimateOriginator != null && ultimateOriginator.length() > 0) {
				PartyIdentificationSEPA1 ultimateOrig = new PartyIdentificationSEPA1();
				ultimateOrig.setNm(new Max70Text(ultimateOriginator));
				transaction.setUltmtDbtr(ultimateOrig);
			}
			String ultimateRecipient = paymentData.getUltimateRecipient();
			if (ultimateRecipient != null && ultimateRecipient.length() > 0) {
				PartyIdentificationSEPA1 ultimateRecip = new PartyIdentificationSEPA1();
				ultimateRecip.setNm(new Max70Text(ultimateRecipient));
				transaction.setUltmtCdtr(ultimateRecip);
			}
			String purposeCode = paymentData.getPurposeCode();
			// The code is trimmed before the check and before use, so a code of only whitespace is
			// left out.
			if (purposeCode != null && purposeCode.trim().length() > 0) {
				transaction.setPurp(new PurposeSEPA(new ExternalPurpose1Code(purposeCode.trim())));
			}
			String purpose = paymentData.getPurpose();
			// Only unstructured remittance text is written, and an empty purpose adds no element,
			// matching the "" that the read side produces for a missing one.
			if (purpose != null && purpose.length() > 0) {
				RemittanceInformationSEPA1Choice rmtInf = new RemittanceInformationSEPA1Choice(
						RemittanceInformationSEPA1Choice.RemittanceInformationSEPA1Choice_C1.fromUstrd(new Max140Text(purpose)));
				transaction.setRmtInf(rmtInf);
			}
			transactions.add(transaction);
		}
		return transactions;
	}

}
