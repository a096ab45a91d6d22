/*
 * Converts between pain.001.001.02 credit-transfer documents and SEPAPaymentData records, in both
 * directions. Reading starts at the group header, which supplies the message id and initiating
 * party name, then walks each payment instruction and each of its transactions; getPaymentData
 * joins the instruction's debtor data with the transaction's creditor data. Writing goes the other
 * way: getCreditDocument turns each inner payment list into one payment instruction, taking the
 * instruction-level fields from that list's first payment. It then totals the count and amounts of
 * all lists into the group header. All members are static and share no mutable state.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.pain00100102.AccountIdentification3Choice;
import de.garvovio.format.iso20022.pain00100102.AccountIdentification3Choice.AccountIdentification3Choice_C1;
import de.garvovio.format.iso20022.pain00100102.AmountType2Choice;
import de.garvovio.format.iso20022.pain00100102.AmountType2Choice.AmountType2Choice_C1;
import de.garvovio.format.iso20022.pain00100102.BICIdentifier;
import de.garvovio.format.iso20022.pain00100102.BatchBookingIndicator;
import de.garvovio.format.iso20022.pain00100102.BranchAndFinancialInstitutionIdentification3;
import de.garvovio.format.iso20022.pain00100102.CashAccount7;
import de.garvovio.format.iso20022.pain00100102.ChargeBearerType1Code;
import de.garvovio.format.iso20022.pain00100102.ClearingSystemMemberIdentification3Choice.ClearingSystemMemberIdentification3Choice_C1;
import de.garvovio.format.iso20022.pain00100102.CreditTransferTransactionInformation1;
import de.garvovio.format.iso20022.pain00100102.CurrencyAndAmount;
import de.garvovio.format.iso20022.pain00100102.CurrencyCode;
import de.garvovio.format.iso20022.pain00100102.DecimalNumber;
import de.garvovio.format.iso20022.pain00100102.Document;
import de.garvovio.format.iso20022.pain00100102.ExternalPurposeCode;
import de.garvovio.format.iso20022.pain00100102.FinancialInstitutionIdentification5Choice;
import de.garvovio.format.iso20022.pain00100102.FinancialInstitutionIdentification5Choice.FinancialInstitutionIdentification5Choice_C1;
import de.garvovio.format.iso20022.pain00100102.GroupHeader1;
import de.garvovio.format.iso20022.pain00100102.Grouping1Code;
import de.garvovio.format.iso20022.pain00100102.IBANIdentifier;
import de.garvovio.format.iso20022.pain00100102.ISODate;
import de.garvovio.format.iso20022.pain00100102.ISODateTime;
import de.garvovio.format.iso20022.pain00100102.Max140Text;
import de.garvovio.format.iso20022.pain00100102.Max15NumericText;
import de.garvovio.format.iso20022.pain00100102.Max34Text;
import de.garvovio.format.iso20022.pain00100102.Max35Text;
import de.garvovio.format.iso20022.pain00100102.Max70Text;
import de.garvovio.format.iso20022.pain00100102.Pain_001_001_02;
import de.garvovio.format.iso20022.pain00100102.PartyIdentification8;
import de.garvovio.format.iso20022.pain00100102.PaymentCategoryPurpose1Code;
import de.garvovio.format.iso20022.pain00100102.PaymentIdentification1;
import de.garvovio.format.iso20022.pain00100102.PaymentInstructionInformation1;
import de.garvovio.format.iso20022.pain00100102.PaymentMethod3Code;
import de.garvovio.format.iso20022.pain00100102.PaymentTypeInformation1;
import de.garvovio.format.iso20022.pain00100102.PaymentTypeInformation1.PaymentTypeInformation1_C1;
import de.garvovio.format.iso20022.pain00100102.Purpose1Choice;
import de.garvovio.format.iso20022.pain00100102.Purpose1Choice.Purpose1Choice_C1;
import de.garvovio.format.iso20022.pain00100102.RemittanceInformation1;
import de.garvovio.format.iso20022.pain00100102.ServiceLevel1Code;
import de.garvovio.format.iso20022.pain00100102.ServiceLevel2Choice;
import de.garvovio.format.iso20022.pain00100102.ServiceLevel2Choice.ServiceLevel2Choice_C1;
import de.garvovio.format.iso20022.pain00100102.SimpleIdentificationInformation2;
import de.garvovio.format.iso20022.pain00100102.StructuredRemittanceInformation6;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPAExtractorV2Iso {

	/**
	 * Grouping indicator in the group header.
	 */
	private static final String MIXD = "MIXD";
	
	/**
	 * Builds one SEPALogicalFile per payment instruction, keyed by its PmtInfId and the message
	 * id, with its transactions in document order. The group header must carry a message id and an
	 * initiating party element, since both are dereferenced.
	 */
	protected static List<SEPALogicalFile> getLogicalFiles(Document document) {
		Pain_001_001_02 pain = document.getPain_001_001_02();
		GroupHeader1 grpHdr = pain.getGrpHdr();
		String msgId = grpHdr.getMsgId().getValue();
		String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
		List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
		for(PaymentInstructionInformation1 p : pain.getPmtInfs()) {
			SEPALogicalFile logicalFile = new SEPALogicalFile(SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);
			for(CreditTransferTransactionInformation1 c : p.getCdtTrfTxInfs())
				logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
			logicalFiles.add(logicalFile);
		}
		return logicalFiles;
	}

	/**
	 * Same traversal as getLogicalFiles, but returns one flat list, so the grouping by payment
	 * instruction is lost.
	 */
	protected static List<SEPAPaymentData> getPayments(Document document) {
		Pain_001_001_02 pain = document.getPain_001_001_02();
		GroupHeader1 grpHdr = pain.getGrpHdr();
		String msgId = grpHdr.getMsgId().getValue();
		String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
		List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
		for(PaymentInstructionInformation1 p : pain.getPmtInfs())
			for(CreditTransferTransactionInformation1 c : p.getCdtTrfTxInfs())
				payments.add(getPaymentData(msgId, initParty, p, c));
		return payments;
	}
	
	/**
	 * Debtor name, debtor account, debtor agent and execution date come from the instruction p;
	 * creditor, amount, purpose and ids come from the transaction t. DbtrAcct, DbtrAgt, CdtrAcct,
	 * CdtrAgt, Amt and PmtId are dereferenced without checks, so each must be present.
	 */
	private static SEPAPaymentData getPaymentData(String msgId, String initParty, PaymentInstructionInformation1 p, CreditTransferTransactionInformation1 t) {
		String origName = SimpleStringElement.getNonNullValue(p.getDbtr().getNm());
		String origAccNumber = getAccountIdentifier(p.getDbtrAcct().getId().getChoice1());
		String origBankCode = getBankIdentifier(p.getDbtrAgt().getFinInstnId().getChoice1());
		// Remains null when the debtor account has no Ccy, and is passed on as null.
		Currency accountCurrency = null;
		CurrencyCode ccy = p.getDbtrAcct().getCcy();
		if (ccy != null)
			accountCurrency = Currency.getInstance(ccy.getValue());
		// The instruction-level ultimate debtor takes precedence; the transaction-level one is
		// read only when the instruction has none.
		String ultimateOrig = "";
		if(p.getUltmtDbtr() != null)
			ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtDbtr().getNm());
		else if(t.getUltmtDbtr() != null)
			ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());					  
		String recip = "";
		if(t.getCdtr() != null)
			recip = SimpleStringElement.getNonNullValue(t.getCdtr().getNm());					  
		String recipAccNumber = getAccountIdentifier(t.getCdtrAcct().getId().getChoice1());
		String recipBankCode = getBankIdentifier(t.getCdtrAgt().getFinInstnId().getChoice1());
		String ultimateRecip = "";
		if(t.getUltmtCdtr() != null)
			ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
		CurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(t.getAmt().getChoice1());
		Date executionDate = p.getReqdExctnDt().getDate();
		String purpose = getPurpose(t.getRmtInf());
		// Because of the else-if, an instruction that has PmtTpInf but no CtgyPurp yields an empty
		// category, even if the transaction carries one.
		String paymentCategory = "";
		if(p.getPmtTpInf() != null)
			paymentCategory = SimpleStringElement.getNonNullValue(p.getPmtTpInf().getCtgyPurp());
		else if(t.getPmtTpInf() != null)
			paymentCategory = SimpleStringElement.getNonNullValue(t.getPmtTpInf().getCtgyPurp());					  
		// "NOTPROVIDED" becomes an empty string. When the data is written back, getTransactions
		// replaces an empty id with a generated one such as "PMT-1".
		String endToEndId = t.getPmtId().getEndToEndId().getValue();
		if("NOTPROVIDED".equals(endToEndId))
			endToEndId = "";
		String instructionId = SimpleStringElement.getNonNullValue(t.getPmtId().getInstrId());
		// The payment currency is taken from the amount's own currency code, independently of the
		// debtor account currency set below.
		SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, origName, origAccNumber, 
														  origBankCode, ultimateOrig, recip, recipAccNumber, 
														  recipBankCode,
														  ultimateRecip, ccyAndAmt.getValue(), Currency.getInstance(ccyAndAmt.getCcy().getValue()), 
														  executionDate, purpose, paymentCategory, endToEndId, 
														  instructionId);
		paymentData.setAccountCurrency(accountCurrency);
		// A purpose code is copied only when Purp exists and its first choice holds a code.
		if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null)
			paymentData.setPurposeCode(t.getPurp().getChoice1().getCd().getValue());
		return paymentData;
	}

	/**
	 * Checks IBAN, then proprietary account, then BBAN, then UPIC, and returns the first one set.
	 * Returns null when none is set.
	 */
	protected static String getAccountIdentifier(AccountIdentification3Choice_C1 choice) {
		if(choice.getIBAN() != null)
			return choice.getIBAN().getValue();
		else if(choice.getPrtryAcct() != null)
			return choice.getPrtryAcct().getId().getValue();
		else if(choice.getBBAN() != null)
			return choice.getBBAN().getValue();
		else if(choice.getUPIC() != null)
			return choice.getUPIC().getValue();
		return null;
	}
	
	/**
	 * Checks BIC, proprietary id, clearing-system member id, combined id and name-and-address in
	 * that order. For a combined id only its BIC is used, and for name-and-address the name is
	 * returned instead of a code. The result is null when nothing usable is found.
	 */
	protected static String getBankIdentifier(FinancialInstitutionIdentification5Choice_C1 choice) {
		if(choice.getBIC() != null)
			return choice.getBIC().getValue();
		else if(choice.getPrtryId() != null)
			return choice.getPrtryId().getId().getValue();
		else if(choice.getClrSysMmbId() != null) {
			ClearingSystemMemberIdentification3Choice_C1 c = choice.getClrSysMmbId().getChoice1();
			if(c.getId() != null)
				return c.getId().getValue();
			else if(c.getPrtry() != null)
				return c.getPrtry().getValue();
			return null;
		}
		else if(choice.getCmbndId() != null) {
			if(choice.getCmbndId().getBIC() != null)
				return choice.getCmbndId().getBIC().getValue();
			return null;
		}
		else if(choice.getNmAndAdr() != null) {
			return choice.getNmAndAdr().getNm().getValue();
		}
		return null;
	}

	/**
	 * Prefers the instructed amount over the equivalent amount. getPaymentData dereferences the
	 * result, so a choice with neither set fails there.
	 */
	protected static CurrencyAndAmount getCurrencyAndAmount(AmountType2Choice_C1 choice) {
		if(choice.getInstdAmt() != null)
			return choice.getInstdAmt();
		else if(choice.getEqvtAmt() != null)
			return choice.getEqvtAmt().getAmt();
		return null;
	}
	
	/**
	 * Unstructured lines are concatenated with no separator, so "Invoice 12" and " Rent" give
	 * "Invoice 12 Rent". Referred document numbers from structured entries are used only when
	 * there are no unstructured lines. A null rmtInf gives "".
	 */
	protected static String getPurpose(RemittanceInformation1 rmtInf) {
		if(rmtInf != null) {
			StringBuilder sb = new StringBuilder();
			if(rmtInf.getUstrds().size() > 0) {
				for(Max140Text text : rmtInf.getUstrds())
					sb.append(SimpleStringElement.getNonNullValue(text));
			}
			else if(rmtInf.getStrds().size() > 0) {
				for(StructuredRemittanceInformation6 s : rmtInf.getStrds())
					if(s.getRfrdDocInf() != null)
						sb.append(SimpleStringElement.getNonNullValue(s.getRfrdDocInf().getRfrdDocNb()));
			}
			return sb.toString();
		}
		return "";
	}

	/**
	 * 
	 * @param messageId Identification of this message.
	 * @param paymentLists A list of logical files, containing at least
	 * one payment per list.
	 * @throws SAXException 
	 * @throws IOException 
	 */
	public static Document getCreditDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
		// Each inner list must be non-null, since size() is called on it unconditionally. It must
		// also be non-empty, because getLogicalFile reads its first element.
		int totalCountTransactions = 0;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		// Overwritten for every non-empty list, so the first payment of the last non-empty list
		// decides the group-level batch booking flag.
		boolean displayAsSingleBooking = false;
		int countLogicalFiles = paymentLists.size();
		List<PaymentInstructionInformation1> logicalFiles = new ArrayList<PaymentInstructionInformation1>(countLogicalFiles);
		for (int i = 0; i < countLogicalFiles; i++) {
			List<SEPAPaymentData> paymentList = paymentLists.get(i);
			String pmtInfId = null;
			if (null != paymentList && paymentList.size() > 0) {
				SEPAPaymentData first = paymentList.get(0);
				pmtInfId = first.getPmtInfId();
				displayAsSingleBooking = first.displayAsSingleBooking();
			}
			// The id is generated only when the first payment carries none; buildPmtInfId receives
			// the 1-based list index and the list size.
			if (pmtInfId == null)
				pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
			logicalFiles.add(getLogicalFile(pmtInfId, paymentList));
			// The count and control sum cover all lists. For example, lists holding 10.00 and
			// 5.50, and 3, give a count of 3 and a control sum of 18.50.
			totalCountTransactions += paymentList.size();
			for(SEPAPaymentData payment : paymentList) {
				ctrlSum = ctrlSum.add(payment.getAmount());
			}
		}
		// BtchBookg is written as false only when single-booking display is requested. Otherwise
		// it is left out of the header.
		Boolean btchBookg = displayAsSingleBooking ? Boolean.FALSE : null;
		GroupHeader1 grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum, btchBookg);
		return new Document(new Pain_001_001_02(grpHdr, logicalFiles));
	}
	
	private static GroupHeader1 getGroupHeader(String messageId, String initiatingParty, long totalCountTransactions, BigDecimal controlSum, Boolean btchBookg) {
		// The creation timestamp is the current time when the document is built, and grouping is
		// always MIXD.
		GroupHeader1 grpHdr = new GroupHeader1(new Max35Text(messageId), new ISODateTime(new Date()),
						new Max15NumericText(String.valueOf(totalCountTransactions)), new Grouping1Code(MIXD), getParty(initiatingParty));
		grpHdr.setCtrlSum(new DecimalNumber(controlSum));
		if (btchBookg != null)
			grpHdr.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));
		return grpHdr;
	}
	
	/**
	 * Debtor, debtor account, debtor agent, execution date, service level and category purpose
	 * come only from the first payment; those fields of later payments in the list are ignored.
	 * The payment method is always TRF and the charge bearer always SLEV.
	 */
	private static PaymentInstructionInformation1 getLogicalFile(String logicalFileId, List<SEPAPaymentData> paymentList) {
		SEPAPaymentData firstPayment = paymentList.get(0);
		PaymentMethod3Code paymentMethod = new PaymentMethod3Code(GeneralSEPAExtractor.TRF);
		ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
		PartyIdentification8 originator = getParty(firstPayment.getOriginator());
		BranchAndFinancialInstitutionIdentification3 originatorBic = getBankId(firstPayment.getOriginatorBic());
		CashAccount7 originatorIban = getAccountId(firstPayment.getOriginatorIban());
		// The debtor account currency is set only when the first payment has one, mirroring the
		// optional Ccy read in getPaymentData.
		if (firstPayment.getAccountCurrency() != null)
			originatorIban.setCcy(new CurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
		PaymentInstructionInformation1 logicalFile = new PaymentInstructionInformation1(paymentMethod, executionDate, originator, originatorIban, originatorBic, getTransactions(logicalFileId, paymentList));
		logicalFile.setPmtInfId(new Max35Text(logicalFileId));
		String categoryPurpose = firstPayment.getPaymentCategory();
		PaymentTypeInformation1 paymentType = new PaymentTypeInformation1();
		// The service level is set on every instruction, whatever value the first payment returns.
		ServiceLevel1Code cd = new ServiceLevel1Code(firstPayment.getServiceLevel());
		ServiceLevel2Choice svcLvl = new ServiceLevel2Choice(ServiceLevel2Choice_C1.fromCd(cd));
		paymentType.setChoice1(PaymentTypeInformation1_C1.fromSvcLvl(svcLvl));
		// An empty or null category purpose leaves CtgyPurp unset, so reading the document back
		// gives an empty category.
		if (categoryPurpose != null && categoryPurpose.length() > 0)
			paymentType.setCtgyPurp(new PaymentCategoryPurpose1Code(categoryPurpose));
		logicalFile.setPmtTpInf(paymentType);
		logicalFile.setChrgBr(new ChargeBearerType1Code("SLEV"));
		return logicalFile;
	}
	
	/**
	 * The counter advances only when an id is generated, so generated ids are numbered
	 * consecutively among the payments that lack one. With logicalFileId "ABC" and end-to-end ids
	 * "X", "" and null, the results are "X", "ABC-1" and "ABC-2". Ids starting with
	 * "TempMessageId" are also replaced.
	 */
	private static List<CreditTransferTransactionInformation1> getTransactions(String logicalFileId, List<SEPAPaymentData> paymentList) {
		List<CreditTransferTransactionInformation1> transactions = new ArrayList<CreditTransferTransactionInformation1>(paymentList.size());
		int transactionId = 1;
		for(SEPAPaymentData paymentData : paymentList) {
			String endToEndId = paymentData.getEndToEndId();
			if (null == endToEndId || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId"))
				endToEndId = logicalFileId + "-" + transactionId++;
			PaymentIdentification1 pmtId = new PaymentIdentification1(new Max35Text(endToEndId));
			String instructionId = paymentData.getInstructionId();
			// The instruction id is optional and is omitted when null or empty.
			if (instructionId != null && instructionId.length() > 0)
				pmtId.setInstrId(new Max35Text(instructionId));
			PartyIdentification8 recipient = getParty(paymentData.getRecipient());
			BranchAndFinancialInstitutionIdentification3 recipientBic = getBankId(paymentData.getRecipientBic());
			CashAccount7 recipientIban = getAccountId(paymentData.getRecipientIban());
			// Creditor, creditor account and creditor agent are always set. The agent is always
			// identified by BIC, so other identifier kinds do not survive a round trip.
			CreditTransferTransactionInformation1 transaction = new CreditTransferTransactionInformation1(pmtId, getInstdAmount(paymentData.getAmount(), paymentData.getCurrency()));
			transaction.setCdtr(recipient);
			transaction.setCdtrAcct(recipientIban);
			transaction.setCdtrAgt(recipientBic);
			// Ultimate parties are written at transaction level only. The reader also accepts them
			// there when the instruction has none.
			String ultimateDebitor = paymentData.getUltimateOriginator();
			if (ultimateDebitor != null && ultimateDebitor.length() > 0)
				transaction.setUltmtDbtr(getParty(ultimateDebitor));
			String ultimateCreditor = paymentData.getUltimateRecipient();
			if (ultimateCreditor != null && ultimateCreditor.length() > 0)
				transaction.setUltmtCdtr(getParty(ultimateCreditor));
			String purposeCode = paymentData.getPurposeCode();
			// The purpose code is trimmed before use, and a whitespace-only code is skipped.
			if (purposeCode != null && purposeCode.trim().length() > 0)
				transaction.setPurp(new Purpose1Choice(Purpose1Choice_C1.fromCd(new ExternalPurposeCode(purposeCode.trim()))));
			String purpose = paymentData.getPurpose();
			// The whole purpose text goes into a single unstructured line, which is the branch
			// getPurpose reads first.
			if (purpose != null && purpose.length() > 0) {
				RemittanceInformation1 remittanceInfo = new RemittanceInformation1();
				remittanceInfo.getUstrds().add(new Max140Text(purpose));
				transaction.setRmtInf(remittanceInfo);
			}
			transactions.add(transaction);
		}
		return transactions;
	}
	
	/**
	 * Only the name is filled; the party carries no address or other identification.
	 */
	private static PartyIdentification8 getParty(String name) {
		PartyIdentification8 party = new PartyIdentification8();
		party.setNm(new Max70Text(name));
		return party;
	}
	
	/**
	 * Always uses the BIC choice, so getBankIdentifier reads such ids back through its first
	 * branch.
	 */
	private static BranchAndFinancialInstitutionIdentification3 getBankId(String bic) {
		FinancialInstitutionIdentification5Choice_C1 c1 = FinancialInstitutionIdentification5Choice_C1.fromBIC(new BICIdentifier(bic));
		return new BranchAndFinancialInstitutionIdentification3(new FinancialInstitutionIdentification5Choice(c1));
	}
	
	/**
	 * Strings matching the IBAN pattern are stored as an IBAN, and any other string as a
	 * proprietary account id. getAccountIdentifier returns either form unchanged.
	 */
	private static CashAccount7 getAccountId(String iban) {
		AccountIdentification3Choice_C1 c1;
		if (IbanUtil.checkIbanPattern(iban))
			c1 = AccountIdentification3Choice_C1.fromIBAN(new IBANIdentifier(iban));
		else
			c1 = AccountIdentification3Choice_C1.fromPrtryAcct(new SimpleIdentificationInformation2(new Max34Text(iban)));
		return new CashAccount7(new AccountIdentification3Choice(c1));
	}
	
	/**
	 * Always uses the instructed-amount choice, which getCurrencyAndAmount checks first.
	 */
	private static AmountType2Choice getInstdAmount(BigDecimal amt, Currency c) { 
		CurrencyCode currency = new CurrencyCode(c.getCurrencyCode());
		CurrencyAndAmount ccyAndAmt = new CurrencyAndAmount(amt, currency);
		AmountType2Choice_C1 c1 = AmountType2Choice_C1.fromInstdAmt(ccyAndAmt);
		return new AmountType2Choice(c1);
	}

}
