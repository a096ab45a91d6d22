/*
 * Converts SEPA direct debits between pain.008.001.02 object trees and SEPAPaymentData records, in
 * both directions. When reading, the group header supplies the message id and the initiating party
 * name. Each payment instruction (PmtInf) and each transaction inside it then passes through
 * getPaymentData, which merges instruction-level and transaction-level fields into one record.
 * When writing, getDebitDocument turns each payment list into one PmtInf block through
 * getLogicalFile, which takes the shared creditor data from the list's first payment, and
 * getTransactions, which builds the per-debtor entries. Missing BICs are written as the marker
 * "NOTPROVIDED" and read back as an empty string. All members are static and keep no state between
 * calls.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.AddressData;
import de.garvovio.format.iso20022.pain00800102.AccountIdentification4Choice;
import de.garvovio.format.iso20022.pain00800102.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.pain00800102.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.iso20022.pain00800102.AmendmentInformationDetails6;
import de.garvovio.format.iso20022.pain00800102.BICIdentifier;
import de.garvovio.format.iso20022.pain00800102.BatchBookingIndicator;
import de.garvovio.format.iso20022.pain00800102.BranchAndFinancialInstitutionIdentification4;
import de.garvovio.format.iso20022.pain00800102.CashAccount16;
import de.garvovio.format.iso20022.pain00800102.CategoryPurpose1Choice;
import de.garvovio.format.iso20022.pain00800102.ChargeBearerType1Code;
import de.garvovio.format.iso20022.pain00800102.CountryCode;
import de.garvovio.format.iso20022.pain00800102.CreditorReferenceInformation2;
import de.garvovio.format.iso20022.pain00800102.CreditorReferenceType1Choice;
import de.garvovio.format.iso20022.pain00800102.CreditorReferenceType2;
import de.garvovio.format.iso20022.pain00800102.CustomerDirectDebitInitiationV02;
import de.garvovio.format.iso20022.pain00800102.DecimalNumber;
import de.garvovio.format.iso20022.pain00800102.DirectDebitTransaction6;
import de.garvovio.format.iso20022.pain00800102.DirectDebitTransactionInformation9;
import de.garvovio.format.iso20022.pain00800102.Document;
import de.garvovio.format.iso20022.pain00800102.DocumentType3Code;
import de.garvovio.format.iso20022.pain00800102.ExternalCategoryPurpose1Code;
import de.garvovio.format.iso20022.pain00800102.ExternalLocalInstrument1Code;
import de.garvovio.format.iso20022.pain00800102.ExternalPurpose1Code;
import de.garvovio.format.iso20022.pain00800102.ExternalServiceLevel1Code;
import de.garvovio.format.iso20022.pain00800102.FinancialInstitutionIdentification7;
import de.garvovio.format.iso20022.pain00800102.GenericAccountIdentification1;
import de.garvovio.format.iso20022.pain00800102.GenericFinancialIdentification1;
import de.garvovio.format.iso20022.pain00800102.GenericPersonIdentification1;
import de.garvovio.format.iso20022.pain00800102.GroupHeader39;
import de.garvovio.format.iso20022.pain00800102.IBAN2007Identifier;
import de.garvovio.format.iso20022.pain00800102.ISODate;
import de.garvovio.format.iso20022.pain00800102.ISODateTime;
import de.garvovio.format.iso20022.pain00800102.LocalInstrument2Choice;
import de.garvovio.format.iso20022.pain00800102.MandateRelatedInformation6;
import de.garvovio.format.iso20022.pain00800102.Max140Text;
import de.garvovio.format.iso20022.pain00800102.Max15NumericText;
import de.garvovio.format.iso20022.pain00800102.Max16Text;
import de.garvovio.format.iso20022.pain00800102.Max34Text;
import de.garvovio.format.iso20022.pain00800102.Max35Text;
import de.garvovio.format.iso20022.pain00800102.Max70Text;
import de.garvovio.format.iso20022.pain00800102.Party6Choice;
import de.garvovio.format.iso20022.pain00800102.PartyIdentification32;
import de.garvovio.format.iso20022.pain00800102.PaymentIdentification1;
import de.garvovio.format.iso20022.pain00800102.PaymentInstructionInformation4;
import de.garvovio.format.iso20022.pain00800102.PaymentMethod2Code;
import de.garvovio.format.iso20022.pain00800102.PaymentTypeInformation20;
import de.garvovio.format.iso20022.pain00800102.PersonIdentification5;
import de.garvovio.format.iso20022.pain00800102.PersonIdentificationSchemeName1Choice;
import de.garvovio.format.iso20022.pain00800102.PostalAddress6;
import de.garvovio.format.iso20022.pain00800102.Purpose2Choice;
import de.garvovio.format.iso20022.pain00800102.RemittanceInformation5;
import de.garvovio.format.iso20022.pain00800102.SequenceType1Code;
import de.garvovio.format.iso20022.pain00800102.ServiceLevel8Choice;
import de.garvovio.format.iso20022.pain00800102.StructuredRemittanceInformation7;
import de.garvovio.format.iso20022.pain00800102.TrueFalseIndicator;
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
 * Holds only static methods and no fields, so callers use it without creating an instance.
 */
public class SEPADebitExtractorV3Iso {

    /**
     * Builds one SEPALogicalFile per PmtInf block, in document order. Each file takes the block's
     * PmtInf id and the shared message id, the optional NbOfTxs and CtrlSum, and one
     * SEPAPaymentData per transaction built by getPaymentData. The group header's MsgId is
     * dereferenced directly, so it must be present.
     */
    protected static List<SEPALogicalFile> getLogicalFiles (Document document) {
        CustomerDirectDebitInitiationV02 cddi = document.getCstmrDrctDbtInitn();
        GroupHeader39 grpHdr = cddi.getGrpHdr();
        
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        
        List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
        for (PaymentInstructionInformation4 p : cddi.getPmtInfs()) {
            SEPALogicalFile logicalFile = new SEPALogicalFile(SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);
            setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());
            // Transactions go into the file's own list in document order, using the same
            // per-transaction mapping as getPayments.
            for (DirectDebitTransactionInformation9 c : p.getDrctDbtTxInfs())
                logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
            logicalFiles.add(logicalFile);
        }
        
