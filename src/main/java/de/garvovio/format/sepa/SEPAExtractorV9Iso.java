/*
 * Converts pain.001.001.09 credit-transfer documents into the program's payment objects and builds
 * such documents back from them. For reading, getLogicalFiles and getPayments take the message id,
 * initiating party name and forwarding-agent BIC from the group header once. They then pass them
 * with each payment instruction and each of its transactions to getPaymentData. getPaymentData
 * flattens both levels into one SEPAPaymentData, mostly letting an instruction-level value win
 * over the transaction-level one. For writing, getCreditDocument builds a group header plus one
 * payment instruction per payment list, taking instruction-level data from the first payment and
 * emitting one transaction per payment. All methods are static and share no state.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.AddressData;
import de.garvovio.format.iso20022.pain00100109.AccountIdentification4Choice;
import de.garvovio.format.iso20022.pain00100109.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.pain00100109.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.iso20022.pain00100109.AmountType4Choice;
import de.garvovio.format.iso20022.pain00100109.BICFIDec2014Identifier;
import de.garvovio.format.iso20022.pain00100109.BatchBookingIndicator;
import de.garvovio.format.iso20022.pain00100109.BranchAndFinancialInstitutionIdentification6;
import de.garvovio.format.iso20022.pain00100109.CashAccount38;
import de.garvovio.format.iso20022.pain00100109.CashAccountType2Choice;
import de.garvovio.format.iso20022.pain00100109.CategoryPurpose1Choice;
import de.garvovio.format.iso20022.pain00100109.ChargeBearerType1Code;
import de.garvovio.format.iso20022.pain00100109.Cheque11;
import de.garvovio.format.iso20022.pain00100109.ChequeDelivery1Code;
import de.garvovio.format.iso20022.pain00100109.ChequeDeliveryMethod1Choice;
import de.garvovio.format.iso20022.pain00100109.ChequeType2Code;
import de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice;
import de.garvovio.format.iso20022.pain00100109.ClearingSystemMemberIdentification2;
import de.garvovio.format.iso20022.pain00100109.CountryCode;
import de.garvovio.format.iso20022.pain00100109.CreditTransferTransaction34;
import de.garvovio.format.iso20022.pain00100109.CreditorReferenceInformation2;
import de.garvovio.format.iso20022.pain00100109.CreditorReferenceType1Choice;
import de.garvovio.format.iso20022.pain00100109.CreditorReferenceType2;
import de.garvovio.format.iso20022.pain00100109.CustomerCreditTransferInitiationV09;
import de.garvovio.format.iso20022.pain00100109.DateAndDateTime2Choice;
import de.garvovio.format.iso20022.pain00100109.DecimalNumber;
import de.garvovio.format.iso20022.pain00100109.Document;
import de.garvovio.format.iso20022.pain00100109.DocumentType3Code;
import de.garvovio.format.iso20022.pain00100109.EquivalentAmount2;
import de.garvovio.format.iso20022.pain00100109.ExternalCashAccountType1Code;
import de.garvovio.format.iso20022.pain00100109.ExternalCategoryPurpose1Code;
import de.garvovio.format.iso20022.pain00100109.ExternalClearingSystemIdentification1Code;
import de.garvovio.format.iso20022.pain00100109.ExternalLocalInstrument1Code;
import de.garvovio.format.iso20022.pain00100109.ExternalPurpose1Code;
import de.garvovio.format.iso20022.pain00100109.ExternalServiceLevel1Code;
import de.garvovio.format.iso20022.pain00100109.FinancialInstitutionIdentification18;
import de.garvovio.format.iso20022.pain00100109.GenericAccountIdentification1;
import de.garvovio.format.iso20022.pain00100109.GenericFinancialIdentification1;
import de.garvovio.format.iso20022.pain00100109.GroupHeader85;
import de.garvovio.format.iso20022.pain00100109.IBAN2007Identifier;
import de.garvovio.format.iso20022.pain00100109.ISODate;
import de.garvovio.format.iso20022.pain00100109.ISODateTime;
import de.garvovio.format.iso20022.pain00100109.LEIIdentifier;
import de.garvovio.format.iso20022.pain00100109.LocalInstrument2Choice;
import de.garvovio.format.iso20022.pain00100109.Max10Text;
import de.garvovio.format.iso20022.pain00100109.Max140Text;
import de.garvovio.format.iso20022.pain00100109.Max15NumericText;
import de.garvovio.format.iso20022.pain00100109.Max16Text;
import de.garvovio.format.iso20022.pain00100109.Max34Text;
import de.garvovio.format.iso20022.pain00100109.Max35Text;
import de.garvovio.format.iso20022.pain00100109.Max70Text;
import de.garvovio.format.iso20022.pain00100109.NameAndAddress16;
import de.garvovio.format.iso20022.pain00100109.OrganisationIdentification29;
import de.garvovio.format.iso20022.pain00100109.Party38Choice;
import de.garvovio.format.iso20022.pain00100109.PartyIdentification135;
import de.garvovio.format.iso20022.pain00100109.PaymentIdentification6;
import de.garvovio.format.iso20022.pain00100109.PaymentInstruction30;
import de.garvovio.format.iso20022.pain00100109.PaymentMethod3Code;
import de.garvovio.format.iso20022.pain00100109.PaymentTypeInformation26;
import de.garvovio.format.iso20022.pain00100109.PostalAddress24;
import de.garvovio.format.iso20022.pain00100109.Priority2Code;
import de.garvovio.format.iso20022.pain00100109.Purpose2Choice;
import de.garvovio.format.iso20022.pain00100109.RegulatoryAuthority2;
import de.garvovio.format.iso20022.pain00100109.RegulatoryReporting3;
import de.garvovio.format.iso20022.pain00100109.RegulatoryReportingType1Code;
import de.garvovio.format.iso20022.pain00100109.RemittanceInformation16;
import de.garvovio.format.iso20022.pain00100109.ServiceLevel8Choice;
import de.garvovio.format.iso20022.pain00100109.StructuredRegulatoryReporting3;
import de.garvovio.format.iso20022.pain00100109.StructuredRemittanceInformation16;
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
 * Iso20022 V9(pain.001.001.09)
 */
public class SEPAExtractorV9Iso {

    /**
     * Reads the requested execution date of the first payment instruction only, so the document
     * needs at least one instruction or get(0) throws IndexOutOfBoundsException. A plain Dt is
     * returned as is; otherwise the DtTm value is converted, keeping its milliseconds and time
     * zone.
     */
    public static XMLDate getDateSRZ(Document creditDoc) {
        DateAndDateTime2Choice.DateAndDateTime2Choice_C1 datetimeOptions = creditDoc.getCstmrCdtTrfInitn().getPmtInfs().get(0).getReqdExctnDt().getChoice1();
        XMLDate dt = datetimeOptions.getDt();
        if (dt != null)
            return dt;
        ISODateTime dtTm = datetimeOptions.getDtTm();
        // Reached only when Dt is absent, so DtTm is dereferenced without a check and must be
        // present.
        return new XMLDate(new YYMMDD(dtTm.getDate().getTime(), dtTm.getTimeZone()));
    }

    /**
     * @param creditDoc parsed document
     */
    protected static List<SEPALogicalFile> getLogicalFiles(Document creditDoc) {

        // Builds one SEPALogicalFile per payment instruction, in document order, named by its
        // PmtInfId and tagged with the message id; its transaction list holds one entry per
        // CdtTrfTxInf.
        CustomerCreditTransferInitiationV09 ccti = creditDoc.getCstmrCdtTrfInitn();

        GroupHeader85 grpHdr = ccti.getGrpHdr();
        // MsgId and InitgPty are dereferenced without checks, so the header must carry both; only
        // the initiating party's name is kept.
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        // Resolved once per document and copied into every payment, because the forwarding agent
        // exists only at header level.
        String forwardingAgentBic = getForwardingAgentBic(grpHdr.getFwdgAgt());

        // Declared outside the loop but overwritten for each instruction, so no value leaks from
        // one logical file to the next.
        Max15NumericText nbOfTxs;
        DecimalNumber ctrlSum;

        List<SEPALogicalFile> logicalFiles = new ArrayList<>();
        for (PaymentInstruction30 p : ccti.getPmtInfs()) {
            SEPALogicalFile logicalFile = new SEPALogicalFile(SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);
            nbOfTxs = p.getNbOfTxs();
            ctrlSum = p.getCtrlSum();

            // Both counters are optional in an instruction and are copied only when present; a
            // document written with a forwarding agent carries neither.
            setAdditionalFields(logicalFile, nbOfTxs, ctrlSum);

            // Uses the same conversion as getPayments, so both views of a document yield equal
            // payment data for each transaction.
            for (CreditTransferTransaction34 c : p.getCdtTrfTxInfs()) {
                logicalFile.getTransactions().add(getPaymentData(msgId, initParty, forwardingAgentBic, p, c));
            }

            logicalFiles.add(logicalFile);
        }

        // The format version is stamped on every file after the list is complete; every file from
        // this reader gets Iso00100109.
        for (SEPALogicalFile f : logicalFiles) {
            f.setVersion(GeneralSEPAWriter.Version.Iso00100109);
        }

        return logicalFiles;
    }

