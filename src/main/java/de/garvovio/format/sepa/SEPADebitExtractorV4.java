/*
 * Converts between SEPA direct debit documents built from the generated pain00800302 schema
 * classes and flat SEPAPaymentData records, in both directions. On the reading side, getPayments
 * and getLogicalFiles walk every payment instruction and each of its transactions, and
 * getPaymentData merges instruction-level and transaction-level fields into one record, with
 * getAddress converting postal addresses. On the writing side, getDebitDocument builds a group
 * header with getGroupHeader and one payment instruction per input list with getLogicalFile, which
 * fills its transactions through getTransactions, getBankId and saveAddress. All methods are
 * static and share no state, so they can be called in any order.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.AddressData;
import de.garvovio.format.sepa.pain00800302.AccountIdentificationSEPA;
import de.garvovio.format.sepa.pain00800302.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.garvovio.format.sepa.pain00800302.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.sepa.pain00800302.ActiveOrHistoricCurrencyCodeEUR;
import de.garvovio.format.sepa.pain00800302.AmendmentInformationDetailsSDD;
import de.garvovio.format.sepa.pain00800302.BICIdentifier;
import de.garvovio.format.sepa.pain00800302.BatchBookingIndicator;
import de.garvovio.format.sepa.pain00800302.BranchAndFinancialInstitutionIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800302.BranchAndFinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00800302.CashAccountSEPA1;
import de.garvovio.format.sepa.pain00800302.CashAccountSEPA2;
import de.garvovio.format.sepa.pain00800302.CategoryPurposeSEPA;
import de.garvovio.format.sepa.pain00800302.ChargeBearerTypeSEPACode;
import de.garvovio.format.sepa.pain00800302.CountryCode;
import de.garvovio.format.sepa.pain00800302.CustomerDirectDebitInitiationV02;
import de.garvovio.format.sepa.pain00800302.DecimalNumber;
import de.garvovio.format.sepa.pain00800302.DirectDebitTransactionInformationSDD;
import de.garvovio.format.sepa.pain00800302.DirectDebitTransactionSDD;
import de.garvovio.format.sepa.pain00800302.Document;
import de.garvovio.format.sepa.pain00800302.ExternalCategoryPurpose1Code;
import de.garvovio.format.sepa.pain00800302.ExternalLocalInstrument1Code;
import de.garvovio.format.sepa.pain00800302.ExternalPurpose1Code;
import de.garvovio.format.sepa.pain00800302.ExternalServiceLevel1Code;
import de.garvovio.format.sepa.pain00800302.FinancialInstitutionIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800302.FinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00800302.FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1;
import de.garvovio.format.sepa.pain00800302.GroupHeaderSDD;
import de.garvovio.format.sepa.pain00800302.IBAN2007Identifier;
import de.garvovio.format.sepa.pain00800302.ISODate;
import de.garvovio.format.sepa.pain00800302.ISODateTime;
import de.garvovio.format.sepa.pain00800302.IdentificationSchemeNameSEPA;
import de.garvovio.format.sepa.pain00800302.LocalInstrumentSEPA;
import de.garvovio.format.sepa.pain00800302.MandateRelatedInformationSDD;
import de.garvovio.format.sepa.pain00800302.Max140Text;
import de.garvovio.format.sepa.pain00800302.Max15NumericText;
import de.garvovio.format.sepa.pain00800302.Max70Text;
import de.garvovio.format.sepa.pain00800302.OthrIdentification;
import de.garvovio.format.sepa.pain00800302.OthrIdentificationCode;
import de.garvovio.format.sepa.pain00800302.PartyIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800302.PartyIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800302.PartyIdentificationSEPA3;
import de.garvovio.format.sepa.pain00800302.PartyIdentificationSEPA4;
import de.garvovio.format.sepa.pain00800302.PartyIdentificationSEPA5;
import de.garvovio.format.sepa.pain00800302.PartySEPA2;
import de.garvovio.format.sepa.pain00800302.PaymentIdentificationSEPA;
import de.garvovio.format.sepa.pain00800302.PaymentInstructionInformationSDD;
import de.garvovio.format.sepa.pain00800302.PaymentMethod2Code;
import de.garvovio.format.sepa.pain00800302.PaymentTypeInformationSDD;
import de.garvovio.format.sepa.pain00800302.PersonIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800302.PostalAddressSEPA;
import de.garvovio.format.sepa.pain00800302.PurposeSEPA;
import de.garvovio.format.sepa.pain00800302.RemittanceInformationSEPA1Choice;
import de.garvovio.format.sepa.pain00800302.RemittanceInformationSEPA1Choice.RemittanceInformationSEPA1Choice_C1;
import de.garvovio.format.sepa.pain00800302.RestrictedFinancialIdentificationSEPA;
import de.garvovio.format.sepa.pain00800302.RestrictedIdentificationSEPA1;
import de.garvovio.format.sepa.pain00800302.RestrictedIdentificationSEPA2;
import de.garvovio.format.sepa.pain00800302.RestrictedPersonIdentificationSEPA;
import de.garvovio.format.sepa.pain00800302.RestrictedPersonIdentificationSchemeNameSEPA;
import de.garvovio.format.sepa.pain00800302.RestrictedPersonIdentifierSEPA;
import de.garvovio.format.sepa.pain00800302.RestrictedSMNDACode;
import de.garvovio.format.sepa.pain00800302.SequenceType1Code;
import de.garvovio.format.sepa.pain00800302.ServiceLevelSEPA;
import de.garvovio.format.sepa.pain00800302.TrueFalseIndicator;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Stateless helper. The read methods expect a document whose mandatory schema elements are
 * populated, and the write methods expect payment records whose mandatory fields (names, IBANs,
 * amount, dates, mandate data) are set.
 */
