/*
 * Turns a parsed customer direct debit initiation document into a flat list of SEPAPaymentData,
 * with one entry for each transaction. getPayments reads the message id and the initiating party
 * name from the group header. It then walks every payment instruction and every transaction inside
 * it, handing both to getPaymentData. getPaymentData merges instruction-level data (creditor,
 * creditor account and agent, collection date, batch booking) with transaction-level data (debtor,
 * amount, mandate, remittance), choosing per field which level wins. Small helpers convert agent
 * BICs, postal addresses and remittance information.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.AddressData;
import de.garvovio.format.dk33.pain00800102.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.garvovio.format.dk33.pain00800102.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.dk33.pain00800102.AmendmentInformationDetailsSDD;
import de.garvovio.format.dk33.pain00800102.CashAccountSEPA1;
import de.garvovio.format.dk33.pain00800102.CountryCode;
import de.garvovio.format.dk33.pain00800102.CreditorReferenceInformationSEPA1;
import de.garvovio.format.dk33.pain00800102.CustomerDirectDebitInitiationV02;
import de.garvovio.format.dk33.pain00800102.DirectDebitTransactionInformationSDD;
import de.garvovio.format.dk33.pain00800102.Document;
import de.garvovio.format.dk33.pain00800102.FinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.dk33.pain00800102.GroupHeaderSDD;
import de.garvovio.format.dk33.pain00800102.IBAN2007Identifier;
import de.garvovio.format.dk33.pain00800102.MandateRelatedInformationSDD;
import de.garvovio.format.dk33.pain00800102.Max140Text;
import de.garvovio.format.dk33.pain00800102.Max70Text;
import de.garvovio.format.dk33.pain00800102.PartyIdentificationSEPA2;
import de.garvovio.format.dk33.pain00800102.PartyIdentificationSEPA5;
import de.garvovio.format.dk33.pain00800102.PartySEPA2;
import de.garvovio.format.dk33.pain00800102.PaymentInstructionInformationSDD;
import de.garvovio.format.dk33.pain00800102.PaymentTypeInformationSDD;
import de.garvovio.format.dk33.pain00800102.PostalAddressSEPA;
import de.garvovio.format.dk33.pain00800102.RemittanceInformationSEPA1Choice;
import de.garvovio.util.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SEPADebitExtractorDk33 {
	
	/**
	 * The result keeps instruction order, then transaction order within each instruction, and is
	 * empty when there are no instructions. The document must carry a direct debit initiation with
	 * a group header, or the first lookups fail.
	 */
	protected static List<SEPAPaymentData> getPayments(Document document) {
		CustomerDirectDebitInitiationV02 cddi = document.getCstmrDrctDbtInitn();
		GroupHeaderSDD grpHdr = cddi.getGrpHdr();
		String msgId = grpHdr.getMsgId().getValue();
		// Message id and initiating party are read once here and copied into every payment built
		// below.
		String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
		
		List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
		
		for (PaymentInstructionInformationSDD p : cddi.getPmtInfs()) {
			for (DirectDebitTransactionInformationSDD c : p.getDrctDbtTxInfs()) {
				payments.add(getPaymentData(msgId, initParty, p, c));
			}
		}
		return payments;
	}
	
	/**
	 * p carries the data shared by all of its transactions; t carries the data of the single debit
	 * being converted.
	 */
	private static SEPAPaymentData getPaymentData(String msgId, String initParty, 
			PaymentInstructionInformationSDD p, DirectDebitTransactionInformationSDD t) {
		PartyIdentificationSEPA5 creditor = p.getCdtr();
		String origName = SimpleStringElement.getNonNullValue(creditor.getNm());
		
		CashAccountSEPA1 originatorAccount = p.getCdtrAcct();
		String origAccNumber = originatorAccount.getId().getIBAN().getValue();
		// The creditor bank code is null when the agent identifies itself without a BIC.
		String origBankCode = getBankIdentifier(p.getCdtrAgt().getFinInstnId().getChoice1());
		
		// The account currency stays null when the creditor account has no currency. The payment
		// currency is always taken from the instructed amount instead.
		Currency accountCurrency = null;
		ActiveOrHistoricCurrencyCode ccy = p.getCdtrAcct().getCcy();
		if (ccy != null) {
			accountCurrency = Currency.getInstance(ccy.getValue());
		}
		
		// An ultimate creditor at instruction level takes priority over one on the transaction.
		// The value is empty when neither is given.
		String ultimateOrig = "";
		if (p.getUltmtCdtr() != null) {
			ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtCdtr().getNm());
		}
		else if (t.getUltmtCdtr() != null) {
			ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
		}
		
		PartyIdentificationSEPA2 debtor = t.getDbtr();
		String recipName = SimpleStringElement.getNonNullValue(debtor.getNm());
		
		String recipAccNumber = t.getDbtrAcct().getId().getIBAN().getValue();
		String recipBankCode = getBankIdentifier(t.getDbtrAgt().getFinInstnId().getChoice1());
		
		String ultimateRecip = "";
		if (t.getUltmtDbtr() != null) {
			ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());
		}
		
		ActiveOrHistoricCurrencyAndAmountSEPA ccyAndAmt = t.getInstdAmt();
		BigDecimal amount = ccyAndAmt.getValue();
		Currency currency = Currency.getInstance(ccyAndAmt.getCcy().getValue());
		
		Date executionDate = p.getReqdColltnDt().getDate();

		String paymentCategory = "";
		
		// For the category purpose, the instruction level is checked first and then the
		// transaction.
		if (p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null) {
			paymentCategory = p.getPmtTpInf().getCtgyPurp().getCd().getValue();
		}
		else if (t.getPmtTpInf() != null && t.getPmtTpInf().getCtgyPurp() != null) {
			paymentCategory = t.getPmtTpInf().getCtgyPurp().getCd().getValue();
		}
		
		String endToEndId = t.getPmtId().getEndToEndId().getValue();
		// The placeholder "NOTPROVIDED" is mapped to an empty string, so callers see it as a
		// missing end-to-end id.
		if ("NOTPROVIDED".equals(endToEndId)) {
			endToEndId = "";
		}
		
		String instructionId = SimpleStringElement.getNonNullValue(t.getPmtId().getInstrId());
		
		String debitType = "";
		String sequenceType = "";
		// Here the transaction's payment type block wins over the instruction's, which is the
		// opposite order to the category purpose above. Once a block exists, its local instrument
		// and sequence type are read without null checks.
		PaymentTypeInformationSDD pmtTpInf = t.getPmtTpInf();
		if (pmtTpInf == null) {
			pmtTpInf = p.getPmtTpInf();
		}
		if (pmtTpInf != null) {
			debitType = pmtTpInf.getLclInstrm().getCd().getValue();
			sequenceType = pmtTpInf.getSeqTp().getValue();
		}
		
		String creditorId = null;
		// The creditor scheme id is taken from the transaction first, then from the instruction,
		// and otherwise set to an empty string rather than left null.
		if (t.getDrctDbtTx().getCdtrSchmeId() != null) {
			creditorId = t.getDrctDbtTx().getCdtrSchmeId().getId().getPrvtId().getOthr().getId().getValue();
		} else if (p.getCdtrSchmeId() != null) {
			creditorId = p.getCdtrSchmeId().getId().getPrvtId().getOthr().getId().getValue();
		} else {
			creditorId = "";
		}

		MandateRelatedInformationSDD mandateInfo = t.getDrctDbtTx().getMndtRltdInf();
		String mandateId = mandateInfo.getMndtId().getValue();
		Date mandateSignDate = mandateInfo.getDtOfSgntr().getDate();
		
		SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, origName, origAccNumber, origBankCode, 
				ultimateOrig, recipName, recipAccNumber, recipBankCode, ultimateRecip, amount, currency, 
				executionDate, null, paymentCategory, endToEndId, instructionId, debitType,	sequenceType, 
				creditorId, mandateId, mandateSignDate);
		
		paymentData.setAccountCurrency(accountCurrency);
		// Amendment details are read only when the amendment indicator is present and true; an
		// absent indicator counts as no amendment.
		if (mandateInfo.getAmdmntInd() != null && mandateInfo.getAmdmntInd().booleanValue()) {
			AmendmentInformationDetailsSDD amendmentInfo = mandateInfo.getAmdmntInfDtls();
			if (amendmentInfo != null) {
				if (amendmentInfo.getOrgnlCdtrSchmeId() != null) {
					if (amendmentInfo.getOrgnlCdtrSchmeId().getNm() != null) {
						paymentData.setOriginalCreditor(
								amendmentInfo.getOrgnlCdtrSchmeId().getNm().getValue());
					}
					PartySEPA2 originalCreditorId = amendmentInfo.getOrgnlCdtrSchmeId().getId();
					if (originalCreditorId != null) {
						paymentData.setOriginalCreditorId(
								originalCreditorId.getPrvtId().getOthr().getId().getValue());
					}
				}
				if (amendmentInfo.getOrgnlMndtId() != null) {
					paymentData.setOriginalMandateId(amendmentInfo.getOrgnlMndtId().getValue());
				}
				// The original debtor account and the original debtor agent are handled as
				// alternatives. When an original account is present, any original agent is
				// ignored.
				if (amendmentInfo.getOrgnlDbtrAcct() != null) {
					IBAN2007Identifier iban = amendmentInfo.getOrgnlDbtrAcct().getId().getChoice1().getIBAN();
					if (iban != null) {
						paymentData.setOriginalRecipientIban(iban.getValue());
					}
					else {
						// If the original account has no IBAN in its first choice, only the fact
						// that the account changed is recorded.
						paymentData.setRecipientAccountHasChanged(true);
					}
				}
				else if (amendmentInfo.getOrgnlDbtrAgt() != null) {
					paymentData.setOriginalRecipientBic(
							amendmentInfo.getOrgnlDbtrAgt().getFinInstnId().getBIC().getValue());
				}
			}
		}
		// Remittance information is converted first, and the purpose code is then added as a
		// separate field.
		setPurposeInformation(t.getRmtInf(), paymentData);
		if (t.getPurp() != null) {
			paymentData.setPurposeCode(t.getPurp().getCd().getValue());
		}
		// Batch booking is inverted. For example, BtchBookg true yields a display flag of false,
		// false yields true, and an absent value also yields false.
		if (p.getBtchBookg() != null) {
			paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
		} else {
			paymentData.setDisplayAsSingleBooking(false);
		}
		// Addresses are converted only when a postal address exists, so the address data may stay
		// unset on the payment.
		if (creditor.getPstlAdr() != null) {
			paymentData.setOriginatorAddressData(getAddressData(creditor.getPstlAdr()));
		}
		if (debtor.getPstlAdr() != null) {
			paymentData.setRecipientAddressData(getAddressData(debtor.getPstlAdr()));
		}
		return paymentData;
	}
	
	private static String getBankIdentifier(FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1 choice) {
		// The agent is reduced to its BIC; any other identification in this choice returns null.
		if (choice.getBIC() != null) {
			return choice.getBIC().getValue();
		}
		else {
			return null;
		}
	}

	private static AddressData getAddressData(PostalAddressSEPA address) {
		AddressData addressData = new AddressData();
		CountryCode countryCode = address.getCtry();
		if (countryCode != null) {
			addressData.setCountry(countryCode.getValue());
		}
		// Address lines are appended in document order to the list the AddressData already holds.
		for (Max70Text line : address.getAdrLines()) {
			addressData.getAddressLines().add(line.getValue());
		}
		return addressData;
	}
	
	private static void setPurposeInformation(RemittanceInformationSEPA1Choice rmtInf, SEPAPaymentData paymentData) {
		if (rmtInf != null) {
			// An unstructured text is preferred. It is stored both as the single purpose line and
			// as the purpose, and it marks the purpose as unstructured.
			Max140Text unstructuredLine = rmtInf.getChoice1().getUstrd();
			if (unstructuredLine != null) {
				paymentData.setHasStructuredPurpose(false);
				paymentData.getUnstructuredPurposeLines().add(unstructuredLine.getValue());
				paymentData.setPurpose(unstructuredLine.getValue());
			}
			else if (rmtInf.getChoice1().getStrd() != null) {
				// For a structured remittance, only the creditor reference and its type code are
				// kept. The structured flag is not set in this branch.
				CreditorReferenceInformationSEPA1 cdtrRefInf = rmtInf.getChoice1().getStrd().getCdtrRefInf();
				if (cdtrRefInf != null) {
					paymentData.setPurposeReference(cdtrRefInf.getRef().getValue());
					paymentData.setPurposeReferenceTypeCode(cdtrRefInf.getTp().getCdOrPrtry().getCd().getValue());
				}
			}
		}
	}
}
