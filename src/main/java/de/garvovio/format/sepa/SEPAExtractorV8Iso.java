/*
 * Converts between an ISO 20022 customer credit transfer initiation (V08) object tree and the
 * program's SEPAPaymentData and SEPALogicalFile objects, in both directions. On the read side,
 * getLogicalFiles and getPayments take the message id and initiating party name from the group
 * header, then walk each payment instruction and its transactions, and getPaymentData merges
 * instruction-level and transaction-level fields into one flat payment. On the write side,
 * getCreditDocument turns each list of payments into one payment instruction through
 * getLogicalFile, builds one transaction per payment through getTransactions, and fills the group
 * header with the totals. Several values are normalised so that a document written here reads back
 * the same, such as "NOTPROVIDED" bank ids and end-to-end ids.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.pain00100108.AccountIdentification4Choice;
import de.garvovio.format.iso20022.pain00100108.ActiveOrHistoricCurrencyAndAmount;
import de.garvovio.format.iso20022.pain00100108.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.iso20022.pain00100108.AmountType4Choice;
import de.garvovio.format.iso20022.pain00100108.BatchBookingIndicator;
import de.garvovio.format.iso20022.pain00100108.BICFIIdentifier;
import de.garvovio.format.iso20022.pain00100108.BranchAndFinancialInstitutionIdentification5;
import de.garvovio.format.iso20022.pain00100108.CashAccount24;
import de.garvovio.format.iso20022.pain00100108.CategoryPurpose1Choice;
import de.garvovio.format.iso20022.pain00100108.ChargeBearerType1Code;
import de.garvovio.format.iso20022.pain00100108.CreditTransferTransaction26;
import de.garvovio.format.iso20022.pain00100108.CustomerCreditTransferInitiationV08;
import de.garvovio.format.iso20022.pain00100108.DateAndDateTimeChoice;
import de.garvovio.format.iso20022.pain00100108.DecimalNumber;
import de.garvovio.format.iso20022.pain00100108.Document;
import de.garvovio.format.iso20022.pain00100108.ExternalCategoryPurpose1Code;
import de.garvovio.format.iso20022.pain00100108.ExternalLocalInstrument1Code;
import de.garvovio.format.iso20022.pain00100108.ExternalPurpose1Code;
import de.garvovio.format.iso20022.pain00100108.ExternalServiceLevel1Code;
import de.garvovio.format.iso20022.pain00100108.FinancialInstitutionIdentification8;
import de.garvovio.format.iso20022.pain00100108.GenericAccountIdentification1;
import de.garvovio.format.iso20022.pain00100108.GenericFinancialIdentification1;
import de.garvovio.format.iso20022.pain00100108.GroupHeader48;
import de.garvovio.format.iso20022.pain00100108.IBAN2007Identifier;
import de.garvovio.format.iso20022.pain00100108.ISODate;
import de.garvovio.format.iso20022.pain00100108.ISODateTime;
import de.garvovio.format.iso20022.pain00100108.LocalInstrument2Choice;
import de.garvovio.format.iso20022.pain00100108.Max140Text;
import de.garvovio.format.iso20022.pain00100108.Max15NumericText;
import de.garvovio.format.iso20022.pain00100108.Max34Text;
import de.garvovio.format.iso20022.pain00100108.Max35Text;
import de.garvovio.format.iso20022.pain00100108.PartyIdentification43;
import de.garvovio.format.iso20022.pain00100108.PaymentIdentification1;
import de.garvovio.format.iso20022.pain00100108.PaymentInstruction22;
import de.garvovio.format.iso20022.pain00100108.PaymentMethod3Code;
import de.garvovio.format.iso20022.pain00100108.PaymentTypeInformation19;
import de.garvovio.format.iso20022.pain00100108.Purpose2Choice;
import de.garvovio.format.iso20022.pain00100108.ReferredDocumentInformation7;
import de.garvovio.format.iso20022.pain00100108.RemittanceInformation11;
import de.garvovio.format.iso20022.pain00100108.ServiceLevel8Choice;
import de.garvovio.format.iso20022.pain00100108.StructuredRemittanceInformation13;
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
 * Has no fields and keeps no state between calls; every method is static and works only on its
 * arguments, so the methods can be called in any order.
 */