    private static void setAdditionalFields(SEPALogicalFile logicalFile, Max15NumericText nbOfTxs, DecimalNumber ctrlSum) {
        // The numeric text is parsed with Long.parseLong, which throws NumberFormatException for
        // text that is not a plain integer in long range.
        if (nbOfTxs != null)
            logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));

        if (ctrlSum != null)
            logicalFile.setCtrlSum(ctrlSum.getValue());
    }

    /**
     * @param creditDoc parsed document
     */
    protected static List<SEPAPaymentData> getPayments(Document creditDoc) {
        // Returns all transactions of all payment instructions as one flat list in document order,
        // without the per-instruction counters, grouping or version that getLogicalFiles adds.
        CustomerCreditTransferInitiationV09 ccti = creditDoc.getCstmrCdtTrfInitn();

        GroupHeader85 grpHdr = ccti.getGrpHdr();
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        String forwardingAgentBic = getForwardingAgentBic(grpHdr.getFwdgAgt());

        List<SEPAPaymentData> payments = new ArrayList<>();
        for (PaymentInstruction30 p : ccti.getPmtInfs()) {
            for (CreditTransferTransaction34 c : p.getCdtTrfTxInfs()) {
                payments.add(getPaymentData(msgId, initParty, forwardingAgentBic, p, c));
            }
        }
        return payments;
    }

    /**
     * Returns the BICFI of the forwarding agent, or null when there is no agent or the agent is
     * identified without a BIC; FinInstnId itself is assumed present when the agent is.
     */
    private static String getForwardingAgentBic(BranchAndFinancialInstitutionIdentification6 forwardingAgent) {
        if (forwardingAgent != null && forwardingAgent.getFinInstnId().getBICFI() != null)
            return forwardingAgent.getFinInstnId().getBICFI().getValue();
        else
            return null;
    }

    /**
     * Merges payment instruction p and transaction t into one SEPAPaymentData. Debtor, debtor
     * account, debtor agent, execution date and payment method exist only on p. For ultimate
     * debtor, payment type information and charge bearer, the value on p is preferred and t only
     * fills what p leaves unset.
     */
    private static SEPAPaymentData getPaymentData(String msgId, String initParty, String forwardingAgentBic, PaymentInstruction30 p, CreditTransferTransaction34 t) {
        PartyIdentification135 debtor = p.getDbtr();
        String origName = SimpleStringElement.getNonNullValue(debtor.getNm());

        // Debtor (Originator) account - taken from the payment instruction level
        String origAccNumber = null;
        // Defaults to true, so an account with neither an IBAN nor an Othr id is still reported as
        // IBAN with a null number.
        boolean isOrigIban = true;
        CashAccount38 originatorAccount = p.getDbtrAcct();
        // DbtrAcct and its Id are dereferenced directly, so the instruction must carry a debtor
        // account.
        AccountNumberInfo origAccNumberInfo = getAccountNumberInfo(originatorAccount.getId().getChoice1());
        if (origAccNumberInfo != null) {
            origAccNumber = origAccNumberInfo.getAccountNumber();
            isOrigIban = origAccNumberInfo.isFromIbanTag();
        }

        // Debtor (Originator) agent - mandatory
        String origBankCode = getBankIdentifier(p.getDbtrAgt().getFinInstnId());

        // p1.ultmtDbtr <= p2.ultmtDbtr <= "" (optional)
        String ultimateOrig = "";
        // The transaction-level UltmtDbtr is read only when the instruction has no UltmtDbtr
        // element at all; an instruction-level one without a name still wins.
        if (p.getUltmtDbtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtDbtr().getNm()); // p1.ultmtDbtr is optional
        } else if (t.getUltmtDbtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm()); // p2.ultmtDbtr is optional
        }

        // Creditor <= "" (optional)
        String recip = "";
        // Kept in a local because the LEI and address steps further down need the same null guard.
        PartyIdentification135 creditor = t.getCdtr();
        if (creditor != null) {
            recip = SimpleStringElement.getNonNullValue(creditor.getNm());
        }

        // Creditor account (optional)
        String recipAccNumber = null;
        boolean isRecipIban = true;
        // CdtrAcct is optional; without it the number stays null and the IBAN flag stays true.
        if (t.getCdtrAcct() != null) {
            AccountNumberInfo recipAccNumberInfo = getAccountNumberInfo(t.getCdtrAcct().getId().getChoice1());
            if (recipAccNumberInfo != null) {
                recipAccNumber = recipAccNumberInfo.getAccountNumber();
                isRecipIban = recipAccNumberInfo.isFromIbanTag();
            }
        }

        // Creditor agent (optional)
        String recipBIC = null;
        // Kept for loadOtherRecipientBankData near the end, which fills name, address and non-BIC
        // identifiers; it stays null when there is no creditor agent.
        FinancialInstitutionIdentification18 recipientBankIdentification = null;
        if (t.getCdtrAgt() != null) {
            recipientBankIdentification = t.getCdtrAgt().getFinInstnId();
            // Only a BICFI lands here; clearing-system or Othr identifiers are resolved later and
            // only when the BICFI is absent.
            recipBIC = getRecipientBIC(recipientBankIdentification);
        }

        // c.ultmtCdtr <= "" (optional)
        String ultimateRecip = "";
        if (t.getUltmtCdtr() != null) {
            ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
        }

        // An InstdAmt is taken directly; for an EqvtAmt the inner amount and currency are used and
        // CcyOfTrf becomes the counter-value currency. Example: EqvtAmt 100.00 EUR with CcyOfTrf
        // USD gives amount 100.00, currency EUR, counter value USD. The result is dereferenced
        // below, so Amt must hold one of the two.
        ActiveOrHistoricCurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(t.getAmt().getChoice1());
        Currency counterValueCurrency = getCounterValueCurrency(t.getAmt().getChoice1());

        Date executionDate;
        boolean hasExecutionTime = false;
        // Dt is preferred over DtTm; hasExecutionTime records which one was used so getLogicalFile
        // can write the same choice back.
        DateAndDateTime2Choice.DateAndDateTime2Choice_C1 datetimeOptions = p.getReqdExctnDt().getChoice1();
        if (datetimeOptions.getDt() != null) {
            executionDate = datetimeOptions.getDt().getDate();
        } else {
            executionDate = datetimeOptions.getDtTm().getDate();
            hasExecutionTime = true;
        }

        PaymentTypeInformation26 pmtTpInfLF = p.getPmtTpInf(); // on the LogicalFile level - optional
        PaymentTypeInformation26 pmtTpInfTX = t.getPmtTpInf(); // on the Transaction level
        String paymentCategory = null;
        String serviceLevel = null;

        // Instruction-level category and service level win; the transaction level only fills
        // values still null. Example: instruction has service level S and no category, transaction
        // has category C; the payment gets S and C.
        if (pmtTpInfLF != null) {
            paymentCategory = getPaymentCategory(pmtTpInfLF.getCtgyPurp());
            serviceLevel = getServiceLevel(pmtTpInfLF.getSvcLvls());
        }
        if (pmtTpInfTX != null) {
            if (paymentCategory == null)
                paymentCategory = getPaymentCategory(pmtTpInfTX.getCtgyPurp());
            if (serviceLevel == null)
                serviceLevel = getServiceLevel(pmtTpInfTX.getSvcLvls());
        }

        PaymentIdentification6 pmtId = t.getPmtId();
        // EndToEndId is mandatory and read without a check. The literal NOTPROVIDED becomes an
        // empty string, which getTransactions later replaces with a generated id when the payment
        // is written again.
        String endToEndId = pmtId.getEndToEndId().getValue();
        if ("NOTPROVIDED".equals(endToEndId))
            endToEndId = "";

        String instructionId = SimpleStringElement.getNonNullValue(pmtId.getInstrId());

        // Arguments are positional, so their order must match the SEPAPaymentData constructor; the
        // currency comes from the Ccy of the chosen amount.
        SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, origName, origAccNumber, origBankCode,
                ultimateOrig, recip, recipAccNumber, recipBIC, ultimateRecip, ccyAndAmt.getValue(),
                Currency.getInstance(ccyAndAmt.getCcy().getValue()), executionDate, null, paymentCategory, endToEndId,
                instructionId, serviceLevel);
        paymentData.setIsOriginatorIban(isOrigIban);
        paymentData.setIsRecipientIban(isRecipIban);
        paymentData.setCounterValueCurrency(counterValueCurrency);
        paymentData.setHasExecutionTime(hasExecutionTime);
        // Only an LEI inside an organisation id is read; any other party identification gives a
        // null LEI.
        paymentData.setOriginatorLei(getLegalEntityIdentifier(debtor.getId()));
        // creditor is optional, so a missing creditor yields no recipient LEI.
        paymentData.setRecipientLei(getLegalEntityIdentifier(creditor != null ? creditor.getId() : null));
        // The account currency is optional and stays null when the debtor account has no Ccy.
        paymentData.setAccountCurrency(originatorAccount.getCcy() != null ? Currency.getInstance(originatorAccount.getCcy().getValue()) : null);
        paymentData.setOriginatorAccountType(getAccountType(originatorAccount));
        // PmtMtd is read without a null check, so every instruction must carry a payment method.
        paymentData.setPaymentMethod(p.getPmtMtd().getValue());

        paymentData.setForwardingAgentBic(forwardingAgentBic);
        // Only the BICFI of the first intermediary agent is kept; other identification forms of
        // that agent are dropped.
        if (t.getIntrmyAgt1() != null && t.getIntrmyAgt1().getFinInstnId().getBICFI() != null)
            paymentData.setIntermediaryBic(t.getIntrmyAgt1().getFinInstnId().getBICFI().getValue());

        String localInstrument = null;
        String instructionPriority = null;

        // Same precedence as for category and service level: instruction first, transaction only
        // for values still null.
        if (pmtTpInfLF != null) {
            localInstrument = getLocalInstrument(pmtTpInfLF.getLclInstrm());
            instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInfLF.getInstrPrty());
        }
        if (pmtTpInfTX != null) {
            if (localInstrument == null)
                localInstrument = getLocalInstrument(pmtTpInfTX.getLclInstrm());

            if (instructionPriority == null)
                instructionPriority = SimpleStringElement.getNonNullValue(pmtTpInfTX.getInstrPrty());
        }
        paymentData.setLocalInstrument(localInstrument);
        paymentData.setInstructionPriority(instructionPriority);

        // Only the Cd of the purpose is read.
        if (t.getPurp() != null)
            paymentData.setPurposeCode(SimpleStringElement.getNonNullValue(t.getPurp().getChoice1().getCd()));

        if (t.getInstrForDbtrAgt() != null) {
            paymentData.setInstructionForDebtorAgent(t.getInstrForDbtrAgt().getValue());
        }

        // Instruction-level charge bearer wins, then the transaction-level one, otherwise it is
        // cleared explicitly.
        if (p.getChrgBr() != null)
            paymentData.setChargeBearer(p.getChrgBr().getValue());
        else if (t.getChrgBr() != null)
            paymentData.setChargeBearer(t.getChrgBr().getValue());
        else
            paymentData.setChargeBearer(null);

        // The flag is inverted: BtchBookg true gives displayAsSingleBooking false, false gives
        // true, and an absent indicator gives false.
        if (p.getBtchBookg() != null)
            paymentData.setDisplayAsSingleBooking(!p.getBtchBookg().booleanValue());
        else
            paymentData.setDisplayAsSingleBooking(false);

        // Addresses are converted only when the party carries a postal address; the creditor needs
        // its own null check because it is optional.
        if (debtor.getPstlAdr() != null)
            paymentData.setOriginatorAddressData(getAddressData(debtor.getPstlAdr()));

        // !!! if (creditor != null) - IMPORTANT !!!
        if (creditor != null && creditor.getPstlAdr() != null)
            paymentData.setRecipientAddressData(getAddressData(creditor.getPstlAdr()));

        // Fills purpose text, purpose lines and creditor reference from the remittance
        // information; a null argument leaves them untouched.
        setPurposeInformation(t.getRmtInf(), paymentData);

        // !!! null -  IMPORTANT !!!
        if (recipientBankIdentification != null)
            loadOtherRecipientBankData(recipientBankIdentification, paymentData);

        // A null cheque instruction leaves the payment without cheque data.
        loadChequeInstructionData(t.getChqInstr(), paymentData);

        // Each regulatory reporting block becomes one RegReporting in the same order; a null list
        // adds nothing.
        List<RegulatoryReporting3> rptgs = t.getRgltryRptgs();
        if (rptgs != null) {
            for (RegulatoryReporting3 rptg : rptgs) {
                paymentData.addRegReporting(getRegReporting(rptg));
            }
        }


        return paymentData;
    }

    /**
     * Copies each optional field only when present; a null block still yields an empty
     * RegReporting instead of null.
     */
    private static RegReporting getRegReporting(RegulatoryReporting3 rptg) {
        RegReporting reporting = new RegReporting();
        if (rptg != null) {
            RegulatoryReportingType1Code code = rptg.getDbtCdtRptgInd();
            if (code != null)
                reporting.setCreditDebitIndicator(code.getValue());
            if (rptg.getAuthrty() != null) {
                if (rptg.getAuthrty().getNm() != null)
                    reporting.setAuthorityName(rptg.getAuthrty().getNm().getValue());
                if (rptg.getAuthrty().getCtry() != null)
                    reporting.setAuthorityCountry(rptg.getAuthrty().getCtry().getValue());

            }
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
     * Copies each optional detail field only when present; from the amount only its value is
     * taken, and every info line is added in order.
     */
    private static RegReportingDetail getRegReportingDetail(StructuredRegulatoryReporting3 rptg) {
        RegReportingDetail detail = new RegReportingDetail();
        if (rptg != null) {
            if (rptg.getAmt() != null)
                detail.setAmount(rptg.getAmt().getValue());
            if (rptg.getCd() != null)
                detail.setCode(rptg.getCd().getValue());
            if (rptg.getCtry() != null)
                detail.setCountry(rptg.getCtry().getValue());
            if (rptg.getDt() != null)
                detail.setDate(rptg.getDt().getDate());
            if (rptg.getTp() != null)
                detail.setType(rptg.getTp().getValue());
            if (rptg.getInfs() != null) {
                for (Max35Text inf : rptg.getInfs()) {
                    detail.addInf(inf.getValue());
                }
            }
        }
        return detail;
    }

    /**
     * Returns the LEI only when the party id holds an organisation id with an LEI; a null choice
     * or any other id form gives null.
     */
    private static String getLegalEntityIdentifier(Party38Choice choice) {

        if (choice != null) {
            OrganisationIdentification29 orgId = choice.getChoice1().getOrgId();
            if (orgId != null) {
                LEIIdentifier lei = orgId.getLEI();
                if (lei != null)
                    return lei.getValue();
            }
        }
        return null;
    }

    /**
     * Builds cheque data only when the transaction carries a cheque instruction. The delivery
     * method prefers the code over the proprietary text, but both land in the same field, so
     * getChqInstr writes either back as a code.
     */
    private static void loadChequeInstructionData(Cheque11 cheque, SEPAPaymentData paymentData) {
        if (cheque != null) {
            ChequeInstructionData checkInstructionData = new ChequeInstructionData();

            if (cheque.getChqTp() != null)
                checkInstructionData.setChequeType(cheque.getChqTp().getValue());

            if (cheque.getDlvryMtd() != null) {
                ChequeDelivery1Code deliveryCode = cheque.getDlvryMtd().getChoice1().getCd();
                if (deliveryCode != null)
                    checkInstructionData.setDeliveryMethod(deliveryCode.getValue());
                else {
                    Max35Text deliveryText = cheque.getDlvryMtd().getChoice1().getPrtry();
                    if (deliveryText != null)
                        checkInstructionData.setDeliveryMethod(deliveryText.getValue());
                }
            }
            // DlvrTo's Nm and Adr are dereferenced without checks, so both must be present when
            // DlvrTo is.
            if (cheque.getDlvrTo() != null) {
                NameAndAddress16 nameAndAddress = cheque.getDlvrTo();
                if (nameAndAddress != null) {
                    checkInstructionData.setDeliverToName(nameAndAddress.getNm().getValue());
                    checkInstructionData.setDeliverToAddress(getAddressData(nameAndAddress.getAdr()));
                }
            }


            paymentData.setChequeInstructionData(checkInstructionData);
        }
    }

    /**
     * Reverse of loadChequeInstructionData: returns null when the payment has no cheque data, so
     * the transaction then carries no ChqInstr. Blank cheque type or delivery method is left out.
     */
    private static Cheque11 getChqInstr(SEPAPaymentData paymentData) {
        ChequeInstructionData chequeInstructionData = paymentData.getChequeInstructionData();
        if (chequeInstructionData != null) {
            Cheque11 cheque = new Cheque11();

            String chequeType = StringUtils.checkNullAndTrim(chequeInstructionData.getChequeType());
            if (chequeType.length() > 0)
                cheque.setChqTp(new ChequeType2Code(chequeType));

            String deliveryMethod = chequeInstructionData.getDeliveryMethod();
            if (deliveryMethod != null && deliveryMethod.trim().length() > 0) {
                ChequeDeliveryMethod1Choice.ChequeDeliveryMethod1Choice_C1 choice1 = ChequeDeliveryMethod1Choice.ChequeDeliveryMethod1Choice_C1.fromCd(new ChequeDelivery1Code(deliveryMethod.trim()));
                cheque.setDlvryMtd(new ChequeDeliveryMethod1Choice(choice1));
            }

            // getDlvrTo yields null unless both name and address are set, and saveAddress returns
            // null when country or town is missing.
            cheque.setDlvrTo(getDlvrTo(chequeInstructionData.getDeliverToName(), chequeInstructionData.getDeliverToAddress()));
            return cheque;
        }
        return null;
    }

    /**
     * Builds DlvrTo only when both parts are given; the address is converted by saveAddress.
     */
    private static NameAndAddress16 getDlvrTo(String name, AddressData addressData) {
        if (name != null && addressData != null) {
            return new NameAndAddress16(new Max140Text(name), saveAddress(addressData));
        }
        return null;
    }

    /**
     * Reads the category purpose code first and falls back to its proprietary text; a null choice,
     * or one with neither, gives null.
     */
    public static String getPaymentCategory(CategoryPurpose1Choice choice) {
        if (choice != null) {
            ExternalCategoryPurpose1Code categoryFromCd = choice.getChoice1().getCd();
            if (categoryFromCd != null)
                return SimpleStringElement.getNonNullValue(categoryFromCd);
            else if (choice.getChoice1().getPrtry() != null)
                return choice.getChoice1().getPrtry().getValue();
        }
        return null;
    }

    /**
     * Writes a blank category as null. SEPAPaymentCategory.isProprietary decides whether the
     * trimmed value goes into Prtry or Cd.
     */
    private static CategoryPurpose1Choice getPaymentCategory(String paymentCategory) {
        String value = StringUtils.checkNullAndTrim(paymentCategory);
        if (value.length() > 0) {
            ExternalCategoryPurpose1Code cd = new ExternalCategoryPurpose1Code(value);
            if (SEPAPaymentCategory.isProprietary(value)) {
                return new CategoryPurpose1Choice(CategoryPurpose1Choice.CategoryPurpose1Choice_C1.fromPrtry(new Max35Text(value)));
            } else {
                return new CategoryPurpose1Choice(CategoryPurpose1Choice.CategoryPurpose1Choice_C1.fromCd(cd));
            }
        }
        return null;
    }

    /**
     * Only the code of the first service level is read; further entries are ignored, and a null or
     * empty list gives null.
     */
    public static String getServiceLevel(List<ServiceLevel8Choice> choices) {
        if (choices != null && choices.size() > 0) {
            return SimpleStringElement.getNonNullValue(choices.get(0).getChoice1().getCd());
        }
        return null;
    }

    /**
     * A non-blank service level is always written as a code; a blank one gives null.
     */
    private static ServiceLevel8Choice getServiceLevel(String serviceLevel) {
        String value = StringUtils.checkNullAndTrim(serviceLevel);
        if (value.length() > 0)
            return new ServiceLevel8Choice(ServiceLevel8Choice.ServiceLevel8Choice_C1.fromCd(new ExternalServiceLevel1Code(value)));
        else
            return null;
    }

    /**
     * The local instrument code wins over the proprietary text; a null choice or one with neither
     * gives null.
     */
    public static String getLocalInstrument(LocalInstrument2Choice choice) {
        if (choice != null) {
            if (choice.getChoice1().getCd() != null)
                return choice.getChoice1().getCd().getValue();
            else if (choice.getChoice1().getPrtry() != null)
                return choice.getChoice1().getPrtry().getValue();
        }
        return null;
    }

    /**
     * SEPALocalInstrument.isProprietaryValue routes the trimmed value into Prtry or Cd; a blank
     * value gives null.
     */
    private static LocalInstrument2Choice getLocalInstrument(String localInstrument) {
        String value = StringUtils.checkNullAndTrim(localInstrument);
        if (value.length() > 0) {
            if (SEPALocalInstrument.isProprietaryValue(value)) {
                return new LocalInstrument2Choice(LocalInstrument2Choice.LocalInstrument2Choice_C1.fromPrtry(new Max35Text(value)));
            } else {
                return new LocalInstrument2Choice(LocalInstrument2Choice.LocalInstrument2Choice_C1.fromCd(new ExternalLocalInstrument1Code(value)));
            }
        }
        return null;
    }

    /**
     * An IBAN wins over an Othr id; the boolean records whether the number came from the IBAN tag,
     * and null means neither is set.
     */
    protected static AccountNumberInfo getAccountNumberInfo(AccountIdentification4Choice.AccountIdentification4Choice_C1 choice) {
        if (choice.getIBAN() != null) {
            return new AccountNumberInfo(choice.getIBAN().getValue(), true);
        } else if (choice.getOthr() != null) {
            return new AccountNumberInfo(choice.getOthr().getId().getValue(), false);
        }
        return null;
    }

    /**
     * Tries BICFI, then the clearing-system member id, then the Othr id, where NOTPROVIDED becomes
     * an empty string; with none of them it returns null. Example: a debtor agent written by
     * getBankId from a 6-character BIC holds Othr NOTPROVIDED and reads back as "".
     */
    protected static String getBankIdentifier(FinancialInstitutionIdentification18 finInstnId) {
        if (finInstnId.getBICFI() != null) // C1
            return finInstnId.getBICFI().getValue();
        else if (finInstnId.getClrSysMmbId() != null) // C2
            return finInstnId.getClrSysMmbId().getMmbId().getValue();
        else if (finInstnId.getOthr() != null) { // C3
            String othrId = finInstnId.getOthr().getId().getValue();
            if ("NOTPROVIDED".equals(othrId))
                return "";
            else
                return othrId;
        }
        return null; // error
    }

    // -----------------------------------------------------------------

    /**
     * Returns the BIC of the creditor agent, or null if none is given.
     */
    private static String getRecipientBIC(FinancialInstitutionIdentification18 finInstnId) {
        // Only a BICFI counts here; clearing-system and Othr ids are handled by
        // loadOtherRecipientBankData.
        if (finInstnId.getBICFI() != null) // C1
            return finInstnId.getBICFI().getValue();
        return null;
    }

    /**
     * Bank name and address are copied in every case. Clearing-system member and Othr ids are used
     * only when the BICFI is missing, and then they fill the recipient BIC field. When written
     * again, getCdtrAgt turns a non-empty clearing id into a Cd, even one read from Prtry.
     */
    private static void loadOtherRecipientBankData(FinancialInstitutionIdentification18 finInstnId, SEPAPaymentData paymentData) {
        boolean bicIsMissing = finInstnId.getBICFI() == null;  // IMPORTANT
        ClearingSystemMemberIdentification2 clrSysMbId;

        if (finInstnId.getNm() != null)
            paymentData.setRecipientBankName(finInstnId.getNm().getValue());

        // Without this check a clearing-system or Othr id would replace a BIC already taken from
        // BICFI.
        if (bicIsMissing) // as we were not able to parse bankBIC (from CdtrAgt block) on upper level
        {
            clrSysMbId = finInstnId.getClrSysMmbId();
            if (clrSysMbId != null) {
                if (clrSysMbId.getClrSysId() != null) {
                    ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1 choice = clrSysMbId.getClrSysId().getChoice1();
                    if (choice.getCd() != null)
                        paymentData.setRecipientClearingSystemId(choice.getCd().getValue());
                    else if (choice.getPrtry() != null)
                        paymentData.setRecipientClearingSystemId(choice.getPrtry().getValue());
                }
                // MmbId is mandatory within ClrSysMmbId and is read without a check.
                paymentData.setRecipientBic(clrSysMbId.getMmbId().getValue());
            } else if (finInstnId.getOthr() != null) {
                String otherId = finInstnId.getOthr().getId().getValue();
                // NOTPROVIDED is skipped, so the recipient BIC keeps the null it got from the
                // constructor.
                if (!"NOTPROVIDED".equals(otherId)) {
                    paymentData.setRecipientBic(otherId);
                }
            }
        }
        if (finInstnId.getPstlAdr() != null)
            paymentData.setRecipientBankAddressData(getAddressData(finInstnId.getPstlAdr()));
    }


    /**
     * Returns InstdAmt when present, else the amount inside EqvtAmt, else null.
     */
    protected static ActiveOrHistoricCurrencyAndAmount getCurrencyAndAmount(AmountType4Choice.AmountType4Choice_C1 choice) {
        if (choice.getInstdAmt() != null)
            return choice.getInstdAmt();
        else if (choice.getEqvtAmt() != null)
            return choice.getEqvtAmt().getAmt();
        return null;
    }

    /**
     * A counter-value currency exists only for an equivalent amount; an instructed amount gives
     * null.
     */
    private static Currency getCounterValueCurrency(AmountType4Choice.AmountType4Choice_C1 choice) {
        if (choice.getEqvtAmt() != null)
            return Currency.getInstance(choice.getEqvtAmt().getCcyOfTrf().getValue());
        return null;
    }

    /**
     * Create document with one payment
     *
     * @return (sample) Document
     */
    public static Document getCreditDocument(SEPAPaymentData paymentData) throws IOException {
        // Wraps the single payment in a one-element list. The fixed TempMessageId serves as both
        // message id and PmtInfId. getTransactions regenerates any EndToEndId starting with it, so
        // an empty id becomes TempMessageId-1.
        List<SEPAPaymentData> paymentList = new ArrayList<>(1);
        paymentList.add(paymentData);
        // Null when the payment's forwarding-agent BIC is absent or fails the BIC pattern; that
        // outcome decides whether counters are written.
        BranchAndFinancialInstitutionIdentification6 forwardingAgent = getInstitutionFromBic(paymentData.getForwardingAgentBic());
        PaymentInstruction30 logicalFile = getLogicalFile("TempMessageId", paymentData.getBatchBooking(), paymentList, forwardingAgent != null);
        GroupHeader85 grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1);

        // With a forwarding agent the header gets FwdgAgt and no CtrlSum, and the instruction
        // omits its counters. Without one the header CtrlSum is this payment's amount. The header
        // NbOfTxs is always 1.
        if (forwardingAgent != null) {
            grpHdr.setFwdgAgt(forwardingAgent);
        } else
            grpHdr.setCtrlSum(new DecimalNumber(paymentData.getAmount()));

        CustomerCreditTransferInitiationV09 cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV09(grpHdr);
        cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
        return new Document(cstmrCdtTrfInitn);
    }

    /**
     * Create document with more than one logical files.
     * One logical file can contain more than one payment.
     */
    public static Document getCreditDocument(final String messageId, final String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
        // Builds one payment instruction per inner list. Each inner list needs at least one
        // payment, because getLogicalFile reads its first element.
        int totalCountTransactions = 0;
        BigDecimal ctrlSum = BigDecimal.ZERO;

        BranchAndFinancialInstitutionIdentification6 forwardingAgent = null;

        int countLogicalFiles = paymentLists.size();
        List<PaymentInstruction30> logicalFiles = new ArrayList<>(countLogicalFiles);

        // Batch booking and PmtInfId come from each list's first payment. The forwarding agent is
        // looked up only until one is found, and only from first payments. A list built before any
        // agent is found still gets its own counters.
        for (int i = 0; i < countLogicalFiles; i++) {
            List<SEPAPaymentData> paymentList = paymentLists.get(i);
            String pmtInfId = null;
            Boolean btchBookg = null;

            if (paymentList != null && paymentList.size() > 0) {

                btchBookg = paymentList.get(0).getBatchBooking();
                pmtInfId = paymentList.get(0).getPmtInfId();

                if (forwardingAgent == null)
                    forwardingAgent = getInstitutionFromBic(paymentList.get(0).getForwardingAgentBic());
            }
            // A missing PmtInfId is generated from the message id, the 1-based list position and
            // the list size.
            if (pmtInfId == null)
                pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, (i + 1), paymentList.size());

            logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList, forwardingAgent != null));
            // Totals run over all lists. Example: lists with amounts 10 and 20, and 1, 2 and 3,
            // give header NbOfTxs 5 and, without an agent, header CtrlSum 36.
            totalCountTransactions += paymentList.size();
            for (SEPAPaymentData payment : paymentList)
                ctrlSum = ctrlSum.add(payment.getAmount());
        }

        GroupHeader85 grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions);

        if (forwardingAgent != null) {
            grpHdr.setFwdgAgt(forwardingAgent);
        } else
            grpHdr.setCtrlSum(new DecimalNumber(ctrlSum));

        return new Document(new CustomerCreditTransferInitiationV09(grpHdr, logicalFiles));
    }

    /**
     * Returns a BICFI-only institution for a BIC that matches the pattern; null or non-matching
     * input gives null.
     */
    private static BranchAndFinancialInstitutionIdentification6 getInstitutionFromBic(String bic) {
        if (bic != null && RegularExpressions.BIC.matches(bic)) {
            FinancialInstitutionIdentification18 financialInstitutionId = new FinancialInstitutionIdentification18();
            financialInstitutionId.setBICFI(new BICFIDec2014Identifier(bic));
            return new BranchAndFinancialInstitutionIdentification6(financialInstitutionId);
        }
        return null;
    }

    /**
     * The creation time is the current time, NbOfTxs is the count as decimal text, and the
     * initiating party carries only a name.
     */
    private static GroupHeader85 getGroupHeader(final String messageId, final String initiatingParty, long totalCountTransactions) {
        return new GroupHeader85(new Max35Text(messageId), new ISODateTime(new Date()), new Max15NumericText(String.valueOf(totalCountTransactions)), getParty(initiatingParty));
    }

    /**
     * Instruction-level data comes only from the first payment: payment method, execution date,
     * debtor with address and LEI, debtor agent, and debtor account with currency and type. The
     * same values on later payments are ignored.
     */
    private static PaymentInstruction30 getLogicalFile(String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList, boolean isRelayPayment) {
        final SEPAPaymentData firstPayment = paymentList.get(0);
        PaymentMethod3Code paymentMethod = getPaymentMethodCode(firstPayment);

        DateAndDateTime2Choice choice;
        // Mirrors the reader: a payment flagged with an execution time gets DtTm, otherwise only
        // the date is written as Dt.
        if (firstPayment.hasExecutionTime())
            choice = new DateAndDateTime2Choice(DateAndDateTime2Choice.DateAndDateTime2Choice_C1.fromDtTm(new ISODateTime(firstPayment.getExecutionDate())));
        else
            choice = new DateAndDateTime2Choice(DateAndDateTime2Choice.DateAndDateTime2Choice_C1.fromDt(new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()))));

        PartyIdentification135 originator = getParty(firstPayment.getOriginator(), firstPayment.getOriginatorAddressData(), firstPayment.getOriginatorLei());
        // getBankId always returns an agent: a BICFI for a trimmed BIC of at least 8 characters,
        // otherwise Othr NOTPROVIDED.
        BranchAndFinancialInstitutionIdentification6 originatorBank = getBankId(firstPayment.getOriginatorBic());
        CashAccount38 originatorAccount = getAccountId(firstPayment.getOriginatorIban());
        setAccountCurrencyAndType(originatorAccount, firstPayment.getAccountCurrency(), firstPayment.getOriginatorAccountType());

        boolean pmtTpInfOnLFLevel;
        // An explicit user setting wins. Otherwise type information goes on the instruction when
        // the service level equals the SEPA constant's name or the payment is urgent. Example:
        // service level SEPA, not urgent, gives instruction level, so transactions get no
        // PmtTpInf.
        if (firstPayment.getPmtTpInfOnLFLevel() != null)
            pmtTpInfOnLFLevel = firstPayment.getPmtTpInfOnLFLevel(); // optional value, set by user
        else
            pmtTpInfOnLFLevel = SEPAServiceLevel.SEPA.name().equals(firstPayment.getServiceLevel()) || firstPayment.isUrgentPayment();

        // The charge bearer follows the same level decision as the payment type information.
        boolean chargeBearerOnLFLevel = pmtTpInfOnLFLevel;
        PaymentInstruction30 logicalFile = new PaymentInstruction30(new Max35Text(logicalFileId), paymentMethod,
                choice, originator, originatorAccount, originatorBank, getTransactions(logicalFileId, paymentList, pmtTpInfOnLFLevel, chargeBearerOnLFLevel));

        // Counters are written only without a forwarding agent. Example: amounts 10.50 and 4.50
        // give CtrlSum 15.00 and NbOfTxs 2.
        if (!isRelayPayment) { // control sum and number of transactions only when there is no forwarding agent
            BigDecimal controlSum = BigDecimal.ZERO;
            for (SEPAPaymentData p : paymentList)
                controlSum = controlSum.add(p.getAmount());

            logicalFile.setCtrlSum(new DecimalNumber(controlSum));
            logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(paymentList.size())));
        }

        // getPaymentTypeInfo returns null when the first payment has no type fields, and then no
        // PmtTpInf is set.
        if (pmtTpInfOnLFLevel) {
            PaymentTypeInformation26 pmtTpInf = getPaymentTypeInfo(firstPayment);
            if (pmtTpInf != null)
                logicalFile.setPmtTpInf(pmtTpInf); // optional
        }

        if (chargeBearerOnLFLevel) {
            String chargeBearer = StringUtils.checkNullAndTrim(firstPayment.getChargeBearer());
            if (chargeBearer.length() > 0)
                logicalFile.setChrgBr(new ChargeBearerType1Code(chargeBearer));
        }

        // BtchBookg is written only when a value was given; null omits the indicator.
        if (btchBookg != null) {
            logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg));
        }

        return logicalFile;
    }

    /**
     * A non-blank method is written trimmed; a blank or null one falls back to the TRF constant's
     * name.
     */
    private static PaymentMethod3Code getPaymentMethodCode(SEPAPaymentData firstPayment) {
        String paymentMethod = firstPayment.getPaymentMethod();

        if (paymentMethod != null && paymentMethod.trim().length() > 0)
            return new PaymentMethod3Code(paymentMethod.trim());

        return new PaymentMethod3Code(SEPAPaymentMethod.TRF.name());
    }

    /**
     * The currency is written as its ISO code; SEPAAccountType.isProprietaryValue routes a
     * non-blank type into Prtry or Cd, and a blank one sets no type.
     */
    private static void setAccountCurrencyAndType(CashAccount38 account, Currency currency, String type) {
        if (currency != null)
            account.setCcy(new ActiveOrHistoricCurrencyCode(currency.getCurrencyCode()));

        type = StringUtils.checkNullAndTrim(type);

        if (type.length() > 0) {
            if (SEPAAccountType.isProprietaryValue(type))
                account.setTp(new CashAccountType2Choice(CashAccountType2Choice.CashAccountType2Choice_C1.fromPrtry(new Max35Text(type))));
            else
                account.setTp(new CashAccountType2Choice(CashAccountType2Choice.CashAccountType2Choice_C1.fromCd(new ExternalCashAccountType1Code(type))));
        }
    }

    /**
     * A proprietary account type is checked before a coded one; no Tp gives null.
     */
    private static String getAccountType(CashAccount38 account) {
        if (account.getTp() != null) {
            if (account.getTp().getChoice1().getPrtry() != null)
                return account.getTp().getChoice1().getPrtry().getValue();
            if (account.getTp().getChoice1().getCd() != null)
                return account.getTp().getChoice1().getCd().getValue();
        }
        return null;
    }

    /**
     * The result is created lazily, only when at least one of service level, local instrument,
     * category or priority is non-blank; otherwise it stays null.
     */
    private static PaymentTypeInformation26 getPaymentTypeInfo(SEPAPaymentData paymentData) {
        PaymentTypeInformation26 pmtTpInf = null;

        ServiceLevel8Choice svcLvl = getServiceLevel(paymentData.getServiceLevel());
        if (svcLvl != null) {
            if (pmtTpInf == null) pmtTpInf = new PaymentTypeInformation26();
            pmtTpInf.getSvcLvls().add(svcLvl);
        }

        LocalInstrument2Choice lclInstrm = getLocalInstrument(paymentData.getLocalInstrument());
        if (lclInstrm != null) {
            if (pmtTpInf == null) pmtTpInf = new PaymentTypeInformation26();
            pmtTpInf.setLclInstrm(lclInstrm);
        }

        // optional
        CategoryPurpose1Choice ctgyPurp = getPaymentCategory(paymentData.getPaymentCategory());
        if (ctgyPurp != null) {
            if (pmtTpInf == null) pmtTpInf = new PaymentTypeInformation26();
            pmtTpInf.setCtgyPurp(ctgyPurp);
        }

        String instructionPriority = StringUtils.checkNullAndTrim(paymentData.getInstructionPriority());
        if (instructionPriority.length() > 0) {
            if (pmtTpInf == null) pmtTpInf = new PaymentTypeInformation26();
            pmtTpInf.setInstrPrty(new Priority2Code(instructionPriority));
        }

        return pmtTpInf;
    }

    /**
     * Builds one transaction per payment in list order. The counter for generated end-to-end ids
     * advances only when an id is generated. Example: ids "", "A" and null under LF give LF-1, A
     * and LF-2.
     */
    private static List<CreditTransferTransaction34> getTransactions(String logicalFileId, List<SEPAPaymentData> paymentList, boolean pmtTpInfOnLFLevel, boolean chargeBearerOnLFLevel) {
        List<CreditTransferTransaction34> transactions = new ArrayList<>(paymentList.size());
        int transactionId = 1;
        for (final SEPAPaymentData paymentData : paymentList) {
            String endToEndId = paymentData.getEndToEndId();
            if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {
                // generate new EndToEndId
                endToEndId = logicalFileId + "-" + transactionId++;
            }
            PaymentIdentification6 pmtId = new PaymentIdentification6(new Max35Text(endToEndId));

            String instructionId = paymentData.getInstructionId();
            // The instruction id is written as given, without trimming, and only when non-empty.
            if (instructionId != null && instructionId.length() > 0)
                pmtId.setInstrId(new Max35Text(instructionId)); // optional value

            // getParty always returns an object, so Cdtr is set even when name, address and LEI
            // are all missing.
            PartyIdentification135 recipient = getParty(paymentData.getRecipient(), paymentData.getRecipientAddressData(), paymentData.getRecipientLei());
            // getAccountId returns null for a blank number, which leaves CdtrAcct unset.
            CashAccount38 recipientIban = getAccountId(paymentData.getRecipientIban());
            // A counter-value currency turns the amount into an EqvtAmt; otherwise it is an
            // InstdAmt.
            CreditTransferTransaction34 transaction = new CreditTransferTransaction34(pmtId, getAmt(paymentData.getAmount(),
                    paymentData.getCurrency(), paymentData.getCounterValueCurrency()));
            transaction.setCdtr(recipient);
            transaction.setCdtrAcct(recipientIban);

            BranchAndFinancialInstitutionIdentification6 cdtrAgt = getCdtrAgt(paymentData);
            if (cdtrAgt != null)
                transaction.setCdtrAgt(cdtrAgt); // optional value

            // Ultimate parties are written by name only, and only for non-empty names.
            String ultimateDebitor = paymentData.getUltimateOriginator();
            if (ultimateDebitor != null && ultimateDebitor.length() > 0)
                transaction.setUltmtDbtr(getParty(ultimateDebitor));

            String ultimateCreditor = paymentData.getUltimateRecipient();
            if (ultimateCreditor != null && ultimateCreditor.length() > 0)
                transaction.setUltmtCdtr(getParty(ultimateCreditor));

            String purposeCode = paymentData.getPurposeCode();
            // The purpose code is trimmed and always written as a code.
            if (purposeCode != null && purposeCode.trim().length() > 0) {
                transaction.setPurp(new Purpose2Choice(Purpose2Choice.Purpose2Choice_C1.fromCd(new ExternalPurpose1Code(purposeCode.trim()))));
            }

            String instructionForDebitorAgent = StringUtils.checkNullAndTrim(paymentData.getInstructionForDebtorAgent());
            if (instructionForDebitorAgent.length() > 0)
                transaction.setInstrForDbtrAgt(new Max140Text(instructionForDebitorAgent));

            // Set even when getInstitutionFromBic returns null, so an invalid or missing
            // intermediary BIC leaves IntrmyAgt1 empty.
            transaction.setIntrmyAgt1(getInstitutionFromBic(paymentData.getIntermediaryBic()));

            // getRegReportings is iterated directly, so it must return a list, possibly empty.
            for (RegReporting reporting : paymentData.getRegReportings()) {
                transaction.getRgltryRptgs().add(getRegulatoryReporting(reporting));
            }

            RemittanceInformation16 remittanceInfo = getRemittanceInformation(paymentData);
            if (remittanceInfo != null)
                transaction.setRmtInf(remittanceInfo);// optional value

            // Per-transaction type information is written only when it is not on the instruction;
            // it may be null when the payment has no type fields.
            if (!pmtTpInfOnLFLevel)
                transaction.setPmtTpInf(getPaymentTypeInfo(paymentData)); // optional value

            if (!chargeBearerOnLFLevel) {
                String chargeBearer = StringUtils.checkNullAndTrim(paymentData.getChargeBearer());
                if (chargeBearer.length() > 0)
                    transaction.setChrgBr(new ChargeBearerType1Code(chargeBearer));
            }

            // ChqInstr becomes null when the payment has no cheque data.
            transaction.setChqInstr(getChqInstr(paymentData));

            transactions.add(transaction);
        }
        return transactions;
    }

    /**
     * The authority and credit/debit indicator are set only when non-blank; a detail whose
     * conversion yields null is skipped.
     */
    private static RegulatoryReporting3 getRegulatoryReporting(RegReporting reporting) {
        RegulatoryReporting3 rr = new RegulatoryReporting3();

        RegulatoryAuthority2 regAuth = getRegAuthority(reporting.getAuthorityCountry(), reporting.getAuthorityName());
        if (regAuth != null)
            rr.setAuthrty(regAuth); // optional value

        String indicator = StringUtils.checkNullAndTrim(reporting.getCreditDebitIndicator());
        if (indicator.length() > 0) {
            rr.setDbtCdtRptgInd(new RegulatoryReportingType1Code(indicator)); // optional value
        }

        for (RegReportingDetail reportingDetail : reporting.getDetails()) {
            StructuredRegulatoryReporting3 srr = getRegulatoryReportingDetail(reportingDetail);
            if (srr != null)
                rr.getDtlss().add(srr);
        }
        return rr;
    }

    /**
     * The country is set only when it matches the country-code pattern and the trimmed name only
     * when non-blank; with neither the result is null.
     */
    private static RegulatoryAuthority2 getRegAuthority(String countryCode, String name) {
        RegulatoryAuthority2 regAuth = null;
        if (countryCode != null && RegularExpressions.COUNTRY_CODE.matches(countryCode)) {
            regAuth = new RegulatoryAuthority2();
            regAuth.setCtry(new CountryCode(countryCode));
        }
        String regAuthName = StringUtils.checkNullAndTrim(name);
        if (regAuthName.length() > 0) {
            if (regAuth == null)
                regAuth = new RegulatoryAuthority2();
            regAuth.setNm(new Max140Text(regAuthName));
        }
        return regAuth;
    }

    /**
     * Each field is added only when usable, and the object is created on first use; with none the
     * result is null. An amount needs both value and currency. Info lines are checked in trimmed
     * form but added as given.
     */
    private static StructuredRegulatoryReporting3 getRegulatoryReportingDetail(RegReportingDetail detail) {
        StructuredRegulatoryReporting3 srr = null;
        if (detail.getAmount() != null && detail.getCurrency() != null) {
            srr = new StructuredRegulatoryReporting3();
            srr.setAmt(new ActiveOrHistoricCurrencyAndAmount(detail.getAmount(), new ActiveOrHistoricCurrencyCode(detail.getCurrency().getCurrencyCode())));
        }
        String code = StringUtils.checkNullAndTrim(detail.getCode());
        if (code.length() > 0) {
            if (srr == null)
                srr = new StructuredRegulatoryReporting3();
            srr.setCd(new Max10Text(code));
        }
        if (detail.getCountry() != null && RegularExpressions.COUNTRY_CODE.matches(detail.getCountry())) {
            if (srr == null)
                srr = new StructuredRegulatoryReporting3();
            srr.setCtry(new CountryCode(detail.getCountry()));
        }
        if (detail.getDate() != null) {
            if (srr == null)
                srr = new StructuredRegulatoryReporting3();
            srr.setDt(new ISODate(new YYMMDD(detail.getDate().getTime())));
        }
        String type = StringUtils.checkNullAndTrim(detail.getType());
        if (type.length() > 0) {
            if (srr == null)
                srr = new StructuredRegulatoryReporting3();
            srr.setTp(new Max35Text(type));
        }
        for (String inf : detail.getInfs()) {
            String info = StringUtils.checkNullAndTrim(inf);
            if (info.length() > 0) {
                if (srr == null)
                    srr = new StructuredRegulatoryReporting3();
                srr.getInfs().add(new Max35Text(inf));
            }
        }
        return srr;
    }

    /**
     * Chooses the identifier form for a non-blank recipient bank code. A clearing-system id makes
     * it a ClrSysMmbId with a coded system id; otherwise a code matching the BIC pattern becomes
     * BICFI and any other code becomes Othr. Returns null when code, name and address are all
     * absent.
     */
    private static BranchAndFinancialInstitutionIdentification6 getCdtrAgt(final SEPAPaymentData paymentData) {
        FinancialInstitutionIdentification18 finInstnId = new FinancialInstitutionIdentification18();
        boolean hasValues = false;
        String bankCode = StringUtils.checkNullAndTrim(paymentData.getRecipientBic());

        if (bankCode.length() > 0) {
            String clearingSystemId = StringUtils.checkNullAndTrim(paymentData.getRecipientClearingSystemId());

            if (clearingSystemId.length() > 0) {
                ClearingSystemMemberIdentification2 clrSysMmbId = new ClearingSystemMemberIdentification2(new Max35Text(bankCode));

                ExternalClearingSystemIdentification1Code clrSysCode = new ExternalClearingSystemIdentification1Code(clearingSystemId);
                clrSysMmbId.setClrSysId(new ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice.ClearingSystemIdentification2Choice_C1.fromCd(clrSysCode)));
                finInstnId.setClrSysMmbId(clrSysMmbId);
            } else if (RegularExpressions.BIC.matches(bankCode)) {
                finInstnId.setBICFI(new BICFIDec2014Identifier(bankCode));
            } else {
                finInstnId.setOthr(new GenericFinancialIdentification1(new Max35Text(bankCode)));
            }

            hasValues = true;
        }

        String bankName = StringUtils.checkNullAndTrim(paymentData.getRecipientBankName());
        if (bankName.length() > 0) {
            finInstnId.setNm(new Max140Text(bankName));
            hasValues = true;
        }

        PostalAddress24 recipientBankAddress = saveAddress(paymentData.getRecipientBankAddressData());
        if (recipientBankAddress != null) {
            finInstnId.setPstlAdr(recipientBankAddress);
            hasValues = true;
        }

        if (hasValues)
            return new BranchAndFinancialInstitutionIdentification6(finInstnId);
        else
            return null;
    }

    /**
     * The hasStructuredPurpose flag picks between structured and unstructured output. Structured
     * output gets a creditor reference only for a non-blank reference, plus one AddtlRmtInf per
     * line. RmtInf is created only when something was added.
     */
    private static RemittanceInformation16 getRemittanceInformation(final SEPAPaymentData paymentData) {
        RemittanceInformation16 remittanceInfo = null;

        if (paymentData.hasStructuredPurpose()) {
            StructuredRemittanceInformation16 structured = null;

            String purposeReference = StringUtils.checkNullAndTrim(paymentData.getPurposeReference());

            if (purposeReference.length() > 0) {
                CreditorReferenceInformation2 cdtrRefInf = new CreditorReferenceInformation2();
                // The blank check uses the trimmed reference, but the reference is written as
                // given.
                cdtrRefInf.setRef(new Max35Text(paymentData.getPurposeReference()));
                CreditorReferenceType2 tp = getPurposeReferenceType(paymentData);

                if (tp != null)
                    cdtrRefInf.setTp(tp);

                structured = new StructuredRemittanceInformation16();
                structured.setCdtrRefInf(cdtrRefInf);
            }

            List<String> purposeLines = paymentData.getStructuredPurposeLines();
            if (purposeLines.size() > 0) {
                if (structured == null)
                    structured = new StructuredRemittanceInformation16();

                for (String purposeLine : purposeLines) {
                    structured.getAddtlRmtInfs().add(new Max140Text(purposeLine));
                }
            }

            if (structured != null) {
                remittanceInfo = new RemittanceInformation16(); // optional
                remittanceInfo.getStrds().add(structured);
            }
        } else {
            // The whole purpose text becomes a single Ustrd line. Lines read by
            // setPurposeInformation are joined without separator, so lines AB and CD come back as
            // one line ABCD.
            String purpose = StringUtils.checkNullAndTrim(paymentData.getPurpose());
            if (purpose.length() > 0) {
                remittanceInfo = new RemittanceInformation16();
                remittanceInfo.getUstrds().add(new Max140Text(purpose));
            }
        }

        return remittanceInfo;
    }

    /**
     * A non-blank type code wins over a proprietary type; with neither the result is null and no
     * Tp is written.
     */
    private static CreditorReferenceType2 getPurposeReferenceType(final SEPAPaymentData paymentData) {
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

        if (choice != null)
            return new CreditorReferenceType2(choice);
        return null;
    }

    /**
     * Unstructured lines win over structured information, and only the first structured block is
     * read. Lines are stored one by one and also joined without separator into the purpose text. A
     * null rmtInf changes nothing.
     */
    private static void setPurposeInformation(RemittanceInformation16 rmtInf, SEPAPaymentData paymentData) {
        if (rmtInf != null) {
            List<Max140Text> unstructuredLines = rmtInf.getUstrds();
            List<StructuredRemittanceInformation16> structuredInfoList = rmtInf.getStrds();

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
                // Marks the payment as structured even when the block has no additional lines, so
                // getRemittanceInformation takes the structured branch on write.
                paymentData.setHasStructuredPurpose(true);

                StructuredRemittanceInformation16 structuredInfo = structuredInfoList.get(0);
                List<Max140Text> purposeLines = structuredInfo.getAddtlRmtInfs();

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
                    if (cdtrRefInf.getRef() != null)
                        paymentData.setPurposeReference(cdtrRefInf.getRef().getValue());

                    CreditorReferenceType2 tp = cdtrRefInf.getTp();
                    if (tp != null) {
                        // The reference type's code wins over its proprietary text; only one of
                        // the two is set on the payment.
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
     * Name-only party, used for the initiating party and the ultimate parties.
     */
    private static PartyIdentification135 getParty(String name) {
        return getParty(name, null, null);
    }

    /**
     * Always returns a party. The name is set only when non-empty and is not trimmed. The LEI is
     * checked in trimmed form but stored as given, inside an organisation id.
     */
    private static PartyIdentification135 getParty(String name, AddressData addressData, String legalEntityIdentifier) {
        PartyIdentification135 party = new PartyIdentification135();
        if (name != null && !name.isEmpty())
            party.setNm(new Max140Text(name)); // optional value

        PostalAddress24 address = saveAddress(addressData);
        if (address != null)
            party.setPstlAdr(address); // optional value

        String lei = StringUtils.checkNullAndTrim(legalEntityIdentifier);

        if (lei.length() > 0) {
            OrganisationIdentification29 orgId = new OrganisationIdentification29();
            orgId.setLEI(new LEIIdentifier(legalEntityIdentifier));

            party.setId(new Party38Choice(Party38Choice.Party38Choice_C1.fromOrgId(orgId)));
        }

        return party;
    }

    /**
     * Converts an AddressData into a postal address, creating it on the first usable field and
     * adding each non-blank field trimmed. The country is taken only when its trimmed length is
     * exactly 2. A result without country or town is discarded, so a town with country ABC gives
     * null.
     */
    private static PostalAddress24 saveAddress(AddressData addressData) {
        if (addressData != null) {
            PostalAddress24 pstlAdr = null;

            String countryCode = addressData.getCountry();
            if (countryCode != null && countryCode.trim().length() == 2) {
                // optional fields : the address is only created when a field is present
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setCtry(new CountryCode(countryCode.trim()));
            }

            // Address lines are added as given, without blank checks or trimming.
            if (addressData.getAddressLines().size() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                for (String line : addressData.getAddressLines()) {
                    pstlAdr.getAdrLines().add(new Max70Text(line));
                }
            }

            String s = StringUtils.checkNullAndTrim(addressData.getDepartment());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setDept(new Max70Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getSubDepartment());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setSubDept(new Max70Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getStreetName());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setStrtNm(new Max70Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getBuildingNumber());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setBldgNb(new Max16Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getBuildingName());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setBldgNm(new Max35Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getFloor());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setFlr(new Max70Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getPostCode());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setPstCd(new Max16Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getTownName());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setTwnNm(new Max35Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getCountrySubDivision());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setCtrySubDvsn(new Max35Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getBuildingName());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setBldgNm(new Max35Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getFloor());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setFlr(new Max70Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getRoom());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setRoom(new Max70Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getPostBox());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setPstBx(new Max16Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getTownLocationName());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setTwnLctnNm(new Max35Text(s));
            }

            s = StringUtils.checkNullAndTrim(addressData.getDistrictName());
            if (s.length() > 0) {
                if (pstlAdr == null)
                    pstlAdr = new PostalAddress24();
                pstlAdr.setDstrctNm(new Max35Text(s));
            }

            // country and town are mandatory
            if (pstlAdr != null && (pstlAdr.getCtry() == null || pstlAdr.getTwnNm() == null))
                return null;

            return pstlAdr;
        }
        return null;
    }

    /**
     * Reverse of saveAddress: country and address lines are copied when present, and every other
     * field is copied through SimpleStringElement.getValue.
     */
    private static AddressData getAddressData(PostalAddress24 address) {
        AddressData addressData = new AddressData();
        CountryCode countryCode = address.getCtry();
        if (countryCode != null)
            addressData.setCountry(countryCode.getValue());

        for (Max70Text line : address.getAdrLines()) {
            addressData.getAddressLines().add(line.getValue());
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

    /**
     * A trimmed BIC with at least 8 characters becomes BICFI; a shorter, blank or null one becomes
     * the Othr placeholder NOTPROVIDED, which the reader maps back to an empty bank code.
     */
    private static BranchAndFinancialInstitutionIdentification6 getBankId(final String bic) {
        FinancialInstitutionIdentification18 id = new FinancialInstitutionIdentification18();
        if (bic != null && bic.trim().length() >= 8)
            id.setBICFI(new BICFIDec2014Identifier(bic.trim()));
        else
            id.setOthr(new GenericFinancialIdentification1(new Max35Text("NOTPROVIDED")));

        return new BranchAndFinancialInstitutionIdentification6(id);
    }

    /**
     * IbanUtil.checkIbanPattern decides whether the trimmed number is written as IBAN or as an
     * Othr id; a blank or null number gives null.
     */
    private static CashAccount38 getAccountId(String iban) {
        String accountNumber = StringUtils.checkNullAndTrim(iban);
        if (accountNumber.length() > 0) {
            AccountIdentification4Choice.AccountIdentification4Choice_C1 c1 = null;

            if (IbanUtil.checkIbanPattern(accountNumber)) {
                c1 = AccountIdentification4Choice.AccountIdentification4Choice_C1.fromIBAN(new IBAN2007Identifier(accountNumber));
            } else {
                c1 = AccountIdentification4Choice.AccountIdentification4Choice_C1.fromOthr(new GenericAccountIdentification1(new Max34Text(accountNumber)));
            }

            return new CashAccount38(new AccountIdentification4Choice(c1));
        }
        return null;
    }

    /**
     * The currency is dereferenced, so it must not be null. A counter-value currency wraps the
     * amount in an EquivalentAmount2; otherwise it is the instructed amount.
     */
    private static AmountType4Choice getAmt(final BigDecimal amount, final Currency currency, final Currency counterValueCurrency) {
        ActiveOrHistoricCurrencyCode ccy = new ActiveOrHistoricCurrencyCode(currency.getCurrencyCode());
        ActiveOrHistoricCurrencyAndAmount amt = new ActiveOrHistoricCurrencyAndAmount(amount, ccy);

        AmountType4Choice.AmountType4Choice_C1 c1;

        if (counterValueCurrency != null) {
            ActiveOrHistoricCurrencyCode counterValueCcy = new ActiveOrHistoricCurrencyCode(counterValueCurrency.getCurrencyCode());
            c1 = AmountType4Choice.AmountType4Choice_C1.fromEqvtAmt(new EquivalentAmount2(amt, counterValueCcy));
        } else
            c1 = AmountType4Choice.AmountType4Choice_C1.fromInstdAmt(amt);

        return new AmountType4Choice(c1);
    }

}