public class SEPADebitExtractorV4 {

        /**
         * Looks only at the first payment instruction. Enum.valueOf throws
         * IllegalArgumentException when the local instrument code is not the exact name of a
         * DebitType constant, and an empty instruction list makes get(0) throw.
         */
        public static GeneralSEPAWriter.DebitType getDebitType(Document document) {
		PaymentInstructionInformationSDD pmtInf =
			document.getCstmrDrctDbtInitn().getPmtInfs().get(0);
		return GeneralSEPAWriter.DebitType.valueOf(pmtInf.getPmtTpInf().getLclInstrm().getCd().getValue());
	}
	
	/**
	 * Returns the requested collection date of the first payment instruction only. Later
	 * instructions with other dates are not consulted.
	 */
	public static XMLDate getDateSRZ(Document document) {
		PaymentInstructionInformationSDD pmtInf =
			document.getCstmrDrctDbtInitn().getPmtInfs().get(0);
		return pmtInf.getReqdColltnDt();
	}
    	
	/**
	 * Flattens the document into one list, ordered instruction by instruction and then by
	 * transaction within each instruction. Instruction boundaries are lost; use getLogicalFiles to
	 * keep them.
	 */
	protected static List<SEPAPaymentData> getPayments(Document document) throws IOException, SAXException {
		List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
		CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn = document.getCstmrDrctDbtInitn();
		// The message id and the initiating party name come from the group header and are copied
		// into every payment record built below.
		String msgId = cstmrDrctDbtInitn.getGrpHdr().getMsgId().getValue();
		String initParty = SimpleStringElement.getValue(cstmrDrctDbtInitn.getGrpHdr().getInitgPty().getNm());
		for (PaymentInstructionInformationSDD p : cstmrDrctDbtInitn.getPmtInfs()) {
			for (DirectDebitTransactionInformationSDD c : p.getDrctDbtTxInfs()) {
					payments.add(getPaymentData(msgId, initParty, p, c));
			}
		}
		return payments;		
	}

	/**
	 * Builds one SEPALogicalFile per payment instruction, keyed by its PmtInfId and the message
	 * id. Each file carries the declared transaction count and control sum, plus its transactions
	 * converted by getPaymentData.
	 */
	protected static List<SEPALogicalFile> getLogicalFiles(Document document) 
	throws IOException, SAXException {

	    List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();

	    CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn = document.getCstmrDrctDbtInitn();

	    String msgId = cstmrDrctDbtInitn.getGrpHdr().getMsgId().getValue();
	    String initParty = SimpleStringElement.getValue(cstmrDrctDbtInitn.getGrpHdr().getInitgPty().getNm());

	    for (PaymentInstructionInformationSDD p : cstmrDrctDbtInitn.getPmtInfs()) {
	
		// An absent PmtInfId becomes the empty string rather than null, so SEPALogicalFile always
		// receives a non-null id.
		String pmtInfId = "";
		if (p.getPmtInfId() != null) {
		    pmtInfId = p.getPmtInfId().getValue();
		}		    
		SEPALogicalFile logicalFile= new SEPALogicalFile(pmtInfId, msgId);
		// Copies the counts declared in the document as they stand. They are not recomputed from
		// the transactions added below.
		setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());
		
		for (DirectDebitTransactionInformationSDD c : p.getDrctDbtTxInfs()) {
		    logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
		}
		logicalFiles.add(logicalFile);
	    }

	    // Every file read by this class is tagged with version V27, whatever the document itself
	    // states.
	    for (SEPALogicalFile f : logicalFiles) {
		f.setVersion(GeneralSEPAWriter.Version.V27);
	    }
	    