public class SEPAExtractorV8Iso {

    /**
     * Builds one SEPALogicalFile per payment instruction, in document order, keyed by the
     * instruction's PmtInfId and the message id, and fills it with every transaction converted by
     * getPaymentData.
     */
    protected static List<SEPALogicalFile> getLogicalFiles(Document document) {
        CustomerCreditTransferInitiationV08 ccti = document.getCstmrCdtTrfInitn();
        GroupHeader48 grpHdr = ccti.getGrpHdr();
        String msgId = grpHdr.getMsgId().getValue();
        // The initiating party name is read once and shared by every payment of the message.
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        List<SEPALogicalFile> logicalFiles = new ArrayList<>();

        for (PaymentInstruction22 p : ccti.getPmtInfs()) {
            final SEPALogicalFile logicalFile = new SEPALogicalFile(
                    SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);
            // The count and control sum are copied as the document declares them, not recomputed
            // from the transactions, so a mismatch in the input is kept.
            setAdditionalFields(logicalFile, p.getNbOfTxs(), p.getCtrlSum());

            for (CreditTransferTransaction26 c : p.getCdtTrfTxInfs()) {
                logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
            }
            logicalFiles.add(logicalFile);
        }
        // Each file is tagged with the Iso00100108 version after all files are built.
        for (SEPALogicalFile f : logicalFiles) {
            f.setVersion(GeneralSEPAWriter.Version.Iso00100108);
        }
        return logicalFiles;
    }

    /**
     * Both values are optional; an absent one leaves the logical file's own value unchanged.
     * Long.parseLong throws NumberFormatException when the text is not a decimal integer within
     * long range.
     */
    private static void setAdditionalFields(final SEPALogicalFile logicalFile, Max15NumericText nbOfTxs,
                                            DecimalNumber ctrlSum) {

        if(nbOfTxs!=null) {
            logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
        }
        if(ctrlSum!=null) {
            logicalFile.setCtrlSum(ctrlSum.getValue());
        }
    }

    /**
     * Uses the same walk as getLogicalFiles but returns every transaction of every instruction in
     * one flat list, in document order, dropping the instruction grouping and the declared counts
     * and sums.
     */
    protected static List<SEPAPaymentData> getPayments(Document document) {
        CustomerCreditTransferInitiationV08 ccti = document.getCstmrCdtTrfInitn();
        GroupHeader48 grpHdr = ccti.getGrpHdr();
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        List<SEPAPaymentData> payments = new ArrayList<>();

        for (PaymentInstruction22 p : ccti.getPmtInfs()) {
            for (CreditTransferTransaction26 c : p.getCdtTrfTxInfs()) {
                payments.add(getPaymentData(msgId, initParty, p, c));
            }
        }
        return payments;
    }