        // The version is set in a second pass once all files exist, and every file gets V25Iso
        // whatever its content.
        for (SEPALogicalFile f : logicalFiles) {
            f.setVersion(GeneralSEPAWriter.Version.V25Iso);
        }
        return logicalFiles;
    }
    
    /**
     * Both values are optional, and a file keeps its defaults when they are absent. NbOfTxs is
     * numeric text of at most 15 digits, so Long.parseLong cannot overflow. For example, "42"
     * becomes 42L.
     */
    private static void setAdditionalFields(SEPALogicalFile logicalFile, Max15NumericText nbOfTxs, DecimalNumber ctrlSum) {
        if (nbOfTxs != null)
            logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
        if (ctrlSum != null)
            logicalFile.setCtrlSum(ctrlSum.getValue());
    }


    /**
     * Returns a flat list of all transactions across every PmtInf block, mapped exactly as
     * getLogicalFiles maps them, but without grouping and without setting a version.
     */
    protected static List<SEPAPaymentData> getPayments(Document document) {
        CustomerDirectDebitInitiationV02 cddi = document.getCstmrDrctDbtInitn();
        GroupHeader39 grpHdr = cddi.getGrpHdr();
        
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        
        List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
        for (PaymentInstructionInformation4 p : cddi.getPmtInfs())
            for (DirectDebitTransactionInformation9 c : p.getDrctDbtTxInfs())
                payments.add(getPaymentData(msgId, initParty, p, c));
        
        return payments;
    }


    /**
     * Maps one transaction to a SEPAPaymentData. The creditor side (originator) comes from the
     * instruction p, and the debtor side (recipient) comes from the transaction t. Some fields may
     * appear at either level, and each is resolved with its own precedence below. Creditor,
     * creditor account, creditor agent, debtor, debtor account, debtor agent, InstdAmt, PmtId and
     * ReqdColltnDt are dereferenced without null checks, so they must be present.
     */
    private static SEPAPaymentData getPaymentData(String msgId, String initParty, PaymentInstructionInformation4 p, DirectDebitTransactionInformation9 t) {
        PartyIdentification32 creditor = p.getCdtr();
        String orig = SimpleStringElement.getNonNullValue(creditor.getNm());
        String origAccNumber = null;
        // The IBAN flag defaults to true, so an account holding neither IBAN nor Othr yields a
        // null account number with the flag still true.
        boolean isOrigIban = true;
        AccountNumberInfo origAccNumberInfo = getAccountNumberInfo(p.getCdtrAcct().getId().getChoice1());
        if (origAccNumberInfo != null) {
            origAccNumber = origAccNumberInfo.getAccountNumber();
            isOrigIban = origAccNumberInfo.isFromIbanTag();
        }
        // Returns the BIC if present, otherwise the Othr id with "NOTPROVIDED" mapped to an empty
        // string, otherwise null.
        String origBankCode = getBankIdentifier(p.getCdtrAgt().getFinInstnId());
        
        // Account currency is optional and stays null when the creditor account carries no Ccy.
        Currency accountCurrency = null;
        ActiveOrHistoricCurrencyCode ccy = p.getCdtrAcct().getCcy();
        if (ccy != null)
            accountCurrency = Currency.getInstance(ccy.getValue());
        
        // An instruction-level ultimate creditor wins over a transaction-level one, and the value
        // is the empty string when neither exists.
        String ultimateOrig = "";
        if (p.getUltmtCdtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtCdtr().getNm());
        } else if (t.getUltmtCdtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
        }
        
        PartyIdentification32 debtor = t.getDbtr();
        String recip = SimpleStringElement.getNonNullValue(debtor.getNm());
        String recipAccNumber = null;
        boolean isRecipIban = true;
        AccountNumberInfo recipAccNumberInfo = getAccountNumberInfo(t.getDbtrAcct().getId().getChoice1());
        if (recipAccNumberInfo != null) {
            recipAccNumber = recipAccNumberInfo.getAccountNumber();
            isRecipIban = recipAccNumberInfo.isFromIbanTag();
        }
        
        String recipBankCode = getBankIdentifier(t.getDbtrAgt().getFinInstnId());
        
        // Ultimate debtor is only read at transaction level.
        String ultimateRecip = "";
        if (t.getUltmtDbtr() != null) {
            ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());
        }
        
        // Execution date comes from the instruction, so every transaction of one PmtInf block gets
        // the same date.
        ActiveOrHistoricCurrencyAndAmount ccyAndAmt = t.getInstdAmt();
        BigDecimal amount = ccyAndAmt.getValue();
        Currency currency = Currency.getInstance(ccyAndAmt.getCcy().getValue());
        Date executionDate = p.getReqdColltnDt().getDate();
        
        // Category purpose prefers the instruction level over the transaction level. The local
        // instrument and sequence type below use the opposite order.
        String paymentCategory = "";
        if (p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null) {
            paymentCategory = SimpleStringElement.getNonNullValue(p.getPmtTpInf().getCtgyPurp().getChoice1().getCd());
        } else if (t.getPmtTpInf() != null && t.getPmtTpInf().getCtgyPurp() != null) {
            paymentCategory = SimpleStringElement.getNonNullValue(t.getPmtTpInf().getCtgyPurp().getChoice1().getCd());
        }
        
        // EndToEndId is mandatory here. The placeholder "NOTPROVIDED" becomes an empty string so
        // that the writer generates a fresh id for it.
        String endToEndId = t.getPmtId().getEndToEndId().getValue();
        if ("NOTPROVIDED".equals(endToEndId)) {
            endToEndId = "";
        }
        String instructionId = SimpleStringElement.getNonNullValue(t.getPmtId().getInstrId());
        
        String debitType = "";
        String sequenceType = "";
        // The whole PaymentTypeInformation block is chosen, with no mixing per field. If t has a
        // PmtTpInf holding only CtgyPurp, debitType becomes "" even when p's block has a
        // LclInstrm.
        PaymentTypeInformation20 pmtTpInf = t.getPmtTpInf();
        if (pmtTpInf == null) {
            pmtTpInf = p.getPmtTpInf();
        }
        if (pmtTpInf != null) {
            debitType = getDebitType(pmtTpInf);
            sequenceType = SimpleStringElement.getNonNullValue(pmtTpInf.getSeqTp());
        }
        
        // The transaction's DrctDbtTx scheme id wins over the instruction's CdtrSchmeId, and the
        // empty string is the fallback.
        String creditorId = null;
        if (t.getDrctDbtTx() != null && t.getDrctDbtTx().getCdtrSchmeId() != null) {
            creditorId = SEPADebitExtractorV3Iso.getCreditorId(t.getDrctDbtTx().getCdtrSchmeId());
        } else if (p.getCdtrSchmeId() != null) {
            creditorId = SEPADebitExtractorV3Iso.getCreditorId(p.getCdtrSchmeId());
        } else {
            creditorId = "";
        }
        
        // The mandate id stays "" and the signature date stays null when the transaction has no
        // DrctDbtTx or no MndtRltdInf.
        String mandateId = "";
        Date mandateSignDate = null;
        MandateRelatedInformation6 mandateInfo = null;
        if (t.getDrctDbtTx() != null) {
            mandateInfo = t.getDrctDbtTx().getMndtRltdInf();
        }
        if (mandateInfo != null) {
            mandateId = SimpleStringElement.getNonNullValue(mandateInfo.getMndtId());
            if (mandateInfo.getDtOfSgntr() != null) {
                mandateSignDate = mandateInfo.getDtOfSgntr().getDate();
            }
        }
        
        // Arguments are positional and several are adjacent Strings, so their order must match the
        // SEPAPaymentData constructor exactly. A swap still compiles.
        SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, orig, origAccNumber, origBankCode, ultimateOrig, recip, recipAccNumber, recipBankCode, ultimateRecip, 
                amount, currency, executionDate, null, paymentCategory, endToEndId, instructionId, debitType, sequenceType, creditorId, mandateId, mandateSignDate);
        // The IBAN flags and the account currency are not constructor parameters and are set
        // afterwards.
        paymentData.setIsOriginatorIban(isOrigIban);
        paymentData.setIsRecipientIban(isRecipIban);
        paymentData.setAccountCurrency(accountCurrency);
        
        // Amendment details are only read when AmdmntInd is present and true. This matches the
        // writer, which always sets the indicator together with the details.
        if (mandateInfo != null && mandateInfo.getAmdmntInd() != null && mandateInfo.getAmdmntInd().booleanValue()) {
            AmendmentInformationDetails6 amendmentInfo = mandateInfo.getAmdmntInfDtls();
            if (amendmentInfo != null) {
                if (amendmentInfo.getOrgnlCdtrSchmeId() != null) {
                    if (amendmentInfo.getOrgnlCdtrSchmeId().getNm() != null) {
                        paymentData.setOriginalCreditor(amendmentInfo.getOrgnlCdtrSchmeId().getNm().getValue());
                    }
                    if (amendmentInfo.getOrgnlCdtrSchmeId().getId() != null) {
                        // Only the first Othr entry of the original creditor's private
                        // identification is taken. An organisation identification is not read.
                        PersonIdentification5 prvtId = amendmentInfo.getOrgnlCdtrSchmeId().getId().getChoice1().getPrvtId();
                        if (prvtId != null) {
                            if (prvtId.getOthrs().size() > 0) {
                                 paymentData.setOriginalCreditorId(prvtId.getOthrs().get(0).getId().getValue());
                            }
                        }
                    }
                }
                if (amendmentInfo.getOrgnlMndtId() != null) {
                    paymentData.setOriginalMandateId(amendmentInfo.getOrgnlMndtId().getValue());
                }
                // The original debtor account is checked first, and the agent only when no account
                // is given. A non-IBAN account, such as the "SMNDA" Othr that getTransactions
                // writes, sets the account-changed flag. An agent without a BIC sets the
                // bank-changed flag.
                if (amendmentInfo.getOrgnlDbtrAcct() != null) {
                    AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = amendmentInfo.getOrgnlDbtrAcct().getId().getChoice1();
                    if (c1.getIBAN() != null) {
                        paymentData.setOriginalRecipientIban(c1.getIBAN().getValue());
                    } else {
                        paymentData.setRecipientAccountHasChanged(true);
                    }
                } else if (amendmentInfo.getOrgnlDbtrAgt() != null) {
                    FinancialInstitutionIdentification7 financialInstitution = amendmentInfo.getOrgnlDbtrAgt().getFinInstnId();
                    if (financialInstitution.getBIC() != null) {
                        paymentData.setOriginalRecipientBic(financialInstitution.getBIC().getValue());
                    } else {
                        paymentData.setRecipientBankHasChanged(true);
                    }
                }
            }
        }
        
        // Purpose text, lines and creditor reference are filled in by setPurposeInformation, which
        // does nothing when RmtInf is absent.
        setPurposeInformation(t.getRmtInf(), paymentData);
        
        if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null) {
            paymentData.setPurposeCode(t.getPurp().getChoice1().getCd().getValue());
        }

        // The flag is the inverse of BtchBookg. Batch booking true gives false, batch booking
        // false gives true, and an absent element gives false.
        if (p.getBtchBookg() != null) {
            paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
        } else {
            paymentData.setDisplayAsSingleBooking(false);
        }
        
        // getAddress returns null when no PstlAdr is present, so the address data stays null too.
        paymentData.setOriginatorAddressData(SEPADebitExtractorV3Iso.getAddress(creditor.getPstlAdr())); 
        paymentData.setRecipientAddressData(SEPADebitExtractorV3Iso.getAddress(debtor.getPstlAdr()));
        
        return paymentData;
    }


    /**
     * An IBAN takes precedence and is flagged true, an Othr id is flagged false, and null is
     * returned when the choice holds neither.
     */
    public static AccountNumberInfo getAccountNumberInfo(AccountIdentification4Choice.AccountIdentification4Choice_C1 choice) {
        if (choice.getIBAN() != null) {
            return new AccountNumberInfo(choice.getIBAN().getValue(), true);
        } else if (choice.getOthr() != null) {
            return new AccountNumberInfo(choice.getOthr().getId().getValue(), false);
        }
        return null;
    }


    /**
     * Reverses getBankId. A BIC is returned as is, the "NOTPROVIDED" placeholder becomes an empty
     * string, other Othr ids are passed through, and null is returned when both are missing.
     */
    public static String getBankIdentifier(FinancialInstitutionIdentification7 choice) {
        if (choice.getBIC() != null) {
            return choice.getBIC().getValue();
        } else if (choice.getOthr() != null) {
            String othrId = choice.getOthr().getId().getValue();
            if ("NOTPROVIDED".equals(othrId)) {
                return "";
            }
            return othrId;
        }
        return null;
    }


    /**
     * Returns the local instrument code of the block, or "" when the block or its LclInstrm is
     * missing.
     */
    public static String getDebitType (PaymentTypeInformation20 pmtTpInf) {
        if (pmtTpInf != null && pmtTpInf.getLclInstrm() != null) {
            return SimpleStringElement.getNonNullValue(pmtTpInf.getLclInstrm().getChoice1().getCd());
        }
        return "";
    }
    
    /**
     * Reads the first Othr id of the private identification and returns "" when any step along the
     * way is missing. The writer getPartyFromId builds this same structure.
     */
    private static String getCreditorId(PartyIdentification32 cdtrSchmeId) {
        if (cdtrSchmeId != null) {
            if (cdtrSchmeId.getId() != null) {
                PersonIdentification5 prvtId = cdtrSchmeId.getId().getChoice1().getPrvtId();
                if (prvtId != null) {
                    if (prvtId.getOthrs().size() > 0) {
                        return SimpleStringElement.getNonNullValue(prvtId.getOthrs().get(0).getId());
                    }
                }
            }
        }
        return "";
    }


    /**
     * Unstructured lines win over structured data. The lines are kept one by one and also
     * concatenated without a separator into the purpose, so ["ABC","DEF"] gives purpose "ABCDEF".
     * Only the first structured block is read. The hasStructuredPurpose flag stays untouched when
     * RmtInf is null or both lists are empty.
     */
    private static void setPurposeInformation(RemittanceInformation5 rmtInf, SEPAPaymentData paymentData) {
        if (rmtInf != null) {
            List<Max140Text> unstructuredLines = rmtInf.getUstrds();
            List<StructuredRemittanceInformation7> structuredInfoList = rmtInf.getStrds();
            if (unstructuredLines != null && unstructuredLines.size() > 0) {
                paymentData.setHasStructuredPurpose(false);
                StringBuilder sb = new StringBuilder();
                for (Max140Text purposeLine : unstructuredLines) {
                    String s = purposeLine.getValue();
                    paymentData.getUnstructuredPurposeLines().add(s);
                    sb.append(s);
                }
                paymentData.setPurpose(sb.toString());
            } else if (structuredInfoList != null && structuredInfoList.size() > 0) {
                paymentData.setHasStructuredPurpose(true);
                StructuredRemittanceInformation7 structuredInfo = structuredInfoList.get(0);
                List<Max140Text> purposeLines = structuredInfo.getAddtlRmtInfs();
                // The purpose is only set when additional lines exist, and the creditor reference
                // below is read regardless.
                if (purposeLines.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (Max140Text purposeLine : purposeLines) {
                        String s = purposeLine.getValue();
                        paymentData.getStructuredPurposeLines().add(s);
                        sb.append(s);
                    }
                    paymentData.setPurpose(sb.toString());
                }   
                CreditorReferenceInformation2 cdtrRefInf = structuredInfo.getCdtrRefInf();
                if (cdtrRefInf != null) {
                    if (cdtrRefInf.getRef() != null) {
                        paymentData.setPurposeReference(cdtrRefInf.getRef().getValue());
                    }
                    CreditorReferenceType2 tp = cdtrRefInf.getTp();
                    if (tp != null) {
                        // The type code is preferred over the proprietary type, and only one of
                        // the two is stored.
                        CreditorReferenceType1Choice.CreditorReferenceType1Choice_C1 c = tp.getCdOrPrtry().getChoice1();
                        if (c.getCd() != null)
                            paymentData.setPurposeReferenceTypeCode(c.getCd().getValue());
                        else if (c.getPrtry() != null)
                            paymentData.setPurposeReferenceTypePrtry(c.getPrtry().getValue());
                    }
                }
            }
        }
    }

    
    /**
     * Wraps a single payment into a complete document. The placeholder "TempMessageId" serves as
     * both message id and PmtInf id, and the header gets count 1 with the payment's amount as
     * control sum. Generated end-to-end ids therefore look like "TempMessageId-1", and
     * getTransactions treats any id with that prefix as missing and regenerates it.
     */
    public static Document getDebitDocument (SEPAPaymentData paymentData) throws IOException {
        List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
        paymentList.add(paymentData);
        PaymentInstructionInformation4 logicalFile = SEPADebitExtractorV3Iso.getLogicalFile("TempMessageId", paymentData.getBatchBooking(), paymentList);
        GroupHeader39 grpHdr = SEPADebitExtractorV3Iso.getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1, paymentData.getAmount());
        CustomerDirectDebitInitiationV02 cstmrCdtTrfInitn = new CustomerDirectDebitInitiationV02(grpHdr);
        cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
        
        return new Document(cstmrCdtTrfInitn);
    }


    /**
     * Each inner list becomes one PmtInf block, and the group header totals all of them. Every
     * inner list must be non-null and non-empty, because size() and get(0) are called on it
     * unconditionally. For example, lists with amounts {10.00, 5.50} and {1, 2, 3} give NbOfTxs 5
     * and CtrlSum 21.50.
     */
    public static Document getDebitDocument (String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
        int totalCountTransactions = 0;
        BigDecimal ctrlSum = BigDecimal.ZERO;
        
        int countLogicalFiles = paymentLists.size();
        List<PaymentInstructionInformation4> logicalFiles = new ArrayList<PaymentInstructionInformation4>(countLogicalFiles);
        for (int i=0;i<countLogicalFiles;i++) {
            List<SEPAPaymentData> paymentList = paymentLists.get(i);
            
            String pmtInfId = null;
            // Batch booking and PmtInf id are taken from the first payment of the list only.
            Boolean btchBookg = null;
            if (paymentList != null && paymentList.size() > 0) {
                btchBookg = paymentList.get(0).getBatchBooking();
                pmtInfId = paymentList.get(0).getPmtInfId(); 
            }
            // When the first payment has no PmtInf id, one is derived from the message id, the
            // 1-based list position and the list size.
            if (pmtInfId == null) {
                pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i+1, paymentList.size());
            }
            
            logicalFiles.add(SEPADebitExtractorV3Iso.getLogicalFile(pmtInfId, btchBookg, paymentList));
            
            totalCountTransactions = totalCountTransactions + paymentList.size();
            
            for (SEPAPaymentData payment : paymentList) {
                ctrlSum = ctrlSum.add(payment.getAmount());
            }
        }
        
        GroupHeader39 grpHdr = SEPADebitExtractorV3Iso.getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum);
        return new Document(new CustomerDirectDebitInitiationV02(grpHdr, logicalFiles));
    }


    /**
     * The creation time is the current clock time, so two calls with the same input differ in
     * CreDtTm. The initiating party carries only a name.
     */
    private static GroupHeader39 getGroupHeader(String messageId, String initiatingParty, long totalCountTransactions, BigDecimal controlSum) {
        GroupHeader39 grpHdr = new GroupHeader39(new Max35Text(messageId), new ISODateTime(new Date()), new Max15NumericText(String.valueOf(totalCountTransactions)),
                SEPADebitExtractorV3Iso.getParty(initiatingParty));
        grpHdr.setCtrlSum(new DecimalNumber(controlSum));
        return grpHdr;
    }
    

    /**
     * All instruction-level data comes from the first payment: collection date, creditor name,
     * IBAN and BIC, account currency, payment type, creditor id and address. Differing values in
     * later payments of the same list are ignored. The payment method "DD" and charge bearer
     * "SLEV" are fixed.
     */
    private static PaymentInstructionInformation4 getLogicalFile(String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList) {
        SEPAPaymentData firstPayment = paymentList.get(0);
        ISODate execDate = SEPADebitExtractorV3Iso.getDate(firstPayment.getExecutionDate());
        PartyIdentification32 cdtr = SEPADebitExtractorV3Iso.getParty(firstPayment.getOriginator());
        CashAccount16 cdtrAcct = SEPADebitExtractorV3Iso.getAccountId(firstPayment.getOriginatorIban());
        BranchAndFinancialInstitutionIdentification4 cdtrAgt = getBankId(firstPayment.getOriginatorBic());
        
        if (firstPayment.getAccountCurrency() != null) {
            cdtrAcct.setCcy(new ActiveOrHistoricCurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
        }
        
        // The transactions are built here, and the control sum is computed separately afterwards
        // over the same list.
        PaymentInstructionInformation4 logicalFile = new PaymentInstructionInformation4(new Max35Text(logicalFileId), new PaymentMethod2Code("DD"), execDate, 
                cdtr, cdtrAcct, cdtrAgt, SEPADebitExtractorV3Iso.getTransactions(logicalFileId, paymentList));
        
        BigDecimal controlSum = BigDecimal.ZERO;
        
        for (SEPAPaymentData p : paymentList) {
            controlSum = controlSum.add(p.getAmount());
        }
        
        logicalFile.setCtrlSum(new DecimalNumber(controlSum));
        logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(paymentList.size())));
        logicalFile.setPmtTpInf(getPaymentTypeInfo(firstPayment.getDebitType(), firstPayment.getSequenceType(), firstPayment.getPaymentCategory()));
        
        String creditorId = firstPayment.getCreditorId();
        // The creditor id is trimmed, and a blank id leaves CdtrSchmeId out entirely.
        if (creditorId != null && creditorId.trim().length() > 0) {
            logicalFile.setCdtrSchmeId(getPartyFromId(creditorId.trim())); 
        }
        logicalFile.setChrgBr(new ChargeBearerType1Code("SLEV"));
        
        // BtchBookg is left out when no flag was given, and the reader then treats the
        // transactions as not single bookings.
        if (btchBookg != null)
            logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));
        
        // The address is added to the cdtr party after the instruction was constructed with it,
        // and only when saveAddress found at least one usable field.
        PostalAddress6 pstlAdr = saveAddress(firstPayment.getOriginatorAddressData());
        if (pstlAdr != null) {
            cdtr.setPstlAdr(pstlAdr);
        }
        
        return logicalFile; 
    }


    /**
     * The sequence type and the SEPA service level are always written. The local instrument and
     * category purpose are only written for non-empty values.
     */
    private static PaymentTypeInformation20 getPaymentTypeInfo (String debitType, String sequenceType, String paymentCategory) {
        PaymentTypeInformation20 pmtTpInf = new PaymentTypeInformation20();
        
        LocalInstrument2Choice choice = getDebitType(debitType);
        if (choice != null)
            pmtTpInf.setLclInstrm(choice);
        
        pmtTpInf.setSeqTp(getSequenceType(sequenceType));
        
        ServiceLevel8Choice svcLvl = new ServiceLevel8Choice(ServiceLevel8Choice.ServiceLevel8Choice_C1.fromCd(new ExternalServiceLevel1Code(GeneralSEPAExtractor.SEPA)));
        pmtTpInf.setSvcLvl(svcLvl);
        
        if (paymentCategory != null && paymentCategory.length() > 0) {
            ExternalCategoryPurpose1Code cd = new ExternalCategoryPurpose1Code(paymentCategory);
            CategoryPurpose1Choice.CategoryPurpose1Choice_C1 c1 = CategoryPurpose1Choice.CategoryPurpose1Choice_C1.fromCd(cd);
            pmtTpInf.setCtgyPurp(new CategoryPurpose1Choice(c1));
        }
        
        return pmtTpInf;
    }


    /**
     * Builds one transaction per payment. The counter advances only when an id is generated. With
     * logicalFileId "PMT1" and end-to-end ids "", "X", null, the results are "PMT1-1", "X",
     * "PMT1-2".
     */
    private static List<DirectDebitTransactionInformation9> getTransactions(String logicalFileId, List<SEPAPaymentData> paymentList) {
        List<DirectDebitTransactionInformation9> transactions = new ArrayList<DirectDebitTransactionInformation9>(paymentList.size());
        int transactionId = 1;
        
        for (SEPAPaymentData paymentData : paymentList) {
            String endToEndId = paymentData.getEndToEndId();
            // Ids starting with "TempMessageId" come from the single-payment path, so they are
            // replaced like missing ids.
            if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {
                endToEndId = logicalFileId + "-" + transactionId++;
            }
            
            PaymentIdentification1 pmtId = new PaymentIdentification1(new Max35Text(endToEndId));
            
            String instructionId = paymentData.getInstructionId();
            // The instruction id is checked in trimmed form but written untrimmed.
            if (instructionId != null && instructionId.trim().length() > 0) { 
                pmtId.setInstrId(new Max35Text(instructionId));
            }
            
            ActiveOrHistoricCurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(paymentData.getAmount(), paymentData.getCurrency());
            PartyIdentification32 dbtr = SEPADebitExtractorV3Iso.getParty(paymentData.getRecipient());
            // A missing or short BIC becomes an Othr "NOTPROVIDED" agent, and a non-IBAN account
            // becomes an Othr account.
            BranchAndFinancialInstitutionIdentification4 dbtrAgt = getBankId(paymentData.getRecipientBic());
            CashAccount16 dbtrAcct = SEPADebitExtractorV3Iso.getAccountId(paymentData.getRecipientIban()); 
            
            DirectDebitTransactionInformation9 transaction = new DirectDebitTransactionInformation9(pmtId, ccyAndAmt, dbtrAgt, dbtr, dbtrAcct);
            
            PostalAddress6 pstlAdr = saveAddress(paymentData.getRecipientAddressData());
            if (pstlAdr != null) {
                dbtr.setPstlAdr(pstlAdr);
            }
            
            // getMandateInfo returns null when there is neither a mandate id nor a signature date.
            // An amendment creates the wrapper objects on demand so that the details always have a
            // home.
            DirectDebitTransaction6 mandateInfo = SEPADebitExtractorV3Iso.getMandateInfo(paymentData.getMandateId(), paymentData.getMandateSignDate());
            if (paymentData.hasModifiedMandate()) {
                if (mandateInfo == null)
                    mandateInfo = new DirectDebitTransaction6();
                MandateRelatedInformation6 mndtRltdInf = mandateInfo.getMndtRltdInf();
                if (mndtRltdInf == null) {
                    mndtRltdInf = new MandateRelatedInformation6();
                    mandateInfo.setMndtRltdInf(mndtRltdInf);
                }
                
                AmendmentInformationDetails6 am = new AmendmentInformationDetails6();
                
                String originalCreditor = paymentData.getOriginalCreditor();
                String originalCreditorId = paymentData.getOriginalCreditorId();
                // An original creditor block is written only when a name or an id exists. The id
                // uses the same private-identification shape with the SEPA scheme name as
                // getPartyFromId.
                if (originalCreditor != null || originalCreditorId != null) {
                    PartyIdentification32 origcdtrSchmeId = new PartyIdentification32();
                    if (originalCreditor != null)
                        origcdtrSchmeId.setNm(new Max140Text(originalCreditor));
                    
                    if (originalCreditorId != null) {
                        Max35Text cid = new Max35Text(originalCreditorId);
                        GenericPersonIdentification1 personId = new GenericPersonIdentification1(cid);
                        personId.setSchmeNm(new PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1.fromPrtry(
                                new Max35Text(GeneralSEPAExtractor.SEPA))));
                        PersonIdentification5 prvtId = new PersonIdentification5();
                        prvtId.getOthrs().add(personId);
                        origcdtrSchmeId.setId(new Party6Choice(Party6Choice.Party6Choice_C1.fromPrvtId(prvtId)));
                    }
                    
                    am.setOrgnlCdtrSchmeId(origcdtrSchmeId);
                }
                
                if (paymentData.getOriginalMandateId() != null) {
                    Max35Text origmndtId = new Max35Text(paymentData.getOriginalMandateId());
                    am.setOrgnlMndtId(origmndtId);
                }
                
                // A changed account or changed bank is written as the Othr account "SMNDA", which
                // takes precedence over any stored original IBAN or BIC. Read back by
                // getPaymentData, this non-IBAN account sets the account-changed flag.
                if (paymentData.recipientAccountHasChanged() || paymentData.recipientBankHasChanged()) {
                    GenericAccountIdentification1 smnda = new GenericAccountIdentification1(new Max34Text("SMNDA"));
                    am.setOrgnlDbtrAcct(new CashAccount16(new AccountIdentification4Choice(AccountIdentification4Choice.AccountIdentification4Choice_C1.fromOthr(smnda))));
                } else {
                    // An original IBAN wins over an original BIC, so at most one of OrgnlDbtrAcct
                    // or OrgnlDbtrAgt is written.
                    if (paymentData.getOriginalRecipientIban() != null) {
                        IBAN2007Identifier iban = new IBAN2007Identifier(paymentData.getOriginalRecipientIban());
                        am.setOrgnlDbtrAcct(new CashAccount16(new AccountIdentification4Choice(AccountIdentification4Choice.AccountIdentification4Choice_C1.fromIBAN(iban))));
                    } else if (paymentData.getOriginalRecipientBic() != null) {
                        BICIdentifier bic = new BICIdentifier(paymentData.getOriginalRecipientBic());
                        FinancialInstitutionIdentification7 finInstnId = new FinancialInstitutionIdentification7();
                        finInstnId.setBIC(bic);
                        am.setOrgnlDbtrAgt(new BranchAndFinancialInstitutionIdentification4(finInstnId));
                    }
                }
                
                mndtRltdInf.setAmdmntInfDtls(am);
                // The indicator is set to true whenever details are attached, which is the
                // condition getPaymentData checks before reading them.
                mndtRltdInf.setAmdmntInd(new TrueFalseIndicator(true));
            }
            if (mandateInfo != null)
                transaction.setDrctDbtTx(mandateInfo);
            
            // Ultimate creditor and debtor are only written for non-empty names, and always at
            // transaction level.
            String ultimateCreditor = paymentData.getUltimateOriginator();
            if (ultimateCreditor != null && ultimateCreditor.length() > 0) {
                transaction.setUltmtCdtr(SEPADebitExtractorV3Iso.getParty(ultimateCreditor));
            }
            
            String ultimateDebitor = paymentData.getUltimateRecipient();
            if (ultimateDebitor != null && ultimateDebitor.length() > 0) {
                transaction.setUltmtDbtr(SEPADebitExtractorV3Iso.getParty(ultimateDebitor));
            }
            
            String purposeCode = paymentData.getPurposeCode();
            // The purpose code is trimmed, and blank codes are left out.
            if (purposeCode != null && purposeCode.trim().length() > 0) {
                transaction.setPurp(new Purpose2Choice(Purpose2Choice.Purpose2Choice_C1.fromCd(new ExternalPurpose1Code(purposeCode.trim()))));
            }
            
            // getRemittanceInfo may return null, and then RmtInf stays unset.
            transaction.setRmtInf(getRemittanceInfo(paymentData));
            
            transactions.add(transaction);
        }
        
        return transactions;
    }
    
    
    /**
     * The hasStructuredPurpose flag selects the form. Structured output gets a creditor reference
     * and the stored structured lines in a single Strd block. Unstructured output writes the whole
     * trimmed purpose as one Ustrd line, so lines ["ABC","DEF"] read earlier are written back as
     * the single line "ABCDEF". The result is null when nothing qualifies.
     */
    private static RemittanceInformation5 getRemittanceInfo(SEPAPaymentData paymentData) {
        RemittanceInformation5 remittanceInfo = null;
        
        if (paymentData.hasStructuredPurpose()) {
            StructuredRemittanceInformation7 structured = null;
            
            // The reference is tested in trimmed form, but the Ref element receives the value as
            // stored.
            String purposeReference = StringUtils.checkNullAndTrim(paymentData.getPurposeReference());
            if (purposeReference.length() > 0) {
                CreditorReferenceInformation2 cdtrRefInf = new CreditorReferenceInformation2();
                cdtrRefInf.setRef(new Max35Text(paymentData.getPurposeReference()));
                
                CreditorReferenceType2 tp = getPurposeReferenceType(paymentData);
                if (tp != null)
                    cdtrRefInf.setTp(tp);
                
                structured = new StructuredRemittanceInformation7();
                structured.setCdtrRefInf(cdtrRefInf);
            }
            
            // Structured lines alone are enough to create the Strd block, even without a
            // reference.
            List<String> purposeLines = paymentData.getStructuredPurposeLines();
            if (purposeLines.size() > 0) {
                if (structured == null)
                    structured = new StructuredRemittanceInformation7();
                for (String purposeLine : purposeLines) {
                    structured.getAddtlRmtInfs().add(new Max140Text(purposeLine));
                }
            }
            
            if (structured != null) {
                remittanceInfo = new RemittanceInformation5();
                remittanceInfo.getStrds().add(structured);
            }
        } else {
            String purpose = StringUtils.checkNullAndTrim(paymentData.getPurpose());
            if (purpose.length() > 0) {
                remittanceInfo = new RemittanceInformation5();
                remittanceInfo.getUstrds().add(new Max140Text(purpose));
            }
        }
        
        return remittanceInfo;
    }


    /**
     * A type code takes precedence over a proprietary type. Both are trimmed, and null is returned
     * when both are blank.
     */
    private static CreditorReferenceType2 getPurposeReferenceType(SEPAPaymentData paymentData) {
        CreditorReferenceType1Choice choice = null;
        
        String structuredTypeCode = StringUtils.checkNullAndTrim(paymentData.getPurposeReferenceTypeCode());
        if (structuredTypeCode.length() > 0) {
            DocumentType3Code code = new DocumentType3Code(structuredTypeCode);
            choice = new CreditorReferenceType1Choice(CreditorReferenceType1Choice.CreditorReferenceType1Choice_C1.fromCd(code));
        } else {
            String structuredTypePrtry = StringUtils.checkNullAndTrim(paymentData.getPurposeReferenceTypePrtry());
            if (structuredTypePrtry.length() > 0) {
                Max35Text prtry = new Max35Text(structuredTypePrtry);
                choice = new CreditorReferenceType1Choice(CreditorReferenceType1Choice.CreditorReferenceType1Choice_C1.fromPrtry(prtry));
            }
        }
        
        if (choice != null) {
            return new CreditorReferenceType2(choice);
        }
        
        return null;
    }


    /**
     * The mandate id is trimmed and written only when non-blank, and the signature date is written
     * when non-null. If neither exists, the method returns null and no DrctDbtTx is produced.
     */
    private static de.garvovio.format.iso20022.pain00800102.DirectDebitTransaction6 getMandateInfo (String mandateId, java.util.Date mandateSignDate) {
        MandateRelatedInformation6 mndtRltdInf = null;
        if (mandateId != null && mandateId.trim().length() > 0) {
            mndtRltdInf = new MandateRelatedInformation6();
            mndtRltdInf.setMndtId(new Max35Text(mandateId.trim()));
        }
        if (mandateSignDate != null) {
            if (mndtRltdInf == null)
                mndtRltdInf = new MandateRelatedInformation6();
            mndtRltdInf.setDtOfSgntr(SEPADebitExtractorV3Iso.getDate(mandateSignDate));
        }
        
        if (mndtRltdInf != null) {
            DirectDebitTransaction6 drctDbtTx = new DirectDebitTransaction6();
            drctDbtTx.setMndtRltdInf(mndtRltdInf);
            return drctDbtTx;
        }
        
        return null;
    }


    /**
     * Always returns a party object. Only the name is left out when it is null or empty.
     */
    private static PartyIdentification32 getParty(String name) {
        PartyIdentification32 party = new PartyIdentification32();
        if (name != null && !name.isEmpty())
            party.setNm(new Max140Text(name));
        return party;
    }


    /**
     * Wraps the creditor id as the single Othr entry of a private identification with the
     * proprietary scheme name GeneralSEPAExtractor.SEPA. This is the structure getCreditorId
     * reads.
     */
    private static PartyIdentification32 getPartyFromId(String id) {
        GenericPersonIdentification1 othr = new GenericPersonIdentification1(new Max35Text(id));
        othr.setSchmeNm(new PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1.fromPrtry(
                new Max35Text(GeneralSEPAExtractor.SEPA))));
        PersonIdentification5 prvtId = new PersonIdentification5();
        prvtId.getOthrs().add(othr);
        PartyIdentification32 party = new PartyIdentification32();
        party.setId(new Party6Choice(Party6Choice.Party6Choice_C1.fromPrvtId(prvtId)));
        return party;
    }


    /**
     * A BIC is only written when it has at least 8 characters after trimming. A null, empty or
     * shorter value such as "ABC12" becomes the Othr placeholder "NOTPROVIDED", which
     * getBankIdentifier maps back to "".
     */
    private static BranchAndFinancialInstitutionIdentification4 getBankId(String bic) {
        FinancialInstitutionIdentification7 id = new FinancialInstitutionIdentification7();
        if (bic != null && bic.trim().length() >= 8) {
            id.setBIC(new BICIdentifier(bic.trim()));
        } else {
            id.setOthr(new GenericFinancialIdentification1(new Max35Text("NOTPROVIDED")));
        }
        return new BranchAndFinancialInstitutionIdentification4(id);
    }

    
    /**
     * IbanUtil.checkIbanPattern decides the branch. A value that fails the pattern is written
     * unchanged as an Othr account id instead of an IBAN.
     */
    private static CashAccount16 getAccountId(String iban) {
        AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = null;
        if (IbanUtil.checkIbanPattern(iban)) {
            c1 = AccountIdentification4Choice.AccountIdentification4Choice_C1.fromIBAN(new IBAN2007Identifier(iban));
        } else {
            c1 = AccountIdentification4Choice.AccountIdentification4Choice_C1.fromOthr(new GenericAccountIdentification1(new Max34Text(iban)));
        }
        return new CashAccount16(new AccountIdentification4Choice(c1));
    }


    /**
     * The currency must be non-null, since its code is read directly.
     */
    private static ActiveOrHistoricCurrencyAndAmount getCurrencyAndAmount(BigDecimal amt, Currency c) {
        ActiveOrHistoricCurrencyCode ccy = new ActiveOrHistoricCurrencyCode(c.getCurrencyCode());
        return new ActiveOrHistoricCurrencyAndAmount(amt, ccy);
    }
    
    
    /**
     * Passes the millisecond timestamp through YYMMDD to build the date element.
     */
    public static ISODate getDate(java.util.Date date) {
        return new ISODate(new YYMMDD(date.getTime()));
    }


    /**
     * Returns null for an empty or null type, so that getPaymentTypeInfo leaves LclInstrm out.
     */
    private static LocalInstrument2Choice getDebitType (String debitType) {
        if (debitType != null && debitType.length() > 0) {
            ExternalLocalInstrument1Code code = new ExternalLocalInstrument1Code(debitType);
            LocalInstrument2Choice.LocalInstrument2Choice_C1 c1 = LocalInstrument2Choice.LocalInstrument2Choice_C1.fromCd(code);
            return new LocalInstrument2Choice(c1);
        } 
        return null;
    }
    

    /**
     * Only "FRST", "RCUR" and "FNAL" are kept. Any other value, including null or an empty string,
     * becomes "OOFF".
     */
    private static SequenceType1Code getSequenceType (String seqType) {
        if ("FRST".equals(seqType))
            return new SequenceType1Code("FRST");
        else if ("RCUR".equals(seqType))
            return new SequenceType1Code("RCUR");
        else if ("FNAL".equals(seqType))
            return new SequenceType1Code("FNAL");
        else
            return new SequenceType1Code("OOFF");
    }


    /**
     * Extracts the address from an iso20022 xml payment. If the payment does not contain an address, null is returned.
     * 
     * @param address The object representation of the address.
     * @return Data object of the address or null, if the payment does not contain a address.
     */
    private static AddressData getAddress(PostalAddress6 address) {
        // Address lines are copied in order. The country is set only when present, and each other
        // text field goes through SimpleStringElement.getValue.
        if (address != null) {
            AddressData addressData = new AddressData();
            for (Max70Text line : address.getAdrLines()) {
                addressData.getAddressLines().add(line.getValue());
            }
            CountryCode countryCode = address.getCtry();
            if (countryCode != null)
                addressData.setCountry(countryCode.getValue());
            
            addressData.setDepartment(SimpleStringElement.getValue(address.getDept()));
            addressData.setSubDepartment(SimpleStringElement.getValue(address.getSubDept()));
            addressData.setStreetName(SimpleStringElement.getValue(address.getStrtNm()));
            addressData.setBuildingNumber(SimpleStringElement.getValue(address.getBldgNb()));
            addressData.setPostCode(SimpleStringElement.getValue(address.getPstCd()));
            addressData.setTownName(SimpleStringElement.getValue(address.getTwnNm()));
            addressData.setCountrySubDivision(SimpleStringElement.getValue(address.getCtrySubDvsn()));
                
            return addressData;
        }
        return null;
    }


    /**
     * Creates the postal address element for an optional address for payments. Returns null, if the address data do not contain valid address information.
     * 
     * @param addressData Address data of the payment
     * @return Postal address containing the address data or null, if no address data exist.
     */
    private static PostalAddress6 saveAddress(AddressData addressData) {
        // The PostalAddress6 is created lazily by the first field that qualifies, so the result is
        // null when nothing qualifies and callers then leave PstlAdr out. The country is only
        // taken when it has exactly two characters after trimming. A lone country "DEU" with no
        // other fields therefore yields null. The other fields must be non-empty.
        if (addressData != null) {
            PostalAddress6 pstlAdr = null;
            
            String countryCode = addressData.getCountry();
            if (countryCode != null && countryCode.trim().length() == 2) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                pstlAdr.setCtry(new de.garvovio.format.iso20022.pain00800102.CountryCode(countryCode.trim()));
            }
            
            if (addressData.getAddressLines().size() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                for (String line : addressData.getAddressLines()) {
                    pstlAdr.getAdrLines().add(new Max70Text(line));
                }
            }
            
            if (addressData.getDepartment() != null && !addressData.getDepartment().isEmpty()) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                pstlAdr.setDept(new Max70Text(addressData.getDepartment()));
            }
            
            if (addressData.getSubDepartment() != null && !addressData.getSubDepartment().isEmpty()) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                pstlAdr.setSubDept(new Max70Text(addressData.getSubDepartment()));
            }
            
            if (addressData.getStreetName() != null && !addressData.getStreetName().isEmpty()) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                pstlAdr.setStrtNm(new Max70Text(addressData.getStreetName()));
            }
            
            if (addressData.getBuildingNumber() != null && !addressData.getBuildingNumber().isEmpty()) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                pstlAdr.setBldgNb(new Max16Text(addressData.getBuildingNumber()));
            }
            
            if (addressData.getPostCode() != null && !addressData.getPostCode().isEmpty()) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                pstlAdr.setPstCd(new Max16Text(addressData.getPostCode()));
            }
            
            if (addressData.getTownName() != null && !addressData.getTownName().isEmpty()) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                pstlAdr.setTwnNm(new Max35Text(addressData.getTownName()));
            }
            
            if (addressData.getCountrySubDivision() != null && !addressData.getCountrySubDivision().isEmpty()) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress6();
                pstlAdr.setCtrySubDvsn(new Max35Text(addressData.getCountrySubDivision()));
            }
            
            return pstlAdr;
        } 

        return null;
    }
}
