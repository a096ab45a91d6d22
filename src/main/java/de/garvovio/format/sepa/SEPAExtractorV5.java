package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.AddressData;
import de.garvovio.format.sepa.pain00100103.AccountIdentificationSEPA;
import de.garvovio.format.sepa.pain00100103.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.garvovio.format.sepa.pain00100103.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.sepa.pain00100103.ActiveOrHistoricCurrencyCodeEUR;
import de.garvovio.format.sepa.pain00100103.AmountTypeSEPA;
import de.garvovio.format.sepa.pain00100103.BICIdentifier;
import de.garvovio.format.sepa.pain00100103.BatchBookingIndicator;
import de.garvovio.format.sepa.pain00100103.BranchAndFinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100103.BranchAndFinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00100103.CashAccountSEPA1;
import de.garvovio.format.sepa.pain00100103.CashAccountSEPA2;
import de.garvovio.format.sepa.pain00100103.CategoryPurposeSEPA;
import de.garvovio.format.sepa.pain00100103.ChargeBearerTypeSEPACode;
import de.garvovio.format.sepa.pain00100103.CountryCode;
import de.garvovio.format.sepa.pain00100103.CreditTransferTransactionInformationSCT;
import de.garvovio.format.sepa.pain00100103.CreditorReferenceInformationSEPA1;
import de.garvovio.format.sepa.pain00100103.CreditorReferenceTypeCodeSEPA;
import de.garvovio.format.sepa.pain00100103.CreditorReferenceTypeSEPA;
import de.garvovio.format.sepa.pain00100103.CustomerCreditTransferInitiationV03;
import de.garvovio.format.sepa.pain00100103.DecimalNumber;
import de.garvovio.format.sepa.pain00100103.Document;
import de.garvovio.format.sepa.pain00100103.DocumentType3CodeSEPA;
import de.garvovio.format.sepa.pain00100103.ExternalCategoryPurpose1Code;
import de.garvovio.format.sepa.pain00100103.ExternalPurpose1Code;
import de.garvovio.format.sepa.pain00100103.ExternalServiceLevel1Code;
import de.garvovio.format.sepa.pain00100103.FinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100103.FinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00100103.GroupHeaderSCT;
import de.garvovio.format.sepa.pain00100103.IBAN2007Identifier;
import de.garvovio.format.sepa.pain00100103.ISODate;
import de.garvovio.format.sepa.pain00100103.ISODateTime;
import de.garvovio.format.sepa.pain00100103.Max140Text;
import de.garvovio.format.sepa.pain00100103.Max15NumericText;
import de.garvovio.format.sepa.pain00100103.Max35Text;
import de.garvovio.format.sepa.pain00100103.Max70Text;
import de.garvovio.format.sepa.pain00100103.OthrIdentification;
import de.garvovio.format.sepa.pain00100103.OthrIdentificationCode;
import de.garvovio.format.sepa.pain00100103.PartyIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100103.PartyIdentificationSEPA2;
import de.garvovio.format.sepa.pain00100103.PaymentIdentificationSEPA;
import de.garvovio.format.sepa.pain00100103.PaymentInstructionInformationSCT;
import de.garvovio.format.sepa.pain00100103.PaymentMethodSCTCode;
import de.garvovio.format.sepa.pain00100103.PaymentTypeInformationSCT1;
import de.garvovio.format.sepa.pain00100103.PostalAddressSEPA;
import de.garvovio.format.sepa.pain00100103.Priority2Code;
import de.garvovio.format.sepa.pain00100103.PurposeSEPA;
import de.garvovio.format.sepa.pain00100103.RemittanceInformationSEPA1Choice;
import de.garvovio.format.sepa.pain00100103.RestrictedIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100103.ServiceLevel;
import de.garvovio.format.sepa.pain00100103.StructuredRemittanceInformationSEPA1;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPAExtractorV5 {

	/**
	 * Returns the date value from the transactions file
	 * 
	 * @param document
	 *            The XML document
	 * @return the date value
	 */
	public static XMLDate getDateSRZ(Document document) {
		// The date is read from the first payment instruction only, so a document whose
		// instructions have different execution dates reports only the first one. A document with
		// no payment instruction makes get(0) throw.
		return document.getCstmrCdtTrfInitn().getPmtInfs().get(0).getReqdExctnDt();
	}

	/**
	 * <p>
	 * Extracts transactions from a SEPA credit transfer initiation file.
	 * </p>
	 * <p>
	 * For all logical files in the XML data, a group header is omitted to extract all payments in the order of the
	 * disposition files.
	 * </p>
	 * 
	 * @param document
	 *            The XML document
	 * @return Returns a list with transactions from the original document
	 */
	protected static List<SEPAPaymentData> getPaymentsFromCCT(Document document) {
		List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
		CustomerCreditTransferInitiationV03 initiation = document.getCstmrCdtTrfInitn();
		// The group header's initiating party name is optional; a header without Nm gives null.
		String msgId = initiation.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(initiation.getGrpHdr().getInitgPty().getNm());
		for (PaymentInstructionInformationSCT paymentInstruction : initiation.getPmtInfs()) {
			for (CreditTransferTransactionInformationSCT transactionInfo : paymentInstruction.getCdtTrfTxInfs()) {
				// Payments from every instruction are flattened in document order. Each payment
				// keeps its instruction's data, but the block structure is lost.
				payments.add(getPaymentDataFromCCT(msgId, initParty, paymentInstruction, transactionInfo));
			}
		}
		return payments;
	}

	/**
	 * <p>
	 * Extracts transactions from a SEPA credit transfer initiation file, creates logical files using group header,
	 * payment identification and sums
	 * </p>
	 * 
	 * @param document
	 *            The XML document version pain.001.003.03
	 * @return Returns a list with logical files from the original document
	 */
	protected static List<SEPALogicalFile> getLogicalFilesFromCCT(Document document) {
		List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
		CustomerCreditTransferInitiationV03 initiation = document.getCstmrCdtTrfInitn();
		String msgId = initiation.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(initiation.getGrpHdr().getInitgPty().getNm());
		for (PaymentInstructionInformationSCT paymentInstruction : initiation.getPmtInfs()) {
			// Set the message data, instruction id
			SEPALogicalFile logicalFile = new SEPALogicalFile(paymentInstruction.getPmtInfId().getValue(), msgId);
			// Set sum and number of transactions
			setAdditionalFields(logicalFile, paymentInstruction.getNbOfTxs(), paymentInstruction.getCtrlSum());
			// Add transactions to the logical file
			for (CreditTransferTransactionInformationSCT transactionInfo : paymentInstruction.getCdtTrfTxInfs()) {
				// Each transaction is copied with the message id and initiating party of the
				// single group header.
				logicalFile.getTransactions().add(getPaymentDataFromCCT(msgId, initParty, paymentInstruction, transactionInfo));
			}
			logicalFiles.add(logicalFile);
		}
		for (SEPALogicalFile logicalFile : logicalFiles) {
			// The version is set after all blocks are built, so every returned logical file is
			// marked V30, matching pain.001.003.03.
			logicalFile.setVersion(GeneralSEPAWriter.Version.V30);
		}
		return logicalFiles;
	}

	private static void setAdditionalFields(SEPALogicalFile logicalFile, Max15NumericText nbOfTxs,
			DecimalNumber ctrlSum) {
		if (nbOfTxs != null) {
			// The count must be a plain decimal number. Otherwise parseLong throws
			// NumberFormatException and the whole extraction fails.
			logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
		}
		if (ctrlSum != null) {
			logicalFile.setCtrlSum(ctrlSum.getValue());
		}
	}

	private static SEPAPaymentData getPaymentDataFromCCT(String msgId, String initParty,
			PaymentInstructionInformationSCT paymentInstruction, CreditTransferTransactionInformationSCT transactionInfo) {
		// --------------------------------------------------------------------------------
		// Paying party (orig)
		// --------------------------------------------------------------------------------
		PartyIdentificationSEPA2 debtor = paymentInstruction.getDbtr();
		String orig = debtor.getNm().getValue();
		// --------------------------------------------------------------------------------
		// Paying Account (orig)
		// --------------------------------------------------------------------------------
		String origIban = paymentInstruction.getDbtrAcct().getId().getIBAN().getValue();
		// --------------------------------------------------------------------------------
		// Paying Account Currency
		// --------------------------------------------------------------------------------
		Currency accountCurrency = null;
		ActiveOrHistoricCurrencyCode ccy = paymentInstruction.getDbtrAcct().getCcy();
		if (ccy != null) {
			// The account currency stays null when the element is absent. getLogicalFile then
			// omits Ccy on writing.
			accountCurrency = Currency.getInstance(ccy.getValue());
		}
		// --------------------------------------------------------------------------------
		// BIC of the paying party (orig)
		// --------------------------------------------------------------------------------
		String origBic = "";
		// The debtor agent must be present. Only a missing BIC inside its identification choice is
		// tolerated and gives an empty string.
		BICIdentifier bic = paymentInstruction.getDbtrAgt().getFinInstnId().getChoice1().getBIC();
		if (bic != null) {
			origBic = bic.getValue();
		}
		// --------------------------------------------------------------------------------
		// Originator (Ultimate Originator)
		// only parse the Ultimate Originator, if the party has not been provided in
		// customerCreditTransferInitiationV03/paymentInstructionInformation
		// --------------------------------------------------------------------------------
		String ultimateOrig = null;
		// An ultimate debtor at payment instruction level takes precedence. The transaction's own
		// ultimate debtor is read only when the instruction carries none.
		if (paymentInstruction.getUltmtDbtr() != null) {
			ultimateOrig = SimpleStringElement.getValue(paymentInstruction.getUltmtDbtr().getNm());
		} else if (transactionInfo.getUltmtDbtr() != null) {
			ultimateOrig = SimpleStringElement.getValue(transactionInfo.getUltmtDbtr().getNm());
		}
		// --------------------------------------------------------------------------------
		// Receiving party (recip)
		// --------------------------------------------------------------------------------
		String recip = transactionInfo.getCdtr().getNm().getValue();
		// --------------------------------------------------------------------------------
		// Destination Account (recip)
		// --------------------------------------------------------------------------------
		String recipIban = transactionInfo.getCdtrAcct().getId().getIBAN().getValue();
		// --------------------------------------------------------------------------------
		// BIC of the receiving party (recip)
		// --------------------------------------------------------------------------------
		String recipBic = "";
		// optional
		if (transactionInfo.getCdtrAgt() != null) {
			// A creditor agent, when present, must carry a BIC. Without a creditor agent the BIC
			// stays empty.
			recipBic = transactionInfo.getCdtrAgt().getFinInstnId().getBIC().getValue();
		}
		// --------------------------------------------------------------------------------
		// Beneficiary (ultimate recipient)
		// --------------------------------------------------------------------------------
		String ultimateRecip = null;
		if (transactionInfo.getUltmtCdtr() != null) {
			ultimateRecip = SimpleStringElement.getValue(transactionInfo.getUltmtCdtr().getNm());
		}
		// --------------------------------------------------------------------------------
		// Amount
		// --------------------------------------------------------------------------------
		BigDecimal amount = transactionInfo.getAmt().getInstdAmt().getValue();
		// --------------------------------------------------------------------------------
		// Execution date
		// --------------------------------------------------------------------------------
		Date executionDate = paymentInstruction.getReqdExctnDt().getDate();
		// /CstmrCdtTrfInitn/PmtInf/PmtTpInf/CtgyPurp/Cd
		String paymentCategory = null;
		// The category purpose at instruction level wins over the one at transaction level, which
		// is used only as a fallback.
		if (paymentInstruction.getPmtTpInf() != null && paymentInstruction.getPmtTpInf().getCtgyPurp() != null
				&& paymentInstruction.getPmtTpInf().getCtgyPurp().getCd() != null) {
			paymentCategory = paymentInstruction.getPmtTpInf().getCtgyPurp().getCd().getValue();
		} else if (transactionInfo.getPmtTpInf() != null && transactionInfo.getPmtTpInf().getCtgyPurp() != null
				&& transactionInfo.getPmtTpInf().getCtgyPurp().getCd() != null) {
			paymentCategory = transactionInfo.getPmtTpInf().getCtgyPurp().getCd().getValue();
		}
		// NOTPROVIDED is mapped to an empty end-to-end id
		String endToEndId = transactionInfo.getPmtId().getEndToEndId().getValue();
		// The reader maps "NOTPROVIDED" to an empty id. On writing, getTransactions turns an empty
		// id into a generated "<PmtInfId>-<n>", so a round trip does not give back "NOTPROVIDED".
		if ("NOTPROVIDED".equals(endToEndId)) {
			endToEndId = "";
		}
		String instructionId = null;
		// A missing instruction id becomes an empty string, never null, which getTransactions then
		// skips when writing.
		if (transactionInfo.getPmtId().getInstrId() != null) {
			instructionId = transactionInfo.getPmtId().getInstrId().getValue();
		} else {
			instructionId = "";
		}

		String serviceLevel = null;
		if (paymentInstruction.getPmtTpInf() != null) {
			// When PmtTpInf is present, its service level code is required, because getSvcLvl and
			// getCd are not null-checked. When PmtTpInf is absent, the general SEPA default is
			// used.
			serviceLevel = paymentInstruction.getPmtTpInf().getSvcLvl().getCd().getValue();
		} else {
			serviceLevel = GeneralSEPAExtractor.SEPA;
		}

		// Create SEPAPaymentData object and prefill
		SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, ultimateOrig,
				recip, recipIban, recipBic, ultimateRecip, amount, executionDate, null, paymentCategory, endToEndId,
				instructionId, serviceLevel);
		paymentData.setAccountCurrency(accountCurrency);
		// CstmrCdtTrfInitn/PmtInf/CdtTrfTxInf/Purp
		PurposeSEPA purposeCode = transactionInfo.getPurp();
		// A Purp element must carry a code, because getCd is not null-checked.
		if (purposeCode != null) {
			paymentData.setPurposeCode(purposeCode.getCd().getValue());
		}
		// CstmrCdtTrfInitn/PmtInf/PmtTpInf/InstrPrty
		if (paymentInstruction.getPmtTpInf() != null && paymentInstruction.getPmtTpInf().getInstrPrty() != null) {
			paymentData.setInstructionPriority(paymentInstruction.getPmtTpInf().getInstrPrty().getValue());
		}
		// CstmrCdtTrfInitn/PmtInf/BtchBookg
		if (paymentInstruction.getBtchBookg() != null) {
			// The flag is inverted. BtchBookg=true means the payments are booked together, so
			// single booking is false. A missing element also gives false.
			paymentData.setDisplayAsSingleBooking(!paymentInstruction.getBtchBookg().booleanValue());
		} else {
			paymentData.setDisplayAsSingleBooking(false);
		}
		if (debtor.getPstlAdr() != null) {
			paymentData.setOriginatorAddressData(getAddressData(debtor.getPstlAdr()));
		}
		// set additional remittance info
		setPurposeInformation(transactionInfo.getRmtInf(), paymentData);
		return paymentData;
	}

	public static Document getCreditDocument(SEPAPaymentData paymentData) throws IOException {
		// The resulting document has one block and one transaction. The group header count is 1
		// and its control sum equals the payment amount.
		List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1); // list with one payment
		paymentList.add(paymentData);
		// "TempMessageId" serves as both the PmtInfId and the message id. Generated end-to-end ids
		// such as "TempMessageId-1" are therefore recognised as placeholders later.
		PaymentInstructionInformationSCT logicalFile = getLogicalFile("TempMessageId", paymentData.getBatchBooking(),
				paymentList);
		GroupHeaderSCT grpHdr = getGroupHeader(new ISODateTime(new Date()), "TempMessageId",
				paymentData.getInitiatingParty(), 1, paymentData.getAmount());
		CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03(grpHdr);
		cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);

		return new Document(cstmrCdtTrfInitn);
	}

	/**
	 * Creates a new credit transfer document with current date/time, creating the logical files automatically.
	 * 
	 * @param messageId
	 *            The message id
	 * @param initiatingParty
	 *            The initiating party (optional)
	 * @param paymentLists
	 *            The list
	 * @throws IOException
	 * @throws SAXException
	 */
	public static Document getCreditDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists)
			throws IOException, SAXException {
		return getCreditDocument(new ISODateTime(new Date()), messageId, initiatingParty, paymentLists);
	}

	/**
	 * Creates a new credit transfer document with the given creation date.
	 * 
	 * @param creationDate
	 *            The creation date
	 * @param messageId
	 *            The message id
	 * @param initiatingParty
	 *            The initiating party (optional)
	 * @param paymentLists
	 *            The list
	 * @throws IOException
	 * @throws SAXException
	 */
	public static Document getCreditDocument(ISODateTime creationDate, String messageId, String initiatingParty,
			List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
		int totalCountTransactions = 0;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		int countLogicalFiles = paymentLists.size();
		List<PaymentInstructionInformationSCT> logicalFiles = new ArrayList<PaymentInstructionInformationSCT>(countLogicalFiles);
		for (int i = 0; i < countLogicalFiles; i++) {
			List<SEPAPaymentData> paymentList = paymentLists.get(i);
			// Remember PmtInfId/logicalFileId/batchBooking for all entries in the list
			String pmtInfId = null;
			Boolean btchBookg = null;
			// The batch booking flag and PmtInfId come from the first payment and apply to every
			// payment in the block.
			if (paymentList != null && paymentList.size() > 0) {
				btchBookg = paymentList.get(0).getBatchBooking();
				pmtInfId = paymentList.get(0).getPmtInfId();
			}
			// Check, if old PmtInfId was not set, then build new
			if (pmtInfId == null) {
				// A generated id uses the 1-based block position and the block's payment count. It
				// is built only when the first payment carries no PmtInfId of its own.
				pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
			}
			logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList));
			// The group header totals cover every block. For example, blocks with 2 and 3 payments
			// of 10.00 each give NbOfTxs 5 and CtrlSum 50.00.
			totalCountTransactions += paymentList.size();
			// Amount
			for (SEPAPaymentData payment : paymentList) {
				ctrlSum = ctrlSum.add(payment.getAmount());
			}
		}
		GroupHeaderSCT grpHdr = getGroupHeader(creationDate, messageId, initiatingParty, totalCountTransactions, ctrlSum);
		CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03(grpHdr);
		for (PaymentInstructionInformationSCT logicalFile : logicalFiles) {
			cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
		}

		return new Document(cstmrCdtTrfInitn);
	}

	/**
	 * Returns the group header for the document
	 * 
	 * @param creationDate
	 *            The creation date
	 * @param messageId
	 *            The message id
	 * @param initiatingParty
	 *            The initiating party (optional)
	 * @param totalCountTransactions
	 *            The total count of all transactions
	 * @param controlSum
	 *            The sum of all single amounts
	 * @return The group header
	 */
	private static GroupHeaderSCT getGroupHeader(ISODateTime creationDate, String messageId, String initiatingParty,
			long totalCountTransactions, BigDecimal controlSum) {
		// 1. Group header for the document
		// 1.a InitiatingParty
		PartyIdentificationSEPA1 initgPty = new PartyIdentificationSEPA1();
		// A null or empty initiating party produces an InitgPty element without a name.
		if (initiatingParty != null && !initiatingParty.isEmpty()) {
			initgPty.setNm(new Max70Text(initiatingParty));
		}
		// 1.b GroupHeader
		GroupHeaderSCT grpHdr = new GroupHeaderSCT(new RestrictedIdentificationSEPA1(messageId), creationDate,
				new Max15NumericText(String.valueOf(totalCountTransactions)), initgPty);
		// CtrlSum is the caller's total. In the multi-block path it is the sum over every block's
		// payments.
		grpHdr.setCtrlSum(new DecimalNumber(controlSum));
		return grpHdr;
	}

	/**
	 * Returns a logical file (pmtInf block / Kontoblock).
	 * 
	 * @param logicalFileId
	 *            The pmtInfId
	 * @param btchBookg
	 *            The batchbooking
	 * @param paymentList
	 *            The list of payments
	 * @return The logical file
	 */
	private static PaymentInstructionInformationSCT getLogicalFile(String logicalFileId, Boolean btchBookg,
			List<SEPAPaymentData> paymentList) {
		// The first payment alone decides the execution date, debtor, debtor address, account,
		// account currency, debtor BIC, service level, category purpose and priority of the whole
		// block. Callers must group payments that share these values, and the list must not be
		// empty, or get(0) throws.
		SEPAPaymentData firstPayment = paymentList.get(0);
		// 1. payment information block for the account
		// 1.a PaymentInfoBlock
		// The execution date is taken from first payment,
		// shall have all the same execution date
		ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
		// debitor data (originator)
		PartyIdentificationSEPA2 originator = new PartyIdentificationSEPA2(new Max70Text(firstPayment.getOriginator()));
		// set address data, if possible
		PostalAddressSEPA originatorAddress = saveAddress(firstPayment.getOriginatorAddressData());
		if (originatorAddress != null) {
			originator.setPstlAdr(originatorAddress);
		}
		CashAccountSEPA1 originatorIban = new CashAccountSEPA1(new AccountIdentificationSEPA(new IBAN2007Identifier(
				firstPayment.getOriginatorIban())));
		// Account currency
		if (firstPayment.getAccountCurrency() != null) {
			originatorIban.setCcy(new ActiveOrHistoricCurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
		}
		PaymentInstructionInformationSCT logicalFile = new PaymentInstructionInformationSCT(new RestrictedIdentificationSEPA1(logicalFileId),
				new PaymentMethodSCTCode(GeneralSEPAExtractor.TRF), executionDate, originator, originatorIban, getBankId(firstPayment.getOriginatorBic()));
		// 1.a.b PaymentTypeInformation
		PaymentTypeInformationSCT1 category = new PaymentTypeInformationSCT1(new ServiceLevel(new ExternalServiceLevel1Code(
				firstPayment.getServiceLevel())));
		String categoryPurpose = firstPayment.getPaymentCategory();
		// Empty category and priority strings are treated like absent values, so no empty code
		// element is written.
		if (categoryPurpose != null && categoryPurpose.length() > 0) {
			category.setCtgyPurp(new CategoryPurposeSEPA(new ExternalCategoryPurpose1Code(categoryPurpose)));
		}
		String instructionPriority = firstPayment.getInstructionPriority();
		if (instructionPriority != null && instructionPriority.length() > 0) {
			category.setInstrPrty(new Priority2Code(instructionPriority));
		}
		logicalFile.setPmtTpInf(category);
		// The charge bearer is always written as SLEV, independent of the payment data.
		logicalFile.setChrgBr(new ChargeBearerTypeSEPACode(SEPAFeeType.SLEV.name()));
		// Set batch booking in the logical file if available
		if (btchBookg != null) {
			// Set in logicalFile
			logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));
		}
		// Add payment data to logical file, calculate sum
		BigDecimal controlSum = BigDecimal.ZERO;
		for (CreditTransferTransactionInformationSCT transaction : getTransactions(logicalFileId, paymentList)) {
			logicalFile.getCdtTrfTxInfs().add(transaction);
			// The block's control sum is built from the transactions actually written, so it
			// always matches NbOfTxs below.
			controlSum = controlSum.add(transaction.getAmt().getInstdAmt().getValue());
		}
		// NbOfTxs is the real number of transactions in this block, not a value taken from the
		// payments.
		logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(logicalFile.getCdtTrfTxInfs().size())));
		logicalFile.setCtrlSum(new DecimalNumber(controlSum));
		return logicalFile;
	}

	/**
	 * Returns the bank id for the given BIC. Note: if no usable BIC is given, an other identification
	 * "NOTPROVIDED" is used instead
	 */
	private static BranchAndFinancialInstitutionIdentificationSEPA3 getBankId(String bic) {
		FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1 choice = null;
		// Only the length is checked. Anything shorter than 8 characters after trimming, including
		// null, is written as the other-identification "NOTPROVIDED" instead of a BIC.
		if (bic == null || bic.trim().length() < 8) {
			// only the minimum length of the BIC is checked here
			choice = FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1.fromOthr(new OthrIdentification(
					new OthrIdentificationCode("NOTPROVIDED")));
		} else {
			choice = FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1.fromBIC(new BICIdentifier(
					bic.trim()));
		}
		return new BranchAndFinancialInstitutionIdentificationSEPA3(new FinancialInstitutionIdentificationSEPA3(choice));
	}

	/**
	 * Returns the credit transactions for a logical file
	 * 
	 * @param logicalFileId
	 *            The logical file id
	 * @param paymentList
	 *            The list with payments
	 * @return The list with the transactions
	 */
	private static List<CreditTransferTransactionInformationSCT> getTransactions(String logicalFileId,
			List<SEPAPaymentData> paymentList) {
		List<CreditTransferTransactionInformationSCT> transactions = new ArrayList<CreditTransferTransactionInformationSCT>(
				paymentList.size());
		int transactionId = 1;
		for (SEPAPaymentData paymentData : paymentList) {
			// Payment Identification
			// endToEndId set in PaymentData?
			String endToEndId = paymentData.getEndToEndId();
			// Ids starting with "TempMessageId" are treated as placeholders and replaced. This
			// lets a payment built by the single-payment getCreditDocument, whose generated ids
			// start with that prefix, receive a real id when it is written again under a proper
			// PmtInfId.
			if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {
				// The counter advances only when an id is generated, so generated ids stay
				// consecutive. For example, payments [no id, "ABC", no id] in block "P1" get
				// "P1-1", "ABC" and "P1-2".
				endToEndId = logicalFileId + "-" + transactionId++;
			}
			PaymentIdentificationSEPA pmtId = new PaymentIdentificationSEPA(new RestrictedIdentificationSEPA1(endToEndId));
			String instructionId = paymentData.getInstructionId();
			if (instructionId != null && instructionId.length() > 0) {
				pmtId.setInstrId(new RestrictedIdentificationSEPA1(instructionId));
			}

			AmountTypeSEPA amount = new AmountTypeSEPA(new ActiveOrHistoricCurrencyAndAmountSEPA(paymentData.getAmount(),
					new ActiveOrHistoricCurrencyCodeEUR("EUR")));
			PartyIdentificationSEPA2 recipient = getParty(paymentData.getRecipient(), paymentData.getRecipientAddressData());
			CashAccountSEPA2 recipientIban = new CashAccountSEPA2(new AccountIdentificationSEPA(new IBAN2007Identifier(
					paymentData.getRecipientIban())));
			CreditTransferTransactionInformationSCT transaction = new CreditTransferTransactionInformationSCT(pmtId, amount,
					recipient, recipientIban);
			// BIC (if present)
			String bic = paymentData.getRecipientBic();
			// This uses the same 8-character threshold as getBankId, but here a short or missing
			// BIC drops the creditor agent entirely instead of writing "NOTPROVIDED".
			if (bic != null && bic.trim().length() >= 8) {
				transaction.setCdtrAgt(new BranchAndFinancialInstitutionIdentificationSEPA1(
						new FinancialInstitutionIdentificationSEPA1(new BICIdentifier(bic.trim()))));
			}
			// Ultimate Orig (if present)
			String ultimateOriginator = paymentData.getUltimateOriginator();
			// Empty ultimate party names are not written, which keeps empty Nm elements out of the
			// file.
			if (ultimateOriginator != null && ultimateOriginator.length() > 0) {
				PartyIdentificationSEPA1 ultimateOrig = new PartyIdentificationSEPA1();
				ultimateOrig.setNm(new Max70Text(ultimateOriginator));
				transaction.setUltmtDbtr(ultimateOrig);
			}
			// Ultimate Recipient (if present)
			String ultimateRecipient = paymentData.getUltimateRecipient();
			if (ultimateRecipient != null && ultimateRecipient.length() > 0) {
				PartyIdentificationSEPA1 ultimateRecip = new PartyIdentificationSEPA1();
				ultimateRecip.setNm(new Max70Text(ultimateRecipient));
				transaction.setUltmtCdtr(ultimateRecip);
			}
			// Purpose Code (if present)
			String purposeCode = paymentData.getPurposeCode();
			// Purpose codes are trimmed, and blank ones are skipped.
			if (purposeCode != null && purposeCode.trim().length() > 0) {
				transaction.setPurp(new PurposeSEPA(new ExternalPurpose1Code(purposeCode.trim())));
			}
			transaction.setRmtInf(getRemittanceInformation(paymentData));
			transactions.add(transaction);
		}
		return transactions;
	}

	/**
	 * Returns a party
	 * 
	 * @param name
	 *            The name of the recipient
	 * @param addressData
	 *            The address of the recipient, optional
	 * @return The party
	 */
	private static PartyIdentificationSEPA2 getParty(String name, AddressData addressData) {
		PartyIdentificationSEPA2 party = new PartyIdentificationSEPA2(new Max70Text(name));
		PostalAddressSEPA address = saveAddress(addressData);
		if (address != null) {
			party.setPstlAdr(address);
		}
		return party;
	}

	/**
	 * Processes the purpose information for transactions
	 * 
	 * @param rmtInf
	 *            The remittance information
	 * @param paymentData
	 *            The payment data object to store the information
	 */
	private static void setPurposeInformation(RemittanceInformationSEPA1Choice rmtInf, SEPAPaymentData paymentData) {
		if (rmtInf != null) {
			// Unstructured text takes precedence. Structured data is read only when no
			// unstructured text exists and a creditor reference is present.
			if (rmtInf.getChoice1().getUstrd() != null) {
				// First check if unstructured Remittance Information
				paymentData.setPurpose(rmtInf.getChoice1().getUstrd().getValue());
			} else if (rmtInf.getChoice1().getStrd() != null && rmtInf.getChoice1().getStrd().getCdtrRefInf() != null) {
				// Structured Remittance Information
				CreditorReferenceInformationSEPA1 strctRmtInf = rmtInf.getChoice1().getStrd().getCdtrRefInf();
				paymentData.setHasStructuredPurpose(true);
				paymentData.setPurposeReference(strctRmtInf.getRef().getValue());
				// Type, code-or-proprietary choice and code are all dereferenced, so a structured
				// reference must carry a coded type.
				paymentData.setPurposeReferenceTypeCode(strctRmtInf.getTp().getCdOrPrtry().getCd().getValue());
			}
		}
	}

	/**
	 * Returns the remittance information for a transaction
	 * 
	 * @param paymentData
	 *            The payment data object
	 * @return The remittance information
	 */
	private static RemittanceInformationSEPA1Choice getRemittanceInformation(SEPAPaymentData paymentData) {
		RemittanceInformationSEPA1Choice remittanceInfo = null;
		if (paymentData.hasStructuredPurpose()) {
			// Structured Remittance Information
			String purposeReference = StringUtils.checkNullAndTrim(paymentData.getPurposeReference());
			// A structured purpose with a blank reference produces no remittance information at
			// all. It does not fall back to the unstructured purpose text.
			if (purposeReference.length() > 0) {
				// The reference type is always written as "SCOR". The type code stored by
				// setPurposeInformation is not used here.
				DocumentType3CodeSEPA documentTypeCode = new DocumentType3CodeSEPA("SCOR");
				CreditorReferenceTypeCodeSEPA cdtrReferenceTypeCode = new CreditorReferenceTypeCodeSEPA(documentTypeCode);
				CreditorReferenceTypeSEPA cdtrReferenceType = new CreditorReferenceTypeSEPA(cdtrReferenceTypeCode);
				CreditorReferenceInformationSEPA1 cdtrReference = new CreditorReferenceInformationSEPA1(cdtrReferenceType,
						new Max35Text(purposeReference));
				StructuredRemittanceInformationSEPA1 structured = new StructuredRemittanceInformationSEPA1();
				structured.setCdtrRefInf(cdtrReference);
				remittanceInfo = new RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice.RemittanceInformationSEPA1Choice_C1.fromStrd(structured));
			}
		} else {
			String purpose = StringUtils.checkNullAndTrim(paymentData.getPurpose());
			if (purpose.length() > 0) {
				remittanceInfo = new RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice.RemittanceInformationSEPA1Choice_C1.fromUstrd(new Max140Text(
						purpose)));
			}
		}
		return remittanceInfo;
	}

	private static PostalAddressSEPA saveAddress(AddressData addressData) {
		if (addressData != null) {
			PostalAddressSEPA pstlAdr = null;
			// Country
			String countryCode = addressData.getCountry();
			// The country is taken only when it is exactly two characters after trimming. Other
			// values are dropped without an error.
			if (countryCode != null && countryCode.trim().length() == 2) {
				if (pstlAdr == null) {
					pstlAdr = new PostalAddressSEPA();
				}
				pstlAdr.setCtry(new CountryCode(countryCode.trim()));
			}
			// Address lines
			if (addressData.getAddressLines().size() > 0) {
				if (pstlAdr == null) {
					pstlAdr = new PostalAddressSEPA();
				}
				for (String line : addressData.getAddressLines()) {
					pstlAdr.getAdrLines().add(new Max70Text(line));
				}
			}
			// This returns null when there is neither a usable country nor any address line, so
			// callers never attach an empty postal address.
			return pstlAdr;
		}
		return null;
	}

	private static AddressData getAddressData(PostalAddressSEPA address) {
		AddressData addressData = new AddressData();
		CountryCode countryCode = address.getCtry();
		if (countryCode != null) {
			addressData.setCountry(countryCode.getValue());
		}
		// Address lines keep their order. The country is left unset when Ctry is absent.
		for (Max70Text line : address.getAdrLines()) {
			addressData.getAddressLines().add(line.getValue());
		}
		return addressData;
	}
}