    /**
     * The instruction p supplies the debtor, the debtor account and agent, the execution date and
     * the payment type, while the transaction t supplies the creditor, amount, ids, purpose code
     * and remittance text. Where both levels can carry a value (ultimate debtor, category
     * purpose), the instruction level wins.
     */
    private static SEPAPaymentData getPaymentData(String msgId, String initParty, PaymentInstruction22 p,
            CreditTransferTransaction26 t) {
        String origName = SimpleStringElement.getNonNullValue(p.getDbtr().getNm());
        String origAccNumber = null;
        boolean isOrigIban = true;
        // sometimes originator has no account
        AccountNumberInfo origAccNumberInfo = getAccountNumberInfo(p.getDbtrAcct().getId().getChoice1());
        if (origAccNumberInfo != null) {
            origAccNumber = origAccNumberInfo.getAccountNumber();
            isOrigIban = origAccNumberInfo.isFromIbanTag();
        }
        // May be null when the agent has neither a BICFI nor an Othr id.
        String origBankCode = getBankIdentifier(p.getDbtrAgt().getFinInstnId());
        Currency accountCurrency = null;
        ActiveOrHistoricCurrencyCode ccy = p.getDbtrAcct().getCcy();
        // The account currency is optional and stays null when Ccy is absent; the amount's own
        // currency is handled separately below.
        if( ccy != null) {
            accountCurrency = Currency.getInstance(ccy.getValue());
        }

        String ultimateOrig = "";
        // A transaction-level ultimate debtor is used only when the instruction has none; with
        // neither, the value is the empty string.
        if (p.getUltmtDbtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtDbtr().getNm());
        } else if (t.getUltmtDbtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());
        }

        String recip = "";
        if (t.getCdtr() != null) {
            recip = SimpleStringElement.getNonNullValue(t.getCdtr().getNm());
        }
        String recipAccNumber = null;
        boolean isRecipIban = true;
        //sometimes recipient has no account
        AccountNumberInfo recipAccNumberInfo = t.getCdtrAcct() == null ? null
                : getAccountNumberInfo(t.getCdtrAcct().getId().getChoice1());
        if (recipAccNumberInfo != null) {
            recipAccNumber = recipAccNumberInfo.getAccountNumber();
            isRecipIban = recipAccNumberInfo.isFromIbanTag();
        }
        // Becomes "" when there is no creditor agent, but can be null when an agent is present
        // with neither BICFI nor Othr.
        String recipBankCode = "";
        if (t.getCdtrAgt() != null) {
            recipBankCode = getBankIdentifier(t.getCdtrAgt().getFinInstnId());
        }

        String ultimateRecip = "";
        if (t.getUltmtCdtr() != null) {
            ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
        }

        // The result is dereferenced when the payment is built, so Amt must carry an instructed or
        // an equivalent amount.
        ActiveOrHistoricCurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(t.getAmt().getChoice1());

        boolean hasExecutionTime = false;
        // A plain date is preferred; the date-time form is used only when Dt is absent, and
        // hasExecutionTime records this so getLogicalFile writes DtTm again.
        DateAndDateTimeChoice.DateAndDateTimeChoice_C1 choice = p.getReqdExctnDt().getChoice1();
        Date executionDate;
        if (choice.getDt() != null) {
            executionDate = choice.getDt().getDate();
        } else {
            executionDate = choice.getDtTm().getDate();
            hasExecutionTime = true;
        }

        String purpose = getPurpose(t.getRmtInf());

        // Instruction level first, transaction level as fallback, "" when neither has a category
        // purpose; getPaymentCategory can still return null for a choice with neither Cd nor
        // Prtry.
        String paymentCategory = "";
        if (p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null) {
            paymentCategory = getPaymentCategory(p.getPmtTpInf().getCtgyPurp().getChoice1());
        } else if(t.getPmtTpInf()!= null && t.getPmtTpInf().getCtgyPurp() != null) {
            paymentCategory = getPaymentCategory(t.getPmtTpInf().getCtgyPurp().getChoice1());
        }

        String endToEndId = t.getPmtId().getEndToEndId().getValue();
        // "NOTPROVIDED" becomes "", and getTransactions replaces an empty id with a generated one
        // when the payment is written back.
        if("NOTPROVIDED".equals(endToEndId)) {
            endToEndId = "";
        }
        String instructionId = SimpleStringElement.getNonNullValue(t.getPmtId().getInstrId());
        final PaymentTypeInformation19 pmtTpInf = p.getPmtTpInf();
        String serviceLevel = null;
        // Only the instruction's service level is read. When there is no payment type, no SvcLvl,
        // or the choice carries no code, the GeneralSEPAExtractor.SEPA constant is used, so the
        // field is never null.
        if (pmtTpInf != null && pmtTpInf.getSvcLvl() != null && pmtTpInf.getSvcLvl().getChoice1().getCd() != null) {
            serviceLevel = pmtTpInf.getSvcLvl().getChoice1().getCd().getValue();
        } else {
            serviceLevel = GeneralSEPAExtractor.SEPA;
        }
        SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, origName, origAccNumber, origBankCode,
                ultimateOrig, recip, recipAccNumber, recipBankCode, ultimateRecip, ccyAndAmt.getValue(),
                Currency.getInstance(ccyAndAmt.getCcy().getValue()), executionDate, purpose, paymentCategory, endToEndId,
                instructionId, serviceLevel);
        paymentData.setIsOriginatorIban(isOrigIban);
        paymentData.setIsRecipientIban(isRecipIban);
        paymentData.setHasExecutionTime(hasExecutionTime);
        paymentData.setAccountCurrency(accountCurrency);

        if (pmtTpInf != null && pmtTpInf.getLclInstrm() != null && pmtTpInf.getLclInstrm().getChoice1().getCd()!=null) {
            paymentData.setLocalInstrument(pmtTpInf.getLclInstrm().getChoice1().getCd().getValue());
        }

        if(t.getPurp()!=null && t.getPurp().getChoice1().getCd()!=null) {
            paymentData.setPurposeCode(t.getPurp().getChoice1().getCd().getValue());
        }

        // Only an explicit false batch-booking flag yields single-booking display; true and an
        // absent flag both give false.
        if(p.getBtchBookg()!=null) {
            paymentData.setDisplayAsSingleBooking(p.getBtchBookg().booleanValue()!=true);
        } else {
            paymentData.setDisplayAsSingleBooking(false);
        }

        return paymentData;
    }

    /**
     * Prefers the code over the proprietary text and returns null for a null choice or one with
     * neither.
     */
    public static String getPaymentCategory(
            CategoryPurpose1Choice.CategoryPurpose1Choice_C1 choice) {
        if (choice != null) {
            // category code
            ExternalCategoryPurpose1Code categoryFromCd = choice.getCd();
            if (categoryFromCd != null) {
                return SimpleStringElement.getNonNullValue(categoryFromCd);
            } else {
                // proprietary
                if (choice.getPrtry() != null) {
                    return choice.getPrtry().getValue();
                }
            }
        }
        return null;
    }

    /**
     * Reverse of the public overload: a blank category after trimming returns null, so CtgyPurp
     * stays unset. SEPAPaymentCategory.isProprietary decides between Prtry and Cd; cd is built in
     * both cases but used only in the second.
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
     * An IBAN wins over an Othr id; isFromIbanTag is true only for the IBAN tag, and null is
     * returned when neither is set.
     */
    protected static AccountNumberInfo getAccountNumberInfo(AccountIdentification4Choice.AccountIdentification4Choice_C1 choice) {
        if (choice.getIBAN() != null) {
            return new AccountNumberInfo(choice.getIBAN().getValue(), true);
        }

        if (choice.getOthr() != null) {
            return new AccountNumberInfo(choice.getOthr().getId().getValue(), false);
        }

        return null;
    }

    /**
     * A BICFI wins. An Othr id of "NOTPROVIDED" maps to "", which is the id getBankId writes when
     * the BIC is shorter than 8 characters, so such a debtor agent reads back as "". Null when
     * neither is set.
     */
    protected static String getBankIdentifier(FinancialInstitutionIdentification8 choice) {
        if (choice.getBICFI() != null) {
            return choice.getBICFI().getValue();
        }

        if (choice.getOthr() != null) {
            String othrId = choice.getOthr().getId().getValue();
            if("NOTPROVIDED".equals(othrId)) {
                return "";
            }
            return othrId;
        }

        return null;
    }

    /**
     * The instructed amount is preferred; for an equivalent amount only its Amt part is returned.
     */
    protected static ActiveOrHistoricCurrencyAndAmount getCurrencyAndAmount(
            AmountType4Choice.AmountType4Choice_C1 choice) {
        if (choice.getInstdAmt() != null) {
            return choice.getInstdAmt();
        }

        if (choice.getEqvtAmt() != null) {
            return choice.getEqvtAmt().getAmt();
        }

        return null;
    }

    /**
     * Unstructured lines are joined with no separator, for example "ABC" and "DEF" give "ABCDEF".
     * Structured entries are used only when there are no unstructured lines, and then only the
     * referred-document numbers are joined. A null rmtInf or a structured block without document
     * numbers gives "".
     */
    protected static String getPurpose(RemittanceInformation11 rmtInf) {
        if (rmtInf != null) {
            StringBuffer sb = new StringBuffer();
            if (rmtInf.getUstrds().size() > 0) {
                for (Max140Text t : rmtInf.getUstrds()) {
                    sb.append(SimpleStringElement.getNonNullValue(t));
                }
            } else if (rmtInf.getStrds().size() > 0) {
                for (StructuredRemittanceInformation13 s : rmtInf.getStrds()) {
                    if (s.getRfrdDocInfs() != null) {
                        for (ReferredDocumentInformation7 inf : s.getRfrdDocInfs()) {
                            sb.append(SimpleStringElement.getNonNullValue(inf.getNb()));
                        }
                    }
                }
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Wraps one payment in a document whose message id and PmtInfId are both the literal
     * "TempMessageId", with a count of 1 and the payment's amount as control sum. An end-to-end id
     * that is empty or starts with "TempMessageId" is regenerated by getTransactions, for example
     * as "TempMessageId-1".
     */
    public static Document getCreditDocument(SEPAPaymentData paymentData) throws IOException {
        List<SEPAPaymentData> paymentList = new ArrayList<>(1);
        paymentList.add(paymentData);
        PaymentInstruction22 logicalFile = getLogicalFile("TempMessageId", paymentData.getBatchBooking(), paymentList);
        GroupHeader48 grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1, paymentData.getAmount());

        CustomerCreditTransferInitiationV08 cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV08(grpHdr);
        cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);
        return new Document(cstmrCdtTrfInitn);
    }

    /**
     * Each inner list becomes one payment instruction, and the header gets the totals over all
     * lists. Each inner list must be non-null and non-empty, because getLogicalFile reads its
     * first element.
     */
    public static Document getCreditDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists)
            throws IOException, SAXException {
        int totalCountTransactions = 0;
        BigDecimal ctrlSum = BigDecimal.ZERO;

        int countLogicalFiles = paymentLists.size();
        List<PaymentInstruction22> logicalFiles = new ArrayList<>(countLogicalFiles);
        for (int i = 0; i < countLogicalFiles; i++) {
            List<SEPAPaymentData> paymentList = paymentLists.get(i);

            String pmtInfId = null;
            Boolean btchBookg = null;
            if (paymentList != null && paymentList.size()>0) {
                btchBookg = paymentList.get(0).getBatchBooking();
                pmtInfId = paymentList.get(0).getPmtInfId();
            }
            // The generated id uses a 1-based instruction index and the list's size; an id carried
            // by the first payment is kept as it is.
            if (pmtInfId == null) {
                pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
            }

            logicalFiles.add(getLogicalFile(pmtInfId, btchBookg, paymentList));
            totalCountTransactions += paymentList.size();
            // Totals run over all lists, for example [10.00, 5.50] and [2.25] give a count of 3
            // and a control sum of 17.75.
            for (SEPAPaymentData payment : paymentList) {
                ctrlSum = ctrlSum.add(payment.getAmount());
            }
        }
        GroupHeader48 grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum);
        return new Document(new CustomerCreditTransferInitiationV08(grpHdr, logicalFiles));
    }

    /**
     * The creation time is the current clock time, the count is written as a decimal string, and
     * the control sum is always set.
     */
    private static GroupHeader48 getGroupHeader(String messageId, String initiatingParty, long totalCountTransactions,
            BigDecimal controlSum) {
        GroupHeader48 grpHdr = new GroupHeader48(new Max35Text(messageId), new ISODateTime(new Date()),
                new Max15NumericText(String.valueOf(totalCountTransactions)), getParty(initiatingParty));
        grpHdr.setCtrlSum(new DecimalNumber(controlSum));
        return grpHdr;
    }

    /**
     * The first payment's execution date, originator, BIC, account, account currency, service
     * level, local instrument and category apply to the whole instruction; these values on the
     * other payments are ignored.
     */
    private static PaymentInstruction22 getLogicalFile(String logicalFileId, Boolean btchBookg, List<SEPAPaymentData> paymentList) {
        SEPAPaymentData firstPayment = paymentList.get(0);
        PaymentMethod3Code paymentMethod = new PaymentMethod3Code(GeneralSEPAExtractor.TRF);
        DateAndDateTimeChoice choice;
        if (firstPayment.hasExecutionTime()) {
            choice = new DateAndDateTimeChoice(DateAndDateTimeChoice.DateAndDateTimeChoice_C1
                    .fromDtTm(new ISODateTime(firstPayment.getExecutionDate())));
        } else {
            choice = new DateAndDateTimeChoice(
                    DateAndDateTimeChoice.DateAndDateTimeChoice_C1.fromDt(new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()))));
        }
        PartyIdentification43 originator = getParty(firstPayment.getOriginator());
        BranchAndFinancialInstitutionIdentification5 originatorBic = getBankId(firstPayment
                .getOriginatorBic());
        CashAccount24 originatorIban = getAccountId(firstPayment.getOriginatorIban());
        if(firstPayment.getAccountCurrency()!= null) {
            originatorIban.setCcy(new ActiveOrHistoricCurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
        }

        PaymentInstruction22 logicalFile = new PaymentInstruction22(new Max35Text(logicalFileId), paymentMethod, choice,
                originator, originatorIban, originatorBic, getTransactions(logicalFileId, paymentList));

        // The count and control sum are recomputed from the list here rather than taken from
        // stored values.
        BigDecimal controlSum = BigDecimal.ZERO;
        for (SEPAPaymentData p : paymentList) {
            controlSum = controlSum.add(p.getAmount());
        }

        logicalFile.setCtrlSum(new DecimalNumber(controlSum));
        logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(paymentList.size())));

        PaymentTypeInformation19 paymentType = new PaymentTypeInformation19();
        ServiceLevel8Choice svcLvl = new ServiceLevel8Choice(ServiceLevel8Choice.ServiceLevel8Choice_C1
                .fromCd(new ExternalServiceLevel1Code(firstPayment.getServiceLevel())));
        paymentType.setSvcLvl(svcLvl);

        String localInstrument = StringUtils.checkNullAndTrim(firstPayment.getLocalInstrument());
        if (localInstrument.length() > 0) {
            LocalInstrument2Choice lclInstrm = new LocalInstrument2Choice(
                    LocalInstrument2Choice.LocalInstrument2Choice_C1
                            .fromCd(new ExternalLocalInstrument1Code(localInstrument)));
            paymentType.setLclInstrm(lclInstrm);
        }

        // A null result leaves the category purpose unset.
        paymentType.setCtgyPurp(getPaymentCategory(firstPayment.getPaymentCategory()));

        logicalFile.setPmtTpInf(paymentType);

        logicalFile.setChrgBr(new ChargeBearerType1Code("SLEV"));

        // The batch-booking flag is written only when one was given, so an absent flag stays
        // absent on reading.
        if(btchBookg != null) {
            logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg));
        }

        return logicalFile;
    }

    /**
     * The counter advances only when an id is generated, so the generated ids are numbered one
     * after another. For example, ids "", "E2E-A" and null in instruction "PI1" become "PI1-1",
     * "E2E-A" and "PI1-2".
     */
    private static List<CreditTransferTransaction26> getTransactions(String logicalFileId,
            List<SEPAPaymentData> paymentList) {
        List<CreditTransferTransaction26> transactions = new ArrayList<>(paymentList.size());

        int transactionId = 1;

        for (SEPAPaymentData paymentData : paymentList) {
            String endToEndId = paymentData.getEndToEndId();
            if (endToEndId == null || endToEndId.length() == 0 ||
                    endToEndId.startsWith("TempMessageId")) {
                endToEndId = logicalFileId + "-" + transactionId++;
            }

            PaymentIdentification1 pmtId = new PaymentIdentification1(new Max35Text(endToEndId));
            String instructionId = paymentData.getInstructionId();
            if (instructionId != null && instructionId.length() > 0) {
                pmtId.setInstrId(new Max35Text(instructionId));
            }

            PartyIdentification43 recipient = getParty(paymentData.getRecipient());
            CashAccount24 recipientIban = getAccountId(paymentData.getRecipientIban());

            CreditTransferTransaction26 transaction = new CreditTransferTransaction26(pmtId,
                    getInstdAmount(paymentData.getAmount(), paymentData.getCurrency()));

            transaction.setCdtr(recipient);
            transaction.setCdtrAcct(recipientIban);
            String bic = paymentData.getRecipientBic();
            // A creditor agent is written only for a trimmed BIC of at least 8 characters. Unlike
            // the debtor side, no "NOTPROVIDED" placeholder is written, so the reading side gives
            // "" for such a recipient.
            if(bic != null && bic.trim().length() >=8) {
                FinancialInstitutionIdentification8 id = new FinancialInstitutionIdentification8();
                id.setBICFI(new BICFIIdentifier(bic.trim()));
                transaction.setCdtrAgt(new BranchAndFinancialInstitutionIdentification5(id));
            }

            // Ultimate parties are written only when non-empty, matching the read side, which uses
            // "" for an absent party.
            String ultimateDebitor = paymentData.getUltimateOriginator();
            if(ultimateDebitor != null && ultimateDebitor.length() > 0) {
                transaction.setUltmtDbtr(getParty(ultimateDebitor));
            }

            String ultimateCreditor = paymentData.getUltimateRecipient();
            if(ultimateCreditor != null && ultimateCreditor.length() > 0) {
                transaction.setUltmtCdtr(getParty(ultimateCreditor));
            }

            String purposeCode = paymentData.getPurposeCode();
            // The purpose code is trimmed before use, and a blank one is not written.
            if(purposeCode != null && purposeCode.trim().length() > 0) {
                transaction.setPurp(new Purpose2Choice(Purpose2Choice.Purpose2Choice_C1.fromCd(new ExternalPurpose1Code(purposeCode.trim()))));
            }

            String purpose = paymentData.getPurpose();
            // The whole purpose goes into a single unstructured line; getPurpose joins lines with
            // no separator, so it reads back unchanged.
            if (purpose != null && purpose.length() > 0) {
                RemittanceInformation11 remittanceInfo = new RemittanceInformation11();
                remittanceInfo.getUstrds().add(new Max140Text(purpose));
                transaction.setRmtInf(remittanceInfo);
            }

            transactions.add(transaction);
        }

        return transactions;

    }

    /**
     * A null or empty name gives a party with no Nm element rather than no party.
     */
    private static PartyIdentification43 getParty(String name) {
        PartyIdentification43 party = new PartyIdentification43();
        if (name != null && !name.isEmpty()) {
            party.setNm(new Max140Text(name));
        }
        return party;
    }

    private static BranchAndFinancialInstitutionIdentification5 getBankId(String bic) {
        FinancialInstitutionIdentification8 id = new FinancialInstitutionIdentification8();
        if (bic != null && bic.trim().length() >=8 ) {
            id.setBICFI(new BICFIIdentifier(bic.trim()));
        } else {
            id.setOthr(new GenericFinancialIdentification1(new Max35Text("NOTPROVIDED")));
        }
        return new BranchAndFinancialInstitutionIdentification5(id);
    }

    /**
     * IbanUtil.checkIbanPattern decides between the IBAN tag and an Othr id holding the value
     * unchanged; getAccountNumberInfo reads the Othr form back with isFromIbanTag false.
     */
    private static CashAccount24 getAccountId(String iban) {
        AccountIdentification4Choice.AccountIdentification4Choice_C1 choice = null;
        if (IbanUtil.checkIbanPattern(iban)) {
            choice = AccountIdentification4Choice.AccountIdentification4Choice_C1
                    .fromIBAN(new IBAN2007Identifier(iban));
        } else {
            choice = AccountIdentification4Choice.AccountIdentification4Choice_C1
                    .fromOthr(new GenericAccountIdentification1(new Max34Text(iban)));
        }
        return new CashAccount24(new AccountIdentification4Choice(choice));
    }

    /**
     * Always writes an instructed amount and never an equivalent amount, in the payment's own
     * currency code.
     */
    private static AmountType4Choice getInstdAmount(BigDecimal amt, Currency currency) {
        ActiveOrHistoricCurrencyCode ccy = new ActiveOrHistoricCurrencyCode(currency.getCurrencyCode());
        ActiveOrHistoricCurrencyAndAmount instdAmt = new ActiveOrHistoricCurrencyAndAmount(amt, ccy);

        return new AmountType4Choice(AmountType4Choice.AmountType4Choice_C1.fromInstdAmt(instdAmt));
    }

}
