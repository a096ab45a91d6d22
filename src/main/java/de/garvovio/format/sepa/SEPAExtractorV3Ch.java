/*
 * Converts between Swiss pain.001.001.03 credit transfer documents (the ch.pain0010010302 binding
 * types) and SEPAPaymentData objects, in both directions. Reading walks CstmrCdtTrfInitn. The
 * group header supplies the message id and the initiating party name. Each PmtInf block supplies
 * the debtor, debtor account, debtor agent, execution date and payment type defaults, and each
 * CdtTrfTxInf inside a block yields one SEPAPaymentData through getPaymentData. Writing runs the
 * other way: getCreditDocument builds one PmtInf per payment list through getLogicalFile, whose
 * transactions come from getTransactions, then adds a group header whose count and control sum are
 * totalled over all lists. The two public static flags are shared mutable switches that are read
 * only while writing.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.AddressData;
import de.garvovio.format.ch.pain0010010302.AccountIdentification4Choice_CH;
import de.garvovio.format.ch.pain0010010302.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.ch.pain0010010302.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.ch.pain0010010302.AmountType3Choice;
import de.garvovio.format.ch.pain0010010302.BICIdentifier;
import de.garvovio.format.ch.pain0010010302.BranchAndFinancialInstitutionIdentification4_CH;
import de.garvovio.format.ch.pain0010010302.BranchAndFinancialInstitutionIdentification4_CH_BicOrClrId;
import de.garvovio.format.ch.pain0010010302.CashAccount16_CH_Id;
import de.garvovio.format.ch.pain0010010302.CashAccount16_CH_IdTpCcy;
import de.garvovio.format.ch.pain0010010302.CashAccountType2;
import de.garvovio.format.ch.pain0010010302.CashAccountType4Code;
import de.garvovio.format.ch.pain0010010302.CategoryPurpose1_CH_Code;
import de.garvovio.format.ch.pain0010010302.ChargeBearerType1Code;
import de.garvovio.format.ch.pain0010010302.Cheque6_CH;
import de.garvovio.format.ch.pain0010010302.ChequeDelivery1Code;
import de.garvovio.format.ch.pain0010010302.ChequeDeliveryMethod1Choice;
import de.garvovio.format.ch.pain0010010302.ChequeType2Code;
import de.garvovio.format.ch.pain0010010302.ClearingSystemIdentification2Choice;
import de.garvovio.format.ch.pain0010010302.ClearingSystemMemberIdentification2;
import de.garvovio.format.ch.pain0010010302.CreditTransferTransactionInformation10_CH;
import de.garvovio.format.ch.pain0010010302.CreditorReferenceInformation2;
import de.garvovio.format.ch.pain0010010302.CreditorReferenceType1Choice;
import de.garvovio.format.ch.pain0010010302.CreditorReferenceType2;
import de.garvovio.format.ch.pain0010010302.CustomerCreditTransferInitiationV03_CH;
import de.garvovio.format.ch.pain0010010302.DecimalNumber;
import de.garvovio.format.ch.pain0010010302.Document;
import de.garvovio.format.ch.pain0010010302.DocumentType3Code;
import de.garvovio.format.ch.pain0010010302.EquivalentAmount2;
import de.garvovio.format.ch.pain0010010302.ExternalCategoryPurpose1Code;
import de.garvovio.format.ch.pain0010010302.ExternalClearingSystemIdentification1Code;
import de.garvovio.format.ch.pain0010010302.ExternalLocalInstrument1Code;
import de.garvovio.format.ch.pain0010010302.ExternalPurpose1Code;
import de.garvovio.format.ch.pain0010010302.ExternalServiceLevel1Code;
import de.garvovio.format.ch.pain0010010302.FinancialInstitutionIdentification7_CH;
import de.garvovio.format.ch.pain0010010302.FinancialInstitutionIdentification7_CH_BicOrClrId;
import de.garvovio.format.ch.pain0010010302.GenericAccountIdentification1_CH;
import de.garvovio.format.ch.pain0010010302.GenericFinancialIdentification1_CH;
import de.garvovio.format.ch.pain0010010302.GroupHeader32_CH;
import de.garvovio.format.ch.pain0010010302.IBAN2007Identifier;
import de.garvovio.format.ch.pain0010010302.ISODate;
import de.garvovio.format.ch.pain0010010302.ISODateTime;
import de.garvovio.format.ch.pain0010010302.LocalInstrument2Choice;
import de.garvovio.format.ch.pain0010010302.Max10Text;
import de.garvovio.format.ch.pain0010010302.Max15NumericText;
import de.garvovio.format.ch.pain0010010302.Max34Text;
import de.garvovio.format.ch.pain0010010302.Max35Text_Swift;
import de.garvovio.format.ch.pain0010010302.PartyIdentification32_CH;
import de.garvovio.format.ch.pain0010010302.PartyIdentification32_CH_Name;
import de.garvovio.format.ch.pain0010010302.PartyIdentification32_CH_NameAndId;
import de.garvovio.format.ch.pain0010010302.PaymentInstructionInformation3_CH;
import de.garvovio.format.ch.pain0010010302.PaymentMethod3Code;
import de.garvovio.format.ch.pain0010010302.PaymentTypeInformation19_CH;
import de.garvovio.format.ch.pain0010010302.PostalAddress6_CH;
import de.garvovio.format.ch.pain0010010302.Priority2Code;
import de.garvovio.format.ch.pain0010010302.Purpose2_CH_Code;
import de.garvovio.format.ch.pain0010010302.RegulatoryAuthority2;
import de.garvovio.format.ch.pain0010010302.RegulatoryReporting3;
import de.garvovio.format.ch.pain0010010302.RegulatoryReportingType1Code;
import de.garvovio.format.ch.pain0010010302.RemittanceInformation5_CH;
import de.garvovio.format.ch.pain0010010302.ServiceLevel8Choice;
import de.garvovio.format.ch.pain0010010302.StructuredRegulatoryReporting3;
import de.garvovio.format.ch.pain0010010302.StructuredRemittanceInformation7;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Helper class for reading and writing Swiss SEPA credit transfer documents.
 * <pre>
 * The method getLogicalFiles(Document document) gives you a list of LogicalFiles holding PaymentData.
 * The method getPayments(Document document) gives you a list of PaymentData.
 *
 * The method getCreditDocument(String messageId, String initiatingParty, List<List<PaymentData>> paymentLists)
 * writes a single SEPA document holding one or more PaymentData lists sharing the same messageId and initiatingParty.
 * The first PaymentData entry of a list defines the meta data of its logical file (tag PmtInf from the
 * document node CstmrCdtTrfInitn of the SEPA XML).
 * </pre>
 */
public class SEPAExtractorV3Ch {
	/**
	 * When false, getPaymentTypeInfo leaves CtgyPurp out even if a payment carries a category.
	 * Being public, static and not final, a change affects every later write in the process.
	 */
	public static boolean WRITE_CATEGORY = true;
	/**
	 * When false, getLogicalFile never writes ChrgBr. Like WRITE_CATEGORY it is read at write
	 * time, so toggling it between calls changes the output of every later document.
	 */
	public static boolean WRITE_CHARGE_BEARER = true;

