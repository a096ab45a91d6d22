/*
 * Converts between SEPA direct-debit schema Documents and SEPAPaymentData objects in both
 * directions. Reading walks every payment instruction and each of its transactions, merging
 * instruction-level data (creditor, creditor account and agent, collection date, local instrument,
 * sequence type, batch booking) with transaction-level data into one SEPAPaymentData per
 * transaction. The payments can come back as a flat list or grouped into one SEPALogicalFile per
 * instruction. Writing does the reverse: each inner payment list becomes one payment instruction,
 * whose instruction-level values come from that list's first payment. Transaction counts and
 * control sums are computed per instruction and again in the group header.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.AddressData;
import de.garvovio.format.sepa.pain00800102.AccountIdentificationSEPA;
import de.garvovio.format.sepa.pain00800102.AccountIdentificationSEPAMandate;
import de.garvovio.format.sepa.pain00800102.AccountIdentificationSEPAMandate.AccountIdentificationSEPAMandate_C1;
import de.garvovio.format.sepa.pain00800102.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.garvovio.format.sepa.pain00800102.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.sepa.pain00800102.ActiveOrHistoricCurrencyCodeEUR;
import de.garvovio.format.sepa.pain00800102.AmendmentInformationDetailsSDD;
import de.garvovio.format.sepa.pain00800102.BICIdentifier;
import de.garvovio.format.sepa.pain00800102.BatchBookingIndicator;
import de.garvovio.format.sepa.pain00800102.BranchAndFinancialInstitutionIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800102.BranchAndFinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00800102.CashAccountSEPA1;
import de.garvovio.format.sepa.pain00800102.CashAccountSEPA2;
import de.garvovio.format.sepa.pain00800102.CashAccountSEPAMandate;
import de.garvovio.format.sepa.pain00800102.CategoryPurposeSEPA;
import de.garvovio.format.sepa.pain00800102.ChargeBearerTypeSEPACode;
import de.garvovio.format.sepa.pain00800102.CountryCode;
import de.garvovio.format.sepa.pain00800102.CreditorReferenceInformationSEPA1;
import de.garvovio.format.sepa.pain00800102.CreditorReferenceTypeCodeSEPA;
import de.garvovio.format.sepa.pain00800102.CreditorReferenceTypeSEPA;
import de.garvovio.format.sepa.pain00800102.CustomerDirectDebitInitiationV02;
import de.garvovio.format.sepa.pain00800102.DecimalNumber;
import de.garvovio.format.sepa.pain00800102.DirectDebitTransactionInformationSDD;
import de.garvovio.format.sepa.pain00800102.DirectDebitTransactionSDD;
import de.garvovio.format.sepa.pain00800102.Document;
import de.garvovio.format.sepa.pain00800102.DocumentType3CodeSEPA;
import de.garvovio.format.sepa.pain00800102.ExternalCategoryPurpose1Code;
import de.garvovio.format.sepa.pain00800102.ExternalLocalInstrument1Code;
import de.garvovio.format.sepa.pain00800102.ExternalPurpose1Code;
import de.garvovio.format.sepa.pain00800102.ExternalServiceLevel1Code;
import de.garvovio.format.sepa.pain00800102.FinancialInstitutionIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800102.FinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00800102.FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1;
import de.garvovio.format.sepa.pain00800102.GenericAccountIdentificationSEPA;
import de.garvovio.format.sepa.pain00800102.GroupHeaderSDD;
import de.garvovio.format.sepa.pain00800102.IBAN2007Identifier;
import de.garvovio.format.sepa.pain00800102.ISODate;
import de.garvovio.format.sepa.pain00800102.ISODateTime;
import de.garvovio.format.sepa.pain00800102.IdentificationSchemeNameSEPA;
import de.garvovio.format.sepa.pain00800102.LocalInstrumentSEPA;
import de.garvovio.format.sepa.pain00800102.MandateRelatedInformationSDD;
import de.garvovio.format.sepa.pain00800102.Max140Text;
import de.garvovio.format.sepa.pain00800102.Max15NumericText;
import de.garvovio.format.sepa.pain00800102.Max35Text;
import de.garvovio.format.sepa.pain00800102.Max70Text;
import de.garvovio.format.sepa.pain00800102.OthrIdentification;
import de.garvovio.format.sepa.pain00800102.OthrIdentificationCode;
import de.garvovio.format.sepa.pain00800102.PartyIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800102.PartyIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800102.PartyIdentificationSEPA3;
import de.garvovio.format.sepa.pain00800102.PartyIdentificationSEPA4;
import de.garvovio.format.sepa.pain00800102.PartyIdentificationSEPA5;
import de.garvovio.format.sepa.pain00800102.PartySEPA2;
import de.garvovio.format.sepa.pain00800102.PaymentIdentificationSEPA;
import de.garvovio.format.sepa.pain00800102.PaymentInstructionInformationSDD;
import de.garvovio.format.sepa.pain00800102.PaymentMethod2Code;
import de.garvovio.format.sepa.pain00800102.PaymentTypeInformationSDD;
import de.garvovio.format.sepa.pain00800102.PersonIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800102.PostalAddressSEPA;
import de.garvovio.format.sepa.pain00800102.PurposeSEPA;
import de.garvovio.format.sepa.pain00800102.RemittanceInformationSEPA1Choice;
import de.garvovio.format.sepa.pain00800102.RemittanceInformationSEPA1Choice.RemittanceInformationSEPA1Choice_C1;
import de.garvovio.format.sepa.pain00800102.RestrictedIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800102.RestrictedPersonIdentificationSEPA;
import de.garvovio.format.sepa.pain00800102.RestrictedPersonIdentificationSchemeNameSEPA;
import de.garvovio.format.sepa.pain00800102.RestrictedPersonIdentifierSEPA;
import de.garvovio.format.sepa.pain00800102.RestrictedSMNDACode;
import de.garvovio.format.sepa.pain00800102.SequenceType1Code;
import de.garvovio.format.sepa.pain00800102.ServiceLevel;
import de.garvovio.format.sepa.pain00800102.StructuredRemittanceInformationSEPA1;
import de.garvovio.format.sepa.pain00800102.TrueFalseIndicator;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPADebitExtractorV5 {
	
	/**
	 * Only the first payment instruction is consulted; its local instrument code is mapped by
	 * Enum.valueOf, so a code without a matching DebitType constant throws
	 * IllegalArgumentException, and a document without instructions fails on get(0).
	 */
	public static GeneralSEPAWriter.DebitType getDebitType(Document document) {
		PaymentInstructionInformationSDD pmtInf = (PaymentInstructionInformationSDD)document.getCstmrDrctDbtInitn().getPmtInfs().get(0);
		return GeneralSEPAWriter.DebitType.valueOf(pmtInf.getPmtTpInf().getLclInstrm().getCd().getValue());
	}
	
	/**
	 * Returns the requested collection date of the first payment instruction only; later
	 * instructions are not looked at.
	 */
	public static XMLDate getDateSRZ(Document document) {
		PaymentInstructionInformationSDD pmtInf = (PaymentInstructionInformationSDD)document.getCstmrDrctDbtInitn().getPmtInfs().get(0);
		return pmtInf.getReqdColltnDt();
	}

	/**
	 * Flattens all transactions of all instructions in document order, each stamped with the
	 * group-header message id and initiating party.
	 */
	protected static List<SEPAPaymentData> getPayments(Document document) throws IOException, SAXException {
		List<SEPAPaymentData> payments = new ArrayList<>();
		CustomerDirectDebitInitiationV02 ddInitn = document.getCstmrDrctDbtInitn();
		String msgId = ddInitn.getGrpHdr().getMsgId().getValue();
		// getGroupHeader omits the initiating party name when empty; a missing name is read back
		// as an empty string.
		String initParty = SimpleStringElement.getNonNullValue(ddInitn.getGrpHdr().getInitgPty().getNm());
		for (PaymentInstructionInformationSDD p : ddInitn.getPmtInfs()) {
			for (DirectDebitTransactionInformationSDD c : p.getDrctDbtTxInfs()) {
				payments.add(getPaymentData(msgId, initParty, p, c));
			}
		}
		return payments;
	}

	/**
	 * Builds one SEPALogicalFile per payment instruction, keeping the instructions' order. A
	 * missing PmtInfId becomes an empty string.
	 */
	protected static List<SEPALogicalFile> getLogicalFiles(Document document) throws IOException, SAXException {
		List<SEPALogicalFile> logicalFiles = new ArrayList<>();
		CustomerDirectDebitInitiationV02 ddInitn = document.getCstmrDrctDbtInitn();
		String msgId = ddInitn.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getNonNullValue(ddInitn.getGrpHdr().getInitgPty().getNm());
		for (PaymentInstructionInformationSDD p : ddInitn.getPmtInfs()) {
			String pmtInfId = "";
			if (p.getPmtInfId() != null) {
				pmtInfId = p.getPmtInfId().getValue();
			}
			SEPALogicalFile logicalFile = new SEPALogicalFile(pmtInfId, msgId);
			// NbOfTxs and CtrlSum are taken as stated in the file, not recomputed from the
			// transactions read below, so they may disagree with the transaction list.
			setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());
			for (DirectDebitTransactionInformationSDD c : p.getDrctDbtTxInfs()) {
				logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
			}
			logicalFiles.add(logicalFile);
		}
		// Every logical file read here is tagged V30, whatever the document contains.
		for (SEPALogicalFile f : logicalFiles) {
			f.setVersion(GeneralSEPAWriter.Version.V30);
		}
		return logicalFiles;
	}
	
	/**
	 * Both values are optional and are only set when present. Long.parseLong throws
	 * NumberFormatException if the count text is not a plain integer.
	 */
	private static void setAdditionalFields(SEPALogicalFile logicalFile, Max15NumericText nbOfTxs, DecimalNumber ctrlSum) {
		if (nbOfTxs != null) logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
		if (ctrlSum != null) logicalFile.setCtrlSum(ctrlSum.getValue());
	}
	
	/**
	 * p supplies instruction-level fields and t supplies transaction-level fields. Creditor name
	 * and IBAN, creditor and debtor agents, debtor name and IBAN, local instrument, sequence type,
	 * the direct-debit transaction and the mandate id and signature date are dereferenced without
	 * null checks, so they are required.
	 */
	private static SEPAPaymentData getPaymentData(String msgId, String initParty, PaymentInstructionInformationSDD p, DirectDebitTransactionInformationSDD t) {
		
		PartyIdentificationSEPA5 creditor = p.getCdtr();
		String orig = creditor.getNm().getValue();
		String origIban = p.getCdtrAcct().getId().getIBAN().getValue();
		Currency accountCurrency = null;
		ActiveOrHistoricCurrencyCode ccy = p.getCdtrAcct().getCcy();
		if (ccy != null) {
			accountCurrency = Currency.getInstance(ccy.getValue());
		}
		
		String origBic = "";
		// The agent may carry a BIC or the "NOTPROVIDED" alternative written by getBankId. Without
		// a BIC the originator BIC stays empty.
		BICIdentifier bic = p.getCdtrAgt().getFinInstnId().getChoice1().getBIC();
		if (bic != null) {
			origBic =  bic.getValue();
		}		
		
		// An ultimate creditor on the instruction takes precedence over one on the transaction.
		String ultimateOrig = null;
		if (p.getUltmtCdtr() != null) {
			ultimateOrig = SimpleStringElement.getValue(p.getUltmtCdtr().getNm());
		} else if (t.getUltmtCdtr() != null) {
			ultimateOrig = SimpleStringElement.getValue(t.getUltmtCdtr().getNm());
		}
			
		PartyIdentificationSEPA2 debtor = t.getDbtr();
		String recip = debtor.getNm().getValue();
		String recipIban = t.getDbtrAcct().getId().getIBAN().getValue();

		String recipBic = "";
		BICIdentifier bic2 = t.getDbtrAgt().getFinInstnId().getChoice1().getBIC();
		if (bic2 != null) {
			recipBic =  bic2.getValue();
		}		
		
		String ultimateRecip = null;
		if (t.getUltmtDbtr() != null) {
			ultimateRecip = SimpleStringElement.getValue(t.getUltmtDbtr().getNm());
		}
		
		BigDecimal amount = t.getInstdAmt().getValue();
		
		Date executionDate = p.getReqdColltnDt().getDate(); 

		String paymentCategory = null;
		if ((p.getPmtTpInf() != null)&&(p.getPmtTpInf().getCtgyPurp() != null)&&(p.getPmtTpInf().getCtgyPurp().getCd() != null)) {
			paymentCategory = p.getPmtTpInf().getCtgyPurp().getCd().getValue();
		}
		
		String endToEndId = t.getPmtId().getEndToEndId().getValue();
		// Maps the "NOTPROVIDED" placeholder to empty, so getTransactions generates a fresh id for
		// it when the payment is written again.
		if ("NOTPROVIDED".equals(endToEndId)) {
			endToEndId = "";
		}
		
		String instructionId = null;
		if (t.getPmtId().getInstrId() != null) {
			instructionId = t.getPmtId().getInstrId().getValue();
		} else {
			instructionId = "";
		}
		
		String debitType = p.getPmtTpInf().getLclInstrm().getCd().getValue();
		String sequenceType = p.getPmtTpInf().getSeqTp().getValue();
		
		DirectDebitTransactionSDD ddt = t.getDrctDbtTx();
		// Creditor scheme id lookup order: transaction first, then instruction, else empty.
		// getTransactions always writes it at transaction level.
		String creditorId = null;
		if (ddt.getCdtrSchmeId() != null) {
			creditorId = ddt.getCdtrSchmeId().getId().getPrvtId().getOthr().getId().getValue();
		} else if (p.getCdtrSchmeId() != null) {
			creditorId = p.getCdtrSchmeId().getId().getPrvtId().getOthr().getId().getValue();
		} else {
			creditorId = "";
		}
		
		MandateRelatedInformationSDD mandateInfo = ddt.getMndtRltdInf();
		String mandateId = mandateInfo.getMndtId().getValue();
		Date mandateSignDate = mandateInfo.getDtOfSgntr().getDate();
		
		SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, ultimateOrig, recip, recipIban, recipBic, ultimateRecip, 
				amount, executionDate, null, paymentCategory, endToEndId, instructionId, debitType, sequenceType, creditorId, mandateId, mandateSignDate);
		paymentData.setAccountCurrency(accountCurrency);
		
		// Amendment details are read only when the amendment indicator is present and true;
		// otherwise any details are ignored.
		if ((mandateInfo.getAmdmntInd() != null)&&(mandateInfo.getAmdmntInd().booleanValue())) {
			AmendmentInformationDetailsSDD amendmentInfo = mandateInfo.getAmdmntInfDtls();
			if (amendmentInfo != null) {
				if (amendmentInfo.getOrgnlCdtrSchmeId() != null ) {
					if (amendmentInfo.getOrgnlCdtrSchmeId().getNm() != null) { 
						paymentData.setOriginalCreditor(amendmentInfo.getOrgnlCdtrSchmeId().getNm().getValue());
					}
					if (amendmentInfo.getOrgnlCdtrSchmeId().getId() != null) { 
						paymentData.setOriginalCreditorId(amendmentInfo.getOrgnlCdtrSchmeId().getId().getPrvtId().getOthr().getId().getValue());
					}
				}
				if (amendmentInfo.getOrgnlMndtId() != null ) {
					paymentData.setOriginalMandateId(amendmentInfo.getOrgnlMndtId().getValue());
				}
				if (amendmentInfo.getOrgnlDbtrAcct() != null) {
					// An original debtor account without an IBAN is the SMNDA alternative that
					// getTransactions writes for a changed account or bank. It is read back as a
					// changed recipient account. The original debtor agent is only examined when
					// no original account is given.
					AccountIdentificationSEPAMandate_C1 c1 = amendmentInfo.getOrgnlDbtrAcct().getId().getChoice1();
					if (c1.getIBAN() != null) {
						paymentData.setOriginalRecipientIban(c1.getIBAN().getValue());
					} else {
						paymentData.setRecipientAccountHasChanged(true);
					} 
				} else if (amendmentInfo.getOrgnlDbtrAgt() != null) {
					paymentData.setOriginalRecipientBic(amendmentInfo.getOrgnlDbtrAgt().getFinInstnId().getBIC().getValue());
				}
			}
		}
		
		PurposeSEPA purposeCode = t.getPurp();
		if (purposeCode != null) {
			paymentData.setPurposeCode(purposeCode.getCd().getValue());
		}
		
		// Inverse
		if (p.getBtchBookg() != null) {
			// A present BtchBookg of true yields false and false yields true.
			paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());	
		} else {
			// An absent indicator is handled the same as batch booking true.
			paymentData.setDisplayAsSingleBooking(false);	
		}
		
		// Addresses are null when the party has no postal address.
		paymentData.setOriginatorAddressData(getAddress(creditor.getPstlAdr()));
		paymentData.setRecipientAddressData(getAddress(debtor.getPstlAdr()));
		
		setPurposeInformation(t.getRmtInf(), paymentData);
		
		return paymentData;
	}
	
	/**
	 * Builds a single-payment document whose message id and payment instruction id are both the
	 * placeholder "TempMessageId". A missing end-to-end id becomes "TempMessageId-1", and
	 * getTransactions regenerates any id starting with that prefix when the payment is written
	 * again. Group count is 1 and the control sum is the payment amount.
	 */
	public static Document getDebitDocument(SEPAPaymentData paymentData) throws IOException {
		List<SEPAPaymentData> paymentList = new ArrayList<>(1);
		paymentList.add(paymentData);
		PaymentInstructionInformationSDD logicalFile = getLogicalFile("TempMessageId", paymentData.getBatchBooking(), paymentList);
		GroupHeaderSDD grpHdr = getGroupHeader(new ISODateTime(new Date()), "TempMessageId", paymentData.getInitiatingParty(), 1, paymentData.getAmount());
		CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn = new CustomerDirectDebitInitiationV02(grpHdr);
		cstmrDrctDbtInitn.getPmtInfs().add(logicalFile);
		return new Document(cstmrDrctDbtInitn);
	}
	
	public static Document getDebitDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
		// Uses the current time as the creation date.
		return getDebitDocument(new ISODateTime(new Date()), messageId, initiatingParty, paymentLists);
	}
	
	/**
	 * Each inner list becomes one payment instruction and must be non-empty, because
	 * getLogicalFile reads its first element. Batch booking and PmtInfId come from that first
	 * payment; a missing PmtInfId is built from the message id, the 1-based list position and the
	 * list size. Example: lists [10.00, 5.50] and [2.25] give a header count of 3 and a control
	 * sum of 17.75.
	 */
	public static Document getDebitDocument(ISODateTime creationDate, String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
		int totalCountTransactions = 0;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		int countLogicalFiles = paymentLists.size();
		List<PaymentInstructionInformationSDD> logicalFiles = new ArrayList<>(countLogicalFiles);
		for (int i = 0; i < countLogicalFiles; i++) {
			List<SEPAPaymentData> paymentList = paymentLists.get(i);
			String pmtInfId = null;
			Boolean btchBookg = null;
			if ((paymentList != null)&&(paymentList.size() > 0)) {
				btchBookg = paymentList.get(0).getBatchBooking();
				pmtInfId = paymentList.get(0).getPmtInfId();
			}
			if (pmtInfId == null) {
				pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, (i + 1), paymentList.size());
			}
			logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList));
			totalCountTransactions += paymentList.size();
			for (SEPAPaymentData payment : paymentList) {
				ctrlSum = ctrlSum.add(payment.getAmount());
			}
		}		
		// The group header is built last because it needs the totals summed over all lists.
		GroupHeaderSDD grpHdr = getGroupHeader(creationDate, messageId, initiatingParty, totalCountTransactions, ctrlSum);
		CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn = new CustomerDirectDebitInitiationV02(grpHdr);
		for (PaymentInstructionInformationSDD logicalFile : logicalFiles) {
			cstmrDrctDbtInitn.getPmtInfs().add(logicalFile);
		}
		return new Document(cstmrDrctDbtInitn);
	}
	
	/**
	 * A null or empty initiating party leaves the name unset, which getPayments reads back as an
	 * empty string. The count is written as its decimal text.
	 */
	private static GroupHeaderSDD getGroupHeader(ISODateTime creationDate, String messageId, String initiatingParty, long totalCountTransactions, BigDecimal controlSum) {
		PartyIdentificationSEPA1 initParty = new PartyIdentificationSEPA1();
		if ((initiatingParty != null)&&(!initiatingParty.isEmpty())) {
			initParty.setNm(new Max70Text(initiatingParty));
		}
		GroupHeaderSDD grpHdr = new GroupHeaderSDD(new RestrictedIdentificationSEPA1(messageId), creationDate, new Max15NumericText(String.valueOf(totalCountTransactions)), initParty);
		grpHdr.setCtrlSum(new DecimalNumber(controlSum));
		return grpHdr;
	}

	/**
	 * Instruction-level fields come from the first payment only: debit type, sequence type,
	 * category purpose, execution date, originator name, address, IBAN, currency and BIC. The same
	 * fields on later payments in the list are ignored.
	 */
	private static PaymentInstructionInformationSDD getLogicalFile(String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList) {
		SEPAPaymentData firstPayment = paymentList.get(0);
		LocalInstrumentSEPA debitType;
		// "B2B" and "CORE" map to their own codes; any other value, including null, is written as
		// COR1.
		if ("B2B".equals(firstPayment.getDebitType())) {
			debitType = new LocalInstrumentSEPA(new ExternalLocalInstrument1Code(LocalInstrumentCodeSDD.B2B.getValue()));
		} else if ("CORE".equals(firstPayment.getDebitType())) {
			debitType = new LocalInstrumentSEPA(new ExternalLocalInstrument1Code(LocalInstrumentCodeSDD.CORE.getValue()));
		} else {
			debitType = new LocalInstrumentSEPA(new ExternalLocalInstrument1Code(LocalInstrumentCodeSDD.COR1.getValue()));
		}
		String seqType = firstPayment.getSequenceType();
		SequenceType1Code sequenceType;
		// Unrecognised or null sequence types are written as OOFF.
		if ("FRST".equals(seqType)) {
			sequenceType = new SequenceType1Code("FRST");
		} else if ("RCUR".equals(seqType)) {
			sequenceType = new SequenceType1Code("RCUR");
		} else if ("FNAL".equals(seqType)) {
			sequenceType = new SequenceType1Code("FNAL");
		} else  {
			sequenceType = new SequenceType1Code("OOFF");
		}
		PaymentTypeInformationSDD pmtTpInf = new PaymentTypeInformationSDD(new ServiceLevel(new ExternalServiceLevel1Code(GeneralSEPAExtractor.SEPA)), debitType, sequenceType);
		String categoryPurpose = firstPayment.getPaymentCategory();
		// A null or empty category purpose omits CtgyPurp entirely.
		if ((categoryPurpose != null)&&(categoryPurpose.length() > 0)) {
			pmtTpInf.setCtgyPurp(new CategoryPurposeSEPA(new ExternalCategoryPurpose1Code(categoryPurpose)));
		}
		ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
		PartyIdentificationSEPA5 originator = new PartyIdentificationSEPA5(new Max70Text(firstPayment.getOriginator()));
		PostalAddressSEPA pstlAdr = saveAddress(firstPayment.getOriginatorAddressData());
		if (pstlAdr != null) {
			originator.setPstlAdr(pstlAdr);
		}
		CashAccountSEPA1 originatorIban = new CashAccountSEPA1(new AccountIdentificationSEPA(new IBAN2007Identifier(firstPayment.getOriginatorIban())));
		if (firstPayment.getAccountCurrency() != null) {
			originatorIban.setCcy(new ActiveOrHistoricCurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
		}
		PaymentInstructionInformationSDD logicalFile = new PaymentInstructionInformationSDD(new RestrictedIdentificationSEPA1(logicalFileId), new PaymentMethod2Code("DD"), 
				pmtTpInf, executionDate, originator, originatorIban, getBankId(firstPayment.getOriginatorBic()));
		// The charge bearer is always SLEV, and batch booking is written only when the caller
		// supplied a value.
		logicalFile.setChrgBr(new ChargeBearerTypeSEPACode(SEPAFeeType.SLEV.name()));
		if (btchBookg != null) {
			logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));
		}
		// NbOfTxs and CtrlSum are computed from the transactions actually built, e.g. amounts
		// 10.00 and 5.50 give 2 and 15.50.
		BigDecimal controlSum = BigDecimal.ZERO;
		for (DirectDebitTransactionInformationSDD t : getTransactions(logicalFileId, paymentList)) {
			logicalFile.getDrctDbtTxInfs().add(t);
			controlSum = controlSum.add(t.getInstdAmt().getValue());
		}
		logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(logicalFile.getDrctDbtTxInfs().size())));
		logicalFile.setCtrlSum(new DecimalNumber(controlSum));
		return logicalFile;
	}
	
	/**
	 * A null BIC, or one shorter than 8 characters after trimming, is written as the "NOTPROVIDED"
	 * alternative, which getPaymentData reads back as an empty BIC. Otherwise the trimmed value is
	 * used, e.g. " ABCDEFGH " becomes "ABCDEFGH" and "ABC" becomes NOTPROVIDED.
	 */
	private static BranchAndFinancialInstitutionIdentificationSEPA3 getBankId(String bic) {
		FinancialInstitutionIdentificationSEPA3_C1 c = null;
		if ((bic == null)||(bic.trim().length() < 8)) {
			c = FinancialInstitutionIdentificationSEPA3_C1.fromOthr(new OthrIdentification(new OthrIdentificationCode("NOTPROVIDED")));
		} else {
			BICIdentifier bicId = new BICIdentifier(bic.trim());
			c = FinancialInstitutionIdentificationSEPA3_C1.fromBIC(bicId);
		}
		return new BranchAndFinancialInstitutionIdentificationSEPA3(new FinancialInstitutionIdentificationSEPA3(c));
	}
	
	private static List<DirectDebitTransactionInformationSDD> getTransactions(String logicalFileId, List<SEPAPaymentData> paymentList) {
		List<DirectDebitTransactionInformationSDD> transactions = new ArrayList<>(paymentList.size());
		// The counter advances only when an id is generated, so generated ids are consecutive.
		// Example: logicalFileId "PI-1" with end-to-end ids "", "X", null yields "PI-1-1", "X",
		// "PI-1-2".
		int transactionId = 1;
		for (SEPAPaymentData paymentData : paymentList) {
			String endToEndId = paymentData.getEndToEndId();
			if ((endToEndId == null)||(endToEndId.length() == 0)||(endToEndId.startsWith("TempMessageId"))) {
				endToEndId = logicalFileId + "-" + (transactionId++);
			}
			PaymentIdentificationSEPA pmtId = new PaymentIdentificationSEPA(new RestrictedIdentificationSEPA1(endToEndId));
			String instructionId = paymentData.getInstructionId();
			// An instruction id is written only when non-empty; getPaymentData turns a missing one
			// into an empty string.
			if ((instructionId != null)&&(instructionId.length() > 0)) {
				pmtId.setInstrId(new RestrictedIdentificationSEPA1(instructionId));
			}
			// The instructed amount is always in EUR, whatever account currency the payment
			// carries.
			ActiveOrHistoricCurrencyAndAmountSEPA amount = new ActiveOrHistoricCurrencyAndAmountSEPA(paymentData.getAmount(), new ActiveOrHistoricCurrencyCodeEUR("EUR"));
			PartyIdentificationSEPA2 recipient = new PartyIdentificationSEPA2(new Max70Text(paymentData.getRecipient()));
			PostalAddressSEPA pstlAdr = saveAddress(paymentData.getRecipientAddressData());
			if (pstlAdr != null) {
				recipient.setPstlAdr(pstlAdr);
			}
			CashAccountSEPA2 recipientIban = new CashAccountSEPA2(new AccountIdentificationSEPA(new IBAN2007Identifier(paymentData.getRecipientIban())));
			RestrictedIdentificationSEPA1 mndtId = new RestrictedIdentificationSEPA1(paymentData.getMandateId());
			// A mandate signature date is required; a null date fails here.
			ISODate dtOfSgntr = new ISODate(new YYMMDD(paymentData.getMandateSignDate().getTime()));
			MandateRelatedInformationSDD mndtRltdInf = new MandateRelatedInformationSDD(mndtId, dtOfSgntr);
			// Amendment details are written only for payments reporting a modified mandate, and
			// the indicator is set with them so getPaymentData reads them back.
			if (paymentData.hasModifiedMandate()) {
				AmendmentInformationDetailsSDD am = new AmendmentInformationDetailsSDD();
				String originalCreditor = paymentData.getOriginalCreditor();
				String originalCreditorId = paymentData.getOriginalCreditorId();
				// The original creditor block is created when either name or id is present, and
				// each part is filled only if non-null.
				if ((originalCreditor != null)||(originalCreditorId != null)) {
					PartyIdentificationSEPA4 origcdtrSchmeId = new PartyIdentificationSEPA4();
					if (originalCreditor != null) {
						origcdtrSchmeId.setNm(new Max70Text(originalCreditor));
					}
					if (originalCreditorId != null) {
						RestrictedPersonIdentifierSEPA cid = new RestrictedPersonIdentifierSEPA(originalCreditorId);
						RestrictedPersonIdentificationSEPA personId = new RestrictedPersonIdentificationSEPA(cid, new RestrictedPersonIdentificationSchemeNameSEPA(new IdentificationSchemeNameSEPA(GeneralSEPAExtractor.SEPA)));
						origcdtrSchmeId.setId(new PartySEPA2(new PersonIdentificationSEPA2(personId)));
					}
					am.setOrgnlCdtrSchmeId(origcdtrSchmeId);
				}
				if (paymentData.getOriginalMandateId() != null) {
					RestrictedIdentificationSEPA1 origmndtId = new RestrictedIdentificationSEPA1(paymentData.getOriginalMandateId());
					am.setOrgnlMndtId(origmndtId);
				}
				// When the recipient account or bank has changed, the SMNDA code replaces any
				// original IBAN or BIC. Otherwise the original IBAN wins over the original BIC,
				// and with neither nothing about the debtor is written.
				if ((!paymentData.recipientAccountHasChanged())&&(!paymentData.recipientBankHasChanged())) {
					if (paymentData.getOriginalRecipientIban() != null) {
						IBAN2007Identifier iban = new IBAN2007Identifier(paymentData.getOriginalRecipientIban());
						am.setOrgnlDbtrAcct(new CashAccountSEPAMandate(new AccountIdentificationSEPAMandate(AccountIdentificationSEPAMandate_C1.fromIBAN(iban))));
					} else if (paymentData.getOriginalRecipientBic() != null){
						BICIdentifier bic = new BICIdentifier(paymentData.getOriginalRecipientBic());
						am.setOrgnlDbtrAgt(new BranchAndFinancialInstitutionIdentificationSEPA2(new FinancialInstitutionIdentificationSEPA2(bic)));
					}
				} else {
					GenericAccountIdentificationSEPA smnda = new GenericAccountIdentificationSEPA(new RestrictedSMNDACode("SMNDA"));
					am.setOrgnlDbtrAcct(new CashAccountSEPAMandate(new AccountIdentificationSEPAMandate(AccountIdentificationSEPAMandate_C1.fromOthr(smnda))));
				}
				mndtRltdInf.setAmdmntInfDtls(am);
				mndtRltdInf.setAmdmntInd(new TrueFalseIndicator(true));
			}
			DirectDebitTransactionSDD drctDbtTx = new DirectDebitTransactionSDD(mndtRltdInf);
			// The creditor scheme id is always placed at transaction level, even when
			// getPaymentData read it from the instruction.
			RestrictedPersonIdentifierSEPA cid = new RestrictedPersonIdentifierSEPA(paymentData.getCreditorId());
			RestrictedPersonIdentificationSEPA personId = new RestrictedPersonIdentificationSEPA(cid, new RestrictedPersonIdentificationSchemeNameSEPA(new IdentificationSchemeNameSEPA(GeneralSEPAExtractor.SEPA)));
			PartyIdentificationSEPA3 cdtrSchmeId = new PartyIdentificationSEPA3(new PartySEPA2(new PersonIdentificationSEPA2(personId)));
			drctDbtTx.setCdtrSchmeId(cdtrSchmeId);
			DirectDebitTransactionInformationSDD transaction = new DirectDebitTransactionInformationSDD(pmtId, amount, drctDbtTx, getBankId(paymentData.getRecipientBic()), recipient, recipientIban);
			// The ultimate creditor is always written per transaction; getPaymentData accepts it
			// at either level.
			String ultimateCreditor = paymentData.getUltimateOriginator();
			if ((ultimateCreditor != null)&&(ultimateCreditor.length() > 0)) {
				PartyIdentificationSEPA1 ultmtCdtr = new PartyIdentificationSEPA1();
				ultmtCdtr.setNm(new Max70Text(ultimateCreditor));
				transaction.setUltmtCdtr(ultmtCdtr);
			}
			String ultimateDebitor = paymentData.getUltimateRecipient();
			if ((ultimateDebitor != null)&&(ultimateDebitor.length() > 0)) {
				PartyIdentificationSEPA1 ultmtDbtr = new PartyIdentificationSEPA1();
				ultmtDbtr.setNm(new Max70Text(ultimateDebitor));
				transaction.setUltmtDbtr(ultmtDbtr);					
			}
			String purposeCode = paymentData.getPurposeCode();
			// The purpose code is trimmed, and a blank one is omitted.
			if ((purposeCode != null)&&(purposeCode.trim().length() > 0)) {
				transaction.setPurp(new PurposeSEPA(new ExternalPurpose1Code(purposeCode.trim())));
			}
			// A null result leaves RmtInf unset.
			transaction.setRmtInf(getRemittanceInformation(paymentData));
			transactions.add(transaction);
		}
		return transactions;
	}
	
	/**
	 * A null remittance block leaves the purpose fields untouched. Unstructured text takes
	 * precedence. Structured data is used only when it carries a creditor reference, whose
	 * reference and type code must then be present.
	 */
	private static void setPurposeInformation(RemittanceInformationSEPA1Choice rmtInf, SEPAPaymentData paymentData) {
		if (rmtInf != null) {
			if (rmtInf.getChoice1().getUstrd() != null) {
				paymentData.setPurpose(rmtInf.getChoice1().getUstrd().getValue());
			} else if ((rmtInf.getChoice1().getStrd() != null)&&(rmtInf.getChoice1().getStrd().getCdtrRefInf() != null)) {
				CreditorReferenceInformationSEPA1 strctRmtInf = rmtInf.getChoice1().getStrd().getCdtrRefInf();
				paymentData.setHasStructuredPurpose(true);
				paymentData.setPurposeReference(strctRmtInf.getRef().getValue());
				paymentData.setPurposeReferenceTypeCode(strctRmtInf.getTp().getCdOrPrtry().getCd().getValue());
			}
		}
	}
	
	private static RemittanceInformationSEPA1Choice getRemittanceInformation(SEPAPaymentData paymentData) {
		RemittanceInformationSEPA1Choice remittanceInfo = null;
		// The structured flag alone decides the branch: a structured payment with a blank
		// reference yields null, and its unstructured purpose is not used as a fallback. The
		// reference type is always SCOR.
		if (paymentData.hasStructuredPurpose()) {
			String purposeReference = StringUtils.checkNullAndTrim(paymentData.getPurposeReference());
			if (purposeReference.length() > 0) {
				DocumentType3CodeSEPA documentTypeCode = new DocumentType3CodeSEPA("SCOR");
				CreditorReferenceTypeCodeSEPA cdtrReferenceTypeCode = new CreditorReferenceTypeCodeSEPA(documentTypeCode);
				CreditorReferenceTypeSEPA cdtrReferenceType = new CreditorReferenceTypeSEPA(cdtrReferenceTypeCode);
				CreditorReferenceInformationSEPA1 cdtrReference = new CreditorReferenceInformationSEPA1(cdtrReferenceType, new Max35Text(purposeReference));
				StructuredRemittanceInformationSEPA1 structured = new StructuredRemittanceInformationSEPA1();
				structured.setCdtrRefInf(cdtrReference);
				remittanceInfo = new RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1.fromStrd(structured));
			}
		} else {
			// checkNullAndTrim is assumed here to return a non-null string; a blank purpose yields
			// null, so no remittance information is written.
			String purpose = StringUtils.checkNullAndTrim(paymentData.getPurpose());
			if (purpose.length() > 0) {
				remittanceInfo = new RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice_C1.fromUstrd(new Max140Text(purpose)));
			}
		}
		return remittanceInfo;
	}
	
	/**
	 * Copies address lines in their original order plus the country code. Returns null when the
	 * party has no postal address.
	 */
	private static AddressData getAddress(PostalAddressSEPA address) {
		if (address != null) {
			AddressData addressData = new AddressData();
			for (Max70Text line : address.getAdrLines()) {
				addressData.getAddressLines().add(line.getValue());
			}
			CountryCode countryCode = address.getCtry();
			if (countryCode != null) {
				addressData.setCountry(countryCode.getValue());
			}
			return addressData;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns null when the data has neither a usable country nor any lines, so no empty address
	 * element is written. The country must be exactly two characters after trimming, e.g. " DE "
	 * becomes "DE" while "DEU" is dropped. Lines are copied as given, without trimming or checks.
	 */
	private static PostalAddressSEPA saveAddress(AddressData addressData) {
		if (addressData != null) {
			PostalAddressSEPA pstlAdr = null;
			String countryCode = addressData.getCountry();
			if ((countryCode != null)&&(countryCode.trim().length() == 2)) {
				if (pstlAdr == null) {
					pstlAdr = new PostalAddressSEPA();
				}
				pstlAdr.setCtry(new CountryCode(countryCode.trim()));
			}
			if (addressData.getAddressLines().size() > 0) {
				if (pstlAdr == null) {
					pstlAdr = new PostalAddressSEPA();
				}
				for (String line : addressData.getAddressLines()) {
					pstlAdr.getAdrLines().add(new Max70Text(line));
				}
			}
			return pstlAdr;
		} else {
			return null;
		}
	}
}
