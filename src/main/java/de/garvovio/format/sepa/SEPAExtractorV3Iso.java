/*
 * Converts ISO 20022 pain.001.001.03 credit transfer object trees to and from SEPAPaymentData, for
 * both Document and the ATX wrapper Document2. On the read side, the group header is read once.
 * Each PmtInf and each CdtTrfTxInf inside it is passed to getPaymentData, which merges file-level
 * and transaction-level fields into one payment. On the write side, each list of payments becomes
 * one PmtInf whose debtor, account, agent and payment-type data come from the list's first
 * payment, under a group header that totals every list. The marker "NOTPROVIDED" is mapped to an
 * empty string when reading and is written when no BIC or end-to-end id is available, so the two
 * directions mirror each other.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.AddressData;
import de.garvovio.format.iso20022.pain00100103.AccountIdentification4Choice;
import de.garvovio.format.iso20022.pain00100103.AccountIdentification4Choice.AccountIdentification4Choice_C1;
import de.garvovio.format.iso20022.pain00100103.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.pain00100103.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.iso20022.pain00100103.AmountType3Choice;
import de.garvovio.format.iso20022.pain00100103.AmountType3Choice.AmountType3Choice_C1;
import de.garvovio.format.iso20022.pain00100103.BICIdentifier;
import de.garvovio.format.iso20022.pain00100103.BatchBookingIndicator;
import de.garvovio.format.iso20022.pain00100103.BranchAndFinancialInstitutionIdentification4;
import de.garvovio.format.iso20022.pain00100103.CashAccount16;
import de.garvovio.format.iso20022.pain00100103.CashAccountType2;
import de.garvovio.format.iso20022.pain00100103.CashAccountType2.CashAccountType2_C1;
import de.garvovio.format.iso20022.pain00100103.CashAccountType4Code;
import de.garvovio.format.iso20022.pain00100103.CategoryPurpose1Choice;
import de.garvovio.format.iso20022.pain00100103.CategoryPurpose1Choice.CategoryPurpose1Choice_C1;
import de.garvovio.format.iso20022.pain00100103.ChargeBearerType1Code;
import de.garvovio.format.iso20022.pain00100103.Cheque6;
import de.garvovio.format.iso20022.pain00100103.ChequeDelivery1Code;
import de.garvovio.format.iso20022.pain00100103.ChequeDeliveryMethod1Choice;
import de.garvovio.format.iso20022.pain00100103.ChequeDeliveryMethod1Choice.ChequeDeliveryMethod1Choice_C1;
import de.garvovio.format.iso20022.pain00100103.ChequeType2Code;
import de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1;
import de.garvovio.format.iso20022.pain00100103.ClearingSystemMemberIdentification2;
import de.garvovio.format.iso20022.pain00100103.CountryCode;
import de.garvovio.format.iso20022.pain00100103.CreditTransferTransactionInformation10;
import de.garvovio.format.iso20022.pain00100103.CreditorReferenceInformation2;
import de.garvovio.format.iso20022.pain00100103.CreditorReferenceType1Choice;
import de.garvovio.format.iso20022.pain00100103.CreditorReferenceType1Choice.CreditorReferenceType1Choice_C1;
import de.garvovio.format.iso20022.pain00100103.CreditorReferenceType2;
import de.garvovio.format.iso20022.pain00100103.CustomerCreditTransferInitiationV03;
import de.garvovio.format.iso20022.pain00100103.DecimalNumber;
import de.garvovio.format.iso20022.pain00100103.Document;
import de.garvovio.format.iso20022.pain00100103.Document2;
import de.garvovio.format.iso20022.pain00100103.DocumentType3Code;
import de.garvovio.format.iso20022.pain00100103.EquivalentAmount2;
import de.garvovio.format.iso20022.pain00100103.ExternalCategoryPurpose1Code;
import de.garvovio.format.iso20022.pain00100103.ExternalClearingSystemIdentification1Code;
import de.garvovio.format.iso20022.pain00100103.ExternalLocalInstrument1Code;
import de.garvovio.format.iso20022.pain00100103.ExternalPurpose1Code;
import de.garvovio.format.iso20022.pain00100103.ExternalServiceLevel1Code;
import de.garvovio.format.iso20022.pain00100103.FinancialInstitutionIdentification7;
import de.garvovio.format.iso20022.pain00100103.GenericAccountIdentification1;
import de.garvovio.format.iso20022.pain00100103.GenericFinancialIdentification1;
import de.garvovio.format.iso20022.pain00100103.GroupHeader32;
import de.garvovio.format.iso20022.pain00100103.IBAN2007Identifier;
import de.garvovio.format.iso20022.pain00100103.ISODate;
import de.garvovio.format.iso20022.pain00100103.ISODateTime;
import de.garvovio.format.iso20022.pain00100103.LocalInstrument2Choice;
import de.garvovio.format.iso20022.pain00100103.LocalInstrument2Choice.LocalInstrument2Choice_C1;
import de.garvovio.format.iso20022.pain00100103.Max10Text;
import de.garvovio.format.iso20022.pain00100103.Max140Text;
import de.garvovio.format.iso20022.pain00100103.Max15NumericText;
import de.garvovio.format.iso20022.pain00100103.Max16Text;
import de.garvovio.format.iso20022.pain00100103.Max34Text;
import de.garvovio.format.iso20022.pain00100103.Max35Text;
import de.garvovio.format.iso20022.pain00100103.Max70Text;
import de.garvovio.format.iso20022.pain00100103.NameAndAddress10;
import de.garvovio.format.iso20022.pain00100103.PartyIdentification32;
import de.garvovio.format.iso20022.pain00100103.PaymentIdentification1;
import de.garvovio.format.iso20022.pain00100103.PaymentInstructionInformation3;
import de.garvovio.format.iso20022.pain00100103.PaymentMethod3Code;
import de.garvovio.format.iso20022.pain00100103.PaymentTypeInformation19;
import de.garvovio.format.iso20022.pain00100103.PostalAddress6;
import de.garvovio.format.iso20022.pain00100103.Priority2Code;
import de.garvovio.format.iso20022.pain00100103.Purpose2Choice;
import de.garvovio.format.iso20022.pain00100103.Purpose2Choice.Purpose2Choice_C1;
import de.garvovio.format.iso20022.pain00100103.ReferredDocumentInformation3;
import de.garvovio.format.iso20022.pain00100103.RegulatoryAuthority2;
import de.garvovio.format.iso20022.pain00100103.RegulatoryReporting3;
import de.garvovio.format.iso20022.pain00100103.RegulatoryReportingType1Code;
import de.garvovio.format.iso20022.pain00100103.RemittanceInformation5;
import de.garvovio.format.iso20022.pain00100103.ServiceLevel8Choice;
import de.garvovio.format.iso20022.pain00100103.ServiceLevel8Choice.ServiceLevel8Choice_C1;
import de.garvovio.format.iso20022.pain00100103.StructuredRegulatoryReporting3;
import de.garvovio.format.iso20022.pain00100103.StructuredRemittanceInformation7;
import de.garvovio.format.sepa.GeneralSEPAWriter.Version;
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
 * All members are static and the class has no fields, so calls share no state. The read and write
 * halves meet only in the party, account, address and payment-type helpers that each side uses.
 */
public class SEPAExtractorV3Iso {
    /**
     * Builds one SEPALogicalFile per PmtInf, keyed by its PmtInfId and the header's MsgId, and
     * fills it with one SEPAPaymentData per transaction in document order. Each payment also
     * carries the header's MsgId and initiating party name.
     */
    protected static List<SEPALogicalFile> getLogicalFiles(Document document) {
        CustomerCreditTransferInitiationV03 ccti = document.getCstmrCdtTrfInitn();
        GroupHeader32 grpHdr = ccti.getGrpHdr();

        // MsgId and InitgPty are dereferenced without null checks, so the group header must carry
        // both. The name inside InitgPty is read through getNonNullValue.
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());

        List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();

        for (PaymentInstructionInformation3 p : ccti.getPmtInfs()) {
            SEPALogicalFile logicalFile = new SEPALogicalFile(
                    SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);

            // NbOfTxs and CtrlSum are copied as declared in the PmtInf and are not recomputed from
            // the transactions that follow.
            setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());

            for (CreditTransferTransactionInformation10 c : p.getCdtTrfTxInfs()) {
                logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
            }

