/*
 * Converts between a customer direct debit initiation Document (the generated ISO 20022 object
 * model) and the program's flat SEPAPaymentData records, in both directions. On the read side,
 * getLogicalFiles and getPayments walk every payment information block (PmtInf) and every
 * transaction inside it. getPaymentData then flattens creditor data from the block and debtor,
 * amount, mandate, amendment, remittance and address data from the transaction. On the write side,
 * getDebitDocument turns each list of payments into one block through getLogicalFile and
 * getTransactions, and sums amounts into the block and group header control sums. All methods are
 * static and share no state; the placeholder strings "NOTPROVIDED" and "TempMessageId" are written
 * by one side and recognised by the other.
 */
package de.garvovio.format.sepa;

import static de.garvovio.format.sepa.GeneralSEPAExtractor.SEPA;
import static de.garvovio.format.sepa.GeneralSEPAWriter.buildPmtInfId;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.AddressData;
import de.garvovio.format.iso20022.pain00800108.AccountIdentification4Choice;
import de.garvovio.format.iso20022.pain00800108.AccountIdentification4Choice.AccountIdentification4Choice_C1;
import de.garvovio.format.iso20022.pain00800108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.pain00800108.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.iso20022.pain00800108.AmendmentInformationDetails13;
import de.garvovio.format.iso20022.pain00800108.BICFIDec2014Identifier;
import de.garvovio.format.iso20022.pain00800108.BatchBookingIndicator;
import de.garvovio.format.iso20022.pain00800108.BranchAndFinancialInstitutionIdentification6;
import de.garvovio.format.iso20022.pain00800108.CashAccount38;
import de.garvovio.format.iso20022.pain00800108.CategoryPurpose1Choice;
import de.garvovio.format.iso20022.pain00800108.CategoryPurpose1Choice.CategoryPurpose1Choice_C1;
import de.garvovio.format.iso20022.pain00800108.ChargeBearerType1Code;
import de.garvovio.format.iso20022.pain00800108.CountryCode;
import de.garvovio.format.iso20022.pain00800108.CreditorReferenceInformation2;
import de.garvovio.format.iso20022.pain00800108.CreditorReferenceType1Choice;
import de.garvovio.format.iso20022.pain00800108.CreditorReferenceType1Choice.CreditorReferenceType1Choice_C1;
import de.garvovio.format.iso20022.pain00800108.CreditorReferenceType2;
import de.garvovio.format.iso20022.pain00800108.CustomerDirectDebitInitiationV08;
import de.garvovio.format.iso20022.pain00800108.DecimalNumber;
import de.garvovio.format.iso20022.pain00800108.DirectDebitTransaction10;
import de.garvovio.format.iso20022.pain00800108.DirectDebitTransactionInformation23;
import de.garvovio.format.iso20022.pain00800108.Document;
import de.garvovio.format.iso20022.pain00800108.DocumentType3Code;
import de.garvovio.format.iso20022.pain00800108.ExternalCategoryPurpose1Code;
import de.garvovio.format.iso20022.pain00800108.ExternalLocalInstrument1Code;
import de.garvovio.format.iso20022.pain00800108.ExternalPurpose1Code;
import de.garvovio.format.iso20022.pain00800108.ExternalServiceLevel1Code;
import de.garvovio.format.iso20022.pain00800108.FinancialInstitutionIdentification18;
import de.garvovio.format.iso20022.pain00800108.GenericAccountIdentification1;
import de.garvovio.format.iso20022.pain00800108.GenericFinancialIdentification1;
import de.garvovio.format.iso20022.pain00800108.GenericPersonIdentification1;
import de.garvovio.format.iso20022.pain00800108.GroupHeader83;
import de.garvovio.format.iso20022.pain00800108.IBAN2007Identifier;
import de.garvovio.format.iso20022.pain00800108.ISODate;
import de.garvovio.format.iso20022.pain00800108.ISODateTime;
import de.garvovio.format.iso20022.pain00800108.LEIIdentifier;
import de.garvovio.format.iso20022.pain00800108.LocalInstrument2Choice;
import de.garvovio.format.iso20022.pain00800108.LocalInstrument2Choice.LocalInstrument2Choice_C1;
import de.garvovio.format.iso20022.pain00800108.MandateRelatedInformation14;
import de.garvovio.format.iso20022.pain00800108.Max140Text;
import de.garvovio.format.iso20022.pain00800108.Max15NumericText;
import de.garvovio.format.iso20022.pain00800108.Max16Text;
import de.garvovio.format.iso20022.pain00800108.Max34Text;
import de.garvovio.format.iso20022.pain00800108.Max35Text;
import de.garvovio.format.iso20022.pain00800108.Max70Text;
import de.garvovio.format.iso20022.pain00800108.OrganisationIdentification29;
import de.garvovio.format.iso20022.pain00800108.Party38Choice;
import de.garvovio.format.iso20022.pain00800108.Party38Choice.Party38Choice_C1;
import de.garvovio.format.iso20022.pain00800108.PartyIdentification135;
import de.garvovio.format.iso20022.pain00800108.PaymentIdentification6;
import de.garvovio.format.iso20022.pain00800108.PaymentInstruction29;
import de.garvovio.format.iso20022.pain00800108.PaymentMethod2Code;
import de.garvovio.format.iso20022.pain00800108.PaymentTypeInformation29;
import de.garvovio.format.iso20022.pain00800108.PersonIdentification13;
import de.garvovio.format.iso20022.pain00800108.PersonIdentificationSchemeName1Choice;
import de.garvovio.format.iso20022.pain00800108.PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1;
import de.garvovio.format.iso20022.pain00800108.PostalAddress24;
import de.garvovio.format.iso20022.pain00800108.Purpose2Choice;
import de.garvovio.format.iso20022.pain00800108.Purpose2Choice.Purpose2Choice_C1;
import de.garvovio.format.iso20022.pain00800108.RemittanceInformation16;
import de.garvovio.format.iso20022.pain00800108.SequenceType3Code;
import de.garvovio.format.iso20022.pain00800108.ServiceLevel8Choice;
import de.garvovio.format.iso20022.pain00800108.ServiceLevel8Choice.ServiceLevel8Choice_C1;
import de.garvovio.format.iso20022.pain00800108.StructuredRemittanceInformation16;
import de.garvovio.format.iso20022.pain00800108.TrueFalseIndicator;
import de.garvovio.format.sepa.GeneralSEPAWriter.DebitType;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Holds only static methods: each read method takes an already built Document, and each write
 * method returns a new Document object.
 */
public class SEPADebitExtractorV8Iso
{
	