	/**
	 * Reads a SEPA Document. The document may be merged, i.e. more
	 * than one source files may have been merged into a single document.
	 * This function tries to preserve the given structure, i.e. it gives
	 * you a LogicalFile object for each source file.
	 */
	protected static List<SEPALogicalFile> getLogicalFiles(
			Document document) {
		// MsgId must be present because it is dereferenced directly. The initiating party name
		// goes through getNonNullValue, so an absent Nm element does not stop the read.
		CustomerCreditTransferInitiationV03_CH ccti = document
				.getCstmrCdtTrfInitn();
		GroupHeader32_CH grpHdr = ccti.getGrpHdr();
		String msgId = grpHdr.getMsgId().getValue();
		String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
		List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
		// Each PmtInf block becomes one SEPALogicalFile, keyed by its PmtInfId and the shared
		// message id, so a merged document keeps its per-block grouping in document order.
		for (PaymentInstructionInformation3_CH p : ccti.getPmtInfs()) {
			SEPALogicalFile logicalFile = new SEPALogicalFile(
					SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);
			// The declared NbOfTxs and CtrlSum are copied as found and not recomputed from the
			// transactions, so a document whose totals disagree with its contents is carried
			// through unchanged.
			setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());
			for (CreditTransferTransactionInformation10_CH c : p.getCdtTrfTxInfs()) {
				// The whole PmtInf block is passed with each transaction because block-level data
				// such as the debtor, execution date and payment type are merged into every
				// payment of that block.
				logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));			
			}
			logicalFiles.add(logicalFile);
		}
		// The version is stamped after all blocks are built, so every returned file carries
		// GeneralSEPAWriter.Version.V30Ch.
		for (SEPALogicalFile f:logicalFiles) {
			f.setVersion(GeneralSEPAWriter.Version.V30Ch);
		}
		return logicalFiles;
	}
	
	
	
	/**
	 * Each field is set only when its source element exists, so absent values keep the
	 * SEPALogicalFile defaults. The NbOfTxs text is parsed with Long.parseLong, so text that is
	 * not a number throws NumberFormatException.
	 */
	private static void setAdditionalFields(SEPALogicalFile logicalFile,
			Max15NumericText nbOfTxs, DecimalNumber ctrlSum) {
		if (nbOfTxs != null) logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
		if (ctrlSum != null) logicalFile.setCtrlSum(ctrlSum.getValue());		
	}



	/**
	 * Reads a SEPA Document. The document may be merged, i.e. more
	 * than one source files may have been merged into a single document.
	 * This function does not preserve those information what PaymentData
	 * object belongs to what file. It returns a simple list containing all readable
	 * entries of the document.
	 */
	protected static List<SEPAPaymentData> getPayments(
			Document document) {
		CustomerCreditTransferInitiationV03_CH ccti = document
				.getCstmrCdtTrfInitn();
		GroupHeader32_CH grpHdr = ccti.getGrpHdr();
		String msgId = grpHdr.getMsgId().getValue();
		String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
		// Uses the same traversal as getLogicalFiles but flattens everything into one list: block
		// by block, and within each block in transaction order. Block ids and declared totals are
		// not kept.
		List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
		for (PaymentInstructionInformation3_CH p : ccti.getPmtInfs()) {
			for (CreditTransferTransactionInformation10_CH c : p.getCdtTrfTxInfs()) {
				payments.add(getPaymentData(msgId, initParty, p, c));			
			}
		}
		return payments;
	}

	/**
	 * Reads a single PaymentData object
	 */
	private static SEPAPaymentData getPaymentData(String msgId,
			String initParty, PaymentInstructionInformation3_CH p,
			CreditTransferTransactionInformation10_CH t) {
		// The debtor, debtor account, debtor agent, execution date, payment method, amount and
		// end-to-end id are dereferenced without null checks, so they must be present. The
		// creditor, creditor account, creditor agent and the ultimate parties are optional and are
		// guarded below.
		PartyIdentification32_CH debtor = p.getDbtr();

		String origName = SimpleStringElement.getNonNullValue(debtor.getNm());
		String origAccNumber = null;
		// Defaults to true, so an account id that carries neither IBAN nor Othr still reports an
		// IBAN-type originator, with a null account number.
		boolean isOrigIban = true;
		CashAccount16_CH_IdTpCcy originatorAccount = p.getDbtrAcct(); 
		AccountNumberInfo origAccNumberInfo = getAccountNumberInfo(originatorAccount.getId().getChoice1());
		if (origAccNumberInfo != null) {
			origAccNumber = origAccNumberInfo.getAccountNumber();
			isOrigIban = origAccNumberInfo.isFromIbanTag();
		}
		// getBankIdentifier returns the BIC if there is one, otherwise the clearing system member
		// id, so origBankCode can hold either form.
		String origBankCode = getBankIdentifier(p.getDbtrAgt().getFinInstnId());
		String ultimateOrig = "";
		// The block-level ultimate debtor takes precedence. The transaction-level one is read only
		// when the block has none, and the value stays an empty string when neither exists.
		if (p.getUltmtDbtr() != null) {
			ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtDbtr().getNm());
		} else if (t.getUltmtDbtr() != null) {  
			ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());
		}
		
		PartyIdentification32_CH_Name creditor = t.getCdtr();
		String recip = "";
		if (creditor != null) recip = SimpleStringElement.getNonNullValue(creditor.getNm());
		String recipAccNumber = null;
		// Same default as isOrigIban: without a creditor account, or with an account holding
		// neither IBAN nor Othr, the recipient is flagged as IBAN with a null number.
		boolean isRecipIban = true;
		if (t.getCdtrAcct() != null) {
			AccountNumberInfo recipAccNumberInfo = getAccountNumberInfo(t.getCdtrAcct().getId().getChoice1());
			if (recipAccNumberInfo != null) {
				recipAccNumber = recipAccNumberInfo.getAccountNumber();
				isRecipIban = recipAccNumberInfo.isFromIbanTag();
			}
		}
		
		// Only a real BIC element goes into the constructor here. Clearing member ids and Othr ids
		// are added later by loadOtherRecipientBankData, which writes the recipient BIC field only
		// when no BIC element exists.
		String recipBIC = null;
		FinancialInstitutionIdentification7_CH recipientBankIdentification = null;
		if (t.getCdtrAgt() != null) {
			recipientBankIdentification = t.getCdtrAgt().getFinInstnId();
			recipBIC = getRecipientBIC(recipientBankIdentification);
		}
		
		String ultimateRecip = "";
		if (t.getUltmtCdtr() != null) {
			ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
		}
		// The amount and currency come from InstdAmt, or from the inner Amt of EqvtAmt when there
		// is no instructed amount. In the equivalent case CcyOfTrf is also recorded as the counter
		// value currency. Example: EqvtAmt 100.00 EUR with CcyOfTrf CHF gives amount 100.00,
		// currency EUR and counter value currency CHF.
		ActiveOrHistoricCurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(t.getAmt().getChoice1());
		Currency counterValueCurrency = getCounterValueCurrency(t.getAmt().getChoice1());
		Date executionDate = p.getReqdExctnDt().getDate();
		PaymentTypeInformation19_CH pmtTpInfLF = p.getPmtTpInf();
		PaymentTypeInformation19_CH pmtTpInfTX = t.getPmtTpInf();
		
		String paymentCategory = null;
		String serviceLevel = null;
		// The block's PmtTpInf is used whenever it exists, and the transaction's PmtTpInf is read
		// only when the block has none, so the two levels are never combined. Example: a block
		// PmtTpInf with only SvcLvl plus a transaction PmtTpInf with CtgyPurp yields a null
		// category.
		if (pmtTpInfLF != null) {
			paymentCategory = getPaymentCategory(pmtTpInfLF.getCtgyPurp());
			serviceLevel = getServiceLevel(pmtTpInfLF.getSvcLvl());
		} else if (pmtTpInfTX != null) {
			if (paymentCategory == null) paymentCategory = getPaymentCategory(pmtTpInfTX.getCtgyPurp());
			if (serviceLevel == null) serviceLevel = getServiceLevel(pmtTpInfTX.getSvcLvl());
		}
		// NOTPROVIDED is read back as an empty string. When the payment is written again,
		// getTransactions replaces an empty end-to-end id with a generated one.
		String endToEndId = t.getPmtId().getEndToEndId().getValue();
		if ("NOTPROVIDED".equals(endToEndId)) endToEndId = "";
		String instructionId = SimpleStringElement.getNonNullValue(t.getPmtId().getInstrId());
		// The currency is resolved from the ISO code text of the chosen amount element. The
		// amount's currency and the debtor account's currency are separate fields, and the latter
		// is set just below.
		SEPAPaymentData paymentData = new SEPAPaymentData(
				msgId, initParty, origName, origAccNumber, origBankCode,
				ultimateOrig, recip, recipAccNumber, recipBIC,
				ultimateRecip, ccyAndAmt.getValue(), Currency.getInstance(ccyAndAmt.getCcy().getValue()),
				executionDate, null, paymentCategory, endToEndId, instructionId, serviceLevel);

		paymentData.setIsOriginatorIban(isOrigIban);
		paymentData.setIsRecipientIban(isRecipIban);
		paymentData.setCounterValueCurrency(counterValueCurrency);

		// The debtor account's Ccy is optional. Without it the account currency is null, and
		// setAccountCurrencyAndType then writes no Ccy element on output.
		paymentData.setAccountCurrency(originatorAccount.getCcy() != null ? Currency.getInstance(originatorAccount.getCcy().getValue()) : null);
		paymentData.setOriginatorAccountType(getAccountType(originatorAccount));

		// ChrgBr is optional at block level. It is set explicitly to null when absent, so the
		// payment never keeps a charge bearer from its constructor.
		if (p.getChrgBr() != null) {
			paymentData.setChargeBearer(p.getChrgBr().getValue());
		} else {
			paymentData.setChargeBearer(null);
		}
		// PmtMtd is mandatory here. Its code text is stored as is, and getPaymentMethodCode writes
		// it back trimmed, with TRF used when it is blank.
		paymentData.setPaymentMethod(p.getPmtMtd().getValue()); 

		String localInstrument = null;
		String instructionPriority = null;
		// The precedence is the same as for category and service level: the block's PmtTpInf
		// decides, and the transaction's PmtTpInf matters only when the block has none.
		if (pmtTpInfLF != null) {
			localInstrument = getLocalInstrument(pmtTpInfLF.getLclInstrm());
			instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInfLF.getInstrPrty());
		} else if (pmtTpInfTX != null) {
			localInstrument = getLocalInstrument(pmtTpInfTX.getLclInstrm());
			instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInfTX.getInstrPrty());
		}
		paymentData.setLocalInstrument(localInstrument);
		paymentData.setInstructionPriority(instructionPriority);
		

		// Only a coded purpose is read. A Purp element without Cd leaves the purpose code unset.
		if (t.getPurp() != null && t.getPurp().getCd() != null) paymentData.setPurposeCode(t.getPurp().getCd().getValue());

		// BtchBookg true requests batch booking, so display-as-single-booking is its negation. An
		// absent indicator counts as not single booking. Example: BtchBookg false gives
		// setDisplayAsSingleBooking(true).
		if (p.getBtchBookg() != null) {
			paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
		} else {
			paymentData.setDisplayAsSingleBooking(false);
		}
	
		
		if (debtor.getPstlAdr() != null) {
			paymentData.setOriginatorAddressData(getAddressData(debtor.getPstlAdr()));
		}
		
		if (creditor != null && creditor.getPstlAdr() != null) {
			paymentData.setRecipientAddressData(getAddressData(creditor.getPstlAdr()));
		}
		
		// This runs after construction because it sets the structured flag and several purpose
		// fields directly on the payment object.
		setPurposeInformation(t.getRmtInf(), paymentData);
		
		// Guarded because the creditor agent is optional. When present, its name, postal address
		// and any non-BIC bank identifier are copied.
		if (recipientBankIdentification != null) {
			loadOtherRecipientBankData(recipientBankIdentification, paymentData);
		}
		
		// No guard is needed here, because loadChequeInstructionData ignores a null cheque
		// element.
		loadChequeInstructionData(t.getChqInstr(), paymentData);
		
		// Each RgltryRptg element becomes one RegReporting, in document order.
		List<RegulatoryReporting3> rptgs = t.getRgltryRptgs();
		if (rptgs != null) {
			for (RegulatoryReporting3 rptg:rptgs) {
				paymentData.addRegReporting(getRegReporting(rptg));
			}
		}
		
		
		return paymentData;
	}

	/**
	 * Converts one regulatory reporting element field by field. Absent subelements leave the
	 * matching RegReporting property unset, and a null input returns an empty RegReporting rather
	 * than null.
	 */
	private static RegReporting getRegReporting(RegulatoryReporting3 rptg) {
		RegReporting reporting = new RegReporting();
		if (rptg != null) {
			RegulatoryReportingType1Code code = rptg.getDbtCdtRptgInd();
			if (code != null) reporting.setCreditDebitIndicator(code.getValue());
			if (rptg.getAuthrty() != null) {
				if (rptg.getAuthrty().getNm() != null) reporting.setAuthorityName(rptg.getAuthrty().getNm().getValue());
				if (rptg.getAuthrty().getCtry() != null) reporting.setAuthorityCountry(rptg.getAuthrty().getCtry().getValue());
			}
			List<StructuredRegulatoryReporting3> dtls = rptg.getDtlss();
			if (dtls != null) {
				for (StructuredRegulatoryReporting3 dtl:dtls) {
					reporting.addDetail(getRegReportingDetail(dtl));
				}
			}
		}
		return reporting;
	}

	/**
	 * Every StructuredRegulatoryReporting3 subelement is optional and copied only when present. A
	 * null input yields an empty detail object, so the caller's list always gains one entry per
	 * element.
	 */
	private static RegReportingDetail getRegReportingDetail(
			StructuredRegulatoryReporting3 rptg) {
		RegReportingDetail detail = new RegReportingDetail();
		if (rptg != null) {
			if (rptg.getAmt() != null) detail.setAmount(rptg.getAmt().getValue());
			if (rptg.getCd() != null) detail.setCode(rptg.getCd().getValue());
			if (rptg.getCtry() != null) detail.setCountry(rptg.getCtry().getValue());
			if (rptg.getDt() != null) detail.setDate(rptg.getDt().getDate());
			if (rptg.getTp() != null) detail.setType(rptg.getTp().getValue());
			if (rptg.getInfs() != null) {
				// Info lines are appended in document order as their raw values.
				for (de.garvovio.format.ch.pain0010010302.Max35Text inf : rptg.getInfs()) {
					detail.addInf(inf.getValue());
				}
			}
		}
		return detail;
	}



	/**
	 * Read direction: returns the category code text, or null when PmtTpInf has no CtgyPurp. The
	 * String overload below is the write direction.
	 */
	public static String getPaymentCategory(CategoryPurpose1_CH_Code choice) {
		if (choice != null) {
			return SimpleStringElement.getNonNullValue(choice.getCd());
		}
		return null;
	}
	
	/**
	 * Write direction: blank input returns null so that getPaymentTypeInfo can leave CtgyPurp out.
	 * Otherwise the trimmed text is wrapped as an external category purpose code.
	 */
	private static CategoryPurpose1_CH_Code getPaymentCategory(
			String paymentCategory) {
		String value = StringUtils.checkNullAndTrim(paymentCategory);
		if (value.length() > 0) {
			ExternalCategoryPurpose1Code cd = new ExternalCategoryPurpose1Code(value);
			return new CategoryPurpose1_CH_Code(cd);
		}
		return null;
	}

	/**
	 * A present SvcLvl is expected to hold its first choice; the Cd value of that choice is
	 * returned.
	 */
	public static String getServiceLevel(ServiceLevel8Choice choice) {
		if (choice != null) {
			return SimpleStringElement.getNonNullValue(choice.getChoice1().getCd());
		}		
		return null;
	}
	
	/**
	 * Write direction: blank input gives null, otherwise the trimmed text is written as an
	 * external service level code inside the Cd choice.
	 */
	private static ServiceLevel8Choice getServiceLevel(
			String serviceLevel) {
		String value = StringUtils.checkNullAndTrim(serviceLevel);
		if (value.length() > 0) {
			return new ServiceLevel8Choice(ServiceLevel8Choice.ServiceLevel8Choice_C1.fromCd(new ExternalServiceLevel1Code(value)));
		}
		return null;
	}

	/**
	 * The code is preferred over the proprietary text. If the choice holds neither, the result is
	 * null, as it is for an absent LclInstrm.
	 */
	public static String getLocalInstrument(LocalInstrument2Choice lclInstrm) {
		if (lclInstrm != null) {
			LocalInstrument2Choice.LocalInstrument2Choice_C1 choice = lclInstrm.getChoice1();
			if (choice.getCd() != null) return choice.getCd().getValue();
			if (choice.getPrtry() != null) return choice.getPrtry().getValue();
		}
		return null;
	}
	
	/**
	 * SEPALocalInstrument.isProprietaryValue decides whether the trimmed text becomes Prtry or an
	 * external Cd. On read, getLocalInstrument returns either form as plain text, so this test
	 * restores the element kind.
	 */
	private static LocalInstrument2Choice getLocalInstrument(String localInstrument) {
		String value = StringUtils.checkNullAndTrim(localInstrument);
		if (value.length() > 0) {
			if (SEPALocalInstrument.isProprietaryValue(value)) {
				return new LocalInstrument2Choice(LocalInstrument2Choice.LocalInstrument2Choice_C1.fromPrtry(new de.garvovio.format.ch.pain0010010302.Max35Text(value)));
			}
			return new LocalInstrument2Choice(LocalInstrument2Choice.LocalInstrument2Choice_C1.fromCd(new ExternalLocalInstrument1Code(value)));
		}
		return null;
	}
	
	

	
	
	
	
	/**
	 * Returns the account text together with whether it came from the IBAN tag; Othr ids are
	 * flagged false. A choice with neither yields null, and getPaymentData then keeps its IBAN
	 * default of true with no number.
	 */
	protected static AccountNumberInfo getAccountNumberInfo(
			AccountIdentification4Choice_CH.AccountIdentification4Choice_CH_C1 choice) {
		if (choice.getIBAN() != null) {
			return new AccountNumberInfo(choice.getIBAN().getValue(), true);
		} else if (choice.getOthr() != null) {
			return new AccountNumberInfo(choice.getOthr().getId().getValue(), false);
		} 
		return null;
	}
	

	
	/**
	 * The BIC is checked first, then the clearing member id, whose MmbId text is returned. When
	 * neither exists the result is null.
	 */
	protected static String getBankIdentifier(
			FinancialInstitutionIdentification7_CH_BicOrClrId choice) {
		if (choice.getBIC() != null) {
			return choice.getBIC().getValue();
		} else if (choice.getClrSysMmbId() != null) {
			return choice.getClrSysMmbId().getMmbId().getValue();
		}
		return null;
	}
	
	
	/**
	 * Only the BIC element counts here. Clearing member ids and Othr ids are handled in
	 * loadOtherRecipientBankData, which runs later on the same identification.
	 */
	private static String getRecipientBIC(
			FinancialInstitutionIdentification7_CH finInstnId) {
		if (finInstnId.getBIC() != null) {
			return finInstnId.getBIC().getValue();
		}
		return null;
	}
	
	/**
	 * Copies the creditor agent's name and address, and fills the recipient BIC field from a
	 * non-BIC identifier when there is no BIC. This must run after the payment is constructed,
	 * because it overwrites fields the constructor received.
	 */
	private static void loadOtherRecipientBankData(
			FinancialInstitutionIdentification7_CH finInstnId,
			SEPAPaymentData paymentData) {
		// Alternative identifiers are consulted only without a BIC, so a BIC passed to the
		// constructor is never replaced.
		boolean bicIsMissing = (finInstnId.getBIC() == null);
		if (finInstnId.getNm() != null) {
			paymentData.setRecipientBankName(finInstnId.getNm().getValue());			
		}
		if (bicIsMissing) {
			ClearingSystemMemberIdentification2 clrSysMbId = finInstnId.getClrSysMmbId();
			if (clrSysMbId != null) {
				// The clearing system is stored as code or proprietary text. The member id goes
				// into the recipient BIC field, which lets getCdtrAgt rebuild ClrSysMmbId on write
				// when both values are present.
				if (clrSysMbId.getClrSysId() != null) {
					ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 choice = clrSysMbId.getClrSysId().getChoice1();
					if (choice.getCd() != null) {
						paymentData.setRecipientClearingSystemId(choice.getCd().getValue());
					} else if (choice.getPrtry() != null) {
						paymentData.setRecipientClearingSystemId(choice.getPrtry().getValue());
					}
				}
				paymentData.setRecipientBic(clrSysMbId.getMmbId().getValue());
			} else if (finInstnId.getOthr() != null) {
				String otherId = finInstnId.getOthr().getId().getValue();
				// An Othr id of NOTPROVIDED counts as no identifier, so the recipient BIC stays
				// null.
				if (!"NOTPROVIDED".equals(otherId)) {
					paymentData.setRecipientBic(otherId);
				}
			}
		}
		if (finInstnId.getPstlAdr() != null){
			paymentData.setRecipientBankAddressData(getAddressData(finInstnId.getPstlAdr()));
		}
		
	}
	
	/**
	 * Creates ChequeInstructionData only when a cheque element exists. Cheque type and delivery
	 * method are each copied only if present.
	 */
	private static void loadChequeInstructionData(Cheque6_CH cheque,
			SEPAPaymentData paymentData) {
		if (cheque != null) {
			ChequeInstructionData checkInstructionData = new ChequeInstructionData();
			if (cheque.getChqTp() != null) {
				checkInstructionData.setChequeType(cheque.getChqTp().getValue());
			}
			if (cheque.getDlvryMtd() != null) {
				// The coded delivery method is preferred, with the proprietary text as fallback.
				// Both end up in the same field, and getChqInstr always writes it back as a code.
				ChequeDelivery1Code deliveryCode = cheque.getDlvryMtd().getChoice1().getCd();
				if (deliveryCode != null) {
					checkInstructionData.setDeliveryMethod(deliveryCode.getValue());
				} else {
					de.garvovio.format.ch.pain0010010302.Max35Text deliveryText = cheque.getDlvryMtd().getChoice1().getPrtry();
					if (deliveryText != null) {
						checkInstructionData.setDeliveryMethod(deliveryText.getValue());
					}
				}
			}
			paymentData.setChequeInstructionData(checkInstructionData);
		}
	}
	
	

	
	/**
	 * InstdAmt has precedence over EqvtAmt. For an equivalent amount the inner Amt, an amount in
	 * its own currency, is returned, while getCounterValueCurrency reads the transfer currency
	 * from the same choice.
	 */
	protected static ActiveOrHistoricCurrencyAndAmount getCurrencyAndAmount(
			AmountType3Choice.AmountType3Choice_C1 choice) {
		if (choice.getInstdAmt() != null) {
			return choice.getInstdAmt();
		}
		if (choice.getEqvtAmt() != null) {
			return choice.getEqvtAmt().getAmt();
		}
		return null;
	}
	
	
	/**
	 * Non-null only for an EqvtAmt. Its CcyOfTrf code is turned into a Currency, which getAmt
	 * later uses to decide between EqvtAmt and InstdAmt.
	 */
	private static Currency getCounterValueCurrency(
			AmountType3Choice.AmountType3Choice_C1 choice) {
		if (choice.getEqvtAmt() != null) {
			return Currency.getInstance(choice.getEqvtAmt().getCcyOfTrf().getValue());
		} 
		return null;
	}

	
	public static Document getCreditDocument(SEPAPaymentData paymentData)
			throws IOException {
		
		//Logical files
		List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
		paymentList.add(paymentData);
		// Builds a one-transaction document with the fixed id TempMessageId for both the group
		// header and the PmtInf block. getTransactions replaces an empty end-to-end id, or one
		// starting with that text, so such a payment gets TempMessageId-1.
		PaymentInstructionInformation3_CH logicalFile = SEPAExtractorV3Ch.getLogicalFile("TempMessageId", paymentData.getBatchBooking(), paymentList);
	
		//Group header
		GroupHeader32_CH grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1L, paymentData.getAmount());
		
		// Document
		CustomerCreditTransferInitiationV03_CH cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03_CH(grpHdr);
		// The block is appended to the list returned by getPmtInfs after the header-only
		// constructor, whereas the multi-list overload passes its list to the constructor.
		cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
		return new Document(cstmrCdtTrfInitn);	
	}
	
	/**
	 * Writes a document containing one or several LogicalFiles
	 * @param messageId
	 * 			the message id of the document
	 * @param paymentLists
	 * 			one list of payment objects per logical file
	 */
	public static Document getCreditDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists)
			throws IOException, SAXException {
		// Totals across all lists feed the group header: NbOfTxs is the sum of the list sizes and
		// CtrlSum the sum of every amount. Example: lists of 2 and 3 payments of 10.00 each give
		// NbOfTxs 5 and CtrlSum 50.00.
		int totalCountTransactions = 0;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		
		//Logical files
		int countLogicalFiles = paymentLists.size();
		List<PaymentInstructionInformation3_CH> logicalFiles = new ArrayList<PaymentInstructionInformation3_CH>(countLogicalFiles);
		// Each inner list becomes one PmtInf, in list order. The index passed to buildPmtInfId is
		// 1-based, so the first list is numbered 1.
		for (int i = 0; i < countLogicalFiles; i++) {
			List<SEPAPaymentData> paymentList = paymentLists.get(i);
			String pmtInfId = null;
			Boolean btchBookg = null;
			// Batch booking and PmtInfId come from the first payment only; the other payments in a
			// list are expected to share them. An explicit PmtInfId on that payment is reused as
			// is.
			if (paymentList != null && paymentList.size() > 0) {
				btchBookg = paymentList.get(0).getBatchBooking();
				pmtInfId = paymentList.get(0).getPmtInfId();
			} 
			if (pmtInfId == null) pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i+1, paymentList.size());
			logicalFiles.add(SEPAExtractorV3Ch.getLogicalFile(pmtInfId, btchBookg, paymentList));
			// The count and sum are accumulated here independently of getLogicalFile, which
			// computes its own block totals from the same list.
			totalCountTransactions += paymentList.size(); 
			for (SEPAPaymentData payment : paymentList) {
				ctrlSum = ctrlSum.add(payment.getAmount());
			}
		}
		
		//Group header
		GroupHeader32_CH grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum);
		
		// Document
		return new Document(new CustomerCreditTransferInitiationV03_CH(grpHdr, logicalFiles));
	}
	


	/**
	 * The creation time is the current moment. The transaction count is written as its decimal
	 * text, and CtrlSum is always set, even when it is zero.
	 */
	private static GroupHeader32_CH getGroupHeader(String messageId,
			String initiatingParty, long totalCountTransactions, BigDecimal controlSum) {
		GroupHeader32_CH grpHdr = new GroupHeader32_CH(
				new Max35Text_Swift(messageId), new ISODateTime(new Date()),
				new Max15NumericText(String.valueOf(totalCountTransactions)),
				getParty2(initiatingParty));
		grpHdr.setCtrlSum(new DecimalNumber(controlSum));		
		return grpHdr;
	}
	
	/**
	 * We assume, that all given payments have the same agent ISO codes, batch booking values and payment execution date. These values are read from the first PaymentData object
	 */
	private static PaymentInstructionInformation3_CH getLogicalFile(String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList) {
		//meta data from the first payment data element
		SEPAPaymentData firstPayment = paymentList.get(0);
		// The payment method, execution date, debtor, debtor agent and debtor account all come
		// from the first payment, so the list must hold at least one entry and its payments should
		// agree on these values.
		PaymentMethod3Code paymentMethod = new PaymentMethod3Code(getPaymentMethodCode(firstPayment));
		ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
		PartyIdentification32_CH originator = getParty(firstPayment.getOriginator(), firstPayment.getOriginatorAddressData());
		// getBankId uses the BIC when it has at least 8 characters and otherwise writes a
		// NOTPROVIDED clearing member id, so a debtor agent element is always produced.
		BranchAndFinancialInstitutionIdentification4_CH_BicOrClrId originatorBank = getBankId(firstPayment.getOriginatorBic());
		CashAccount16_CH_IdTpCcy originatorAccount = getOriginatorAccountId(firstPayment.getOriginatorIban());
		// Currency and type are optional and are added to the account element only when given.
		setAccountCurrencyAndType(originatorAccount, firstPayment.getAccountCurrency(), firstPayment.getOriginatorAccountType());
		PaymentInstructionInformation3_CH logicalFile = new PaymentInstructionInformation3_CH(new Max35Text_Swift(logicalFileId), paymentMethod, executionDate, originator, originatorAccount, originatorBank);
	
		// Generated end-to-end ids use logicalFileId as their prefix. Example: in block ABC,
		// payments without an id get ABC-1, ABC-2 and so on.
		logicalFile.setCdtTrfTxInfs(getTransactions(logicalFileId, paymentList));

		// The block control sum is recomputed from the amounts here, regardless of any CtrlSum
		// read earlier from a source document. NbOfTxs likewise is the list size.
		BigDecimal controlSum = BigDecimal.ZERO;
		for (SEPAPaymentData p : paymentList) {
			controlSum = controlSum.add(p.getAmount());
		}
		logicalFile.setCtrlSum(new DecimalNumber(controlSum));
		logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(paymentList.size())));
		
		// PmtTpInf is left out entirely when the first payment has no service level, priority,
		// local instrument or category to write.
		PaymentTypeInformation19_CH paymentType = getPaymentTypeInfo(firstPayment);
		if (paymentType != null) logicalFile.setPmtTpInf(paymentType);
		
		if (WRITE_CHARGE_BEARER) {
			// The charge bearer is written only when the flag is on and the trimmed value is not
			// blank.
			String chargeBearer = StringUtils.checkNullAndTrim(firstPayment.getChargeBearer());
			if (chargeBearer.length() > 0) logicalFile.setChrgBr(new ChargeBearerType1Code(chargeBearer));
		}
		
		// BtchBookg is written only for a non-null caller value. Callers take it from the first
		// payment, so null leaves the element out.
		if (btchBookg != null) logicalFile.setBtchBookg(new de.garvovio.format.ch.pain0010010302.BatchBookingIndicator(btchBookg.booleanValue()));
		return logicalFile;
	}


		
	/**
	 * A blank or null method falls back to TRF. Otherwise the trimmed text is used as the PmtMtd
	 * code.
	 */
	private static String getPaymentMethodCode(SEPAPaymentData firstPayment) {
		String paymentMethod = firstPayment.getPaymentMethod();
		if (paymentMethod != null && paymentMethod.trim().length() > 0) {
			return paymentMethod.trim();
		}
		return SEPAPaymentMethod.TRF.name();
	}

	/**
	 * Sets the account currency and account type, if they are given.
	 */
	private static void setAccountCurrencyAndType(CashAccount16_CH_IdTpCcy account, Currency currency, String type) {
		if (currency != null) {
			account.setCcy(new ActiveOrHistoricCurrencyCode(currency.getCurrencyCode()));
		}
		type = StringUtils.checkNullAndTrim(type);
		if (type.length() > 0) {
			// SEPAAccountType.isProprietaryValue sends the trimmed type to Prtry or to a
			// CashAccountType4Code. getAccountType returns either form as plain text on read.
			if (SEPAAccountType.isProprietaryValue(type)) {
				account.setTp(new CashAccountType2(CashAccountType2.CashAccountType2_C1.fromPrtry(new de.garvovio.format.ch.pain0010010302.Max35Text(type))));
			} else {
				account.setTp(new CashAccountType2(CashAccountType2.CashAccountType2_C1.fromCd(new CashAccountType4Code(type))));
			}
		}
	}

	/**
	 * Gets the account type from the account object (if any)
	 */
	private static String getAccountType(CashAccount16_CH_IdTpCcy account) {
		// The proprietary text is checked before the code. A Tp with neither, or no Tp at all,
		// gives null.
		if (account.getTp() != null) {
			if (account.getTp().getChoice1().getPrtry() != null) {
				return account.getTp().getChoice1().getPrtry().getValue();
			} else if (account.getTp().getChoice1().getCd() != null) {
				return account.getTp().getChoice1().getCd().getValue();
			} 
		}
		return null;
	}

	/**
	 * @return null in case no instruction priority, service level, local instrument and category purpose is available
	 */
	private static PaymentTypeInformation19_CH getPaymentTypeInfo(SEPAPaymentData firstPayment) {
		// Each of the four parts is optional. The PaymentTypeInformation19_CH is created only when
		// the first part with content is found, so a payment with none of them returns null and
		// PmtTpInf is omitted.
		PaymentTypeInformation19_CH paymentType = null;		
		ServiceLevel8Choice svcLvl = getServiceLevel(firstPayment.getServiceLevel());
		if (svcLvl != null) {
			if (paymentType == null) paymentType = new PaymentTypeInformation19_CH();
			paymentType.setSvcLvl(svcLvl);
		}
		// The priority is written from the trimmed text, with no check against allowed values.
		String instructionPriority = StringUtils.checkNullAndTrim(firstPayment.getInstructionPriority());
		if (instructionPriority.length() > 0) {
			if (paymentType == null) paymentType = new PaymentTypeInformation19_CH();
			paymentType.setInstrPrty(new Priority2Code(instructionPriority)); 
		}
		LocalInstrument2Choice lclInstrm = getLocalInstrument(firstPayment.getLocalInstrument());
		if (lclInstrm != null) {
			if (paymentType == null) paymentType = new PaymentTypeInformation19_CH();
			paymentType.setLclInstrm(lclInstrm);
		}
		// The category is skipped entirely when WRITE_CATEGORY is false, even if the payment has
		// one.
		if (WRITE_CATEGORY) {
			CategoryPurpose1_CH_Code ctgyPurp = getPaymentCategory(firstPayment.getPaymentCategory());
			if (ctgyPurp != null) {
				if (paymentType == null) paymentType = new PaymentTypeInformation19_CH();
				paymentType.setCtgyPurp(ctgyPurp);
			}
		}
		return paymentType;
	}


	private static List<CreditTransferTransactionInformation10_CH> getTransactions(String logicalFileId,
			List<SEPAPaymentData> paymentList) {
		List<CreditTransferTransactionInformation10_CH> transactions = new ArrayList<CreditTransferTransactionInformation10_CH>(paymentList.size());
		// The counter advances only when an id is generated, so generated numbers are consecutive
		// whatever the payments that bring their own id. Example: ids X, empty, empty in block B
		// give X, B-1 and B-2.
		int transactionId = 1;
		for (SEPAPaymentData paymentData : paymentList) {
			String endToEndId = paymentData.getEndToEndId();
			// Ids starting with TempMessageId are treated as placeholders from the single-payment
			// writer and are regenerated like empty ones.
			if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {
				endToEndId = logicalFileId + "-" + transactionId++;
			}
			de.garvovio.format.ch.pain0010010302.PaymentIdentification1 pmtId = new de.garvovio.format.ch.pain0010010302.PaymentIdentification1(new Max35Text_Swift(endToEndId));
			
			String instructionId = paymentData.getInstructionId();
			// InstrId is written only for a non-empty instruction id; unlike most fields here it
			// is not trimmed.
			if (instructionId != null && instructionId.length() > 0) pmtId.setInstrId(new Max35Text_Swift(instructionId));

			// The creditor name is always written, without a blank check. The postal address is
			// added only when saveAddress finds at least one filled field.
			PartyIdentification32_CH_Name recipient = new PartyIdentification32_CH_Name(new de.garvovio.format.ch.pain0010010302.Max70Text(paymentData.getRecipient()));
			PostalAddress6_CH recipientAddress = saveAddress(paymentData.getRecipientAddressData());
			if (recipientAddress != null) recipient.setPstlAdr(recipientAddress);
			
			// getRecipientAccountId returns null for a blank account, and CdtrAcct is then set to
			// null.
			CashAccount16_CH_Id recipientIban = getRecipientAccountId(paymentData.getRecipientIban());
			
			// getAmt picks EqvtAmt when the payment has a counter value currency and InstdAmt
			// otherwise, mirroring the read in getPaymentData.
			CreditTransferTransactionInformation10_CH transaction = new CreditTransferTransactionInformation10_CH(pmtId, getAmt(paymentData.getAmount(), paymentData.getCurrency(), paymentData.getCounterValueCurrency()));
			transaction.setCdtr(recipient);
			transaction.setCdtrAcct(recipientIban);
			// getCdtrAgt returns null when the payment has no bank code, bank name or bank
			// address, and no CdtrAgt is written then.
			BranchAndFinancialInstitutionIdentification4_CH cdtrAgt = getCdtrAgt(paymentData);
			if (cdtrAgt != null) transaction.setCdtrAgt(cdtrAgt);
			String ultimateDebitor = paymentData.getUltimateOriginator();
			// The ultimate debtor is always written per transaction, never on the block, although
			// reading prefers the block-level value.
			if (ultimateDebitor != null && ultimateDebitor.length() > 0) transaction.setUltmtDbtr(getParty(ultimateDebitor, null));
			String ultimateCreditor = paymentData.getUltimateRecipient();
			if (ultimateCreditor != null && ultimateCreditor.length() > 0) transaction.setUltmtCdtr(new PartyIdentification32_CH_Name(new de.garvovio.format.ch.pain0010010302.Max70Text(ultimateCreditor)));
			String purposeCode = paymentData.getPurposeCode();
			if (purposeCode != null && purposeCode.trim().length() > 0) {
				transaction.setPurp(new Purpose2_CH_Code(new ExternalPurpose1Code(purposeCode.trim())));
			}
			
			// Each RegReporting adds one RgltryRptg, in the payment's order.
			for (RegReporting reporting:paymentData.getRegReportings()) {
				transaction.getRgltryRptgs().add(getRegulatoryReporting(reporting));
			}
			
			// getRemittanceInformation returns null when there is no usable purpose, and RmtInf is
			// then omitted.
			RemittanceInformation5_CH remittanceInfo = getRemittanceInformation(paymentData);
			if (remittanceInfo != null) transaction.setRmtInf(remittanceInfo);

			// Set unconditionally, because getChqInstr returns null when the payment has no cheque
			// data.
			transaction.setChqInstr(getChqInstr(paymentData));
			
			transactions.add(transaction);
		}
		return transactions;
	}

	/**
	 * The authority and the credit/debit indicator are optional. Details that
	 * getRegulatoryReportingDetail finds empty are skipped, so no empty Dtls element is written.
	 */
	private static RegulatoryReporting3 getRegulatoryReporting(
			RegReporting reporting) {
		RegulatoryReporting3 rr = new RegulatoryReporting3();
		RegulatoryAuthority2 regAuth = getRegAuthority(reporting.getAuthorityCountry(), reporting.getAuthorityName());
		if (regAuth != null) rr.setAuthrty(regAuth);
		
		String indicator = StringUtils.checkNullAndTrim(reporting.getCreditDebitIndicator());
		if (indicator.length() > 0) {
			rr.setDbtCdtRptgInd(new RegulatoryReportingType1Code(indicator));
		}
		
		for (RegReportingDetail reportingDetail:reporting.getDetails()) {
			StructuredRegulatoryReporting3 srr = getRegulatoryReportingDetail(reportingDetail);
			if (srr != null) rr.getDtlss().add(srr);
		}
		
		return rr;
	}

	/**
	 * The country is written only when it matches RegularExpressions.COUNTRY_CODE and is dropped
	 * otherwise. The authority object exists only if a valid country or a non-blank name remains.
	 */
	private static RegulatoryAuthority2 getRegAuthority(String countryCode, String name) {
		RegulatoryAuthority2 regAuth = null;
		if (countryCode != null && RegularExpressions.COUNTRY_CODE.matches(countryCode)) {
			regAuth = new RegulatoryAuthority2();
			regAuth.setCtry(new de.garvovio.format.ch.pain0010010302.CountryCode(countryCode));
		}
		String regAuthName = StringUtils.checkNullAndTrim(name);
		if (regAuthName.length() > 0) {
			if (regAuth == null) regAuth = new RegulatoryAuthority2();
			regAuth.setNm(new de.garvovio.format.ch.pain0010010302.Max140Text(regAuthName));
		}
		return regAuth;
	}
	
	/**
	 * Returns null when no field has content. The amount element needs both amount and currency:
	 * an amount without a currency is not written.
	 */
	private static StructuredRegulatoryReporting3 getRegulatoryReportingDetail(RegReportingDetail detail) {
		StructuredRegulatoryReporting3 srr = null;
		
		if (detail.getAmount() != null && detail.getCurrency() != null) {
			srr = new StructuredRegulatoryReporting3();
			srr.setAmt(new ActiveOrHistoricCurrencyAndAmount(detail.getAmount(), new ActiveOrHistoricCurrencyCode(detail.getCurrency().getCurrencyCode())));
		}
		String code = StringUtils.checkNullAndTrim(detail.getCode());
		if (code.length() > 0) {
			if (srr == null) srr = new StructuredRegulatoryReporting3();
			srr.setCd(new Max10Text(code));
		}
		// As in getRegAuthority, a country that fails the COUNTRY_CODE pattern is dropped rather
		// than written.
		if (detail.getCountry() != null && RegularExpressions.COUNTRY_CODE.matches(detail.getCountry())) {
			if (srr == null) srr = new StructuredRegulatoryReporting3();
			srr.setCtry(new de.garvovio.format.ch.pain0010010302.CountryCode(detail.getCountry()));
		}
		if (detail.getDate() != null) {
			if (srr == null) srr = new StructuredRegulatoryReporting3();
			srr.setDt(new ISODate(new YYMMDD(detail.getDate().getTime())));
		}
		String type = StringUtils.checkNullAndTrim(detail.getType());
		if (type.length() > 0) {
			if (srr == null) srr = new StructuredRegulatoryReporting3();
			srr.setTp(new de.garvovio.format.ch.pain0010010302.Max35Text(type));
		}
		// Blank info lines are skipped; only lines with content create an Inf element.
		for (String inf:detail.getInfs()) {
			String info = StringUtils.checkNullAndTrim(inf);
			if (info.length() > 0) {
				if (srr == null) srr = new StructuredRegulatoryReporting3();
				srr.getInfs().add(new de.garvovio.format.ch.pain0010010302.Max35Text(inf));
			}
		}
		
		return srr;
	}

	/**
	 * The single recipientBic field is read three ways. With a clearing system id it becomes
	 * ClrSysMmbId using that id as code, otherwise text matching RegularExpressions.BIC becomes
	 * BIC, and anything else goes into Othr. This reverses loadOtherRecipientBankData on read.
	 */
	private static BranchAndFinancialInstitutionIdentification4_CH getCdtrAgt(SEPAPaymentData paymentData) {
		FinancialInstitutionIdentification7_CH finInstnId = new FinancialInstitutionIdentification7_CH();
		boolean hasValues= false;
		String bankCode = StringUtils.checkNullAndTrim(paymentData.getRecipientBic());
		if (bankCode.length() > 0) {
			String clearingSystemId = StringUtils.checkNullAndTrim(paymentData.getRecipientClearingSystemId());
			if (clearingSystemId.length() > 0) {
				ClearingSystemMemberIdentification2 clrSysMmbId = new ClearingSystemMemberIdentification2(new de.garvovio.format.ch.pain0010010302.Max35Text(bankCode));
				ExternalClearingSystemIdentification1Code clrSysCode = new ExternalClearingSystemIdentification1Code(clearingSystemId);
				clrSysMmbId.setClrSysId(new ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1.fromCd(clrSysCode)));
				finInstnId.setClrSysMmbId(clrSysMmbId);
			} else if (RegularExpressions.BIC.matches(bankCode)) {
				finInstnId.setBIC(new BICIdentifier(bankCode));
			} else {
				finInstnId.setOthr(new GenericFinancialIdentification1_CH(new de.garvovio.format.ch.pain0010010302.Max35Text(bankCode)));
			}
			hasValues = true;
		}
		String bankName = StringUtils.checkNullAndTrim(paymentData.getRecipientBankName());
		if (bankName.length() > 0) {
			finInstnId.setNm(new de.garvovio.format.ch.pain0010010302.Max70Text(bankName));
			hasValues = true;
		}
		PostalAddress6_CH recipientBankAddress = saveAddress(paymentData.getRecipientBankAddressData());
		if (recipientBankAddress != null) {
			finInstnId.setPstlAdr(recipientBankAddress);
			hasValues = true;
		}
		// hasValues keeps an empty agent out of the transaction: without a bank code, name or
		// address the method returns null.
		if (hasValues) {
			return new BranchAndFinancialInstitutionIdentification4_CH(finInstnId);
		}
		return null; 
	}
	
	/**
	 * Returns null without cheque data. Otherwise a cheque element is written even if both type
	 * and delivery method are blank.
	 */
	private static Cheque6_CH getChqInstr(SEPAPaymentData paymentData) {
		ChequeInstructionData chequeInstructionData = paymentData.getChequeInstructionData();
		if (chequeInstructionData != null) {
			Cheque6_CH cheque = new Cheque6_CH();
			String chequeType = StringUtils.checkNullAndTrim(chequeInstructionData.getChequeType());
			if (chequeType.length() > 0) cheque.setChqTp(new ChequeType2Code(chequeType));
			String deliveryMethod = StringUtils.checkNullAndTrim(chequeInstructionData.getDeliveryMethod());
			if (deliveryMethod.length() > 0) {
				// The delivery method is always written as a code, so a value read from Prtry
				// comes back as Cd.
				ChequeDeliveryMethod1Choice.ChequeDeliveryMethod1Choice_C1 choice1 = ChequeDeliveryMethod1Choice.ChequeDeliveryMethod1Choice_C1.fromCd(new ChequeDelivery1Code(deliveryMethod));				
				cheque.setDlvryMtd(new ChequeDeliveryMethod1Choice(choice1));
			}
			return cheque;
		}
		return null;
	}

	/**
	 * Structured and unstructured remittance are exclusive, chosen by hasStructuredPurpose. A
	 * structured payment never writes Ustrd, even if it also has a plain purpose.
	 */
	private static RemittanceInformation5_CH getRemittanceInformation(
			SEPAPaymentData paymentData) {
		RemittanceInformation5_CH remittanceInfo = null;
		if (paymentData.hasStructuredPurpose()) {
			StructuredRemittanceInformation7 structured = null;
			String purposeReference = StringUtils.checkNullAndTrim(paymentData.getPurposeReference());
			if (purposeReference.length() > 0) {
				CreditorReferenceInformation2 cdtrRefInf = new CreditorReferenceInformation2();
				cdtrRefInf.setRef(new de.garvovio.format.ch.pain0010010302.Max35Text(paymentData.getPurposeReference()));
				CreditorReferenceType2 tp = getPurposeReferenceType(paymentData);
				if (tp != null) cdtrRefInf.setTp(tp);
				structured = new StructuredRemittanceInformation7();
				structured.setCdtrRefInf(cdtrRefInf);
			}
			
			// Each structured purpose line becomes its own AddtlRmtInf, in order; the lines are
			// not trimmed or checked for blanks.
			List<String> purposeLines = paymentData.getStructuredPurposeLines();
			if (purposeLines.size() > 0) {
				if (structured == null) structured = new StructuredRemittanceInformation7();
				for (String purposeLine : purposeLines) {
					structured.getAddtlRmtInfs().add(new de.garvovio.format.ch.pain0010010302.Max140Text(purposeLine));
				}
			}
			// A payment flagged structured but with neither a reference nor lines produces no
			// RmtInf at all.
			if (structured != null) {
				remittanceInfo = new RemittanceInformation5_CH();
				remittanceInfo.setStrd(structured);
			}
		} else {
			String purpose = StringUtils.checkNullAndTrim(paymentData.getPurpose());
			if (purpose.length() > 0) {
				remittanceInfo = new RemittanceInformation5_CH();
				remittanceInfo.setUstrd(new de.garvovio.format.ch.pain0010010302.Max140Text(purpose));
			}
		}
		return remittanceInfo;
	}

	/**
	 * The code is preferred over the proprietary text. When both are blank the method returns null
	 * and the reference has no Tp element.
	 */
	private static CreditorReferenceType2 getPurposeReferenceType(
			SEPAPaymentData paymentData) {
		CreditorReferenceType1Choice choice = null;
		String structuredTypeCode = StringUtils.checkNullAndTrim(paymentData.getPurposeReferenceTypeCode());
		if (structuredTypeCode.length() > 0) {
			DocumentType3Code code = new DocumentType3Code(structuredTypeCode);
			choice = new CreditorReferenceType1Choice(CreditorReferenceType1Choice.CreditorReferenceType1Choice_C1.fromCd(code));
		} else {
			String structuredTypePrtry = StringUtils.checkNullAndTrim(paymentData.getPurposeReferenceTypePrtry());
			if (structuredTypePrtry.length() > 0) {
				de.garvovio.format.ch.pain0010010302.Max35Text prtry = new de.garvovio.format.ch.pain0010010302.Max35Text(structuredTypePrtry);
				choice = new CreditorReferenceType1Choice(CreditorReferenceType1Choice.CreditorReferenceType1Choice_C1.fromPrtry(prtry));
			}
		}
		if (choice != null) return new CreditorReferenceType2(choice);
		return null;
	}

	/**
	 * Ustrd is checked first, so a document carrying both forms is read as unstructured. A null
	 * rmtInf leaves the payment's purpose fields untouched.
	 */
	private static void setPurposeInformation(RemittanceInformation5_CH rmtInf,
			SEPAPaymentData paymentData) {
		if (rmtInf != null) {
			if (rmtInf.getUstrd() != null) {
				paymentData.setHasStructuredPurpose(false);
				paymentData.setPurpose(rmtInf.getUstrd().getValue());
			} else if (rmtInf.getStrd() != null) {
				paymentData.setHasStructuredPurpose(true);
				// Structured lines are stored one by one and also joined with no separator into
				// the plain purpose. Example: lines "INV 1" and "2" give the purpose "INV 12".
				List<de.garvovio.format.ch.pain0010010302.Max140Text> purposeLines = rmtInf.getStrd().getAddtlRmtInfs();
				if (purposeLines.size() > 0) {
					StringBuilder sb = new StringBuilder();
					for (de.garvovio.format.ch.pain0010010302.Max140Text purposeLine : purposeLines) {
						String s = purposeLine.getValue();
						paymentData.getStructuredPurposeLines().add(s);
						sb.append(s);
					}
					paymentData.setPurpose(sb.toString());
				}
				// The reference text and its type are copied separately. The type is stored as
				// code or proprietary text, matching getPurposeReferenceType on write.
				CreditorReferenceInformation2 cdtrRefInf = rmtInf.getStrd().getCdtrRefInf();
				if (cdtrRefInf != null) {
					if (cdtrRefInf.getRef() != null) paymentData.setPurposeReference(cdtrRefInf.getRef().getValue());
					CreditorReferenceType2 tp = cdtrRefInf.getTp();
					if (tp != null) {
						CreditorReferenceType1Choice.CreditorReferenceType1Choice_C1 c = tp.getCdOrPrtry().getChoice1();
						if (c.getCd() != null) {
							paymentData.setPurposeReferenceTypeCode(c.getCd().getValue());
						} else if (c.getPrtry() != null) {
							paymentData.setPurposeReferenceTypePrtry(c.getPrtry().getValue());
						}
					}
				}
			}
		}
	}
	
	
	/**
	 * Builds the group header's initiating party. A null or empty name leaves Nm out, but the
	 * party element is still returned.
	 */
	private static PartyIdentification32_CH_NameAndId getParty2(String name) {
		PartyIdentification32_CH_NameAndId party = new PartyIdentification32_CH_NameAndId();
		if (name != null && !name.isEmpty()) {
			party.setNm(new de.garvovio.format.ch.pain0010010302.Max70Text(name));
		}
		return party;
	}

	/**
	 * Unlike getParty2, the name is wrapped without any blank check. This is used for the debtor
	 * and for the per-transaction ultimate debtor, which getTransactions writes without an
	 * address.
	 */
	private static PartyIdentification32_CH getParty(String name, AddressData addressData) {
		PartyIdentification32_CH party = new PartyIdentification32_CH();
		party.setNm(new de.garvovio.format.ch.pain0010010302.Max70Text(name));
		PostalAddress6_CH address = saveAddress(addressData);
		if (address != null) party.setPstlAdr(address);  
		return party;
	}

	/**
	 * Creates a PostalAddress6_CH-object with address data taken from the AddressData-object
	 * @param addressData
	 * 			the address data we get from the application. We do not check any of them. They may be wrong or empty or whatever
	 * @return
	 * 			a postal address object or null if we have not been able to read any Data from the given address object. 
	 */
	private static PostalAddress6_CH saveAddress(AddressData addressData) {
		// Each field is added only when it has content, and the address object is created on the
		// first such field. So an AddressData with nothing usable yields null and the caller
		// leaves PstlAdr out.
		if (addressData != null) {
			PostalAddress6_CH pstlAdr = null;
			String countryCode = addressData.getCountry();
			// The country is accepted only when it is exactly two characters after trimming; other
			// lengths are dropped silently.
			if (countryCode != null && countryCode.trim().length() == 2) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				pstlAdr.setCtry(new de.garvovio.format.ch.pain0010010302.CountryCode(countryCode.trim()));
			}
			// Address lines are copied as given, with no trimming or blank check, so a list
			// holding only empty strings still creates the address.
			if (addressData.getAddressLines().size() > 0) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				for (String line : addressData.getAddressLines()) {
					pstlAdr.getAdrLines().add(new de.garvovio.format.ch.pain0010010302.Max70Text(line));
				}
			}
			String s = StringUtils.checkNullAndTrim(addressData.getDepartment());
			if (s.length() > 0) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				pstlAdr.setDept(new de.garvovio.format.ch.pain0010010302.Max70Text(s));
			}
			s = StringUtils.checkNullAndTrim(addressData.getSubDepartment());
			if (s.length() > 0) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				pstlAdr.setSubDept(new de.garvovio.format.ch.pain0010010302.Max70Text(s));
			}
			s = StringUtils.checkNullAndTrim(addressData.getStreetName());
			if (s.length() > 0) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				pstlAdr.setStrtNm(new de.garvovio.format.ch.pain0010010302.Max70Text(s));
			}
			s = StringUtils.checkNullAndTrim(addressData.getBuildingNumber());
			if (s.length() > 0) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				pstlAdr.setBldgNb(new de.garvovio.format.ch.pain0010010302.Max16Text(s));
			}
			s = StringUtils.checkNullAndTrim(addressData.getPostCode());
			if (s.length() > 0) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				pstlAdr.setPstCd(new de.garvovio.format.ch.pain0010010302.Max16Text(s));
			}
			s = StringUtils.checkNullAndTrim(addressData.getTownName());
			if (s.length() > 0) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				pstlAdr.setTwnNm(new de.garvovio.format.ch.pain0010010302.Max35Text(s));
			}
			s = StringUtils.checkNullAndTrim(addressData.getCountrySubDivision());
			if (s.length() > 0) {
				if (pstlAdr == null) pstlAdr = new PostalAddress6_CH();
				pstlAdr.setCtrySubDvsn(new de.garvovio.format.ch.pain0010010302.Max35Text(s));
			}
			return pstlAdr;
		}
		return null;
	}

	/**
	 * Creates an AddressData object with address data taken from a PostalAddress6_CH-object 
	 * @return the AddressData object 
	 */
	private static AddressData getAddressData(PostalAddress6_CH address) {
		// Maps every PostalAddress6_CH field back one to one. Absent optional elements are passed
		// through SimpleStringElement.getValue instead of being skipped, and a fresh AddressData
		// is always returned.
		AddressData addressData = new AddressData();
		de.garvovio.format.ch.pain0010010302.CountryCode countryCode = address.getCtry();
		if (countryCode != null) addressData.setCountry(countryCode.getValue());
		for (de.garvovio.format.ch.pain0010010302.Max70Text line : address.getAdrLines()) {
			addressData.getAddressLines().add(line.getValue());
		}
		addressData.setDepartment(SimpleStringElement.getValue(address.getDept()));
		addressData.setSubDepartment(SimpleStringElement.getValue(address.getSubDept()));
		addressData.setStreetName(SimpleStringElement.getValue(address.getStrtNm()));
		addressData.setBuildingNumber(SimpleStringElement.getValue(address.getBldgNb()));
		addressData.setPostCode(SimpleStringElement.getValue(address.getPstCd()));
		addressData.setTownName(SimpleStringElement.getValue(address.getTwnNm()));
		addressData.setCountrySubDivision(SimpleStringElement.getValue(address.getCtrySubDvsn()));
		return addressData;
	}
		
	/**
	 * A trimmed value of at least 8 characters is taken as a BIC, with no pattern check. Anything
	 * shorter gives a NOTPROVIDED clearing member id, which getBankIdentifier returns as the
	 * originator bank code when the document is read back.
	 */
	private static BranchAndFinancialInstitutionIdentification4_CH_BicOrClrId getBankId(String bic) {
		FinancialInstitutionIdentification7_CH_BicOrClrId id = new FinancialInstitutionIdentification7_CH_BicOrClrId();
		if (bic != null && bic.trim().length() >= 8) {
			id.setBIC(new BICIdentifier(bic.trim()) );
		} else {
			id.setClrSysMmbId(new ClearingSystemMemberIdentification2(new de.garvovio.format.ch.pain0010010302.Max35Text("NOTPROVIDED")));
		}
		return new BranchAndFinancialInstitutionIdentification4_CH_BicOrClrId(id);
	}
	
	
	/**
	 * IbanUtil.checkIbanPattern decides between IBAN and Othr. There is no blank check, so unlike
	 * getRecipientAccountId the debtor account element is always built.
	 */
	private static CashAccount16_CH_IdTpCcy getOriginatorAccountId(
			String iban) {
		AccountIdentification4Choice_CH.AccountIdentification4Choice_CH_C1 c1 = null;
		if (IbanUtil.checkIbanPattern(iban)) {
			c1 = AccountIdentification4Choice_CH.AccountIdentification4Choice_CH_C1.fromIBAN(new IBAN2007Identifier(iban));
		} else {
			c1 = AccountIdentification4Choice_CH.AccountIdentification4Choice_CH_C1.fromOthr(new GenericAccountIdentification1_CH(new Max34Text(iban)));
		}
		AccountIdentification4Choice_CH c2 = new AccountIdentification4Choice_CH(c1);
		return new CashAccount16_CH_IdTpCcy(c2);
	}

	
	private static CashAccount16_CH_Id getRecipientAccountId(String iban) {
		// A blank account returns null so that no CdtrAcct is written. Otherwise the trimmed
		// number goes to IBAN when it matches the IBAN pattern and to Othr when it does not.
		String accountNumber = StringUtils.checkNullAndTrim(iban);
		if (accountNumber.length() > 0) {
			AccountIdentification4Choice_CH.AccountIdentification4Choice_CH_C1 c1 = null;
			if (IbanUtil.checkIbanPattern(accountNumber)) {
				c1 = AccountIdentification4Choice_CH.AccountIdentification4Choice_CH_C1.fromIBAN(new IBAN2007Identifier(accountNumber));
			} else {
				c1 = AccountIdentification4Choice_CH.AccountIdentification4Choice_CH_C1.fromOthr(new GenericAccountIdentification1_CH(new Max34Text(accountNumber)));
			}
			return new CashAccount16_CH_Id(new AccountIdentification4Choice_CH(c1));
		}
		return null;
	}

	/**
	 * With a counter value currency the amount is wrapped in EqvtAmt, with that currency as
	 * CcyOfTrf; otherwise it is written as InstdAmt. Example: 100 EUR with counter currency CHF
	 * gives EqvtAmt with Amt 100 EUR and CcyOfTrf CHF.
	 */
	private static AmountType3Choice getAmt(BigDecimal amount, Currency currency, Currency counterValueCurrency) {
		ActiveOrHistoricCurrencyCode ccy = new ActiveOrHistoricCurrencyCode(currency.getCurrencyCode());
		ActiveOrHistoricCurrencyAndAmount amt = new ActiveOrHistoricCurrencyAndAmount(amount, ccy);
		AmountType3Choice.AmountType3Choice_C1 c1;
		if (counterValueCurrency != null) {
			ActiveOrHistoricCurrencyCode counterValueCcy = new ActiveOrHistoricCurrencyCode(counterValueCurrency.getCurrencyCode());
			c1 = AmountType3Choice.AmountType3Choice_C1.fromEqvtAmt(new EquivalentAmount2(amt,  counterValueCcy));
		} else {
			c1 = AmountType3Choice.AmountType3Choice_C1.fromInstdAmt(amt);
		}
		return new AmountType3Choice(c1);
	}

}