	    return logicalFiles;

	}
	
	/**
	 * Both values are optional in the document. A null argument leaves the corresponding field of
	 * the logical file untouched.
	 */
	private static void setAdditionalFields(SEPALogicalFile logicalFile,
		Max15NumericText nbOfTxs, DecimalNumber ctrlSum) {

	    if (nbOfTxs != null) {
		// The numeric text is parsed with Long.parseLong, so a non-numeric value throws
		// NumberFormatException.
		logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
	    }
	    if (ctrlSum != null) {
		logicalFile.setCtrlSum(ctrlSum.getValue());
	    }
	}

	/**
	 * Builds one payment record from a payment instruction p and one of its transactions t.
	 * Creditor side, collection date and debit or sequence type come from p. Debtor side, amount,
	 * ids, mandate and amendment data come from t. Where both levels may carry a value (ultimate
	 * creditor, creditor scheme id), one level wins as documented at each step.
	 */
	private static SEPAPaymentData getPaymentData(String msgId,
			String initParty, PaymentInstructionInformationSDD p,
			DirectDebitTransactionInformationSDD t) {

		// Gemeinsame Daten:
		PartyIdentificationSEPA5 creditor = p.getCdtr();
		String orig = creditor.getNm().getValue();
		String origIban = p.getCdtrAcct().getId().getIBAN().getValue();

		Currency accountCurrency = null;
		ActiveOrHistoricCurrencyCode ccy = p.getCdtrAcct().getCcy();
		if (ccy != null) {
		    // The account currency is optional. When absent the record's account currency stays
		    // null, and the write path then omits Ccy.
		    accountCurrency = Currency.getInstance(ccy.getValue());
		}

		String origBic = "";
		// The creditor agent may be identified without a BIC, for example by the NOTPROVIDED
		// alternative that getBankId writes. In that case origBic stays the empty string.
		BICIdentifier bic = p.getCdtrAgt().getFinInstnId().getChoice1().getBIC();
		if (bic != null) {
			origBic = bic.getValue();
		}

		String ultimateOrig = null;
		// An ultimate creditor on the payment instruction takes precedence. The transaction-level
		// one is used only when the instruction has none. The write path emits it per transaction,
		// so documents built here are read back through the second branch.
		if (p.getUltmtCdtr() != null) {
			ultimateOrig = SimpleStringElement.getValue((p.getUltmtCdtr().getNm()));
		} else if (t.getUltmtCdtr() != null) {
			ultimateOrig = SimpleStringElement.getValue((t.getUltmtCdtr().getNm()));
		}

		// Transaktionsdaten:
		PartyIdentificationSEPA2 debtor = t.getDbtr();
		String recip = debtor.getNm().getValue();
		String recipIban = t.getDbtrAcct().getId().getIBAN().getValue();
		String recipBic = "";
		BICIdentifier bic2 = t.getDbtrAgt().getFinInstnId().getChoice1().getBIC();
		if (bic2 != null) {
			recipBic = bic2.getValue();
		}

		String ultimateRecip = null;
		if (t.getUltmtDbtr() != null) {
			ultimateRecip = SimpleStringElement.getValue(t.getUltmtDbtr().getNm());
		}

		BigDecimal amount = t.getInstdAmt().getValue();
		Date executionDate = p.getReqdColltnDt().getDate();

		String purpose = null;
		// Only unstructured remittance text is read. A missing RmtInf, choice or Ustrd yields the
		// empty string, never null.
		if (t.getRmtInf() != null && t.getRmtInf().getChoice1() != null && t.getRmtInf().getChoice1().getUstrd() != null) {
			purpose = t.getRmtInf().getChoice1().getUstrd().getValue();
		} else {
			purpose = "";
		}

		String paymentCategory = null;
		if (p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null && p.getPmtTpInf().getCtgyPurp().getCd() != null) {
			paymentCategory = p.getPmtTpInf().getCtgyPurp().getCd().getValue();
		}
		
		String endToEndId = t.getPmtId().getEndToEndId().getValue();
		// The placeholder end-to-end id NOTPROVIDED maps to the empty string. getTransactions
		// later regenerates an id for empty values when writing.
		if ("NOTPROVIDED".equals(endToEndId)) {
		    endToEndId = "";
		}

		String instructionId = null;
		if (t.getPmtId().getInstrId() != null) {
			instructionId = t.getPmtId().getInstrId().getValue();
		} else {
			instructionId = "";
		}

		// Unlike the category purpose above, these reads have no null guards, so the payment type
		// information, its local instrument and its sequence type must be present.
		String debitType = p.getPmtTpInf().getLclInstrm().getCd().getValue();
		String sequenceType = p.getPmtTpInf().getSeqTp().getValue();

		DirectDebitTransactionSDD ddt = t.getDrctDbtTx();
		String creditorId = null;
		// The creditor scheme id is looked up at transaction level first, then at instruction
		// level, and otherwise becomes the empty string. Whichever level is used must contain the
		// full PrvtId/Othr/Id path.
		if (ddt.getCdtrSchmeId() != null) {
		    creditorId = ddt.getCdtrSchmeId().getId().getPrvtId().getOthr()
			    .getId().getValue();
		} else if (p.getCdtrSchmeId() != null) {
		    creditorId = p.getCdtrSchmeId().getId().getPrvtId().getOthr()
			    .getId().getValue();
		} else {
		    creditorId="";
		}
		
		MandateRelatedInformationSDD mandateInfo = ddt.getMndtRltdInf();
		String mandateId = mandateInfo.getMndtId().getValue();
		// The mandate id and signature date are mandatory here. A missing mandate block or
		// signature date fails with a NullPointerException.
		Date mandateSignDate = mandateInfo.getDtOfSgntr().getDate();

		SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, ultimateOrig, recip, recipIban, recipBic,
		        ultimateRecip, amount, executionDate, purpose, paymentCategory, endToEndId, instructionId, debitType, sequenceType, creditorId,
		        mandateId, mandateSignDate);
		
		paymentData.setAccountCurrency(accountCurrency);
		
		// Änderungsdaten: Prüfen, ob überhaupt eine Änderung vorliegt
		if (mandateInfo.getAmdmntInd() != null && mandateInfo.getAmdmntInd().booleanValue() == true) {
			AmendmentInformationDetailsSDD amendmentInfo = mandateInfo.getAmdmntInfDtls();
			if (amendmentInfo != null) {
				// Gläubigerkennung ist geändert?
				if (amendmentInfo.getOrgnlCdtrSchmeId() != null) {
					// Alter Gläubigername?
					if (amendmentInfo.getOrgnlCdtrSchmeId().getNm() != null) {
					    // The original creditor name and the original creditor id are read
					    // independently, so either may be set without the other.
					    String originalCreditor = amendmentInfo.getOrgnlCdtrSchmeId().getNm().getValue();
				            paymentData.setOriginalCreditor(originalCreditor);
					}
					// Alte Gläubigerid?
					if (amendmentInfo.getOrgnlCdtrSchmeId().getId() != null) {
					    RestrictedPersonIdentifierSEPA cid = amendmentInfo.getOrgnlCdtrSchmeId().getId().getPrvtId().getOthr().getId();
					    String originalCreditorId = cid.getValue();
					    paymentData.setOriginalCreditorId(originalCreditorId);
					}
				}
				// Mandatsreferenz geändert?
				if (amendmentInfo.getOrgnlMndtId() != null) {
					paymentData.setOriginalMandateId(amendmentInfo.getOrgnlMndtId().getValue());
				}
				// Bank des Debitors geändert?
				BranchAndFinancialInstitutionIdentificationSEPA2 origDbtrAgt = amendmentInfo.getOrgnlDbtrAgt();
				// A changed debtor agent sets both the bank-changed and account-changed flags, and
				// any OrgnlDbtrAcct is then not read. This matches the write side, which emits the
				// original account only when the bank flag is false.
				if (origDbtrAgt != null) {
					paymentData.setRecipientBankHasChanged(true);
					paymentData.setRecipientAccountHasChanged(true); // Wenn sich die Bank ändert, ist die Kontonummer definitiv geändert
				} else {
					// Kontonummer des Debitors geändert?
					CashAccountSEPA2 orgnlDbtrAcct =  amendmentInfo.getOrgnlDbtrAcct();
					if (orgnlDbtrAcct != null) {
						// Only when the agent did not change is the original debtor IBAN kept,
						// together with the account-changed flag.
						paymentData.setOriginalRecipientIban(amendmentInfo.getOrgnlDbtrAcct().getId().getIBAN().getValue());
						paymentData.setRecipientAccountHasChanged(true);
					}
				}
			}
		}
		
		// Verwendungszweckcode:
		PurposeSEPA purposeCode = t.getPurp();
		if (purposeCode != null) {
			// The purpose code is optional. When present, its Cd element is read without a further
			// null check.
			paymentData.setPurposeCode(purposeCode.getCd().getValue());
		}
		
		// Sammler?
		if (p.getBtchBookg() != null) {
		    // Vorsicht, Double Negation!
		    paymentData.setDisplayAsSingleBooking(p.getBtchBookg().booleanValue() ? false : true);
		} else {
		    paymentData.setDisplayAsSingleBooking(false); // Default
		}

		// The creditor's address comes from the instruction and the debtor's from the transaction.
		// getAddress returns null for a missing address, which leaves the record's address null.
		paymentData.setOriginatorAddressData(getAddress(creditor.getPstlAdr()));
		paymentData.setRecipientAddressData(getAddress(debtor.getPstlAdr()));		
		
		return paymentData;
	}
    
    /**
     * Wraps a single payment in a one-instruction document. "TempMessageId" is used both as the
     * message id and as the PmtInfId, so a generated end-to-end id becomes "TempMessageId-1".
     */
    public static Document getDebitDocument(SEPAPaymentData paymentData) throws IOException {
	List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
	paymentList.add(paymentData);
	// BtchBookg is written as false only for single-booking display. Otherwise it is omitted,
	// which the read path maps back to displayAsSingleBooking false.
	PaymentInstructionInformationSDD logicalFile = getLogicalFile("TempMessageId",
		paymentData.displayAsSingleBooking() ? Boolean.FALSE : null,
			paymentList);

	GroupHeaderSDD grpHdr = getGroupHeader("TempMessageId",
		paymentData.getInitiatingParty(), 1,
		paymentData.getAmount());
	CustomerDirectDebitInitiationV02 cstmrCdtTrfInitn = new CustomerDirectDebitInitiationV02(
		grpHdr);
	cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
	return new Document(cstmrCdtTrfInitn);

    }

    /**
     * Builds one payment instruction per inner list. Every inner list must hold at least one
     * payment, because getLogicalFile takes its metadata from the first element. The group header
     * totals cover all lists.
     */
    public static Document getDebitDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists)
            throws IOException, SAXException {

        int totalCountTransactions = 0;
        BigDecimal ctrlSum = BigDecimal.ZERO;

        int countLogicalFiles = paymentLists.size();
        List<PaymentInstructionInformationSDD> logicalFiles = new ArrayList<PaymentInstructionInformationSDD>(countLogicalFiles);

        for (int i = 0; i < countLogicalFiles; i++) {
            List<SEPAPaymentData> paymentList = paymentLists.get(i);
            String pmtInfId = null;
            Boolean btchBookg = null;
            // Batch booking and PmtInfId are taken from the first payment of the list only. The
            // other payments in the same list do not influence them.
            if (paymentList != null && paymentList.size() > 0) {
        	if (paymentList.get(0).displayAsSingleBooking()) {
        	    btchBookg = Boolean.FALSE;
        	}
        	pmtInfId = paymentList.get(0).getPmtInfId();
            }
            // A payment without its own PmtInfId gets one from GeneralSEPAWriter.buildPmtInfId,
            // given the message id, the 1-based list position and the list size.
            if (pmtInfId == null) {
        	// Zahlungsanweisungsnummer bauen...
        	pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
            }
            logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList));
            // The running totals feed the group header. For example, lists holding amounts 10.00
            // and 5.50, and a second list holding 2.25, give 3 transactions and a control sum of
            // 17.75.
            totalCountTransactions += paymentList.size();
            for (SEPAPaymentData payment : paymentList) {
                ctrlSum = ctrlSum.add(payment.getAmount());
            }
        }

        GroupHeaderSDD grpHdr = getGroupHeader(messageId, initiatingParty,
                totalCountTransactions, ctrlSum);

        CustomerDirectDebitInitiationV02 cstmrCdtTrfInitn = new CustomerDirectDebitInitiationV02(grpHdr);
        for (PaymentInstructionInformationSDD logicalFile : logicalFiles) {
            cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
        }

        return new Document(cstmrCdtTrfInitn);
    }

    /**
     * The initiating party name is set only for a non-empty string, so a null or empty name leaves
     * the party without Nm. The transaction count is rendered as decimal text and the control sum
     * is always written.
     */
    private static GroupHeaderSDD getGroupHeader(String messageId, String initiatingParty, long totalCountTransactions, BigDecimal controlSum) {

        PartyIdentificationSEPA1 initParty = new PartyIdentificationSEPA1();
        if (initiatingParty != null && !initiatingParty.isEmpty()) {
            initParty.setNm(new Max70Text(initiatingParty));
        }

        GroupHeaderSDD grpHdr = new GroupHeaderSDD(
                new RestrictedIdentificationSEPA1(messageId), new ISODateTime(), new Max15NumericText(String.valueOf(totalCountTransactions)),
                initParty);
        grpHdr.setCtrlSum(new DecimalNumber(controlSum));
        return grpHdr;
    }

    /**
     * Builds one payment instruction whose metadata is all taken from the first payment: debit
     * type, sequence type, category purpose, collection date, creditor name, IBAN, BIC, account
     * currency and address. It then appends one transaction per payment and sets NbOfTxs and
     * CtrlSum from what was actually added.
     */
    private static PaymentInstructionInformationSDD getLogicalFile(
            String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList) {

        // Wir gehen davon aus, dass alle Elememte der Liste dieselben
        // Metadaten haben
        SEPAPaymentData firstPayment = paymentList.get(0);

        LocalInstrumentSEPA debitType = null;
        // Only the exact strings "B2B" and "CORE" select those instruments. Any other value,
        // including null, falls through to COR1.
        if ("B2B".equals(firstPayment.getDebitType())) {
            debitType = new LocalInstrumentSEPA(new ExternalLocalInstrument1Code(LocalInstrumentCodeSDD.B2B.getValue()));
        } else if ("CORE".equals(firstPayment.getDebitType())) {
            debitType = new LocalInstrumentSEPA(new ExternalLocalInstrument1Code(LocalInstrumentCodeSDD.CORE.getValue()));
        } else {
            debitType = new LocalInstrumentSEPA(new ExternalLocalInstrument1Code(LocalInstrumentCodeSDD.COR1.getValue()));
        }
        
        SequenceType1Code sequenceType = null;
        String seqType = firstPayment.getSequenceType();
        // FRST, RCUR and FNAL are passed through. Any other value, including null, is written as
        // OOFF.
        if ("FRST".equals(seqType)) {
            sequenceType = new SequenceType1Code("FRST");
        } else if ("RCUR".equals(seqType)) {
            sequenceType = new SequenceType1Code("RCUR");
        } else if ("FNAL".equals(seqType)) {
            sequenceType = new SequenceType1Code("FNAL");
        } else {
            sequenceType = new SequenceType1Code("OOFF");
        }
        
        // The service level is always the GeneralSEPAExtractor.SEPA constant. The category purpose
        // is added afterwards only for a non-empty value.
        PaymentTypeInformationSDD pmtTpInf = new PaymentTypeInformationSDD(
                new ServiceLevelSEPA(new ExternalServiceLevel1Code(
                        GeneralSEPAExtractor.SEPA)), debitType, sequenceType);

        // Rechnungsart
        String categoryPurpose = firstPayment.getPaymentCategory();
        if (categoryPurpose != null && categoryPurpose.length() > 0) {
            pmtTpInf.setCtgyPurp(new CategoryPurposeSEPA(
                    new ExternalCategoryPurpose1Code(categoryPurpose)));
        }

        // The collection date is converted through YYMMDD from the first payment's execution date
        // in milliseconds. A null execution date fails here.
        ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));

        PartyIdentificationSEPA5 originator = new PartyIdentificationSEPA5(new Max70Text(firstPayment.getOriginator()));
        CashAccountSEPA1 originatorIban = new CashAccountSEPA1(new AccountIdentificationSEPA(new IBAN2007Identifier(firstPayment.getOriginatorIban())));
        // Ccy is written only when the record has an account currency. The read path maps it back
        // from the currency code.
        if (firstPayment.getAccountCurrency() != null) {
            originatorIban.setCcy(new ActiveOrHistoricCurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
        }
        PaymentInstructionInformationSDD logicalFile = new PaymentInstructionInformationSDD(
        	new RestrictedIdentificationSEPA1(logicalFileId), new PaymentMethod2Code("DD"), pmtTpInf, executionDate, originator,
        		originatorIban, getBankId(firstPayment.getOriginatorBic()));
        // The charge bearer is always the SLEV constant of SEPAFeeType.
        logicalFile.setChrgBr(new ChargeBearerTypeSEPACode(SEPAFeeType.SLEV.name()));
        
        // A null btchBookg leaves BtchBookg out of the instruction rather than writing false.
        if (btchBookg != null) {
            logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg));
        }

        // saveAddress returns null when the address is missing or has neither a valid country nor
        // lines, and then no PstlAdr is attached to the creditor.
        PostalAddressSEPA pstlAdr = saveAddress(firstPayment.getOriginatorAddressData());
        if (pstlAdr != null) {
            originator.setPstlAdr(pstlAdr);
        }

        BigDecimal controlSum = BigDecimal.ZERO;

        // The control sum is recomputed from the amounts of the transactions just built,
        // independently of the group header total computed by the caller.
        for (DirectDebitTransactionInformationSDD t : getTransactions(logicalFileId, paymentList)) {
            logicalFile.getDrctDbtTxInfs().add(t);
            controlSum = controlSum.add(t.getInstdAmt().getValue());
        }

        // NbOfTxs is the number of transactions actually added, which always equals the size of
        // paymentList.
        logicalFile.setNbOfTxs(new Max15NumericText(
                String.valueOf(logicalFile.getDrctDbtTxInfs().size())));
        logicalFile.setCtrlSum(new DecimalNumber(controlSum));

        return logicalFile;
    }

    /**
     * A BIC is used only when its trimmed length is at least 8 characters. A null, blank or
     * shorter value yields the Othr identification NOTPROVIDED. The read path maps that case back
     * to an empty BIC string.
     */
    private static BranchAndFinancialInstitutionIdentificationSEPA3 getBankId(String bic) {
        // Ohne gültige BIC wird NOTPROVIDED eingetragen
        FinancialInstitutionIdentificationSEPA3_C1 c = null;
        if (bic != null && bic.trim().length() >= 8) {
            c = FinancialInstitutionIdentificationSEPA3_C1
                    .fromBIC(new BICIdentifier(bic.trim()));
        } else {
            c = FinancialInstitutionIdentificationSEPA3_C1
                    .fromOthr(new OthrIdentification(
                            new OthrIdentificationCode("NOTPROVIDED")));
        }
        return new BranchAndFinancialInstitutionIdentificationSEPA3(
                new FinancialInstitutionIdentificationSEPA3(c));
    }

    /**
     * Converts each payment into a transaction, in list order. The end-to-end id counter starts at
     * 1 for every call, so generated ids are unique only within one instruction.
     */
    private static List<DirectDebitTransactionInformationSDD> getTransactions(
            String logicalFileId, List<SEPAPaymentData> paymentList) {

        List<DirectDebitTransactionInformationSDD> transactions = new ArrayList<DirectDebitTransactionInformationSDD>(
                paymentList.size());

        int transactionId = 1;

        for (SEPAPaymentData paymentData : paymentList) {
            String endToEndId = paymentData.getEndToEndId();
            // Wenn keine End2EndId vorhanden, dann brauchen wir eine
            if (endToEndId == null || endToEndId.length( )== 0 || endToEndId.startsWith("TempMessageId")) {
                // Ids carried over from a document written by the single-payment method start with
                // "TempMessageId", so they are replaced here by ids based on the real logical file
                // id.
                endToEndId = logicalFileId + "-" + transactionId++;
            }
            PaymentIdentificationSEPA pmtId = new PaymentIdentificationSEPA(
                    new RestrictedIdentificationSEPA1(endToEndId));
            // (Optionale) Auftragsnummer
            String instructionId = paymentData.getInstructionId();
            if (instructionId != null && instructionId.length() > 0) {
                pmtId.setInstrId(new RestrictedIdentificationSEPA1(instructionId));
            }
            // The instructed amount is always written in EUR, whatever the record's account
            // currency.
            ActiveOrHistoricCurrencyAndAmountSEPA amount = new ActiveOrHistoricCurrencyAndAmountSEPA(paymentData.getAmount(),
                    new ActiveOrHistoricCurrencyCodeEUR("EUR"));
            PartyIdentificationSEPA2 recipient = new PartyIdentificationSEPA2(new Max70Text(paymentData.getRecipient()));
            PostalAddressSEPA pstlAdr = saveAddress(paymentData.getRecipientAddressData());
            if (pstlAdr != null) {
                recipient.setPstlAdr(pstlAdr);
            }
            CashAccountSEPA2 recipientIban = new CashAccountSEPA2(new AccountIdentificationSEPA(new IBAN2007Identifier(paymentData.getRecipientIban())));
            RestrictedIdentificationSEPA2 mndtId = new RestrictedIdentificationSEPA2(paymentData.getMandateId());

            // The mandate signature date is mandatory. A null date fails here with a
            // NullPointerException.
            ISODate dtOfSgntr = new ISODate(new YYMMDD(paymentData.getMandateSignDate().getTime()));
            MandateRelatedInformationSDD mndtRltdInf = new MandateRelatedInformationSDD(mndtId, dtOfSgntr);

            String originalCreditor = paymentData.getOriginalCreditor();
            String originalCreditorId = paymentData.getOriginalCreditorId();
            /*
             * Nur wenn es einen alten Gläubiger oder eine alte Gläubigerid oder
             * eine alte Mandatsreferenz gibt oder wir auf eine neue Bank
             * verweisen, dann wird es Zeit für Änderungsdaten...
             */
            if (originalCreditor != null || originalCreditorId != null
                    || paymentData.getOriginalMandateId() != null 
                    || paymentData.recipientBankHasChanged()
                    || paymentData.getOriginalRecipientIban() != null) {

                // Amendment details are built when any original creditor name, original creditor
                // id, original mandate id, changed-bank flag or original debtor IBAN is present.
                // The amendment indicator is set to true only in that case.
                AmendmentInformationDetailsSDD am = new AmendmentInformationDetailsSDD();
                // Alte Gläubigerdaten vorhanden?
                if (originalCreditor != null || originalCreditorId != null) {
                    // The original creditor block holds the name, the id, or both, depending on
                    // which values are non-null. The id uses the same SEPA scheme name structure
                    // as the current creditor id below.
                    PartyIdentificationSEPA4 origcdtrSchmeId = new PartyIdentificationSEPA4();
                    if (originalCreditor != null) {
                        origcdtrSchmeId.setNm(new Max70Text(originalCreditor));
                    }
                    if (originalCreditorId != null) {
                        RestrictedPersonIdentifierSEPA cid = new RestrictedPersonIdentifierSEPA(originalCreditorId);
                        RestrictedPersonIdentificationSEPA personId = new RestrictedPersonIdentificationSEPA(cid,
                                new RestrictedPersonIdentificationSchemeNameSEPA(new IdentificationSchemeNameSEPA(
                                        GeneralSEPAExtractor.SEPA)));
                        origcdtrSchmeId.setId(new PartySEPA2(
                                new PersonIdentificationSEPA2(personId)));
                    }
                    am.setOrgnlCdtrSchmeId(origcdtrSchmeId);
                }
                if (paymentData.getOriginalMandateId() != null) {
                    RestrictedIdentificationSEPA2 origmndtId = new RestrictedIdentificationSEPA2(paymentData.getOriginalMandateId());
                    am.setOrgnlMndtId(origmndtId);
                }
                // Bank hat sich geändert?
                if (paymentData.recipientBankHasChanged()) {
                    // A changed debtor bank is written as the fixed code SMNDA in OrgnlDbtrAgt.
                    // Because of the else-if, an original debtor IBAN is then not written. This is
                    // the same precedence the read path applies.
                    am.setOrgnlDbtrAgt(new BranchAndFinancialInstitutionIdentificationSEPA2(
                	    new FinancialInstitutionIdentificationSEPA2(new RestrictedFinancialIdentificationSEPA(
                		    new RestrictedSMNDACode("SMNDA")))));    
                } else if (paymentData.getOriginalRecipientIban() != null) {
                    // Bankverbindung hat sich geändert?
                    CashAccountSEPA2 origrecipientIban = new CashAccountSEPA2(new AccountIdentificationSEPA(new IBAN2007Identifier(paymentData.getOriginalRecipientIban())));
                    am.setOrgnlDbtrAcct(origrecipientIban);
                }
                // SEPA Änderungsdaten einbauen        
                mndtRltdInf.setAmdmntInfDtls(am);
                mndtRltdInf.setAmdmntInd(new TrueFalseIndicator(true));
            }
            DirectDebitTransactionSDD drctDbtTx = new DirectDebitTransactionSDD(
                    mndtRltdInf);
            // The creditor scheme id is always written at transaction level and never on the
            // payment instruction. A null or empty creditor id is passed through unchanged.
            RestrictedPersonIdentifierSEPA cid = new RestrictedPersonIdentifierSEPA(paymentData.getCreditorId());
            RestrictedPersonIdentificationSEPA personId = new RestrictedPersonIdentificationSEPA(cid,
                    new RestrictedPersonIdentificationSchemeNameSEPA(
                            new IdentificationSchemeNameSEPA(GeneralSEPAExtractor.SEPA)));
            PartyIdentificationSEPA3 cdtrSchmeId = new PartyIdentificationSEPA3(
                    new PartySEPA2(new PersonIdentificationSEPA2(personId)));
            drctDbtTx.setCdtrSchmeId(cdtrSchmeId);
            // The debtor agent goes through getBankId as well, so a missing or short debtor BIC
            // becomes NOTPROVIDED.
            DirectDebitTransactionInformationSDD transaction = new DirectDebitTransactionInformationSDD(
                    pmtId, amount, drctDbtTx, getBankId(paymentData
                            .getRecipientBic()), recipient, recipientIban);

            // Optionaler ultimativer Vorgänger
            String ultimateCreditor = paymentData.getUltimateOriginator();
            // The ultimate creditor is written per transaction only when non-empty, even though
            // the read path prefers an instruction-level value.
            if (ultimateCreditor != null && ultimateCreditor.length() > 0) {
                PartyIdentificationSEPA1 ultmtCdtr = new PartyIdentificationSEPA1();
                ultmtCdtr.setNm(new Max70Text(ultimateCreditor));
                transaction.setUltmtCdtr(ultmtCdtr);
            }

            // Optionaler ultimativer Nachfolger
            String ultimateDebitor = paymentData.getUltimateRecipient();
            if (ultimateDebitor != null && ultimateDebitor.length() > 0) {
                PartyIdentificationSEPA1 ultmtDbtr = new PartyIdentificationSEPA1();
                ultmtDbtr.setNm(new Max70Text(ultimateDebitor));
                transaction.setUltmtDbtr(ultmtDbtr);
            }

            // Optionaler Verwendungszweckcode
            String purposeCode = paymentData.getPurposeCode();
            // The purpose code is trimmed before it is written. A value made only of whitespace is
            // skipped.
            if (purposeCode != null && purposeCode.trim().length() > 0) {
                transaction.setPurp(new PurposeSEPA(new ExternalPurpose1Code(purposeCode.trim())));
            }

            // Optionale Verwendungszwecktexte. Es ist nur Text mit 140 Zeichen
            // gestattet
            String purpose = paymentData.getPurpose();
            // Only unstructured remittance text is written, and only when non-empty. The value is
            // passed to Max140Text as it stands.
            if (purpose != null && purpose.length() > 0) {
                RemittanceInformationSEPA1Choice rmtInf = new RemittanceInformationSEPA1Choice(
                        RemittanceInformationSEPA1Choice_C1.fromUstrd(new Max140Text(purpose)));
                transaction.setRmtInf(rmtInf);
            }

            transactions.add(transaction);
        }
        return transactions;
    }

    /**
     * Converts a schema postal address into AddressData, keeping the address lines in order and
     * the country when present. A null address yields null.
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
        }
        return null;
    }

    /**
     * Builds a schema postal address from AddressData, creating it lazily only once a country or
     * at least one line needs storing. The result is null when the input is null or carries
     * neither.
     */
    private static PostalAddressSEPA saveAddress(AddressData addressData) {
        if (addressData != null) {

            PostalAddressSEPA pstlAdr = null;

            String countryCode = addressData.getCountry();
            // The country is kept only when its trimmed value has exactly two characters. For
            // example, "  AT " is stored as "AT", while a three-letter or blank value is dropped.
            if (countryCode != null && countryCode.trim().length() == 2) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddressSEPA();
                }
                pstlAdr.setCtry(new CountryCode(countryCode.trim()));
            }

            // Adresszeilen
            if (addressData.getAddressLines().size() > 0) {
                // The address lines are added untrimmed and in order. An address with lines but no
                // valid country still produces a PostalAddressSEPA.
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