	/**
	 * Returns one SEPALogicalFile per PmtInf in document order, each filled with its transactions
	 * as converted by getPaymentData; a document without PmtInf blocks yields an empty list.
	 */
	protected static List<SEPALogicalFile> getLogicalFiles(Document document)
	{
		CustomerDirectDebitInitiationV08 cddi = document.getCstmrDrctDbtInitn();
		
        GroupHeader83 grpHdr = cddi.getGrpHdr();
        // MsgId is read directly with getValue, so the group header must carry it; the initiating
        // party name is optional and goes through getNonNullValue.
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        
        List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
        
        for(PaymentInstruction29 p : cddi.getPmtInfs())
        {
        	SEPALogicalFile logicalFile = new SEPALogicalFile(SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);
        	
        	// NbOfTxs and CtrlSum are copied as declared in the block, not recomputed from the
        	// transactions read below.
        	setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());

        	for(DirectDebitTransactionInformation23 c : p.getDrctDbtTxInfs())
        	{
        		logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
        	}
        	
        	logicalFiles.add(logicalFile);
        }
        
        // Every returned file is tagged with Version.Iso00800108 in a second pass after all blocks
        // are built.
        for(SEPALogicalFile f : logicalFiles)
        {
        	f.setVersion(Version.Iso00800108);
        }