            logicalFiles.add(logicalFile);
        }
        // The version is stamped only after every PmtInf has been converted, so each returned file
        // carries V25Iso.
        for (SEPALogicalFile f : logicalFiles) {
            f.setVersion(Version.V25Iso);
        }
        return logicalFiles;
    }

    /**
     * Either argument may be null, and that field is then left as the logical file has it.
     * Long.parseLong throws NumberFormatException for text that is not a plain decimal integer. A
     * 15-digit count such as 999999999999999 still fits in a long.
     */
    private static void setAdditionalFields(SEPALogicalFile logicalFile,
            Max15NumericText nbOfTxs, DecimalNumber ctrlSum) {
        if (nbOfTxs != null) {
            logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
        }
        if (ctrlSum != null) {
            logicalFile.setCtrlSum(ctrlSum.getValue());
        }
    }

    /**
     * Same walk as getLogicalFiles, but the payments of every PmtInf go into one flat list without
     * grouping, and no version is stamped on them.
     */
    protected static List<SEPAPaymentData> getPayments(Document document) {
        CustomerCreditTransferInitiationV03 ccti = document.getCstmrCdtTrfInitn();
        GroupHeader32 grpHdr = ccti.getGrpHdr();
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();

        for (PaymentInstructionInformation3 p : ccti.getPmtInfs()) {
            for (CreditTransferTransactionInformation10 c : p.getCdtTrfTxInfs()) {
                payments.add(getPaymentData(msgId, initParty, p, c));
            }
        }
        return payments;
    }

    /**
     * Same as {@link #getPayments(de.garvovio.format.iso20022.pain00100103.Document)} but for
     * ATX {@link de.garvovio.format.iso20022.pain00100103.Document2}
     */
    protected static List<SEPAPaymentData> getATXPayments(Document2 document2) {
        // Reads the same CustomerCreditTransferInitiationV03 content as getPayments; only the
        // wrapper type differs.
        CustomerCreditTransferInitiationV03 ccti = document2.getCstmrCdtTrfInitn();
        GroupHeader32 grpHdr = ccti.getGrpHdr();
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());

        List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
        for (PaymentInstructionInformation3 p : ccti.getPmtInfs()) {
            for (CreditTransferTransactionInformation10 c : p.getCdtTrfTxInfs()) {
                payments.add(getPaymentData(msgId, initParty, p, c));
            }
        }

        // Each payment is tagged V25IsoATX here. getPayments leaves the version as SEPAPaymentData
        // sets it.
        for (SEPAPaymentData p : payments) {
            p.setSepaVersion(Version.V25IsoATX);
        }

        return payments;
    }

    /**
     * Combines one PmtInf p with one of its transactions t. Debtor, debtor account, debtor agent,
     * execution date, payment method and batch booking come only from p. Creditor, amount, ids,
     * purpose, remittance, cheque and regulatory data come only from t. Ultimate debtor, charge
     * bearer, category purpose, service level, local instrument and instruction priority take p's
     * value first and fall back to t's.
     */
    private static SEPAPaymentData getPaymentData(String msgId, String initParty,
            PaymentInstructionInformation3 p, CreditTransferTransactionInformation10 t) {

        // Tags der LogicalFile
        PartyIdentification32 debtor = p.getDbtr();
        // Dbtr is required; only its name and postal address are used.
        String origName = SimpleStringElement.getNonNullValue(debtor.getNm());
        String origAccNumber = null;
        boolean isOrigIban = true;

        // DbtrAcct and its Id choice must be present. With neither IBAN nor Othr, origAccNumber
        // stays null and isOrigIban keeps its default of true.
        CashAccount16 originatorAccount = p.getDbtrAcct();
        AccountNumberInfo origAccNumberInfo = getAccountNumberInfo(originatorAccount.getId().getChoice1());
        if (origAccNumberInfo != null) {
            origAccNumber = origAccNumberInfo.getAccountNumber();
            isOrigIban = origAccNumberInfo.isFromIbanTag();
        }

        // DbtrAgt is required. getBankIdentifier picks BIC, then clearing member id, then Othr id,
        // with Othr "NOTPROVIDED" giving "".
        String origBankCode = getBankIdentifier(p.getDbtrAgt().getFinInstnId());

        // The PmtInf-level ultimate debtor wins over the transaction's. With neither, the field is
        // "" rather than null.
        String ultimateOrig = "";
        if (p.getUltmtDbtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtDbtr().getNm());
        } else if (t.getUltmtDbtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());
        }

        // Transaktionsdaten
        String recip = "";
        // Cdtr is optional here; without it recip stays "" and no recipient address is set below.
        PartyIdentification32 creditor = t.getCdtr();
        if (creditor != null) {
            recip = SimpleStringElement.getNonNullValue(creditor.getNm());
        }

        String recipAccNumber = null;
        boolean isRecipIban = true;

        // Without CdtrAcct, the recipient account number stays null and isRecipIban stays true, as
        // for the debtor.
        if (t.getCdtrAcct() != null) {
            AccountNumberInfo recipAccNumberInfo = getAccountNumberInfo(t.getCdtrAcct().getId().getChoice1());
            if (recipAccNumberInfo != null) {
                recipAccNumber = recipAccNumberInfo.getAccountNumber();
                isRecipIban = recipAccNumberInfo.isFromIbanTag();
            }
        }

        // Only a real BIC element fills recipBIC at this point. When BIC is missing,
        // loadOtherRecipientBankData later stores the clearing member id or Othr id in the same
        // recipient BIC field.
        String recipBIC = null;
        FinancialInstitutionIdentification7 recipientBankIdentification = null;
        if (t.getCdtrAgt() != null) {
            recipientBankIdentification = t.getCdtrAgt().getFinInstnId();
            recipBIC = getRecipientBIC(recipientBankIdentification);
        }

        String ultimateRecip = "";
        if (t.getUltmtCdtr() != null) {
            ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
        }

        // Amt must carry InstdAmt or EqvtAmt, because ccyAndAmt is dereferenced when the payment
        // is constructed. InstdAmt wins if both are present, and a counter-value currency exists
        // only with EqvtAmt.
        AmountType3Choice_C1 amt = t.getAmt().getChoice1();
        ActiveOrHistoricCurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(amt);
        Currency counterValueCurrency = getCounterValueCurrency(amt);

        // ReqdExctnDt is required and is taken from the PmtInf, so all transactions of one PmtInf
        // share the execution date.
        Date executionDate = p.getReqdExctnDt().getDate();

        // Kategorie
        PaymentTypeInformation19 pmtTpInfLF = p.getPmtTpInf();
        PaymentTypeInformation19 pmtTpInfTX = t.getPmtTpInf();

        String paymentCategory = null;
        String serviceLevel = null;

        // Each of category and service level is looked up on the PmtInf first and filled from the
        // transaction only if still null. For example, a PmtInf with only SvcLvl and a transaction
        // with only CtgyPurp yields both values.
        if (pmtTpInfLF != null) {
            paymentCategory = getPaymentCategory(pmtTpInfLF.getCtgyPurp());
            serviceLevel = getServiceLevel(pmtTpInfLF.getSvcLvl());
        }
        if (pmtTpInfTX != null) {
            if (paymentCategory == null) {
                paymentCategory = getPaymentCategory(pmtTpInfTX.getCtgyPurp());
            }
            if (serviceLevel == null) {
                serviceLevel = getServiceLevel(pmtTpInfTX.getSvcLvl());
            }
        }

        // ID´s
        PaymentIdentification1 pmtId = t.getPmtId();
        // EndToEndId is mandatory in the schema and is read without a null check. "NOTPROVIDED"
        // becomes "", which getTransactions treats as absent and replaces with a generated id when
        // writing.
        String endToEndId = pmtId.getEndToEndId().getValue();
        if ("NOTPROVIDED".equals(endToEndId)) {
            endToEndId = "";
        }

        // InstrId is optional and goes through getNonNullValue like the other optional strings.
        String instructionId = SimpleStringElement.getNonNullValue(pmtId.getInstrId());

        // Amount and currency come from whichever amount getCurrencyAndAmount chose. With EqvtAmt,
        // the currency here is the equivalent amount's currency, and CcyOfTrf is kept separately
        // as the counter-value currency.
        SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty,
                origName, origAccNumber, origBankCode, ultimateOrig,
                recip, recipAccNumber, recipBIC, ultimateRecip,
                ccyAndAmt.getValue(), Currency.getInstance(ccyAndAmt.getCcy().getValue()),
                executionDate,
                null,
                paymentCategory, endToEndId, instructionId, serviceLevel);

        paymentData.setIsOriginatorIban(isOrigIban);
        paymentData.setIsRecipientIban(isRecipIban);
        paymentData.setCounterValueCurrency(counterValueCurrency);
        // The debtor account currency is optional and stays null when the account has no Ccy.
        paymentData.setAccountCurrency(originatorAccount.getCcy() != null ? Currency.getInstance(originatorAccount.getCcy().getValue()) : null);
        // For the account type, getAccountType prefers Prtry over Cd.
        paymentData.setOriginatorAccountType(getAccountType(originatorAccount));

        // Addresses are converted only when present. The creditor check guards the case where Cdtr
        // was absent.
        if (debtor.getPstlAdr() != null) {
            paymentData.setOriginatorAddressData(getAddressData(debtor.getPstlAdr()));
        }
        if (creditor != null && creditor.getPstlAdr() != null) {
            paymentData.setRecipientAddressData(getAddressData(creditor.getPstlAdr()));
        }

        // PmtMtd is required, and its code string is copied unchanged.
        paymentData.setPaymentMethod(p.getPmtMtd().getValue());

        // Same PmtInf-first, transaction-fallback rule as for category and service level.
        String localInstrument = null;
        String instructionPriority = null;
        if (pmtTpInfLF != null) {
            localInstrument = getLocalInstrument(pmtTpInfLF.getLclInstrm());
            instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInfLF.getInstrPrty());
        }
        if (pmtTpInfTX != null) {
            if (localInstrument == null) {
                localInstrument = getLocalInstrument(pmtTpInfTX.getLclInstrm());
            }
            if (instructionPriority == null) {
                instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInfTX.getInstrPrty());
            }
        }
        paymentData.setLocalInstrument(localInstrument);
        paymentData.setInstructionPriority(instructionPriority);

        // Only the Cd branch of Purp is read, and the choice must be populated when Purp is
        // present.
        if (t.getPurp() != null) {
            paymentData.setPurposeCode(SimpleStringElement.getNonNullValue(t.getPurp().getChoice1().getCd()));
        }

        // A PmtInf-level ChrgBr overrides the transaction's, and an explicit null is stored when
        // neither level has one.
        if (p.getChrgBr() != null) {
            paymentData.setChargeBearer(p.getChrgBr().getValue());
        } else if (t.getChrgBr() != null) {
            paymentData.setChargeBearer(t.getChrgBr().getValue());
        } else {
            paymentData.setChargeBearer(null);
        }

        // The stored flag is the inverse of BtchBookg. true gives false, false gives true, and an
        // absent indicator also gives false.
        if (p.getBtchBookg() != null) {
            paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
        } else {
            paymentData.setDisplayAsSingleBooking(false);
        }

        // Remittance data is read after construction because it fills several setters, such as
        // purpose lines and reference fields, rather than constructor arguments.
        setPurposeInformation(t.getRmtInf(), paymentData);
        // This runs after the constructor so that, when the creditor agent has no BIC, its
        // clearing member or Othr id can replace the null recipient BIC passed in.
        if (recipientBankIdentification != null) {
            loadOtherRecipientBankData(recipientBankIdentification, paymentData);
        }
        loadChequeInstructionData(t.getChqInstr(), paymentData);

        // Each RgltryRptg entry becomes one RegReporting, in document order.
        List<RegulatoryReporting3> rptgs = t.getRgltryRptgs();
        if (rptgs != null) {
            for (RegulatoryReporting3 rptg : rptgs) {
                paymentData.addRegReporting(getRegReporting(rptg));
            }
        }

        return paymentData;
    }

    /**
     * A null entry still yields an empty RegReporting. Indicator, authority name and country, and
     * details are copied only when present.
     */
    private static RegReporting getRegReporting(RegulatoryReporting3 rptg) {
        RegReporting reporting = new RegReporting();
        if (rptg != null) {
            RegulatoryReportingType1Code code = rptg.getDbtCdtRptgInd();
            if (code != null) {
                reporting.setCreditDebitIndicator(code.getValue());
            }
            if (rptg.getAuthrty() != null) {
                if (rptg.getAuthrty().getNm() != null) {
                    reporting.setAuthorityName(rptg.getAuthrty().getNm().getValue());
                }
                if (rptg.getAuthrty().getCtry() != null) {
                    reporting.setAuthorityCountry(rptg.getAuthrty().getCtry().getValue());
                }
            }

            // Each StructuredRegulatoryReporting3 becomes one RegReportingDetail, in order.
            List<StructuredRegulatoryReporting3> dtls = rptg.getDtlss();
            if (dtls != null) {
                for (StructuredRegulatoryReporting3 dtl : dtls) {
                    reporting.addDetail(getRegReportingDetail(dtl));
                }
            }
        }

        return reporting;
    }

    /**
     * Copies amount, code, country, date, type and info lines field by field, skipping nulls. A
     * null input gives an empty detail.
     */
    private static RegReportingDetail getRegReportingDetail(StructuredRegulatoryReporting3 rptg) {
        RegReportingDetail detail = new RegReportingDetail();
        if (rptg != null) {
            if (rptg.getAmt() != null) {
                detail.setAmount(rptg.getAmt().getValue());
            }
            if (rptg.getCd() != null) {
                detail.setCode(rptg.getCd().getValue());
            }
            if (rptg.getCtry() != null) {
                detail.setCountry(rptg.getCtry().getValue());
            }
            if (rptg.getDt() != null) {
                detail.setDate(rptg.getDt().getDate());
            }
            if (rptg.getTp() != null) {
                detail.setType(rptg.getTp().getValue());
            }
            if (rptg.getInfs() != null) {
                for (Max35Text inf : rptg.getInfs()) {
                    detail.addInf(inf.getValue());
                }
            }
        }

        return detail;
    }

    /**
     * Returns Cd when present, otherwise Prtry, otherwise null. A non-null choice must have its
     * choice1 filled.
     */
    public static String getPaymentCategory(CategoryPurpose1Choice choice) {
        if (choice != null) {
            ExternalCategoryPurpose1Code categoryFromCd = choice.getChoice1().getCd();
            if (categoryFromCd != null) {
                return SimpleStringElement.getNonNullValue(categoryFromCd);
            } else if (choice.getChoice1().getPrtry() != null) {
                return choice.getChoice1().getPrtry().getValue();
            }
        }
        return null;
    }

    /**
     * Inverse of the reader above for writing. Blank input yields null. Values that
     * SEPAPaymentCategory.isProprietary accepts are written as Prtry, and all others as Cd.
     */
    private static CategoryPurpose1Choice getPaymentCategory(String paymentCategory) {
        String value = StringUtils.checkNullAndTrim(paymentCategory);
        if (value.length() > 0) {
            ExternalCategoryPurpose1Code cd = new ExternalCategoryPurpose1Code(value);
            if (SEPAPaymentCategory.isProprietary(value)) {
                return new CategoryPurpose1Choice(CategoryPurpose1Choice_C1.fromPrtry(new Max35Text(value)));
            }
            return new CategoryPurpose1Choice(CategoryPurpose1Choice_C1.fromCd(cd));
        }
        return null;
    }

    /**
     * Only the Cd branch is read; a null choice gives null.
     */
    public static String getServiceLevel(ServiceLevel8Choice choice) {
        if (choice != null) {
            return SimpleStringElement.getNonNullValue(choice.getChoice1().getCd());
        }
        return null;
    }

    /**
     * Writes the trimmed service level as a Cd and returns null for blank input, so
     * getPaymentTypeInfo can omit SvcLvl.
     */
    private static ServiceLevel8Choice getServiceLevel(String serviceLevel) {
        String value = StringUtils.checkNullAndTrim(serviceLevel);
        if (value.length() > 0) {
            return new ServiceLevel8Choice(ServiceLevel8Choice_C1.fromCd(new ExternalServiceLevel1Code(value)));
        }

        return null;
    }

    /**
     * Cd is preferred over Prtry, and null comes back when neither is set or the choice itself is
     * null.
     */
    public static String getLocalInstrument(LocalInstrument2Choice choice) {
        if (choice != null) {
            if (choice.getChoice1().getCd() != null) {
                return choice.getChoice1().getCd().getValue();
            } else if (choice.getChoice1().getPrtry() != null) {
                return choice.getChoice1().getPrtry().getValue();
            }
        }
        return null;
    }

    /**
     * Blank input yields null. Values that SEPALocalInstrument.isProprietaryValue accepts go into
     * Prtry, and all others into Cd, mirroring the category writer.
     */
    private static LocalInstrument2Choice getLocalInstrument(String localInstrument) {
        String value = StringUtils.checkNullAndTrim(localInstrument);
        if (value.length() > 0) {
            if (SEPALocalInstrument.isProprietaryValue(value)) {
                return new LocalInstrument2Choice(LocalInstrument2Choice_C1.fromPrtry(new Max35Text(value)));
            }
            return new LocalInstrument2Choice(LocalInstrument2Choice_C1.fromCd(new ExternalLocalInstrument1Code(value)));
        }

        return null;
    }

    /**
     * @param choice
     * @return <code>null</code> wenn keine KontoId gefunden wurde
     */
    protected static AccountNumberInfo getAccountNumberInfo(AccountIdentification4Choice_C1 choice) {
        // IBAN wins over Othr. The boolean records which element supplied the number, so later
        // code can tell an IBAN from another account id. The choice itself must not be null.
        if (choice.getIBAN() != null) {
            return new AccountNumberInfo(choice.getIBAN().getValue(), true);
        } else if (choice.getOthr() != null) {
            return new AccountNumberInfo(choice.getOthr().getId().getValue(), false);
        }
        return null;
    }

    /**
     * Falls through BIC, clearing system member id and Othr id in that order. It returns null only
     * when the institution carries none of them.
     */
    protected static String getBankIdentifier(FinancialInstitutionIdentification7 finInstnId) {
        if (finInstnId.getBIC() != null) {
            return finInstnId.getBIC().getValue();
        } else if (finInstnId.getClrSysMmbId() != null) {
            return finInstnId.getClrSysMmbId().getMmbId().getValue();
        } else if (finInstnId.getOthr() != null) {
            String othrId = finInstnId.getOthr().getId().getValue();
            if ("NOTPROVIDED".equals(othrId)) {
                return "";
            }
            return othrId;
        }
        return null;
    }

    /**
     * Unlike getBankIdentifier, this ignores clearing and Othr ids, so recipients without a BIC
     * get null here.
     */
    private static String getRecipientBIC(FinancialInstitutionIdentification7 finInstnId) {
        if (finInstnId.getBIC() != null) {
            return finInstnId.getBIC().getValue();
        }
        return null;
    }

    /**
     * Laden von Daten, die, wenn kein BIC vorhanden, zur Identifikation der Bank genutzt werden
     *
     * @param finInstnId
     * @param paymentData
     */
    private static void loadOtherRecipientBankData(FinancialInstitutionIdentification7 finInstnId,
            SEPAPaymentData paymentData) {

        // The bank name and postal address are copied in every case. Clearing or Othr
        // identification is copied only when BIC is absent, so a present BIC is never overwritten
        // in the recipient BIC field.
        boolean bicIsMissing = finInstnId.getBIC() == null;

        if (finInstnId.getNm() != null) {
            paymentData.setRecipientBankName(finInstnId.getNm().getValue());
        }

        if (bicIsMissing) {
            // ClrSysMmbId oder Other nur, wenn kein BIC vorhanden
            ClearingSystemMemberIdentification2 clrSysMbId = finInstnId.getClrSysMmbId();
            // ClrSysMmbId takes precedence over Othr; the Othr branch is reached only when there
            // is no clearing member id.
            if (clrSysMbId != null) {
                if (clrSysMbId.getClrSysId() != null) {
                    ClearingSystemIdentification2Choice_C1 choice = clrSysMbId.getClrSysId().getChoice1();
                    // Clearing system Cd is preferred over Prtry. Both are stored in the same
                    // recipient clearing system id field.
                    if (choice.getCd() != null) {
                        paymentData.setRecipientClearingSystemId(choice.getCd().getValue());
                    } else if (choice.getPrtry() != null) {
                        paymentData.setRecipientClearingSystemId(choice.getPrtry().getValue());
                    }
                }

                // The member id goes into the recipient BIC field even though it is not a BIC. On
                // writing, getCdtrAgt puts it back into ClrSysMmbId only if a clearing system id
                // was also stored; otherwise it is written as BIC or Othr depending on the BIC
                // pattern.
                paymentData.setRecipientBic(clrSysMbId.getMmbId().getValue());
            } else if (finInstnId.getOthr() != null) {
                String otherId = finInstnId.getOthr().getId().getValue();
                // "NOTPROVIDED" is the placeholder getBankId writes, so it is dropped here instead
                // of being stored as a bank code.
                if (!"NOTPROVIDED".equals(otherId)) {
                    paymentData.setRecipientBic(otherId);
                }
            }
        }
        if (finInstnId.getPstlAdr() != null) {
            paymentData.setRecipientBankAddressData(getAddressData(finInstnId.getPstlAdr()));
        }
    }

    /**
     * A Cheque6 produces a ChequeInstructionData even when all of its fields are empty. Without
     * ChqInstr, the payment keeps no cheque data.
     */
    private static void loadChequeInstructionData(Cheque6 cheque, SEPAPaymentData paymentData) {
        if (cheque != null) {
            ChequeInstructionData checkInstructionData = new ChequeInstructionData();
            if (cheque.getChqTp() != null) {
                checkInstructionData.setChequeType(cheque.getChqTp().getValue());
            }
            if (cheque.getDlvryMtd() != null) {
                // A delivery method Cd wins over Prtry, and both land in the same deliveryMethod
                // field.
                ChequeDelivery1Code deliveryCode = cheque.getDlvryMtd().getChoice1().getCd();
                if (deliveryCode != null) {
                    checkInstructionData.setDeliveryMethod(deliveryCode.getValue());
                } else {
                    Max35Text deliveryText = cheque.getDlvryMtd().getChoice1().getPrtry();
                    if (deliveryText != null) {
                        checkInstructionData.setDeliveryMethod(deliveryText.getValue());
                    }
                }
            }
            if (cheque.getDlvrTo() != null) {
                NameAndAddress10 nameAndAddress = cheque.getDlvrTo();
                if (nameAndAddress != null) {
                    // DlvrTo must carry Nm and Adr here, since both are dereferenced once DlvrTo
                    // is present.
                    checkInstructionData.setDeliverToName(nameAndAddress.getNm().getValue());
                    checkInstructionData.setDeliverToAddress(getAddressData(nameAndAddress.getAdr()));
                }
            }

            paymentData.setChequeInstructionData(checkInstructionData);
        }
    }

    /**
     * Gibt entweder /Document/Document/CstmrCdtTrfInitn/PmtInf[1]/CdtTrfTxInf[1]/Amt
     * /InstdAmt/Value oder aber /Document/Document/CstmrCdtTrfInitn/PmtInf[1]/CdtTrfTxInf[1]
     * /Amt/EqvtAmt/Amt/Value zurück, wobei erstere priorisiert wird.
     *
     * @param choice
     * @return
     */
    protected static ActiveOrHistoricCurrencyAndAmount getCurrencyAndAmount(AmountType3Choice_C1 choice) {

        // Either return value carries both amount and currency. null comes back only when the
        // choice holds neither amount.
        if (choice.getInstdAmt() != null) {
            return choice.getInstdAmt();
        } else if (choice.getEqvtAmt() != null) {
            return choice.getEqvtAmt().getAmt();
        }

        return null;
    }

    /**
     * Only EqvtAmt has a transfer currency. CcyOfTrf is required there, and a missing EqvtAmt
     * gives null.
     */
    private static Currency getCounterValueCurrency(AmountType3Choice_C1 choice) {
        if (choice.getEqvtAmt() != null) {
            return Currency.getInstance(choice.getEqvtAmt().getCcyOfTrf().getValue());
        }
        return null;
    }

    /**
     * Unstructured lines are joined with no separator; for example "Inv 1" and "Inv 2" give "Inv
     * 1Inv 2". Only when there are no Ustrd lines are structured entries read, and then only the
     * numbers of their referred documents are concatenated. A null rmtInf gives "".
     */
    protected static String getPurpose(RemittanceInformation5 rmtInf) {

        if (rmtInf != null) {
            StringBuffer sb = new StringBuffer();
            if (rmtInf.getUstrds().size() > 0) {
                for (Max140Text text : rmtInf.getUstrds()) {
                    sb.append(SimpleStringElement.getNonNullValue(text));
                }
            } else if (rmtInf.getStrds().size() > 0) {
                for (StructuredRemittanceInformation7 s : rmtInf.getStrds()) {
                    // momentan nur RfrdDocInf
                    if (s.getRfrdDocInfs() != null) {
                        for (ReferredDocumentInformation3 inf : s.getRfrdDocInfs()) {
                            sb.append(SimpleStringElement.getNonNullValue(inf.getNb()));
                        }
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    // //// SEPA-WRITER-SPECIFIC /////

    /**
     * Generiert eine <code>Document</code> für eine SEPA-Zahlung.
     *
     * @param paymentData
     * @return
     * @throws IOException
     */
    public static Document getCreditDocument(SEPAPaymentData paymentData) throws IOException {
        // Wraps a one-payment CustomerCreditTransferInitiationV03 in a pain.001.001.03 Document.
        return new Document(getCreditDocumentContent(paymentData));
    }

    private static CustomerCreditTransferInitiationV03 getCreditDocumentContent(SEPAPaymentData paymentData) {
        // The payment is put into a one-element list so that the same getLogicalFile path used for
        // multi-payment documents can build the PmtInf.
        List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
        paymentList.add(paymentData);

        // "TempMessageId" serves as the PmtInfId. Generated end-to-end ids then start with it,
        // such as TempMessageId-1, which getTransactions recognises as placeholders and
        // regenerates on the next write.
        PaymentInstructionInformation3 logicalFile = getLogicalFile("TempMessageId", paymentData.getBatchBooking(), paymentList);

        // The header counts exactly one transaction, and its control sum is that single payment's
        // amount.
        GroupHeader32 grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1, paymentData.getAmount());

        CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03(grpHdr);
        cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
        return cstmrCdtTrfInitn;
    }

    /**
     * Generiert eine <code>Document2</code> für eine SEPA-Zahlung.
     *
     * @param paymentData
     * @return
     * @throws IOException
     */
    public static Document2 getATXCreditDocument(SEPAPaymentData paymentData) throws IOException {
        // Same content as getCreditDocument for one payment, wrapped in the ATX Document2 instead.
        return new Document2(getCreditDocumentContent(paymentData));
    }

    /**
     * Each inner list becomes one PmtInf, and the header totals all lists. For example, lists of 2
     * and 3 payments of 10.00 each give NbOfTxs 5 and CtrlSum 50.00. Each inner list must hold at
     * least one payment, since getLogicalFile reads its first element.
     */
    private static CustomerCreditTransferInitiationV03 getCreditDocumentContent(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) {
        int totalCountTransactions = 0;
        BigDecimal ctrlSum = BigDecimal.ZERO;

        int countLogicalFiles = paymentLists.size();

        List<PaymentInstructionInformation3> logicalFiles = new ArrayList<PaymentInstructionInformation3>(countLogicalFiles);
        for (int i = 0; i < countLogicalFiles; i++) {
            List<SEPAPaymentData> paymentList = paymentLists.get(i);
            String pmtInfId = null;
            Boolean btchBookg = null;
            // Batch booking and a preset PmtInfId are taken from the first payment of the list
            // only.
            if (paymentList != null && paymentList.size() > 0) {
            	btchBookg = paymentList.get(0).getBatchBooking();
                pmtInfId = paymentList.get(0).getPmtInfId();
            }
            // Without a preset id, GeneralSEPAWriter.buildPmtInfId derives one from the message
            // id, the 1-based list position and the list size.
            if (pmtInfId == null) {
                pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
            }
            logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList));
            // The header totals are accumulated in the same pass that builds each PmtInf.
            totalCountTransactions += paymentList.size();
            for (SEPAPaymentData payment : paymentList) {
                ctrlSum = ctrlSum.add(payment.getAmount());
            }
        }
        GroupHeader32 grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum);

        return new CustomerCreditTransferInitiationV03(grpHdr, logicalFiles);
    }

    /**
     * Generiert eine SEPA-<code>Document</code> mit den übergebenen Payments.
     *
     * @param messageId
     * @param initiatingParty
     * @param paymentLists je Liste mehrere Zahlungen, die sich auf die gleiche LogicalFile beziehen,
     * also den gleichen Dbtr und DbtrAcct haben
     * @return
     * @throws IOException
     * @throws SAXException
     */
    public static Document getCreditDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists)
            throws IOException, SAXException {
        return new Document(getCreditDocumentContent(messageId, initiatingParty, paymentLists));
    }

    public static Document2 getATXCreditDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists)
            throws IOException, SAXException {
        return new Document2(getCreditDocumentContent(messageId, initiatingParty, paymentLists));
    }

    /**
     * CreationDateTime is the current time at the call. The transaction count is written as its
     * decimal string, for example 5 becomes "5".
     */
    private static GroupHeader32 getGroupHeader(String messageId,
            String initiatingParty, long totalCountTransactions, BigDecimal ctrlSum) {
        GroupHeader32 grpHdr = new GroupHeader32(
                new Max35Text(messageId),
                new ISODateTime(new Date()),
                new Max15NumericText(String.valueOf(totalCountTransactions)),
                getParty(initiatingParty)
                );
        grpHdr.setCtrlSum(new DecimalNumber(ctrlSum));
        return grpHdr;
    }

    /**
     * Every PmtInf-level field, such as method, execution date, debtor, agent, account, payment
     * type and charge bearer, comes from the first payment. This matches the rule that one list
     * shares the same Dbtr and DbtrAcct; later payments contribute only their transactions and
     * amounts.
     */
    private static PaymentInstructionInformation3 getLogicalFile(String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList) {
        // Filedaten
        SEPAPaymentData firstPayment = paymentList.get(0);
        PaymentMethod3Code paymentMethod = getPaymentMethodCode(firstPayment);
        // The execution date goes through YYMMDD, built from the Date's millisecond value, before
        // becoming the ISODate.
        ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
        PartyIdentification32 originator = getParty(firstPayment.getOriginator(), firstPayment.getOriginatorAddressData());
        // getBankId writes a BIC only when the trimmed value has at least 8 characters; otherwise
        // it writes Othr "NOTPROVIDED", which the reader turns back into "".
        BranchAndFinancialInstitutionIdentification4 originatorBank = getBankId(
                firstPayment.getOriginatorBic());
        // getAccountId returns null for a blank IBAN. The next call dereferences the account, so
        // the first payment needs a non-blank originator IBAN or account number.
        CashAccount16 originatorAccount = getAccountId(
                firstPayment.getOriginatorIban());
        setAccountCurrencyAndType(originatorAccount, firstPayment.getAccountCurrency(), firstPayment.getOriginatorAccountType());

        PaymentInstructionInformation3 logicalFile = new PaymentInstructionInformation3(
                new Max35Text(logicalFileId),
                paymentMethod,
                executionDate,
                originator,
                originatorAccount,
                originatorBank,
                getTransactions(logicalFileId, paymentList));
        // Summen setzen
        BigDecimal controlSum = BigDecimal.ZERO;
        for (SEPAPaymentData p : paymentList) {
            controlSum = controlSum.add(p.getAmount());
        }
        logicalFile.setCtrlSum(new DecimalNumber(controlSum));
        logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(paymentList.size())));

        // sonstige LogicalFile-Daten
        PaymentTypeInformation19 pmtTpInf = getPaymentTypeInfo(firstPayment);
        // PmtTpInf is set only when at least one of its fields was present, so no empty element is
        // written.
        if (pmtTpInf != null) {
            logicalFile.setPmtTpInf(pmtTpInf);
        }

        // Charge bearer is written trimmed and omitted when blank.
        String chargeBearer = StringUtils.checkNullAndTrim(firstPayment.getChargeBearer());
        if (chargeBearer.length() > 0) {
            logicalFile.setChrgBr(new ChargeBearerType1Code(chargeBearer));
        }

        // BtchBookg is omitted when the first payment gave no preference. Reading an absent
        // indicator yields displayAsSingleBooking false.
        if (btchBookg != null) {
            logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));
        }

        return logicalFile;
    }

    /**
     * A null or blank method falls back to SEPAPaymentMethod.TRF, and other values are written
     * trimmed.
     */
    private static PaymentMethod3Code getPaymentMethodCode(SEPAPaymentData firstPayment) {
        String paymentMethod = firstPayment.getPaymentMethod();
        if (paymentMethod == null || paymentMethod.trim().length() <= 0) {
            return new PaymentMethod3Code(SEPAPaymentMethod.TRF.name());
        }
        return new PaymentMethod3Code(paymentMethod.trim());
    }

    /**
     * Currency and account type are independent. Each is set only when given, and blank types are
     * skipped after trimming.
     */
    private static void setAccountCurrencyAndType(CashAccount16 account, Currency currency, String type) {

        if (currency != null) {
            account.setCcy(new ActiveOrHistoricCurrencyCode(currency.getCurrencyCode()));
        }
        type = StringUtils.checkNullAndTrim(type);
        if (type.length() > 0) {
            // SEPAAccountType.isProprietaryValue decides between Prtry and the
            // CashAccountType4Code Cd, like the category and local instrument writers.
            if (SEPAAccountType.isProprietaryValue(type)) {
                account.setTp(new CashAccountType2(CashAccountType2_C1.fromPrtry(new Max35Text(type))));
            } else {
                account.setTp(new CashAccountType2(CashAccountType2_C1.fromCd(new CashAccountType4Code(type))));
            }
        }
    }

    /**
     * Prtry is checked before Cd here, the reverse of the order in getPaymentCategory and
     * getLocalInstrument. A missing Tp gives null.
     */
    private static String getAccountType(CashAccount16 account) {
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
     * The object is created lazily by whichever field is first non-blank. It stays null when
     * service level, local instrument, category and priority are all blank.
     */
    private static PaymentTypeInformation19 getPaymentTypeInfo(SEPAPaymentData firstPayment) {
        PaymentTypeInformation19 pmtTpInf = null;

        ServiceLevel8Choice svcLvl = getServiceLevel(firstPayment.getServiceLevel());
        if (svcLvl != null) {
            if (pmtTpInf == null) {
                pmtTpInf = new PaymentTypeInformation19();
            }
            pmtTpInf.setSvcLvl(svcLvl);
        }

        LocalInstrument2Choice lclInstrm = getLocalInstrument(firstPayment.getLocalInstrument());
        if (lclInstrm != null) {
            if (pmtTpInf == null) {
                pmtTpInf = new PaymentTypeInformation19();
            }
            pmtTpInf.setLclInstrm(lclInstrm);
        }

        CategoryPurpose1Choice ctgyPurp = getPaymentCategory(firstPayment.getPaymentCategory());
        if (ctgyPurp != null) {
            if (pmtTpInf == null) {
                pmtTpInf = new PaymentTypeInformation19();
            }
            pmtTpInf.setCtgyPurp(ctgyPurp);
        }

        String instructionPriority = StringUtils.checkNullAndTrim(firstPayment.getInstructionPriority());
        if (instructionPriority.length() > 0) {
            if (pmtTpInf == null) {
                pmtTpInf = new PaymentTypeInformation19();
            }
            pmtTpInf.setInstrPrty(new Priority2Code(instructionPriority));
        }

        return pmtTpInf;
    }

    /**
     * The counter advances only when an id is generated, so generated ids are consecutive. For
     * example, end-to-end ids "", "X" and null in file F give F-1, X and F-2.
     */
    private static List<CreditTransferTransactionInformation10> getTransactions(String logicalFileId,
            List<SEPAPaymentData> paymentList) {
        List<CreditTransferTransactionInformation10> transactions = new ArrayList<CreditTransferTransactionInformation10>(paymentList.size());
        int transactionId = 1;

        for (SEPAPaymentData paymentData : paymentList) {
            String endToEndId = paymentData.getEndToEndId();
            // Ids starting with "TempMessageId" are leftovers from the single-payment writer and
            // are regenerated like missing ones.
            if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {
                endToEndId = logicalFileId + "-" + (transactionId++);
            }
            PaymentIdentification1 pmtId = new PaymentIdentification1(new Max35Text(endToEndId));

            String instructionId = paymentData.getInstructionId();
            if (instructionId != null && instructionId.length() > 0) {
                pmtId.setInstrId(new Max35Text(instructionId));
            }

            // The recipient party is always created, even if both name and address are empty, so
            // Cdtr is never left unset.
            PartyIdentification32 recipient = getParty(paymentData.getRecipient(), paymentData.getRecipientAddressData());

            CreditTransferTransactionInformation10 transaction = new CreditTransferTransactionInformation10(
                    pmtId,
                    getAmt(paymentData.getAmount(), paymentData.getCurrency(), paymentData.getCounterValueCurrency()));
            transaction.setCdtr(recipient);
            // CdtrAcct is null when the recipient IBAN is blank, and CdtrAgt is null when the
            // payment carries no recipient bank data.
            transaction.setCdtrAcct(getAccountId(paymentData.getRecipientIban()));
            transaction.setCdtrAgt(getCdtrAgt(paymentData));

            String ultimateDebitor = paymentData.getUltimateOriginator();
            if (ultimateDebitor != null && ultimateDebitor.length() > 0) {
                transaction.setUltmtDbtr(getParty(ultimateDebitor));
            }
            String ultimateCreditor = paymentData.getUltimateRecipient();
            if (ultimateCreditor != null && ultimateCreditor.length() > 0) {
                transaction.setUltmtCdtr(getParty(ultimateCreditor));
            }

            String purposeCode = paymentData.getPurposeCode();
            if (purposeCode != null && purposeCode.trim().length() > 0) {
                // The purpose code is always written as a Cd, which is the only branch the reader
                // takes.
                transaction.setPurp(new Purpose2Choice(Purpose2Choice_C1.fromCd(new ExternalPurpose1Code(purposeCode.trim()))));
            }

            // interface: RgltryRptg
            for (RegReporting reporting : paymentData.getRegReportings()) {
                transaction.getRgltryRptgs().add(getRegulatoryReporting(reporting));
            }

            // RmtInf is attached only when getRemittanceInformation found a reference, structured
            // lines or an unstructured purpose.
            RemittanceInformation5 remittanceInfo = getRemittanceInformation(paymentData);
            if (remittanceInfo != null) {
                transaction.setRmtInf(remittanceInfo);
            }

            // getChqInstr returns null without cheque data, so ChqInstr is then left unset.
            transaction.setChqInstr(getChqInstr(paymentData));

            transactions.add(transaction);
        }
        return transactions;
    }

    /**
     * The authority and the indicator are each set only when non-empty. Details for which
     * getRegulatoryReportingDetail returns null are skipped.
     */
    private static RegulatoryReporting3 getRegulatoryReporting(RegReporting reporting) {
        RegulatoryReporting3 rr = new RegulatoryReporting3();

        RegulatoryAuthority2 regAuth = getRegAuthority(reporting.getAuthorityCountry(), reporting.getAuthorityName());
        if (regAuth != null) {
            rr.setAuthrty(regAuth);
        }

        String indicator = StringUtils.checkNullAndTrim(reporting.getCreditDebitIndicator());
        if (indicator.length() > 0) {
            rr.setDbtCdtRptgInd(new RegulatoryReportingType1Code(indicator));
        }

        for (RegReportingDetail reportingDetail : reporting.getDetails()) {
            StructuredRegulatoryReporting3 srr = getRegulatoryReportingDetail(reportingDetail);

            if (srr != null) {
                rr.getDtlss().add(srr);
            }
        }

        return rr;
    }

    /**
     * The country is written only when it matches RegularExpressions.COUNTRY_CODE, and the name
     * only when non-blank after trimming. With neither, null is returned and Authrty is omitted.
     */
    private static RegulatoryAuthority2 getRegAuthority(String countryCode, String name) {
        RegulatoryAuthority2 regAuth = null;

        if (countryCode != null && (RegularExpressions.COUNTRY_CODE.matches(countryCode))) {
            regAuth = new RegulatoryAuthority2();
            regAuth.setCtry(new CountryCode(countryCode));
        }

        String regAuthName = StringUtils.checkNullAndTrim(name);
        if (regAuthName.length() > 0) {
            if (regAuth == null) {
                regAuth = new RegulatoryAuthority2();
            }
            regAuth.setNm(new Max140Text(regAuthName));
        }
        return regAuth;
    }

    /**
     * The result stays null until some field qualifies. An amount needs both a value and a
     * currency; a country needs a COUNTRY_CODE match; code, type and info lines must be non-blank
     * after trimming.
     */
    private static StructuredRegulatoryReporting3 getRegulatoryReportingDetail(RegReportingDetail detail) {
        StructuredRegulatoryReporting3 srr = null;

        if (detail.getAmount() != null && detail.getCurrency() != null) {
            srr = new StructuredRegulatoryReporting3();
            srr.setAmt(new ActiveOrHistoricCurrencyAndAmount(detail.getAmount(),
                  new ActiveOrHistoricCurrencyCode(detail.getCurrency().getCurrencyCode())));
        }

        String code = StringUtils.checkNullAndTrim(detail.getCode());
        if (code.length() > 0) {
            if (srr == null) {
                srr = new StructuredRegulatoryReporting3();
            }
            srr.setCd(new Max10Text(code));
        }

        if (detail.getCountry() != null && RegularExpressions.COUNTRY_CODE.matches(detail.getCountry())) {
            if (srr == null) {
                srr = new StructuredRegulatoryReporting3();
            }
            srr.setCtry(new CountryCode(detail.getCountry()));
        }

        if (detail.getDate() != null) {
            if (srr == null) {
                srr = new StructuredRegulatoryReporting3();
            }
            srr.setDt(new ISODate(new YYMMDD(detail.getDate().getTime())));
        }

        String type = StringUtils.checkNullAndTrim(detail.getType());
        if (type.length() > 0) {
            if (srr == null) {
                srr = new StructuredRegulatoryReporting3();
            }
            srr.setTp(new Max35Text(type));
        }

        // Each info line is tested after trimming but added as given.
        for (String inf : detail.getInfs()) {
            String info = StringUtils.checkNullAndTrim(inf);
            if (info.length() > 0) {
                if (srr == null) {
                    srr = new StructuredRegulatoryReporting3();
                }
                srr.getInfs().add(new Max35Text(inf));
            }
        }

        return srr;
    }

    /**
     * The stored recipient bank code is written in one of three forms. With a clearing system id
     * it becomes ClrSysMmbId with that id as Cd. Without one, it becomes a BIC if it matches
     * RegularExpressions.BIC, and an Othr id otherwise. Name and address are added independently,
     * and null is returned when none of the three parts is present.
     */
    private static BranchAndFinancialInstitutionIdentification4 getCdtrAgt(SEPAPaymentData paymentData) {
        FinancialInstitutionIdentification7 finInstnId = new FinancialInstitutionIdentification7();
        boolean hasValues = false;

        String bankCode = StringUtils.checkNullAndTrim(paymentData.getRecipientBic());
        if (bankCode.length() > 0) {
            String clearingSystemId = StringUtils.checkNullAndTrim(paymentData.getRecipientClearingSystemId());

            if (clearingSystemId.length() > 0) {
                ClearingSystemMemberIdentification2 clrSysMmbId = new ClearingSystemMemberIdentification2(new Max35Text(bankCode));
                ExternalClearingSystemIdentification1Code clrSysCode = new ExternalClearingSystemIdentification1Code(clearingSystemId);

                clrSysMmbId.setClrSysId(new ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1.fromCd(clrSysCode)));
                finInstnId.setClrSysMmbId(clrSysMmbId);
            } else if (!RegularExpressions.BIC.matches(bankCode)) {
                finInstnId.setOthr(new GenericFinancialIdentification1(new Max35Text(bankCode)));
            } else {
                finInstnId.setBIC(new BICIdentifier(bankCode));
            }

            hasValues = true;
        }

        String bankName = StringUtils.checkNullAndTrim(paymentData.getRecipientBankName());
        if (bankName.length() > 0) {
            finInstnId.setNm(new Max140Text(bankName));
            hasValues = true;
        }

        PostalAddress6 recipientBankAddress = saveAddress(paymentData.getRecipientBankAddressData());
        if (recipientBankAddress != null) {
            finInstnId.setPstlAdr(recipientBankAddress);
            hasValues = true;
        }

        // Returning null instead of an empty institution keeps CdtrAgt out of the transaction when
        // there is no recipient bank data.
        if (hasValues) {
            return new BranchAndFinancialInstitutionIdentification4(finInstnId);
        }

        return null;
    }

    /**
     * The delivery method is always written as a Cd after trimming, while the reader also accepts
     * Prtry. The cheque type is written only when non-blank.
     */
    private static Cheque6 getChqInstr(SEPAPaymentData paymentData) {
        ChequeInstructionData chequeInstructionData = paymentData.getChequeInstructionData();

        if (chequeInstructionData != null) {
            Cheque6 cheque = new Cheque6();

            String chequeType = StringUtils.checkNullAndTrim(chequeInstructionData.getChequeType());
            if (chequeType.length() > 0) {
                cheque.setChqTp(new ChequeType2Code(chequeType));
            }

            String deliveryMethod = chequeInstructionData.getDeliveryMethod();
            if (deliveryMethod != null && deliveryMethod.trim().length() > 0) {
                ChequeDeliveryMethod1Choice_C1 choice1 = ChequeDeliveryMethod1Choice_C1.fromCd(new ChequeDelivery1Code(deliveryMethod.trim()));
                cheque.setDlvryMtd(new ChequeDeliveryMethod1Choice(choice1));
            }

            cheque.setDlvrTo(getDlvrTo(chequeInstructionData.getDeliverToName(),
                    chequeInstructionData.getDeliverToAddress()));
            return cheque;
        }
        return null;
    }

    /**
     * DlvrTo is built only when both name and address exist. The inner address can still be null
     * if saveAddress finds nothing in it.
     */
    private static NameAndAddress10 getDlvrTo(String name, AddressData addressData) {
        if (name == null || addressData == null) {
            return null;
        }

        return new NameAndAddress10(new Max140Text(name), saveAddress(addressData));
    }

    /**
     * hasStructuredPurpose, set by setPurposeInformation on reading, decides the form. Structured
     * output holds a CdtrRefInf when a reference exists plus one AddtlRmtInf per structured line.
     * Unstructured output is one Ustrd holding the whole trimmed purpose. With nothing to write,
     * null is returned.
     */
    private static RemittanceInformation5 getRemittanceInformation(SEPAPaymentData paymentData) {
        RemittanceInformation5 remittanceInfo = null;

        if (paymentData.hasStructuredPurpose()) {
            StructuredRemittanceInformation7 structured = null;

            // reference, maybe also with type information
            String purposeReference = StringUtils.checkNullAndTrim(paymentData.getPurposeReference());
            if (purposeReference.length() > 0) {
                CreditorReferenceInformation2 cdtrRefInf = new CreditorReferenceInformation2();
                // The reference is tested after trimming but stored as given.
                cdtrRefInf.setRef(new Max35Text(paymentData.getPurposeReference()));

                CreditorReferenceType2 tp = getPurposeReferenceType(paymentData);

                if (tp != null) {
                    cdtrRefInf.setTp(tp);
                }

                structured = new StructuredRemittanceInformation7();
                structured.setCdtrRefInf(cdtrRefInf);
            }

            // structured purpose lines (for arbitrary text)
            List<String> purposeLines = paymentData.getStructuredPurposeLines();
            // getStructuredPurposeLines must not return null, since its size is read directly.
            if (purposeLines.size() > 0) {
                if (structured == null) {
                    structured = new StructuredRemittanceInformation7();
                }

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
     * A type code wins over a proprietary type, mirroring the reader. Null comes back when both
     * are blank, so Tp is omitted.
     */
    private static CreditorReferenceType2 getPurposeReferenceType(SEPAPaymentData paymentData) {
        CreditorReferenceType1Choice choice = null;

        String structuredTypeCode = StringUtils.checkNullAndTrim(paymentData.getPurposeReferenceTypeCode());
        if (structuredTypeCode.length() > 0) {
            DocumentType3Code code = new DocumentType3Code(structuredTypeCode);
            choice = new CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1.fromCd(code));
        } else {
            String structuredTypePrtry = StringUtils.checkNullAndTrim(paymentData.getPurposeReferenceTypePrtry());
            if (structuredTypePrtry.length() > 0) {
                Max35Text prtry = new Max35Text(structuredTypePrtry);
                choice = new CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1.fromPrtry(prtry));
            }
        }

        if (choice != null) {
            return new CreditorReferenceType2(choice);
        }
        return null;
    }

    /**
     * Ustrd lines take precedence over Strd entries. Ustrd lines are kept individually and also
     * joined without separator into purpose. Because getRemittanceInformation writes that joined
     * purpose as a single Ustrd, lines "A" and "B" come back out as one line "AB".
     */
    private static void setPurposeInformation(RemittanceInformation5 rmtInf, SEPAPaymentData paymentData) {
        if (rmtInf != null) {
            // either use unstructured purpose ...
            List<Max140Text> unstructuredLines = rmtInf.getUstrds();
            List<StructuredRemittanceInformation7> structuredInfoList = rmtInf.getStrds();

            if (unstructuredLines != null && unstructuredLines.size() > 0) {
                paymentData.setHasStructuredPurpose(false);

                StringBuilder sb = new StringBuilder();
                for (Max140Text purposeLine : unstructuredLines) {
                    final String s = purposeLine.getValue();
                    paymentData.getUnstructuredPurposeLines().add(s);
                    sb.append(s);
                }
                paymentData.setPurpose(sb.toString());
            } else if (structuredInfoList != null && structuredInfoList.size() > 0) {
                // Only the first Strd entry is read; any further entries are ignored.
                paymentData.setHasStructuredPurpose(true);

                // ... or structured purpose information
                StructuredRemittanceInformation7 structuredInfo = structuredInfoList.get(0);
                List<Max140Text> purposeLines = structuredInfo.getAddtlRmtInfs();

                // The purpose text is set only when AddtlRmtInf lines exist, so a structured
                // remittance with only a reference keeps whatever purpose the payment already had.
                if (purposeLines.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (Max140Text purposeLine : purposeLines) {
                        final String s = purposeLine.getValue();
                        paymentData.getStructuredPurposeLines().add(s);
                        sb.append(s);
                    }
                    paymentData.setPurpose(sb.toString());
                }

                // structured reference stuff
                CreditorReferenceInformation2 cdtrRefInf = structuredInfo.getCdtrRefInf();
                if (cdtrRefInf != null) {
                    if (cdtrRefInf.getRef() != null) {
                        paymentData.setPurposeReference(cdtrRefInf.getRef().getValue());
                    }

                    CreditorReferenceType2 tp = cdtrRefInf.getTp();

                    if (tp != null) {
                        // Cd is checked before Prtry, and each goes to its own field so the writer
                        // can reproduce the same branch.
                        CreditorReferenceType1Choice_C1 c = tp.getCdOrPrtry().getChoice1();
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
     * Used for ultimate parties, which are written with a name only.
     */
    private static PartyIdentification32 getParty(String name) {
        return getParty(name, null);
    }
    
    /**
     * The party object is always returned. The name is set only when non-empty, and the address
     * only when saveAddress produced one.
     */
    private static PartyIdentification32 getParty(
            String name, AddressData addressData) {
        PartyIdentification32 party = new PartyIdentification32();

        if (name != null && !name.isEmpty()) {
            party.setNm(new Max140Text(name));
        }

        PostalAddress6 address = saveAddress(addressData);
        if (address != null) {
            party.setPstlAdr(address);
        }

        return party;
    }

    /**
     * The PostalAddress6 is created only on the first field that has a value, so an AddressData
     * with nothing usable gives null, as does a null input.
     */
    private static PostalAddress6 saveAddress(AddressData addressData) {
        if (addressData != null) {
            PostalAddress6 pstlAdr = null;

            String countryCode = addressData.getCountry();
            // Only a country that is exactly two characters after trimming is written; other
            // country values are dropped.
            if (countryCode != null && countryCode.trim().length() == 2) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }
                pstlAdr.setCtry(new CountryCode(countryCode.trim()));
            }
            if (addressData.getAddressLines().size() > 0) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }

                // Each address line is written as its own AdrLine, untrimmed and in order.
                for (String line : addressData.getAddressLines()) {
                    pstlAdr.getAdrLines().add(new Max70Text(line));
                }
            }

            if (addressData.getDepartment() != null
                    && !addressData.getDepartment().isEmpty()) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }
                pstlAdr.setDept(new Max70Text(addressData.getDepartment()));
            }
            if (addressData.getSubDepartment() != null
                    && !addressData.getSubDepartment().isEmpty()) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }
                pstlAdr.setSubDept(new Max70Text(addressData.getSubDepartment()));
            }

            if (addressData.getStreetName() != null
                    && !addressData.getStreetName().isEmpty()) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }
                pstlAdr.setStrtNm(new Max70Text(addressData.getStreetName()));
            }

            if (addressData.getBuildingNumber() != null
                    && !addressData.getBuildingNumber().isEmpty()) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }
                pstlAdr.setBldgNb(new Max16Text(addressData.getBuildingNumber()));
            }

            if (addressData.getPostCode() != null
                    && !addressData.getPostCode().isEmpty()) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }
                pstlAdr.setPstCd(new Max16Text(addressData.getPostCode()));
            }

            if (addressData.getTownName() != null
                    && !addressData.getTownName().isEmpty()) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }
                pstlAdr.setTwnNm(new Max35Text(addressData.getTownName()));
            }

            if (addressData.getCountrySubDivision() != null
                    && !addressData.getCountrySubDivision().isEmpty()) {
                if (pstlAdr == null) {
                    pstlAdr = new PostalAddress6();
                }
                pstlAdr.setCtrySubDvsn(new Max35Text(addressData.getCountrySubDivision()));
            }

            return pstlAdr;
        }
        return null;
    }

    /**
     * The first two address lines and the country go to AddressData.getStructuredAddress, and a
     * fresh AddressData is used when it returns null. Every AdrLine and every non-empty structured
     * field is then copied onto whichever object resulted.
     */
    private static AddressData getAddressData(PostalAddress6 address) {
        CountryCode countryCode = address.getCtry();
        String countryString = null;
        if (countryCode != null) {
            countryString = countryCode.toString();
        }

        String addressLine1 = null;
        String addressLine2 = null;

        // Reading the first and second lines separately lets an address with a single line still
        // supply addressLine1, leaving addressLine2 null.
        if (address.getAdrLines() != null && address.getAdrLines().size() > 0) {
            addressLine1 = SimpleStringElement.getValue(address.getAdrLines().get(0));
        }
        if (address.getAdrLines() != null && address.getAdrLines().size() > 1) {
            addressLine2 = SimpleStringElement.getValue(address.getAdrLines().get(1));
        }

        AddressData addressData = AddressData.getStructuredAddress(
                addressLine1, addressLine2, countryString);

        if (addressData == null) {
            addressData = new AddressData();
        }
        // The country is set again after getStructuredAddress so it is present on the fresh-object
        // path as well.
        if (countryString != null) {
            addressData.setCountry(countryString);
        }

        for (Max70Text line : address.getAdrLines()) {
            addressData.getAddressLines().add(line.getValue());
        }

        String dept = SimpleStringElement.getValue(address.getDept());
        if (dept != null && !dept.isEmpty()) {
            addressData.setDepartment(dept);
        }

        String subDept = SimpleStringElement.getValue(address.getSubDept());
        if (subDept != null && !subDept.isEmpty()) {
            addressData.setSubDepartment(subDept);
        }

        String streetName = SimpleStringElement.getValue(address.getStrtNm());
        if (streetName != null && !streetName.isEmpty()) {
            addressData.setStreetName(streetName);
        }

        String buildingNumber = SimpleStringElement.getValue(address.getBldgNb());
        if (buildingNumber != null && !buildingNumber.isEmpty()) {
            addressData.setBuildingNumber(buildingNumber);
        }

        String postCode = SimpleStringElement.getValue(address.getPstCd());
        if (postCode != null && !postCode.isEmpty()) {
            addressData.setPostCode(postCode);
        }

        String townName = SimpleStringElement.getValue(address.getTwnNm());
        if (townName != null && !townName.isEmpty()) {
            addressData.setTownName(townName);
        }

        String countrySubDivision = SimpleStringElement.getValue(address.getCtrySubDvsn());
        if (countrySubDivision != null && !countrySubDivision.isEmpty()) {
            addressData.setCountrySubDivision(countrySubDivision);
        }

        return addressData;
    }

    /**
     * The trimmed BIC is written when it has 8 or more characters. Shorter or null values produce
     * Othr "NOTPROVIDED", so DbtrAgt is always present.
     */
    private static BranchAndFinancialInstitutionIdentification4 getBankId(String bic) {
        FinancialInstitutionIdentification7 id = new FinancialInstitutionIdentification7();

        if (bic != null && bic.trim().length() >= 8) {
            id.setBIC(new BICIdentifier(bic.trim()));
        } else {
            id.setOthr(new GenericFinancialIdentification1(
                    new Max35Text("NOTPROVIDED")));
        }
        return new BranchAndFinancialInstitutionIdentification4(id);
    }

    /**
     * A blank value gives null. Otherwise IbanUtil.checkIbanPattern decides between the IBAN
     * branch and an Othr id, which the reader reports back with isFromIbanTag true or false
     * respectively.
     */
    private static CashAccount16 getAccountId(String iban) {

        String accountNumber = StringUtils.checkNullAndTrim(iban);

        if (accountNumber.length() > 0) {
            AccountIdentification4Choice_C1 c1 = null;
            if (IbanUtil.checkIbanPattern(iban)) {
                c1 = AccountIdentification4Choice_C1.fromIBAN(new IBAN2007Identifier(iban));
            } else {
                c1 = AccountIdentification4Choice_C1.fromOthr(new GenericAccountIdentification1(new Max34Text(iban)));
            }
            return new CashAccount16(new AccountIdentification4Choice(c1));
        }
        return null;

    }

    /**
     * With a counter-value currency, the amount is written as EqvtAmt with that currency as
     * CcyOfTrf; otherwise it is an InstdAmt. This mirrors how getCurrencyAndAmount and
     * getCounterValueCurrency read it back. The currency argument must not be null.
     */
    private static AmountType3Choice getAmt(
            BigDecimal amount, Currency currency, Currency counterValueCurrency) {
        ActiveOrHistoricCurrencyCode ccy = new ActiveOrHistoricCurrencyCode(currency.getCurrencyCode());
        ActiveOrHistoricCurrencyAndAmount amt =
                new ActiveOrHistoricCurrencyAndAmount(amount, ccy);

        AmountType3Choice_C1 c1;
        if (counterValueCurrency != null) {
            ActiveOrHistoricCurrencyCode counterValueCcy =
                    new ActiveOrHistoricCurrencyCode(counterValueCurrency.getCurrencyCode());
            c1 = AmountType3Choice_C1.fromEqvtAmt(
                    new EquivalentAmount2(amt, counterValueCcy));
        } else {
            c1 = AmountType3Choice_C1.fromInstdAmt(amt);
        }
        return new AmountType3Choice(c1);
    }
}
