/*
 * Converts SEPA direct-debit messages of the pain.008.002.02 schema between the generated
 * `Document` object tree and flat `SEPAPaymentData` records, in both directions. On the reading
 * side, `getPayments` and `getLogicalFiles` walk every payment-information block and its
 * transactions, and both delegate each transaction to `getPaymentData`, which merges block-level
 * and transaction-level fields into one record. On the writing side, `getDebitDocument` builds the
 * group header with `getGroupHeader` and one block per payment list with `getLogicalFile`, which
 * in turn builds the transactions with `getTransactions`. All methods are static and share no
 * state. When writing, the first payment of each list supplies the fields that the whole block
 * shares.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.pain00800202.AccountIdentificationSEPA;
import de.garvovio.format.sepa.pain00800202.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.garvovio.format.sepa.pain00800202.ActiveOrHistoricCurrencyCodeEUR;
import de.garvovio.format.sepa.pain00800202.BICIdentifier;
import de.garvovio.format.sepa.pain00800202.BranchAndFinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800202.CashAccountSEPA1;
import de.garvovio.format.sepa.pain00800202.CashAccountSEPA2;
import de.garvovio.format.sepa.pain00800202.CategoryPurposeSEPA;
import de.garvovio.format.sepa.pain00800202.ChargeBearerTypeSEPACode;
import de.garvovio.format.sepa.pain00800202.CustomerDirectDebitInitiationV02;
import de.garvovio.format.sepa.pain00800202.DecimalNumber;
import de.garvovio.format.sepa.pain00800202.DirectDebitTransactionInformationSDD;
import de.garvovio.format.sepa.pain00800202.DirectDebitTransactionSDD;
import de.garvovio.format.sepa.pain00800202.Document;
import de.garvovio.format.sepa.pain00800202.ExternalCategoryPurpose1Code;
import de.garvovio.format.sepa.pain00800202.ExternalPurpose1Code;
import de.garvovio.format.sepa.pain00800202.FinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800202.IBAN2007Identifier;
import de.garvovio.format.sepa.pain00800202.ISODate;
import de.garvovio.format.sepa.pain00800202.ISODateTime;
import de.garvovio.format.sepa.pain00800202.IdentificationSchemeNameSEPA;
import de.garvovio.format.sepa.pain00800202.LocalInstrumentSEPA;
import de.garvovio.format.sepa.pain00800202.LocalInstrumentSEPACode;
import de.garvovio.format.sepa.pain00800202.MandateRelatedInformationSDD;
import de.garvovio.format.sepa.pain00800202.Max15NumericText;
import de.garvovio.format.sepa.pain00800202.PartyIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800202.PartyIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800202.PartyIdentificationSEPA3;
import de.garvovio.format.sepa.pain00800202.PartyIdentificationSEPA5;
import de.garvovio.format.sepa.pain00800202.PartySEPA2;
import de.garvovio.format.sepa.pain00800202.PaymentIdentificationSEPA;
import de.garvovio.format.sepa.pain00800202.PaymentInstructionInformationSDD;
import de.garvovio.format.sepa.pain00800202.PersonIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800202.PurposeSEPA;
import de.garvovio.format.sepa.pain00800202.RemittanceInformationSEPA1Choice;
import de.garvovio.format.sepa.pain00800202.RestrictedIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800202.RestrictedIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800202.RestrictedPersonIdentificationSEPA;
import de.garvovio.format.sepa.pain00800202.RestrictedPersonIdentificationSchemeNameSEPA;
import de.garvovio.format.sepa.pain00800202.RestrictedPersonIdentifierSEPA;
import de.garvovio.format.sepa.pain00800202.ServiceLevelSEPA;
import de.garvovio.format.sepa.pain00800202.ServiceLevelSEPACode;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPADebitExtractorV3 {
	
	/**
	 * Reads the local-instrument code of the first payment-information block only and maps it by
	 * enum constant name, so a code with no matching `DebitType` constant makes `valueOf` throw
	 * `IllegalArgumentException`, and a document without blocks fails on `get(0)`.
	 */
	public static GeneralSEPAWriter.DebitType getDebitType(Document document) {
		PaymentInstructionInformationSDD pmtInf = document.getCstmrDrctDbtInitn().getPmtInfs().get(0);
		return GeneralSEPAWriter.DebitType.valueOf(pmtInf.getPmtTpInf().getLclInstrm().getCd().getValue());
	}

	/**
	 * Returns the requested collection date of the first block only; dates of any further blocks
	 * are ignored.
	 */
	public static XMLDate getDateSRZ(Document document) {
		PaymentInstructionInformationSDD pmtInf = document.getCstmrDrctDbtInitn().getPmtInfs().get(0);
		return pmtInf.getReqdColltnDt();
	}
	
	/**
	 * Flattens all transactions of all blocks into one list in document order. The message id and
	 * initiating-party name are read once from the group header and copied into every record.
	 */
	protected static List<SEPAPaymentData> getPayments(Document document) 
			throws IOException, SAXException {
		List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
		CustomerDirectDebitInitiationV02 pain00800201 = document.getCstmrDrctDbtInitn();
		String msgId = pain00800201.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(pain00800201.getGrpHdr().getInitgPty().getNm());
		for(PaymentInstructionInformationSDD p: pain00800201.getPmtInfs()) {
			for(DirectDebitTransactionInformationSDD c: p.getDrctDbtTxInfs()) {
				payments.add(getPaymentData(msgId, initParty, p, c));
			}
		}
		return payments;
	}
	
	/**
	 * Produces one `SEPALogicalFile` per payment-information block, keeping the transactions
	 * grouped as in the document, unlike `getPayments`.
	 */
	protected static List<SEPALogicalFile> getLogicalFiles(Document document) 
			throws IOException, SAXException {
		List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
		CustomerDirectDebitInitiationV02 pain00800201 = document.getCstmrDrctDbtInitn();
		String msgId = pain00800201.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(pain00800201.getGrpHdr().getInitgPty().getNm());
		for(PaymentInstructionInformationSDD p: pain00800201.getPmtInfs()) {
			// A block without a `PmtInfId` gets an empty string as its id rather than null.
			String pmtInfId = "";
			if(p.getPmtInfId() != null) {
				pmtInfId = p.getPmtInfId().getValue();
			}
			SEPALogicalFile logicalFile = new SEPALogicalFile(pmtInfId, msgId);
			// The transaction count and control sum are taken as declared in the document; they
			// are not recomputed from the transactions that follow.
			SEPADebitExtractorV3.setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());
			for(DirectDebitTransactionInformationSDD c: p.getDrctDbtTxInfs()) {
				logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
			}
			logicalFiles.add(logicalFile);
		}
		// Every returned file is tagged as version V25, whatever the content of the document.
		for(SEPALogicalFile f: logicalFiles) {
			f.setVersion(GeneralSEPAWriter.Version.V25);
		}
		return logicalFiles;
	}
	
	/**
	 * Copies the optional block totals; an absent value leaves the corresponding field of the
	 * logical file unset. The count text goes through `Long.parseLong`, so non-numeric text throws
	 * `NumberFormatException`.
	 */
	private static void setAdditionalFields(SEPALogicalFile logicalFile, 
			Max15NumericText nbOfTxs, DecimalNumber ctrlSum) {
		if(nbOfTxs != null) {
			logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
		}
		if(ctrlSum != null) {
			logicalFile.setCtrlSum(ctrlSum.getValue());
		}
	}

	/**
	 * Builds one payment record. Creditor name, IBAN, BIC, collection date, local instrument and
	 * sequence type come from block `p`; debtor, amount, ids, mandate and remittance data come
	 * from transaction `t`.
	 */
	private static SEPAPaymentData getPaymentData(String msgId, String initParty,
			PaymentInstructionInformationSDD p, DirectDebitTransactionInformationSDD t) {
		String orig = p.getCdtr().getNm().getValue();
		String origIban = p.getCdtrAcct().getId().getIBAN().getValue();
		String origBic = p.getCdtrAgt().getFinInstnId().getBIC().getValue();
		// An ultimate creditor on the block takes precedence over one on the transaction; the
		// value stays null when neither is present.
		String ultimateOrig = null;
		if(p.getUltmtCdtr() != null) {
			ultimateOrig = SimpleStringElement.getValue(p.getUltmtCdtr().getNm());
		}
		else if(t.getUltmtCdtr() != null) {
			ultimateOrig = SimpleStringElement.getValue(t.getUltmtCdtr().getNm());
		}
		
		String recip = t.getDbtr().getNm().getValue();
		String recipIban = t.getDbtrAcct().getId().getIBAN().getValue();
		String recipBic = t.getDbtrAgt().getFinInstnId().getBIC().getValue();
		String ultimateRecip = null;
		if(t.getUltmtDbtr() != null) {
			ultimateRecip = SimpleStringElement.getValue(t.getUltmtDbtr().getNm());
		}
		BigDecimal amount = t.getInstdAmt().getValue();
		Date executionDate = p.getReqdColltnDt().getDate();
		// The purpose is never null: absent unstructured remittance text becomes an empty string,
		// and `getTransactions` omits empty text when writing.
		String purpose = null;
		if(t.getRmtInf() != null && t.getRmtInf().getChoice1() != null &&
				t.getRmtInf().getChoice1().getUstrd() != null) {
			purpose = t.getRmtInf().getChoice1().getUstrd().getValue();
		}
		else {
			purpose = "";
		}
		String paymentCategory = null;
		if(p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null && 
				p.getPmtTpInf().getCtgyPurp().getCd() != null) {
			paymentCategory = p.getPmtTpInf().getCtgyPurp().getCd().getValue();
		}
		String endToEndId = t.getPmtId().getEndToEndId().getValue();
		// The placeholder id "NOTPROVIDED" becomes an empty string. When the record is written
		// again, `getTransactions` then replaces it with a generated id.
		if("NOTPROVIDED".equals(endToEndId)) {
			endToEndId = "";
		}
		// A missing instruction id becomes an empty string, which `getTransactions` skips when
		// writing.
		String instructionId = null;
		if(t.getPmtId().getInstrId() != null) {
			 instructionId = t.getPmtId().getInstrId().getValue();
		}
		else {
			instructionId = "";
		}

		// Unlike the category purpose above, the payment-type information, local instrument and
		// sequence type are dereferenced without null checks here.
		String debitType = p.getPmtTpInf().getLclInstrm().getCd().getValue();
		String sequenceType = p.getPmtTpInf().getSeqTp().getValue();

		// The creditor scheme id is looked up on the transaction first, then on the block, and
		// defaults to an empty string. `getTransactions` always writes it at transaction level.
		DirectDebitTransactionSDD ddt = t.getDrctDbtTx();
		String creditorId = null;
		if(ddt.getCdtrSchmeId() != null) {
			creditorId = ddt.getCdtrSchmeId().getId().getPrvtId().getOthr().getId().getValue();
		}
		else if(p.getCdtrSchmeId() != null) {
			creditorId = p.getCdtrSchmeId().getId().getPrvtId().getOthr().getId().getValue();
		}
		else {
			creditorId = "";
		}

		String mandateId = ddt.getMndtRltdInf().getMndtId().getValue();
		Date mandateSignDate = ddt.getMndtRltdInf().getDtOfSgntr().getDate();

		SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, orig,
				origIban, origBic, ultimateOrig, recip, recipIban, recipBic, 
				ultimateRecip, amount, executionDate, purpose, paymentCategory, 
				endToEndId, instructionId, debitType, sequenceType, creditorId,
				mandateId, mandateSignDate);
		PurposeSEPA purposeCode = t.getPurp();
		if(purposeCode != null) {
			paymentData.setPurposeCode(purposeCode.getCd().getValue());			
		}
		// The batch-booking flag is inverted. An explicit false means each transaction is shown as
		// a single booking, while true or an absent flag gives false. The writers reverse this by
		// emitting `BtchBookg` false only for single bookings.
		if(p.getBtchBookg() != null) {
			paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
		}
		else {
			paymentData.setDisplayAsSingleBooking(false);
		}
		return paymentData;
	}

	/**
	 * Creates a SEPA debit document containing the passed payment as the
	 * only transaction of a single logical file.
	 * 
	 * @param paymentData The payment to be written
	 * @return The builded document instance
	 * @throws IOException Should not normall occur
	 */
	public static Document getDebitDocument(SEPAPaymentData paymentData)
			throws IOException {
		// Wraps the single payment in a one-element list so that it can share the list-based
		// `getLogicalFile` path.
		List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
		paymentList.add(paymentData);
		
		// "TempMessageId" serves as both the message id and the block id. A payment without an
		// end-to-end id therefore gets "TempMessageId-1", which `getTransactions` treats as a
		// placeholder again on later writes because it checks with `startsWith`.
		PaymentInstructionInformationSDD logicalFile = getLogicalFile("TempMessageId",
				paymentData.displayAsSingleBooking() ? Boolean.FALSE : null, paymentList);
		// The header count is fixed at 1 and its control sum is the single payment's amount,
		// matching the block totals computed in `getLogicalFile`.
		de.garvovio.format.sepa.pain00800202.GroupHeaderSDD grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1,
				paymentData.getAmount());
		CustomerDirectDebitInitiationV02 cstmrCdtTrfInitn = 
				new CustomerDirectDebitInitiationV02(grpHdr);
		cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
		return new Document(cstmrCdtTrfInitn);
	}
	
	/**
	 * Creates a SEPA debit document for the passed lists of payments.
	 * Each list is written as a separate logical file.
	 * 
	 * @param messageId The message ID for the payment list
	 * @param initiatingParty The initiating party
	 * @param paymentLists The lists with the payments to be written
	 * @return The builded document instance
	 * @throws IOException Should not normall occur
	 */
	public static Document getDebitDocument(String messageId, String initiatingParty,
			List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
		// The header totals are accumulated across all lists. For example, lists of 2 and 3
		// payments give a count of 5 and the sum of all five amounts.
		int totalCountTransactions = 0;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		int countLogicalFiles = paymentLists.size();
		List<PaymentInstructionInformationSDD> logicalFiles = 
				new ArrayList<PaymentInstructionInformationSDD>(countLogicalFiles);
		for(int i = 0; i < countLogicalFiles; i++) {
			List<SEPAPaymentData> paymentList = paymentLists.get(i);
			String pmtInfId = null;
			Boolean btchBookg = null;
			// The first payment of each list decides the batch-booking flag and the block id for
			// the whole list; values on later payments are not consulted.
			if(paymentList != null && paymentList.size() > 0) {
				if(paymentList.get(0).displayAsSingleBooking()) {
					btchBookg = Boolean.FALSE;
				}
				pmtInfId = paymentList.get(0).getPmtInfId();
			}
			// Without an explicit id on the first payment, the block id is derived from the
			// message id, the 1-based list index and the list size.
			if(pmtInfId == null) {
				pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
			}
			// Each list must be non-empty, because `getLogicalFile` reads its first element.
			logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList));
			totalCountTransactions += paymentList.size();
			for(SEPAPaymentData payment: paymentList) {
				ctrlSum = ctrlSum.add(payment.getAmount());
			}
		}
		de.garvovio.format.sepa.pain00800202.GroupHeaderSDD grpHdr = getGroupHeader(messageId, initiatingParty, 
				totalCountTransactions, ctrlSum);
		CustomerDirectDebitInitiationV02 cstmrCdtTrfInitn = 
				new CustomerDirectDebitInitiationV02(grpHdr);
		for(PaymentInstructionInformationSDD logicalFile: logicalFiles) {
			cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
		}
		return new Document(cstmrCdtTrfInitn);
	}

	/**
	 * Builds the group header from the transaction count, written as decimal text, and the given
	 * control sum.
	 */
	private static de.garvovio.format.sepa.pain00800202.GroupHeaderSDD getGroupHeader(String messageId, 
			String initiatingParty, long totalCountTransactions, BigDecimal controlSum) {
		PartyIdentificationSEPA1 initParty = new PartyIdentificationSEPA1();
		if (messageId != null && !messageId.isEmpty()) {
			initParty.setNm(new de.garvovio.format.sepa.pain00800202.Max70Text(initiatingParty));			
		}
		de.garvovio.format.sepa.pain00800202.GroupHeaderSDD grpHdr = new de.garvovio.format.sepa.pain00800202.GroupHeaderSDD(new RestrictedIdentificationSEPA1(messageId),
				  new ISODateTime(),
			      new Max15NumericText(String.valueOf(totalCountTransactions)),
			      initParty);
		grpHdr.setCtrlSum(new DecimalNumber(controlSum));
		return grpHdr;
	}

	/**
	 * Builds one payment-information block. The debit type, sequence type, category purpose,
	 * collection date and creditor name, IBAN and BIC come from the first payment only, so every
	 * payment in the list must agree on them.
	 */
	private static PaymentInstructionInformationSDD getLogicalFile(String logicalFileId,
			Boolean btchBookg, List<SEPAPaymentData> paymentList) {
		SEPAPaymentData firstPayment = paymentList.get(0);
		LocalInstrumentSEPA debitType;
		// Any debit type other than exactly "B2B", including null, is written as CORE.
		if("B2B".equals(firstPayment.getDebitType())) {
			debitType = new LocalInstrumentSEPA(new LocalInstrumentSEPACode("B2B"));
		}
		else {
			debitType = new LocalInstrumentSEPA(new LocalInstrumentSEPACode("CORE"));
		}
		String seqType = firstPayment.getSequenceType();
		de.garvovio.format.sepa.pain00800202.SequenceType1Code sequenceType;
		// FRST, RCUR and FNAL are passed through; any other sequence type, including null, is
		// written as OOFF.
		if("FRST".equals(seqType)) {
			sequenceType = new de.garvovio.format.sepa.pain00800202.SequenceType1Code("FRST");
		}
		else if("RCUR".equals(seqType)) {
			sequenceType = new de.garvovio.format.sepa.pain00800202.SequenceType1Code("RCUR");			
		}
		else if("FNAL".equals(seqType)) {
			sequenceType = new de.garvovio.format.sepa.pain00800202.SequenceType1Code("FNAL");	
		}
		else {
			sequenceType = new de.garvovio.format.sepa.pain00800202.SequenceType1Code("OOFF");			
		}
		de.garvovio.format.sepa.pain00800202.PaymentTypeInformationSDD pmtTpInf = new de.garvovio.format.sepa.pain00800202.PaymentTypeInformationSDD(new ServiceLevelSEPA(new ServiceLevelSEPACode(GeneralSEPAExtractor.SEPA)), 
				debitType, sequenceType);
		String categoryPurpose = firstPayment.getPaymentCategory();
		// A null or empty category purpose omits the element.
		if(categoryPurpose != null && categoryPurpose.length() > 0) {
			pmtTpInf.setCtgyPurp(new CategoryPurposeSEPA(new ExternalCategoryPurpose1Code(categoryPurpose)));
		}
		ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
		PartyIdentificationSEPA5 originator = new PartyIdentificationSEPA5(new de.garvovio.format.sepa.pain00800202.Max70Text(firstPayment.getOriginator()));
		CashAccountSEPA1 originatorIban = new CashAccountSEPA1(new AccountIdentificationSEPA(new IBAN2007Identifier(firstPayment.getOriginatorIban())));
		BranchAndFinancialInstitutionIdentificationSEPA1 originatorBic = new BranchAndFinancialInstitutionIdentificationSEPA1(new FinancialInstitutionIdentificationSEPA1(new BICIdentifier(firstPayment.getOriginatorBic())));
		PaymentInstructionInformationSDD logicalFile = new PaymentInstructionInformationSDD(
		      new RestrictedIdentificationSEPA1(logicalFileId),
		      new de.garvovio.format.sepa.pain00800202.PaymentMethod2Code(GeneralSEPAExtractor.DD),
		      pmtTpInf,
		      executionDate, 
		      originator,
		      originatorIban,
		      originatorBic);
		// The charge bearer is always SLEV.
		logicalFile.setChrgBr(new ChargeBearerTypeSEPACode(SEPAFeeType.SLEV.name()));
	    BigDecimal controlSum = BigDecimal.ZERO;
	    // A null flag omits `BtchBookg` entirely instead of writing true.
	    if(btchBookg != null) {
	    	logicalFile.setBtchBookg(new de.garvovio.format.sepa.pain00800202.BatchBookingIndicator(btchBookg.booleanValue()));
	    }
	    // The block's count and control sum are computed from the transactions actually added. For
	    // example, amounts of 10.00 and 5.50 give NbOfTxs "2" and CtrlSum 15.50.
	    for(DirectDebitTransactionInformationSDD t: getTransactions(logicalFileId, paymentList)) {
		    logicalFile.getDrctDbtTxInfs().add(t);
	    	controlSum = controlSum.add(t.getInstdAmt().getValue());
	    }
	    logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(logicalFile.getDrctDbtTxInfs().size())));
	    logicalFile.setCtrlSum( new DecimalNumber(controlSum));
	    return logicalFile;
	}
	
	/**
	 * Creates one transaction per payment, in list order, and fills in only the optional elements
	 * that carry non-empty values.
	 */
	private static List<DirectDebitTransactionInformationSDD> getTransactions(
			String logicalFileId, List<SEPAPaymentData> paymentList) {
		List<DirectDebitTransactionInformationSDD> transactions = 
				new ArrayList<DirectDebitTransactionInformationSDD>(paymentList.size());
		// The counter advances only when an id is generated, so generated ids stay consecutive.
		// For block "PMT1" with end-to-end ids [null, "X", ""], the result is "PMT1-1", "X",
		// "PMT1-2".
		int transactionId = 1;
		for(SEPAPaymentData paymentData: paymentList) {
			String endToEndId = paymentData.getEndToEndId();
			if(endToEndId == null || endToEndId.length() == 0 ||
					endToEndId.startsWith("TempMessageId")) {
				endToEndId = logicalFileId + "-" + transactionId++;
			}
		    PaymentIdentificationSEPA pmtId = new PaymentIdentificationSEPA(
		    	      new RestrictedIdentificationSEPA1(endToEndId));
		    String instructionId = paymentData.getInstructionId();
			if(instructionId != null && instructionId.length() > 0) {
				pmtId.setInstrId(new RestrictedIdentificationSEPA1(instructionId));
			}
		    // The currency is always EUR, whatever the payment holds.
		    ActiveOrHistoricCurrencyAndAmountSEPA amount = new ActiveOrHistoricCurrencyAndAmountSEPA(
		    	      paymentData.getAmount(), new ActiveOrHistoricCurrencyCodeEUR("EUR"));
		    PartyIdentificationSEPA2 recipient = new PartyIdentificationSEPA2(new de.garvovio.format.sepa.pain00800202.Max70Text(paymentData.getRecipient()));
		    CashAccountSEPA2 recipientIban = new CashAccountSEPA2(new AccountIdentificationSEPA(new IBAN2007Identifier(paymentData.getRecipientIban())));
		    BranchAndFinancialInstitutionIdentificationSEPA1 recipientBic = new BranchAndFinancialInstitutionIdentificationSEPA1(new FinancialInstitutionIdentificationSEPA1(new BICIdentifier(paymentData.getRecipientBic())));
            // The mandate id, signature date and creditor scheme id are required for every
            // payment. The creditor id is wrapped in a private-id scheme named by
            // `GeneralSEPAExtractor.SEPA`, the same path that `getPaymentData` reads back.
            RestrictedIdentificationSEPA2 mndtId = new RestrictedIdentificationSEPA2(paymentData.getMandateId());
            ISODate dtOfSgntr = new ISODate(new YYMMDD(paymentData.getMandateSignDate().getTime()));
            MandateRelatedInformationSDD mndtRltdInf = new MandateRelatedInformationSDD(mndtId, dtOfSgntr);
            DirectDebitTransactionSDD drctDbtTx = new DirectDebitTransactionSDD(mndtRltdInf);
            RestrictedPersonIdentifierSEPA cid = new RestrictedPersonIdentifierSEPA(paymentData.getCreditorId());
            RestrictedPersonIdentificationSEPA personId = new RestrictedPersonIdentificationSEPA(cid,
            	    new RestrictedPersonIdentificationSchemeNameSEPA(new IdentificationSchemeNameSEPA(GeneralSEPAExtractor.SEPA)));
            PartyIdentificationSEPA3 cdtrSchmeId = new PartyIdentificationSEPA3(new PartySEPA2(
            	    new PersonIdentificationSEPA2(personId)));
            drctDbtTx.setCdtrSchmeId(cdtrSchmeId);
		    DirectDebitTransactionInformationSDD transaction = 
		    		new DirectDebitTransactionInformationSDD(pmtId, amount, drctDbtTx, 
		    				recipientBic, recipient, recipientIban);
		    String ultimateCreditor = paymentData.getUltimateOriginator();
			// The ultimate creditor and ultimate debtor are written only when they are non-empty,
			// and only on the transaction, never on the block.
			if(ultimateCreditor != null && ultimateCreditor.length() > 0) {
		    	PartyIdentificationSEPA1 ultmtCdtr = new PartyIdentificationSEPA1();
		    	ultmtCdtr.setNm(new de.garvovio.format.sepa.pain00800202.Max70Text(ultimateCreditor));
		    	transaction.setUltmtCdtr(ultmtCdtr);
			}
			String ultimateDebitor = paymentData.getUltimateRecipient();
			if(ultimateDebitor != null && ultimateDebitor.length() > 0) {
		    	PartyIdentificationSEPA1 ultmtDbtr = new PartyIdentificationSEPA1();
		    	ultmtDbtr.setNm(new de.garvovio.format.sepa.pain00800202.Max70Text(ultimateDebitor));
		    	transaction.setUltmtDbtr(ultmtDbtr);
			}
			String purposeCode = paymentData.getPurposeCode();
			// The purpose code is trimmed before writing, so whitespace-only codes are dropped.
			if(purposeCode != null && purposeCode.trim().length() > 0) {
				transaction.setPurp(new PurposeSEPA(new ExternalPurpose1Code(purposeCode.trim())));
			}
			String purpose = paymentData.getPurpose();
			// Purpose text is written as unstructured remittance information; empty text omits
			// `RmtInf`, which `getPaymentData` reads back as an empty string.
			if(purpose != null && purpose.length() > 0) {
				RemittanceInformationSEPA1Choice rmtInf = new RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice.RemittanceInformationSEPA1Choice_C1.fromUstrd(new de.garvovio.format.sepa.pain00800202.Max140Text(purpose)));
				transaction.setRmtInf(rmtInf);
			}
		    transactions.add(transaction);		
		}
		return transactions;
	}

}