		return logicalFiles;
	}
	

	
	/**
	 * Copies the optional block counters; a missing element leaves the logical file's own default
	 * untouched.
	 */
	private static void setAdditionalFields(SEPALogicalFile logicalFile, Max15NumericText nbOfTxs, DecimalNumber ctrlSum)
	{
		if(nbOfTxs != null)
		{
			// Text that is not a decimal integer makes Long.parseLong throw NumberFormatException,
			// which propagates out of getLogicalFiles.
			logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
		}
		
		if(ctrlSum != null)
		{
			logicalFile.setCtrlSum(ctrlSum.getValue());
		}
	}



	/**
	 * Same traversal as getLogicalFiles, but it flattens the transactions of all blocks into one
	 * list, so block boundaries and block counters are lost.
	 */
	protected static List<SEPAPaymentData> getPayments(Document document)
	{
		CustomerDirectDebitInitiationV08 cddi = document.getCstmrDrctDbtInitn();
		
        GroupHeader83 grpHdr = cddi.getGrpHdr();
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        
        List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
        
        for(PaymentInstruction29 p : cddi.getPmtInfs())
        {
        	for(DirectDebitTransactionInformation23 c : p.getDrctDbtTxInfs())
        	{
        		payments.add(getPaymentData(msgId, initParty, p, c));
        	}
        }
        

		
		return payments;
	}
	

	
	/**
	 * Builds one SEPAPaymentData from transaction t and its enclosing block p. The originator
	 * (creditor) side comes from p and the recipient (debtor) side from t. Where an element may
	 * sit on either level, the lookup order differs per field, as noted below.
	 */
	private static SEPAPaymentData getPaymentData(String msgId, String initParty, PaymentInstruction29 p, DirectDebitTransactionInformation23 t)
	{
		PartyIdentification135 creditor = p.getCdtr();
		String orig = SimpleStringElement.getNonNullValue(creditor.getNm());
		
		String origAccNumber = null;
		// Stays true when the account has neither an IBAN nor an Othr id, so such an account is
		// flagged as IBAN with a null number.
		boolean isOrigIban = true;
		
		AccountNumberInfo origAccNumberInfo = getAccountNumberInfo(p.getCdtrAcct().getId().getChoice1());
		if(origAccNumberInfo != null)
		{
			origAccNumber = origAccNumberInfo.getAccountNumber();
			isOrigIban = origAccNumberInfo.isFromIbanTag();
		}
		
		// Yields the BIC, the Othr id, "" for the "NOTPROVIDED" placeholder, or null when neither
		// element exists.
		String origBankCode = getBankIdentifier(p.getCdtrAgt().getFinInstnId());
		
		
		// The account currency is optional and stays null when CdtrAcct carries no Ccy.
		Currency accountCurrency = getCurrency(p.getCdtrAcct().getCcy());
		
		
		String ultimateOrig = "";
		
		// payment information level first, then transaction level
		if(p.getUltmtCdtr() != null)
		{
			ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtCdtr().getNm());
		}
		else if(t.getUltmtCdtr() != null)
		{
			ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
		}
		
		
		PartyIdentification135 debtor = t.getDbtr();
		String recip = SimpleStringElement.getNonNullValue(debtor.getNm());
		
		String recipAccNumber = null;
		boolean isRecipIban = true;
		
		AccountNumberInfo recipAccNumberInfo = getAccountNumberInfo(t.getDbtrAcct().getId().getChoice1());
		if(recipAccNumberInfo != null)
		{
			recipAccNumber = recipAccNumberInfo.getAccountNumber();
			isRecipIban = recipAccNumberInfo.isFromIbanTag();
		}
		
		String recipBankCode = getBankIdentifier(t.getDbtrAgt().getFinInstnId());
		
		// The ultimate debtor is read from the transaction only; unlike the ultimate creditor,
		// there is no block-level lookup.
		String ultimateRecip = "";
		if(t.getUltmtDbtr() != null)
		{
			ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());
		}
		
		
		ActiveOrHistoricCurrencyAndAmount ccyAndAmt = t.getInstdAmt();
		BigDecimal amount = ccyAndAmt.getValue();
		// The currency comes from the instructed amount's Ccy attribute, for example "EUR", and is
		// independent of the creditor account currency read above.
		Currency currency = Currency.getInstance(ccyAndAmt.getCcy().getValue());
		
		// The requested collection date is read from the block without a null check, so the block
		// must carry ReqdColltnDt.
		Date executionDate = p.getReqdColltnDt().getDate();
		
		
		// Category purpose uses the same order as the ultimate creditor: the block level wins and
		// the transaction level is only a fallback.
		String paymentCategory = "";
		if(p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null)
		{
			paymentCategory = SimpleStringElement.getNonNullValue(p.getPmtTpInf().getCtgyPurp().getChoice1().getCd());
		}
		else if(t.getPmtTpInf() != null && t.getPmtTpInf().getCtgyPurp() != null)
		{
			paymentCategory = SimpleStringElement.getNonNullValue(t.getPmtTpInf().getCtgyPurp().getChoice1().getCd());
		}
		
		
		String endToEndId = t.getPmtId().getEndToEndId().getValue();
		
		// A "NOTPROVIDED" end-to-end id becomes "", so when the payment is written again
		// getTransactions sees an empty id and generates "<PmtInfId>-<n>" in its place.
		if("NOTPROVIDED".equals(endToEndId))
		{
			endToEndId = "";
		}
		
		
		String instructionId = SimpleStringElement.getNonNullValue(t.getPmtId().getInstrId());
		
		String debitType = "";
		String sequenceType = "";
		
		// Here the order is reversed: a transaction-level PmtTpInf replaces the block one
		// entirely, so debit type and sequence type always come from the same element. Example:
		// block LclInstrm "CORE", transaction PmtTpInf with only SeqTp "RCUR", gives debitType ""
		// and sequenceType "RCUR".
		PaymentTypeInformation29 pmtTpInf = t.getPmtTpInf();
		if(pmtTpInf == null)
		{
			pmtTpInf = p.getPmtTpInf();
		}
		
		if(pmtTpInf != null)
		{
			debitType = getDebitType(pmtTpInf);
			sequenceType = SimpleStringElement.getNonNullValue(pmtTpInf.getSeqTp());
		}
		
		
		// The creditor scheme id is looked up at transaction level first, then at block level, and
		// falls back to "". In both cases only the first PrvtId Othr id counts.
		String creditorId = null;
		
        if(t.getDrctDbtTx() != null && t.getDrctDbtTx().getCdtrSchmeId() != null)
        {
        	creditorId = getCreditorId(t.getDrctDbtTx().getCdtrSchmeId());
        }
        else if(p.getCdtrSchmeId() != null)
        {
        	creditorId = getCreditorId(p.getCdtrSchmeId());
        }
        else
        {
        	creditorId = "";
        }
            
        
        String mandateId = "";
        Date mandateSignDate = null;
        // Mandate id and signature date are read only from the transaction's DrctDbtTx; an absent
        // DrctDbtTx leaves mandateId "" and the date null.
        MandateRelatedInformation14 mandateInfo = (t.getDrctDbtTx() != null ? t.getDrctDbtTx().getMndtRltdInf() : null);
        
        if(mandateInfo != null)
        {
        	mandateId = SimpleStringElement.getNonNullValue(mandateInfo.getMndtId());
        	
        	if(mandateInfo.getDtOfSgntr() != null)
        	{
        		mandateSignDate = mandateInfo.getDtOfSgntr().getDate();
        	}
        }
		

		SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, orig, origAccNumber, origBankCode, ultimateOrig, recip, recipAccNumber, recipBankCode, ultimateRecip, amount, currency, executionDate, null, paymentCategory, 
				endToEndId, instructionId, debitType, sequenceType, creditorId, mandateId, mandateSignDate);
		
		
		paymentData.setIsOriginatorIban(isOrigIban);
		paymentData.setIsRecipientIban(isRecipIban);
		
		
		// The LEI is taken only from an OrgId of creditor or debtor; it stays null otherwise.
		paymentData.setOriginatorLei(getLegalEntityIdentifier(creditor.getId()));
		paymentData.setRecipientLei(getLegalEntityIdentifier(debtor.getId()));
		
		
		paymentData.setAccountCurrency(accountCurrency);
		
		
		// set tags for mandate information only if a mandate is corrected (caution: the element might exist
		// but the amendment indicator can still be false)
		if(mandateInfo != null && mandateInfo.getAmdmntInd() != null && mandateInfo.getAmdmntInd().booleanValue() == true)
		{
			// Each original value below is set only when its element exists, so a bare AmdmntInd
			// without details changes nothing.
			AmendmentInformationDetails13 amendmentInfo = mandateInfo.getAmdmntInfDtls();
			
			if(amendmentInfo != null)
			{
				if(amendmentInfo.getOrgnlCdtrSchmeId() != null)
				{
					if(amendmentInfo.getOrgnlCdtrSchmeId().getNm() != null)
					{
						paymentData.setOriginalCreditor(amendmentInfo.getOrgnlCdtrSchmeId().getNm().getValue());
					}
					
					if(amendmentInfo.getOrgnlCdtrSchmeId().getId() != null)
					{
						// Only the first PrvtId Othr id is taken as the original creditor id; an
						// OrgId-based id is not read.
						PersonIdentification13 prvtId = amendmentInfo.getOrgnlCdtrSchmeId().getId().getChoice1().getPrvtId();
						if(prvtId != null)
						{
							if(prvtId.getOthrs().size() > 0)
							{
								prvtId.getOthrs().get(0).getId();
								
								paymentData.setOriginalCreditorId(prvtId.getOthrs().get(0).getId().getValue());
							}
						}
					}
				}
				
				if(amendmentInfo.getOrgnlMndtId() != null)
				{
					paymentData.setOriginalMandateId(amendmentInfo.getOrgnlMndtId().getValue());
				}
				
				// When OrgnlDbtrAcct exists, OrgnlDbtrAgt is not inspected. An original account
				// without an IBAN sets only the changed flag; this matches the writer, which emits
				// a fixed Othr id whenever a changed flag is set.
				if(amendmentInfo.getOrgnlDbtrAcct() != null)
				{
					AccountIdentification4Choice_C1 c1 = amendmentInfo.getOrgnlDbtrAcct().getId().getChoice1();
					if(c1.getIBAN() != null)
					{
						paymentData.setOriginalRecipientIban(c1.getIBAN().getValue());
					}
					else
					{
						paymentData.setRecipientAccountHasChanged(true);
					}
				}
				else if(amendmentInfo.getOrgnlDbtrAgt() != null)
				{
					FinancialInstitutionIdentification18 financialInstitution = amendmentInfo.getOrgnlDbtrAgt().getFinInstnId();
					
					if(financialInstitution.getBICFI() != null)
					{
						paymentData.setOriginalRecipientBic(financialInstitution.getBICFI().getValue());
					}
					else
					{
						paymentData.setRecipientBankHasChanged(true);
					}
				}
			}
		}
		
		
		// Fills purpose text, purpose lines and the structured reference, and sets
		// hasStructuredPurpose whenever remittance lines or a structured block exist.
		setPurposeInformation(t.getRmtInf(), paymentData);
		
		
		// Only a Purp given as a code is kept; any other Purp choice leaves the purpose code
		// unset.
		if(t.getPurp() != null && t.getPurp().getChoice1().getCd() != null)
		{
			paymentData.setPurposeCode(t.getPurp().getChoice1().getCd().getValue());
		}
		
		if(p.getBtchBookg() != null)
		{
			// The flag is the inverse of BtchBookg: "true" gives displayAsSingleBooking false, and
			// "false" gives true.
			paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
		}
		else
		{
			// batch booking if no batch tag is set
			paymentData.setDisplayAsSingleBooking(false);
		}
		
		
		// Each address is converted by getAddress and stays null when the party has no PstlAdr.
		paymentData.setOriginatorAddressData(getAddress(creditor.getPstlAdr()));
		paymentData.setRecipientAddressData(getAddress(debtor.getPstlAdr()));
		
		
		return paymentData;
	}



	/**
	 * Walks Id → OrgId → LEI; a missing Id, a private-person Id or an OrgId without LEI all give
	 * null.
	 */
	private static String getLegalEntityIdentifier(Party38Choice choice)
	{
		if(choice != null)
		{
			OrganisationIdentification29 orgId = choice.getChoice1().getOrgId();
			if(orgId != null)
			{
				LEIIdentifier lei = orgId.getLEI();
				if(lei != null)
				{
					return lei.getValue();
				}
			}
		}
		
		return null;
	}



	/**
	 * IBAN is preferred over Othr, and the boolean records which tag held the number; an account
	 * with neither gives null, which getPaymentData leaves as a null number.
	 */
	public static AccountNumberInfo getAccountNumberInfo(AccountIdentification4Choice_C1 choice)
	{
		if(choice.getIBAN() != null)
		{
			return new AccountNumberInfo(choice.getIBAN().getValue(), true);
		}
		else if(choice.getOthr() != null)
		{
			return new AccountNumberInfo(choice.getOthr().getId().getValue(), false);
		}
		
		return null;
	}



	/**
	 * BICFI is preferred. An Othr id of "NOTPROVIDED" is turned back into "", mirroring getBankId,
	 * which writes that placeholder when no usable BIC is known. With neither element the result
	 * is null.
	 */
	public static String getBankIdentifier(FinancialInstitutionIdentification18 choice)
	{
		if(choice.getBICFI() != null)
		{
			return choice.getBICFI().getValue();
		}
		else if(choice.getOthr() != null)
		{
			String othrId = choice.getOthr().getId().getValue();
			
			if("NOTPROVIDED".equals(othrId))
			{
				return "";
			}
			else
			{
				return othrId;
			}
		}
		
		return null;
	}



	/**
	 * Returns the collection date of the first block only; dates of later blocks are ignored, and
	 * a document without blocks makes get(0) throw IndexOutOfBoundsException.
	 */
	public static XMLDate getDateSRZ(Document document)
	{
		PaymentInstruction29 pmtInf = document.getCstmrDrctDbtInitn().getPmtInfs().get(0);
		return pmtInf.getReqdColltnDt();
	}



	/**
	 * Takes the LclInstrm code of the first block and converts it with DebitType.valueOf; a block
	 * without LclInstrm passes "" to valueOf.
	 */
	public static DebitType getDebitType(Document document)
	{
		PaymentInstruction29 pmtInf = document.getCstmrDrctDbtInitn().getPmtInfs().get(0);
		return DebitType.valueOf((getDebitType(pmtInf.getPmtTpInf())));
	}
	
	/**
	 * Returns the LclInstrm code, or "" when either the payment type info or its LclInstrm is
	 * absent.
	 */
	public static String getDebitType(PaymentTypeInformation29 pmtTpInf)
	{
		if(pmtTpInf != null && pmtTpInf.getLclInstrm() != null)
		{
			return SimpleStringElement.getNonNullValue(pmtTpInf.getLclInstrm().getChoice1().getCd());
		}
		
		return "";
	}



	/**
	 * Maps an optional currency code element to a Currency and gives null when the element is
	 * absent.
	 */
	private static Currency getCurrency(ActiveOrHistoricCurrencyCode ccy)
	{
		if(ccy != null)
		{
			return Currency.getInstance(ccy.getValue());
		}
		
		return null;
	}
	
	/**
	 * Returns the first PrvtId Othr id of the scheme party, or "" when there is no Id, no PrvtId
	 * or no Othr entry; an OrgId-based id also yields "".
	 */
	private static String getCreditorId(PartyIdentification135 cdtrSchmeId)
	{
		if(cdtrSchmeId != null && cdtrSchmeId.getId() != null)
		{
			PersonIdentification13 prvtId = cdtrSchmeId.getId().getChoice1().getPrvtId();
			if(prvtId != null)
			{
				if(prvtId.getOthrs().size() > 0)
				{
					return SimpleStringElement.getNonNullValue(prvtId.getOthrs().get(0).getId());
				}
			}
		}
		
		return "";
	}
	
	
	/**
	 * Ustrd lines take precedence; the structured branch runs only when there is no Ustrd line,
	 * and then reads only the first Strd entry. Lines are joined without a separator, so "Invoice
	 * 12" and "34" give purpose "Invoice 1234", while each line is also kept on its own in the
	 * matching list.
	 */
	private static void setPurposeInformation(RemittanceInformation16 rmtInf, SEPAPaymentData paymentData)
	{
		if(rmtInf != null)
		{
			List<Max140Text> unstructuredLines = rmtInf.getUstrds();
			List<StructuredRemittanceInformation16> structuredInfoList = rmtInf.getStrds();
			
			if(unstructuredLines != null && unstructuredLines.size() > 0)
			{
				paymentData.setHasStructuredPurpose(false);
				
				StringBuilder sb = new StringBuilder();
				
				for(Max140Text purposeLine : unstructuredLines)
				{
					String s = purposeLine.getValue();
					
					paymentData.getUnstructuredPurposeLines().add(s);
					sb.append(s);
				}
				
				paymentData.setPurpose(sb.toString());
			}
			else if(structuredInfoList != null && structuredInfoList.size() > 0)
			{
				paymentData.setHasStructuredPurpose(true);
				
				StructuredRemittanceInformation16 structuredInfo = structuredInfoList.get(0);
				
				
				// additional purpose lines only available in structured mode
				
				List<Max140Text> purposeLines = structuredInfo.getAddtlRmtInfs();
				// AddtlRmtInf lines go to the structured line list and are joined the same way
				// into the purpose; with no such lines the purpose stays unset.
				if(purposeLines.size() > 0)
				{
					StringBuilder sb = new StringBuilder();
					
					for(Max140Text purposeLine : purposeLines)
					{
						String s = purposeLine.getValue();
						
						paymentData.getStructuredPurposeLines().add(s);
						sb.append(s);
					}
					
					paymentData.setPurpose(sb.toString());
				}
				
				
				// structured purpose reference

				CreditorReferenceInformation2 cdtrRefInf = structuredInfo.getCdtrRefInf();
				
				// Reference and type are read independently, and a type code is preferred over a
				// proprietary type.
				if(cdtrRefInf != null)
				{
					if(cdtrRefInf.getRef() != null)
					{
						paymentData.setPurposeReference(cdtrRefInf.getRef().getValue());
					}
					
					CreditorReferenceType2 tp = cdtrRefInf.getTp(); 
					
					if(tp != null)
					{
						CreditorReferenceType1Choice_C1 c = tp.getCdOrPrtry().getChoice1();
						if(c.getCd() != null)
						{
							paymentData.setPurposeReferenceTypeCode(c.getCd().getValue());
						}
						else if(c.getPrtry() != null)
						{
							paymentData.setPurposeReferenceTypePrtry(c.getPrtry().getValue());
						}
					}
				}
			}
		}
	}
	
	//************************************************************************************************************
	// ***
	// *** Create a debit document
	// ***
	//************************************************************************************************************
	
	public static Document getDebitDocument(SEPAPaymentData paymentData) throws IOException
	{
		List<SEPAPaymentData> paymentList =  new ArrayList<SEPAPaymentData>(1);
		paymentList.add(paymentData);
		
		// build logical file with one payment
		
		PaymentInstruction29 logicalFile = getLogicalFile("TempMessageId", paymentData.getBatchBooking(), paymentList);
		
		
		// build group header
		
		GroupHeader83 grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1, paymentData.getAmount());
		
		
		// build document
		
		CustomerDirectDebitInitiationV08 cstmrCdtTrfInitn = new CustomerDirectDebitInitiationV08(grpHdr);
		cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
		
		return new Document(cstmrCdtTrfInitn);
	}
	
	/**
	 * Each inner list becomes one PmtInf block in list order, and the group header gets totals
	 * over all blocks. Each inner list must hold at least one payment, because getLogicalFile
	 * reads element 0.
	 */
	public static Document getDebitDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException
	{
		int totalCountTransactions = 0;
		BigDecimal ctrlSum = BigDecimal.ZERO;
		
		
		// produce logical files
		
		int countLogicalFiles = paymentLists.size();
		List<PaymentInstruction29> logicalFiles = new ArrayList<PaymentInstruction29>(countLogicalFiles);
		
		for(int i = 0; i < countLogicalFiles; i++)
		{
			List<SEPAPaymentData> paymentList = paymentLists.get(i);
			
			String pmtInfId = null;
			Boolean btchBookg = null;
			
			// PmtInf id and batch flag are taken from the first payment of the block; without an
			// id, one is built from the message id, the 1-based block index and the block size.
			if(paymentList != null && paymentList.size() > 0)
			{
				btchBookg = paymentList.get(0).getBatchBooking();
				pmtInfId = paymentList.get(0).getPmtInfId();
			}
			
			if(pmtInfId == null)
			{
				pmtInfId = buildPmtInfId(messageId, i + 1, paymentList.size());
			}
			
			logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList));
			
			
			// Totals run over all blocks; for example, blocks [10.00, 5.50] and [2.25] give
			// NbOfTxs 3 and CtrlSum 17.75 in the header.
			totalCountTransactions += paymentList.size();
			
			for(SEPAPaymentData payment : paymentList)
			{
				ctrlSum = ctrlSum.add(payment.getAmount());
			}
		}
		
		
		// build group header
		
		GroupHeader83 grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum);
		
		
		// add all logical files and group header to document
		
		CustomerDirectDebitInitiationV08 cddi = new CustomerDirectDebitInitiationV08(grpHdr);
		cddi.getPmtInfs().addAll(logicalFiles);
		
		return new Document(cddi);
	}

	/**
	 * CreDtTm is the current time at the moment of building, NbOfTxs is written as a decimal
	 * string, and the initiating party carries only a name.
	 */
	private static GroupHeader83 getGroupHeader(String messageId, String initiatingParty, long totalCountTransactions, BigDecimal controlSum)
	{
		GroupHeader83 grpHdr = new GroupHeader83(new Max35Text(messageId), new ISODateTime(new Date()), new Max15NumericText(String.valueOf(totalCountTransactions)), getParty(initiatingParty));
		grpHdr.setCtrlSum(new DecimalNumber(controlSum));
		
		return grpHdr;
	}
	
	// PmtInf
	
	private static PaymentInstruction29 getLogicalFile(String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList)
	{
		// use first payment from list to set common properties
		
		SEPAPaymentData firstPayment = paymentList.get(0);
		
		// Collection date, creditor, account, agent, account currency, payment type and scheme id
		// all come from the first payment. Later payments only add their own transactions, so each
		// list passed in must share these values.
		ISODate execDate = getDate(firstPayment.getExecutionDate());
		
		PartyIdentification135 cdtr = getParty(firstPayment.getOriginator(), firstPayment.getOriginatorLei());
		
		CashAccount38 cdtrAcct = getAccountId(firstPayment.getOriginatorIban());
		
		BranchAndFinancialInstitutionIdentification6 cdtrAgt = getBankId(firstPayment.getOriginatorBic());
		
		// Ccy is written only when the first payment has an account currency, which mirrors
		// getCurrency on the read side.
		if(firstPayment.getAccountCurrency() != null)
		{
			cdtrAcct.setCcy(new ActiveOrHistoricCurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
		}
		
		// The payment method is always "DD".
		PaymentInstruction29 logicalFile = new PaymentInstruction29(new Max35Text(logicalFileId), new PaymentMethod2Code("DD"), execDate, cdtr, cdtrAcct, cdtrAgt);
		logicalFile.getDrctDbtTxInfs().addAll(getTransactions(logicalFileId, paymentList));
		
		// calculate control sum
		
		BigDecimal controlSum = BigDecimal.ZERO;
		    
		// The block control sum is computed here on its own; getDebitDocument sums the same
		// amounts again for the group header.
		for(SEPAPaymentData p : paymentList)
		{
			controlSum = controlSum.add(p.getAmount());
		}

		logicalFile.setCtrlSum(new DecimalNumber(controlSum));
		logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(paymentList.size())));
		
		// Payment type info is built from the first payment and written at block level only;
		// transactions carry no PmtTpInf of their own.
		logicalFile.setPmtTpInf(getPaymentTypeInfo(firstPayment.getDebitType(), firstPayment.getSequenceType(), firstPayment.getPaymentCategory()));
		
		String creditorId = firstPayment.getCreditorId();
		// The scheme id is trimmed and written only when it is not blank.
		if(creditorId != null && creditorId.trim().length() > 0)
		{
			logicalFile.setCdtrSchmeId(getPartyFromId(creditorId.trim()));
		}
		
		// The charge bearer is always "SLEV".
		logicalFile.setChrgBr(new ChargeBearerType1Code("SLEV"));
		
		// BtchBookg is omitted when the flag is null; the reader then sets displayAsSingleBooking
		// false.
		if(btchBookg != null)
		{
			logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));
		}
		
		// The creditor address is attached only when saveAddress returns one, which requires both
		// country and town.
		PostalAddress24 pstlAdr = saveAddress(firstPayment.getOriginatorAddressData());
		if(pstlAdr != null)
		{
			cdtr.setPstlAdr(pstlAdr);
		}
		
		return logicalFile;
	}

	/**
	 * LclInstrm is written only for a non-empty debit type, and SeqTp always, falling back to
	 * OOFF. One service level with the SEPA constant is always added, and CtgyPurp only for a
	 * non-empty category.
	 */
	private static PaymentTypeInformation29 getPaymentTypeInfo(String debitType, String sequenceType, String paymentCategory)
	{
		PaymentTypeInformation29 pmtTpInf = new PaymentTypeInformation29();
		
		LocalInstrument2Choice choice = getDebitType(debitType);
		if(choice != null)
		{
			pmtTpInf.setLclInstrm(choice);
		}
		
		pmtTpInf.setSeqTp(getSequenceType(sequenceType));
		
		// SEPA service level as default
		
		ServiceLevel8Choice svcLvl = new ServiceLevel8Choice(ServiceLevel8Choice_C1.fromCd(new ExternalServiceLevel1Code(SEPA)));
		pmtTpInf.getSvcLvls().add(svcLvl);
		
		// set payment category if specified
		
		if(paymentCategory != null && paymentCategory.length() > 0)
		{
			ExternalCategoryPurpose1Code cd = new ExternalCategoryPurpose1Code(paymentCategory);
			
			CategoryPurpose1Choice_C1 c1 = CategoryPurpose1Choice_C1.fromCd(cd);
			
			pmtTpInf.setCtgyPurp(new CategoryPurpose1Choice(c1));
		}
		
		return pmtTpInf;
	}

	// DrctDbtTxInf

	private static List<DirectDebitTransactionInformation23> getTransactions(String logicalFileId, List<SEPAPaymentData> paymentList)
	{
		// The counter advances only when an id is generated. For example, end-to-end ids "A", ""
		// and null in block "P1" give "A", "P1-1" and "P1-2".
		List<DirectDebitTransactionInformation23> transactions = new ArrayList<DirectDebitTransactionInformation23>(paymentList.size());
		
		int transactionId = 1;
		for(SEPAPaymentData paymentData : paymentList)
		{
			String endToEndId = paymentData.getEndToEndId();
			
			// Ids starting with "TempMessageId" come from single-payment documents and are
			// regenerated with the real block id.
			if(endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId"))
			{
				endToEndId = logicalFileId + "-" + transactionId++;
			}
			
			PaymentIdentification6 pmtId = new PaymentIdentification6(new Max35Text(endToEndId));
			
			String instructionId = paymentData.getInstructionId();
			
			// InstrId is written only when the value is not blank.
			if(instructionId != null && instructionId.trim().length() > 0)
			{
				pmtId.setInstrId(new Max35Text(instructionId));
			}
			
			ActiveOrHistoricCurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(paymentData.getAmount(), paymentData.getCurrency());
			
			PartyIdentification135 dbtr = getParty(paymentData.getRecipient(), paymentData.getRecipientLei());
			
			// getBankId writes the "NOTPROVIDED" placeholder when no BIC of at least 8 characters
			// is known.
			BranchAndFinancialInstitutionIdentification6 dbtrAgt = getBankId(paymentData.getRecipientBic());
			
			CashAccount38 dbtrAcct = getAccountId(paymentData.getRecipientIban());

			DirectDebitTransactionInformation23 transaction = new DirectDebitTransactionInformation23(pmtId, ccyAndAmt, dbtrAgt, dbtr, dbtrAcct);
			
			PostalAddress24 pstlAdr = saveAddress(paymentData.getRecipientAddressData());
			if(pstlAdr != null)
			{
				dbtr.setPstlAdr(pstlAdr);
			}
			
			
			// Null when the payment has neither a mandate id nor a signature date.
			DirectDebitTransaction10 mandateInfo = getMandateInfo(paymentData.getMandateId(), paymentData.getMandateSignDate());
			
			
			// produce group for modified mandate elements
			
			// ATTENTION:
			// If several modifications are needed on one mandate, then they are all combined within one inner MndtRltdInf element!
			
			if(paymentData.hasModifiedMandate())
			{
				// Amendments need a DrctDbtTx and MndtRltdInf even when the payment has no mandate
				// id or date, so both are created on demand.
				if(mandateInfo == null)
				{
					mandateInfo = new DirectDebitTransaction10();
				}
				
				MandateRelatedInformation14 mndtRltdInf = mandateInfo.getMndtRltdInf();
				
				if(mndtRltdInf == null)
				{
					mndtRltdInf = new MandateRelatedInformation14();
					mandateInfo.setMndtRltdInf(mndtRltdInf);
				}
				
				AmendmentInformationDetails13 am = new AmendmentInformationDetails13();
				
				
				// set original name and id of creditor
				
				String originalCreditor = paymentData.getOriginalCreditor();
				String originalCreditorId = paymentData.getOriginalCreditorId();
				
				// The original creditor element is written when a name or an id is known. The id
				// uses the same PrvtId Othr shape with the SEPA scheme name that getCreditorId and
				// the reader expect.
				if(originalCreditor != null || originalCreditorId != null)
				{
					PartyIdentification135 origcdtrSchmeId = new PartyIdentification135();
					
					if(originalCreditor != null)
					{
						origcdtrSchmeId.setNm(new Max140Text(originalCreditor));
					}
		
					if(originalCreditorId != null)
					{
						Max35Text cid = new Max35Text(originalCreditorId);
						GenericPersonIdentification1 personId  = new GenericPersonIdentification1(cid);
						personId.setSchmeNm(new PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1.fromPrtry(new Max35Text(SEPA))));
						
						PersonIdentification13 prvtId = new PersonIdentification13();
						prvtId.getOthrs().add(personId);
						
						origcdtrSchmeId.setId(new Party38Choice(Party38Choice_C1.fromPrvtId(prvtId)));
					}
					
					am.setOrgnlCdtrSchmeId(origcdtrSchmeId);
				}
				
				
				if(paymentData.getOriginalMandateId() != null)
				{
					Max35Text origmndtId = new Max35Text(paymentData.getOriginalMandateId());
					am.setOrgnlMndtId(origmndtId);
				}
				
				// a changed account or bank takes precedence over the original IBAN or BIC
				
				if(paymentData.recipientAccountHasChanged() || paymentData.recipientBankHasChanged())
				{
					// Either changed flag writes an original debtor account with the fixed Othr id
					// "SMNDA". So a changed bank is also written as an account element, and
					// reading it back sets recipientAccountHasChanged.
					GenericAccountIdentification1 smnda = new GenericAccountIdentification1(new Max34Text("SMNDA"));
					am.setOrgnlDbtrAcct(new CashAccount38(new AccountIdentification4Choice(AccountIdentification4Choice_C1.fromOthr(smnda))));
				}
				else if(paymentData.getOriginalRecipientIban() != null)
				{
					// Only one original value is written: an original IBAN wins over an original
					// BIC.
					IBAN2007Identifier iban = new IBAN2007Identifier(paymentData.getOriginalRecipientIban());
					am.setOrgnlDbtrAcct(new CashAccount38(new AccountIdentification4Choice(AccountIdentification4Choice_C1.fromIBAN(iban))));
				}
				else if(paymentData.getOriginalRecipientBic() != null)
				{
					BICFIDec2014Identifier bic = new BICFIDec2014Identifier(paymentData.getOriginalRecipientBic());
					FinancialInstitutionIdentification18 finInstnId = new FinancialInstitutionIdentification18();
					finInstnId.setBICFI(bic);
					am.setOrgnlDbtrAgt(new BranchAndFinancialInstitutionIdentification6(finInstnId));
				}
				
				
				mndtRltdInf.setAmdmntInfDtls(am);
				// The indicator is set to true so that the reader's AmdmntInd check takes up the
				// details.
				mndtRltdInf.setAmdmntInd(new TrueFalseIndicator(true));
			}
			
			// DrctDbtTx is left out entirely when there is no mandate data and no amendment.
			if(mandateInfo != null)
			{
				transaction.setDrctDbtTx(mandateInfo);
			}
			
			
			String ultimateCreditor = paymentData.getUltimateOriginator();
			
			// Ultimate parties are written at transaction level with only a name, no LEI, and only
			// when the name is non-empty.
			if(ultimateCreditor != null && ultimateCreditor.length() > 0)
			{
				transaction.setUltmtCdtr(getParty(ultimateCreditor));
			}
			
			
			String ultimateDebitor = paymentData.getUltimateRecipient();
			
			if(ultimateDebitor != null && ultimateDebitor.length() > 0)
			{
				transaction.setUltmtDbtr(getParty(ultimateDebitor));
			}
			
			
			String purposeCode = paymentData.getPurposeCode();
			
			// The purpose code is trimmed and written only when it is not blank.
			if(purposeCode != null && purposeCode.trim().length() > 0)
			{
				transaction.setPurp(new Purpose2Choice(Purpose2Choice_C1.fromCd(new ExternalPurpose1Code(purposeCode.trim()))));
			}
			
			
			transaction.setRmtInf(getRemittanceInfo(paymentData));
			
			
			transactions.add(transaction);
		}

		return transactions;
	}
	
	/**
	 * In structured mode this writes one Strd holding an optional CdtrRefInf and the AddtlRmtInf
	 * lines; otherwise it writes the whole trimmed purpose as a single Ustrd line. It returns null
	 * when there is nothing to write. Several Ustrd lines that were read are therefore written
	 * back as one joined line.
	 */
	private static RemittanceInformation16 getRemittanceInfo(SEPAPaymentData paymentData)
	{
		RemittanceInformation16 remittanceInfo = null;
		
		if(paymentData.hasStructuredPurpose())
		{
			StructuredRemittanceInformation16 structured = null;
			
			// reference / reference type
			
			String purposeReference = StringUtils.checkNullAndTrim(paymentData.getPurposeReference());
			
			// The reference is tested after trimming, and the reference type is attached only when
			// a reference exists.
			if(purposeReference.length() > 0)
			{
				CreditorReferenceInformation2 cdtrRefInf = new CreditorReferenceInformation2();
				cdtrRefInf.setRef(new Max35Text(paymentData.getPurposeReference()));
				
				CreditorReferenceType2 tp = getPurposeReferenceType(paymentData);
				if(tp != null)
				{
					cdtrRefInf.setTp(tp);
				}
				
				structured = new StructuredRemittanceInformation16();
				structured.setCdtrRefInf(cdtrRefInf);
			}
			
			
			
			// structured additional purpose info
			
			List<String> purposeLines = paymentData.getStructuredPurposeLines();
			if(purposeLines.size() > 0)
			{
				if(structured == null)
				{
					structured = new StructuredRemittanceInformation16();
				}
				
				for(String purposeLine : purposeLines)
				{
					structured.getAddtlRmtInfs().add(new Max140Text(purposeLine));
				}
			}
			
			
			if(structured != null)
			{
				remittanceInfo = new RemittanceInformation16();
				remittanceInfo.getStrds().add(structured);
			}
		}
		else
		{
			String purpose = StringUtils.checkNullAndTrim(paymentData.getPurpose());
			
			if(purpose.length() > 0)
			{
				remittanceInfo = new RemittanceInformation16();
				remittanceInfo.getUstrds().add(new Max140Text(purpose));
			}
		}
		
		return remittanceInfo;
	}

	/**
	 * A type code is preferred over a proprietary type, both trimmed; null when both are blank, so
	 * Tp is then left out.
	 */
	private static CreditorReferenceType2 getPurposeReferenceType(SEPAPaymentData paymentData)
	{
		CreditorReferenceType1Choice choice = null;
		
		String structuredTypeCode = StringUtils.checkNullAndTrim(paymentData.getPurposeReferenceTypeCode());
		
		if(structuredTypeCode.length() > 0)
		{
			DocumentType3Code code = new DocumentType3Code(structuredTypeCode);
			choice = new CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1.fromCd(code));
		}
		else
		{
			String structuredTypePrtry = StringUtils.checkNullAndTrim(paymentData.getPurposeReferenceTypePrtry());
			
			if(structuredTypePrtry.length() > 0)
			{
				Max35Text prtry = new Max35Text(structuredTypePrtry);
				choice = new CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1.fromPrtry(prtry));
			}
		}
		
		if(choice != null)
		{
			return new CreditorReferenceType2(choice);
		}
		
		return null;
	}

	/**
	 * The mandate id is trimmed; either a non-blank id or a signature date alone is enough to
	 * create the element, and with neither the result is null.
	 */
	private static DirectDebitTransaction10 getMandateInfo(String mandateId, Date mandateSignDate)
	{
		MandateRelatedInformation14 mndtRltdInf = null;
		
		if(mandateId != null && mandateId.trim().length() > 0)
		{
			mndtRltdInf = new MandateRelatedInformation14();
			mndtRltdInf.setMndtId(new Max35Text(mandateId.trim()));
		}
		
		if(mandateSignDate != null)
		{
			if(mndtRltdInf == null)
			{
				mndtRltdInf = new MandateRelatedInformation14();
			}
			
			mndtRltdInf.setDtOfSgntr(getDate(mandateSignDate));
		}
		
		if(mndtRltdInf != null)
		{
			DirectDebitTransaction10 drctDbtTx = new DirectDebitTransaction10();
			drctDbtTx.setMndtRltdInf(mndtRltdInf);
			return drctDbtTx;
		}
		
		return null;
	}
	
	private static PartyIdentification135 getParty(String name)
	{
		return getParty(name, null);
	}

	/**
	 * Nm is set only for a non-empty name; the LEI goes into OrgId only when it is non-blank after
	 * trimming, otherwise the party has no Id.
	 */
	private static PartyIdentification135 getParty(String name, String legalEntityIdentifier)
	{
		PartyIdentification135 party = new PartyIdentification135();
		
		if(name != null && !name.isEmpty())
		{
			party.setNm(new Max140Text(name));
		}
		
		String lei = StringUtils.checkNullAndTrim(legalEntityIdentifier);
		
		if(!lei.isEmpty())
		{
			OrganisationIdentification29 orgId = new OrganisationIdentification29();
			orgId.setLEI(new LEIIdentifier(legalEntityIdentifier));
			party.setId(new Party38Choice(Party38Choice_C1.fromOrgId(orgId)));
		}
		
		return party;
	}

	/**
	 * Wraps a creditor scheme id as a PrvtId Othr entry whose scheme name is the proprietary SEPA
	 * constant.
	 */
	private static PartyIdentification135 getPartyFromId(String id)
	{
		GenericPersonIdentification1 othr = new GenericPersonIdentification1(new Max35Text(id));
		othr.setSchmeNm(new PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1.fromPrtry(new Max35Text(SEPA))));
		
		PersonIdentification13 prvtId = new PersonIdentification13();
		prvtId.getOthrs().add(othr);
		
		PartyIdentification135 party = new PartyIdentification135();
		party.setId(new Party38Choice(Party38Choice_C1.fromPrvtId(prvtId)));
		
		return party;
	}

	/**
	 * Any trimmed value of 8 or more characters is written as BICFI. For example, " ABCDDEFF "
	 * becomes "ABCDDEFF", while "ABC", "" or null give the Othr id "NOTPROVIDED".
	 */
	private static BranchAndFinancialInstitutionIdentification6 getBankId(String bic)
	{
		FinancialInstitutionIdentification18 id = new FinancialInstitutionIdentification18();
		
		if(bic != null && bic.trim().length() >= 8)
		{
			id.setBICFI(new BICFIDec2014Identifier(bic.trim()));
		}
		else
		{
			id.setOthr(new GenericFinancialIdentification1(new Max35Text("NOTPROVIDED")));
		}

		return new BranchAndFinancialInstitutionIdentification6(id);
	}
	
	/**
	 * IbanUtil.checkIbanPattern decides the tag: a value matching the IBAN pattern is written as
	 * IBAN, and any other value as an Othr id.
	 */
	private static CashAccount38 getAccountId(String iban)
	{
		AccountIdentification4Choice_C1 c1 = null;
		
		if(IbanUtil.checkIbanPattern(iban))
		{
			c1 = AccountIdentification4Choice_C1.fromIBAN(new IBAN2007Identifier(iban));
		}
		else
		{
			c1 = AccountIdentification4Choice_C1.fromOthr(new GenericAccountIdentification1(new Max34Text(iban)));
		}
		
		return new CashAccount38(new AccountIdentification4Choice(c1));
	}

	/**
	 * The currency code is taken from the payment's Currency, and the amount is passed on
	 * unchanged.
	 */
	private static ActiveOrHistoricCurrencyAndAmount getCurrencyAndAmount(BigDecimal amt, Currency c)
	{
		ActiveOrHistoricCurrencyCode ccy = new ActiveOrHistoricCurrencyCode(c.getCurrencyCode());
		return new ActiveOrHistoricCurrencyAndAmount(amt, ccy);
	}
	
	/**
	 * Converts through YYMMDD from epoch milliseconds; used for both the collection date and the
	 * mandate signature date.
	 */
	public static ISODate getDate(Date date)
	{
		return new ISODate(new YYMMDD(date.getTime()));
	}
	
	/**
	 * Null for a null or empty debit type, so the caller leaves LclInstrm out.
	 */
	private static LocalInstrument2Choice getDebitType(String debitType)
	{
		if(debitType != null && debitType.length() > 0)
		{
			ExternalLocalInstrument1Code code = new ExternalLocalInstrument1Code(debitType);
			LocalInstrument2Choice_C1 c1 = LocalInstrument2Choice_C1.fromCd(code);
			return new LocalInstrument2Choice(c1);
		}
		
		return null;
	}

	/**
	 * The four codes are matched exactly and case-sensitively; anything else, including null, ""
	 * or "rcur", becomes "OOFF".
	 */
	private static SequenceType3Code getSequenceType(String seqType)
	{
		if("FRST".equals(seqType))
		{
			return new SequenceType3Code("FRST");
		}
		else if("RCUR".equals(seqType))
		{
			return new SequenceType3Code("RCUR");
		}
		else if("FNAL".equals(seqType))
		{
			return new SequenceType3Code("FNAL");
		}
		else if("RPRE".equals(seqType))
		{
			return new SequenceType3Code("RPRE");
		}
		else
		{
			return new SequenceType3Code("OOFF");
		}
	}
	
	/**
	 * Copies the unstructured address lines and every structured field; null when the party has no
	 * postal address.
	 */
	private static AddressData getAddress(PostalAddress24 address)
	{
		if(address != null)
		{
			AddressData addressData = new AddressData();
			
			for(Max70Text line : address.getAdrLines())
			{
				addressData.getAddressLines().add(line.getValue());
			}
			
			CountryCode countryCode = address.getCtry();
			if(countryCode != null)
			{
				addressData.setCountry(countryCode.getValue());
			}
			
			addressData.setDepartment(SimpleStringElement.getValue(address.getDept()));
			
			addressData.setSubDepartment(SimpleStringElement.getValue(address.getSubDept()));
			
			addressData.setStreetName(SimpleStringElement.getValue(address.getStrtNm()));
			
			addressData.setBuildingNumber(SimpleStringElement.getValue(address.getBldgNb()));
			
			addressData.setPostCode(SimpleStringElement.getValue(address.getPstCd()));
			
			addressData.setTownName(SimpleStringElement.getValue(address.getTwnNm()));
			
			addressData.setCountrySubDivision(SimpleStringElement.getValue(address.getCtrySubDvsn()));
			
			addressData.setBuildingName(SimpleStringElement.getValue(address.getBldgNm()));
			
			addressData.setFloor(SimpleStringElement.getValue(address.getFlr()));
			
			addressData.setRoom(SimpleStringElement.getValue(address.getRoom()));
			
			addressData.setPostBox(SimpleStringElement.getValue(address.getPstBx()));
			
			addressData.setTownLocationName(SimpleStringElement.getValue(address.getTwnLctnNm()));
			
			addressData.setDistrictName(SimpleStringElement.getValue(address.getDstrctNm()));
			
			return addressData;
		}
		
		return null;
	}
	
	/**
	 * Builds the address lazily, only creating it when some field has content. The country is kept
	 * only when it is exactly two characters after trimming.
	 */
	private static PostalAddress24 saveAddress(AddressData addressData)
	{
		if(addressData != null)
		{
			PostalAddress24 pstlAdr = null;
			
			String s;
			
			String countryCode = addressData.getCountry();
			if(countryCode != null && countryCode.trim().length() == 2)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setCtry(new CountryCode(countryCode.trim()));
			}
			
			if(addressData.getAddressLines().size() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				for(String line : addressData.getAddressLines())
				{
					pstlAdr.getAdrLines().add(new Max70Text(line));
				}
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getDepartment());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setDept(new Max70Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getSubDepartment());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setSubDept(new Max70Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getStreetName());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setStrtNm(new Max70Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getBuildingNumber());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setBldgNb(new Max16Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getPostCode());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setPstCd(new Max16Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getTownName());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setTwnNm(new Max35Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getCountrySubDivision());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setCtrySubDvsn(new Max35Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getBuildingName());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setBldgNm(new Max35Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getFloor());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setFlr(new Max70Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getRoom());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setRoom(new Max70Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getPostBox());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setPstBx(new Max16Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getTownLocationName());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setTwnLctnNm(new Max35Text(s));
			}
			
			s = StringUtils.checkNullAndTrim(addressData.getDistrictName());
			if(s.length() > 0)
			{
				if(pstlAdr == null)
				{
					pstlAdr = new PostalAddress24();
				}
				
				pstlAdr.setDstrctNm(new Max35Text(s));
			}
			
			// An address lacking country or town is dropped as a whole. For example, country "DE"
			// with only a street name returns null, and an AddressData with no content also
			// returns null.
			if(pstlAdr != null && (pstlAdr.getCtry() == null || pstlAdr.getTwnNm() == null))
			{
				return null;
			}
			else
			{
				return pstlAdr;
			}
		}
		
		return null;
	}
}
