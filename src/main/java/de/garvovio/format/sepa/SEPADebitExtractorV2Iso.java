/*
 * Converts between pain.008.001.01 direct debit documents and flat SEPAPaymentData records, in
 * both directions. On the reading side, getLogicalFiles and getPayments take the message id and
 * initiating party name from the group header. They walk every payment instruction and each of its
 * transactions, and getPaymentData merges instruction-level creditor data with transaction-level
 * debtor data into one record per transaction. On the writing side, getDebitDocument takes one
 * payment list per payment instruction. It builds each instruction from the first payment's
 * creditor fields and one transaction per payment, then writes the summed count and amount into
 * the group header. All members are static and the class keeps no mutable state.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.format.iso20022.pain00800101.AccountIdentification3Choice;
import de.garvovio.format.iso20022.pain00800101.AccountIdentification3Choice.AccountIdentification3Choice_C1;
import de.garvovio.format.iso20022.pain00800101.BICIdentifier;
import de.garvovio.format.iso20022.pain00800101.BatchBookingIndicator;
import de.garvovio.format.iso20022.pain00800101.BranchAndFinancialInstitutionIdentification3;
import de.garvovio.format.iso20022.pain00800101.CashAccount7;
import de.garvovio.format.iso20022.pain00800101.ChargeBearerType1Code;
import de.garvovio.format.iso20022.pain00800101.ClearingSystemMemberIdentification3Choice.ClearingSystemMemberIdentification3Choice_C1;
import de.garvovio.format.iso20022.pain00800101.CurrencyAndAmount;
import de.garvovio.format.iso20022.pain00800101.CurrencyCode;
import de.garvovio.format.iso20022.pain00800101.DecimalNumber;
import de.garvovio.format.iso20022.pain00800101.DirectDebitTransaction1;
import de.garvovio.format.iso20022.pain00800101.DirectDebitTransactionInformation1;
import de.garvovio.format.iso20022.pain00800101.Document;
import de.garvovio.format.iso20022.pain00800101.ExternalLocalInstrumentCode;
import de.garvovio.format.iso20022.pain00800101.ExternalPurposeCode;
import de.garvovio.format.iso20022.pain00800101.FinancialInstitutionIdentification5Choice;
import de.garvovio.format.iso20022.pain00800101.FinancialInstitutionIdentification5Choice.FinancialInstitutionIdentification5Choice_C1;
import de.garvovio.format.iso20022.pain00800101.GenericIdentification4;
import de.garvovio.format.iso20022.pain00800101.GroupHeader1;
import de.garvovio.format.iso20022.pain00800101.Grouping1Code;
import de.garvovio.format.iso20022.pain00800101.IBANIdentifier;
import de.garvovio.format.iso20022.pain00800101.ISODate;
import de.garvovio.format.iso20022.pain00800101.ISODateTime;
import de.garvovio.format.iso20022.pain00800101.LocalInstrument1Choice;
import de.garvovio.format.iso20022.pain00800101.LocalInstrument1Choice.LocalInstrument1Choice_C1;
import de.garvovio.format.iso20022.pain00800101.MandateRelatedInformation1;
import de.garvovio.format.iso20022.pain00800101.Max140Text;
import de.garvovio.format.iso20022.pain00800101.Max15NumericText;
import de.garvovio.format.iso20022.pain00800101.Max34Text;
import de.garvovio.format.iso20022.pain00800101.Max35Text;
import de.garvovio.format.iso20022.pain00800101.Max70Text;
import de.garvovio.format.iso20022.pain00800101.Pain_008_001_01;
import de.garvovio.format.iso20022.pain00800101.Party2Choice;
import de.garvovio.format.iso20022.pain00800101.Party2Choice.Party2Choice_C1;
import de.garvovio.format.iso20022.pain00800101.PartyIdentification8;
import de.garvovio.format.iso20022.pain00800101.PaymentCategoryPurpose1Code;
import de.garvovio.format.iso20022.pain00800101.PaymentIdentification1;
import de.garvovio.format.iso20022.pain00800101.PaymentInstructionInformation2;
import de.garvovio.format.iso20022.pain00800101.PaymentMethod2Code;
import de.garvovio.format.iso20022.pain00800101.PaymentTypeInformation2;
import de.garvovio.format.iso20022.pain00800101.PaymentTypeInformation2.PaymentTypeInformation2_C1;
import de.garvovio.format.iso20022.pain00800101.PersonIdentification3;
import de.garvovio.format.iso20022.pain00800101.PersonIdentification3.PersonIdentification3_C1;
import de.garvovio.format.iso20022.pain00800101.Purpose1Choice;
import de.garvovio.format.iso20022.pain00800101.Purpose1Choice.Purpose1Choice_C1;
import de.garvovio.format.iso20022.pain00800101.RemittanceInformation1;
import de.garvovio.format.iso20022.pain00800101.SequenceType1Code;
import de.garvovio.format.iso20022.pain00800101.ServiceLevel2Code;
import de.garvovio.format.iso20022.pain00800101.ServiceLevel3Choice;
import de.garvovio.format.iso20022.pain00800101.ServiceLevel3Choice.ServiceLevel3Choice_C1;
import de.garvovio.format.iso20022.pain00800101.SimpleIdentificationInformation2;
import de.garvovio.format.iso20022.pain00800101.StructuredRemittanceInformation6;
import de.garvovio.iban.IbanUtil;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Reads and builds pain.008.001.01 SEPA direct debit documents.
 */
public class SEPADebitExtractorV2Iso {

    /**
     * Grouping code written into every generated group header, declaring that instructions may
     * carry one or several transactions.
     */
    private static final String MIXD = "MIXD";

    /**
     * Keeps the document's grouping: each payment instruction becomes one SEPALogicalFile keyed by
     * its PmtInfId (empty when absent) and the message id. Its transactions are filled in document
     * order.
     */
    protected static List<SEPALogicalFile> getLogicalFiles(Document document) {
        Pain_008_001_01 pain00800101 = document.getPain_008_001_01();
        GroupHeader1 grpHdr = pain00800101.getGrpHdr();
        // Message id and initiating party are read once here and copied into every record built
        // below; a missing initiating party name becomes an empty string through getNonNullValue.
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
        for (PaymentInstructionInformation2 p : pain00800101.getPmtInfs()) {
            SEPALogicalFile logicalFile = new SEPALogicalFile(SimpleStringElement.getNonNullValue(p.getPmtInfId()), msgId);
            for (DirectDebitTransactionInformation1 c : p.getDrctDbtTxInfs()) {
                logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
            }
            logicalFiles.add(logicalFile);
        }
        return logicalFiles;
    }

    /**
     * Same extraction as getLogicalFiles but discards the instruction boundaries, returning all
     * transactions of all instructions in one list in document order.
     */
    protected static List<SEPAPaymentData> getPayments(Document document) {
        Pain_008_001_01 pain00800101 = document.getPain_008_001_01();
        GroupHeader1 grpHdr = pain00800101.getGrpHdr();
        String msgId = grpHdr.getMsgId().getValue();
        String initParty = SimpleStringElement.getNonNullValue(grpHdr.getInitgPty().getNm());
        List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
        for (PaymentInstructionInformation2 p : pain00800101.getPmtInfs()) {
            for (DirectDebitTransactionInformation1 c : p.getDrctDbtTxInfs()) {
                payments.add(getPaymentData(msgId, initParty, p, c));
            }
        }
        return payments;
    }

    /**
     * Builds one record from an instruction p and one of its transactions t. Creditor name,
     * account, agent, currency, collection date and payment type come from p. Debtor, amount, ids,
     * remittance text and mandate data come from t. Optional parts that are absent become empty
     * strings or null rather than failing.
     */
    private static SEPAPaymentData getPaymentData(String msgId, String initParty, PaymentInstructionInformation2 p,
        DirectDebitTransactionInformation1 t) {
        String orig = SimpleStringElement.getNonNullValue(p.getCdtr().getNm());
        String origAccNumber = getAccountIdentifier(p.getCdtrAcct().getId().getChoice1());
        String origBankCode = getBankIdentifier(p.getCdtrAgt().getFinInstnId().getChoice1());
        // Stays null unless the creditor account carries an explicit currency; the instructed
        // amount's currency is kept separately below.
        Currency accountCurrency = null;

        de.garvovio.format.iso20022.pain00800101.CurrencyCode ccy = p.getCdtrAcct().getCcy();
        if (ccy != null) {
            accountCurrency = Currency.getInstance(ccy.getValue());
        }
        // The ultimate creditor on the instruction takes precedence; the transaction-level one is
        // read only when the instruction has none.
        String ultimateOrig = "";
        if (p.getUltmtCdtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(p.getUltmtCdtr().getNm());
        } else if (t.getUltmtCdtr() != null) {
            ultimateOrig = SimpleStringElement.getNonNullValue(t.getUltmtCdtr().getNm());
        }
        String recip = SimpleStringElement.getNonNullValue(t.getDbtr().getNm());
        String recipAccNumber = getAccountIdentifier(t.getDbtrAcct().getId().getChoice1());
        String recipBankCode = getBankIdentifier(t.getDbtrAgt().getFinInstnId().getChoice1());
        String ultimateRecip = "";
        if (t.getUltmtDbtr() != null) {
            ultimateRecip = SimpleStringElement.getNonNullValue(t.getUltmtDbtr().getNm());
        }
        de.garvovio.format.iso20022.pain00800101.CurrencyAndAmount ccyAndAmt = t.getInstdAmt();
        BigDecimal amount = ccyAndAmt.getValue();
        Currency currency = Currency.getInstance(ccyAndAmt.getCcy().getValue());
        Date executionDate = p.getReqdColltnDt().getDate();
        String purpose = getPurpose(t.getRmtInf());
        String endToEndId = t.getPmtId().getEndToEndId().getValue();
        // The placeholder end-to-end id NOTPROVIDED is mapped to an empty string, so callers see
        // "no id" instead of the literal marker.
        if ("NOTPROVIDED".equals(endToEndId)) {
            endToEndId = "";
        }
        String instructionId = SimpleStringElement.getNonNullValue(t.getPmtId().getInstrId());
        String paymentCategory = "";
        String debitType = "";
        String sequenceType = "";

        // Category purpose, local instrument code and sequence type all live in the optional
        // payment type block; without it all three stay empty strings.
        PaymentTypeInformation2 pmtTpInf = p.getPmtTpInf();
        if (pmtTpInf != null) {
            paymentCategory = SimpleStringElement.getNonNullValue(pmtTpInf.getCtgyPurp());
            debitType = getDebitType(pmtTpInf);
            sequenceType = SimpleStringElement.getNonNullValue(pmtTpInf.getSeqTp());
        }
        String creditorId = "";
        String mandateId = "";
        Date mandateSignDate = null;

        // Creditor scheme id and mandate data are read only when the direct debit block exists.
        // The signature date stays null unless it is present inside the mandate block.
        DirectDebitTransaction1 ddt = t.getDrctDbtTx();
        if (ddt != null) {
            creditorId = getCreditorId(ddt.getCdtrSchmeId());
            if (ddt.getMndtRltdInf() != null) {
                mandateId = SimpleStringElement.getNonNullValue(ddt.getMndtRltdInf().getMndtId());
                if (ddt.getMndtRltdInf().getDtOfSgntr() != null) {
                    mandateSignDate = ddt.getMndtRltdInf().getDtOfSgntr().getDate();
                }
            }
        }
        SEPAPaymentData paymentData = new SEPAPaymentData(msgId, initParty, orig, origAccNumber, origBankCode, ultimateOrig,
            recip, recipAccNumber, recipBankCode, ultimateRecip, amount, currency, executionDate, purpose, paymentCategory,
            endToEndId, instructionId, debitType, sequenceType, creditorId, mandateId, mandateSignDate);
        paymentData.setAccountCurrency(accountCurrency);
        // A purpose code is copied only when a Purp choice exists and holds a code. Without one,
        // the record's purpose code is not set at all.
        if (t.getPurp() != null && t.getPurp().getChoice1().getCd() != null) {
            paymentData.setPurposeCode(t.getPurp().getChoice1().getCd().getValue());
        }
        return paymentData;
    }

    /**
     * Returns the first present identifier in the order IBAN, proprietary account id, BBAN, UPIC.
     * It returns null when none is set.
     */
    public static String getAccountIdentifier(AccountIdentification3Choice_C1 choice) {
        if (choice.getIBAN() != null) {
            return choice.getIBAN().getValue();
        } else if (choice.getPrtryAcct() != null) {
            return choice.getPrtryAcct().getId().getValue();
        } else if (choice.getBBAN() != null) {
            return choice.getBBAN().getValue();
        } else if (choice.getUPIC() != null) {
            return choice.getUPIC().getValue();
        }
        return null;
    }

    /**
     * Returns the first usable bank identifier in the order BIC, proprietary id, clearing system
     * member id (its Id before its proprietary value), BIC of a combined id, institution name.
     * Returns null when the chosen branch has no value, e.g. a combined id without BIC does not
     * fall back to the other branches.
     */
    public static String getBankIdentifier(FinancialInstitutionIdentification5Choice_C1 choice) {
        if (choice.getBIC() != null) {
            return choice.getBIC().getValue();
        } else if (choice.getPrtryId() != null) {
            return choice.getPrtryId().getId().getValue();
        } else if (choice.getClrSysMmbId() != null) {
            ClearingSystemMemberIdentification3Choice_C1 c = choice.getClrSysMmbId().getChoice1();
            if (c.getId() != null) {
                return c.getId().getValue();
            } else if (c.getPrtry() != null) {
                return c.getPrtry().getValue();
            }
        } else if (choice.getCmbndId() != null) {
            if (choice.getCmbndId().getBIC() != null) {
                return choice.getCmbndId().getBIC().getValue();
            }
        } else if (choice.getNmAndAdr() != null) {
            return choice.getNmAndAdr().getNm().getValue();
        }
        return null;
    }

    /**
     * Reads the local instrument code from a parsed payment type block, giving an empty string
     * when the block, the local instrument or its code is absent. The private overload taking a
     * String builds the reverse structure.
     */
    public static String getDebitType(PaymentTypeInformation2 pmtTpInf) {
        if (pmtTpInf != null && pmtTpInf.getLclInstrm() != null) {
            return SimpleStringElement.getNonNullValue(pmtTpInf.getLclInstrm().getChoice1().getCd());
        }
        return "";
    }

    /**
     * Reads only the first private identification's other id, the same place getPartyFromId writes
     * it. Any other shape of scheme id yields an empty string.
     */
    private static String getCreditorId(PartyIdentification8 cdtrSchmeId) {
        if (cdtrSchmeId != null && cdtrSchmeId.getId() != null) {
            List<PersonIdentification3> prvtIds = cdtrSchmeId.getId().getChoice1().getPrvtIds();
            if (prvtIds != null && prvtIds.size() > 0) {
                GenericIdentification4 othrId = prvtIds.get(0).getChoice1().getOthrId();
                if (othrId != null) {
                    return SimpleStringElement.getNonNullValue(othrId.getId());
                }
            }
        }
        return "";
    }

    /**
     * Unstructured lines are concatenated without separators, e.g. "Invoice 12" and " of March"
     * become "Invoice 12 of March". Structured entries are used only when no unstructured line
     * exists, and from those only the referred document numbers are appended.
     */
    protected static String getPurpose(RemittanceInformation1 rmtInf) {
        if (rmtInf != null) {
            StringBuilder sb = new StringBuilder();
            if (rmtInf.getUstrds().size() > 0) {
                for (Max140Text text : rmtInf.getUstrds()) {
                    sb.append(SimpleStringElement.getNonNullValue(text));
                }
            } else if (rmtInf.getStrds().size() > 0) {
                for (StructuredRemittanceInformation6 s : rmtInf.getStrds()) {
                    if (s.getRfrdDocInf() != null) {
                        sb.append(SimpleStringElement.getNonNullValue(s.getRfrdDocInf().getRfrdDocNb()));
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Each inner list becomes one payment instruction, in list order. Total transaction count and
     * control sum span all lists, e.g. amounts 10.00 and 2.50 in one list plus 7.00 in another
     * give NbOfTxs 3 and CtrlSum 19.50.
     */
    public static Document getDebitDocument(String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists)
        throws IOException, SAXException {
        int totalCountTransactions = 0;
        BigDecimal ctrlSum = BigDecimal.ZERO;
        boolean displayAsSingleBooking = false;
        int countLogicalFiles = paymentLists.size();
        List<PaymentInstructionInformation2> logicalFiles = new ArrayList<PaymentInstructionInformation2>(countLogicalFiles);
        for (int i = 0; i < countLogicalFiles; i++) {
            List<SEPAPaymentData> paymentList = paymentLists.get(i);
            String pmtInfId = null;
            // PmtInfId and the single-booking flag are taken from the first payment of each
            // non-empty list. Because the flag variable is overwritten per list, the value from
            // the last non-empty list decides the header's batch booking.
            if (paymentList != null && paymentList.size() > 0) {
                SEPAPaymentData first = paymentList.get(0);
                pmtInfId = first.getPmtInfId();
                displayAsSingleBooking = first.displayAsSingleBooking();
            }
            // Without a stored PmtInfId one is generated from the message id, the one-based list
            // position and the list size.
            if (pmtInfId == null) {
                pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
            }
            logicalFiles.add(getLogicalFile(pmtInfId, paymentList));
            totalCountTransactions = totalCountTransactions + paymentList.size();
            for (SEPAPaymentData payment : paymentList) {
                ctrlSum = ctrlSum.add(payment.getAmount());
            }
        }
        // When single booking display is requested, batch booking is written explicitly as false.
        // Otherwise null is passed and the element is left out of the header.
        Boolean btchBookg = (displayAsSingleBooking) ? Boolean.FALSE : null;
        GroupHeader1 grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum, btchBookg);
        return new Document(new Pain_008_001_01(grpHdr, logicalFiles));
    }

    /**
     * Creation time is taken from the current clock, so two calls with equal input produce headers
     * differing in CreDtTm. The transaction count is written as its decimal string.
     */
    private static GroupHeader1 getGroupHeader(String messageId, String initiatingParty, long totalCountTransactions,
        BigDecimal controlSum, Boolean btchBookg) {
        GroupHeader1 grpHdr =
            new GroupHeader1(new Max35Text(messageId), new ISODateTime(new Date()), new Max15NumericText(String
                .valueOf(totalCountTransactions)), new Grouping1Code(MIXD), getParty(initiatingParty));
        grpHdr.setCtrlSum(new DecimalNumber(controlSum));
        if (btchBookg != null) {
            grpHdr.setBtchBookg(new BatchBookingIndicator(btchBookg));
        }
        return grpHdr;
    }

    /**
     * Collection date, creditor name, account, agent, account currency, debit type, sequence type
     * and category are taken only from the first payment. The same fields on later payments in the
     * list are not read.
     */
    private static PaymentInstructionInformation2 getLogicalFile(String logicalFileId, List<SEPAPaymentData> paymentList) {
        SEPAPaymentData firstPayment = paymentList.get(0);
        ISODate execDate = getDate(firstPayment.getExecutionDate());
        PartyIdentification8 cdtr = getParty(firstPayment.getOriginator());
        CashAccount7 cdtrAcct = getAccountId(firstPayment.getOriginatorIban());
        BranchAndFinancialInstitutionIdentification3 cdtrAgt = getBankId(firstPayment.getOriginatorBic());
        if (firstPayment.getAccountCurrency() != null) {
            cdtrAcct
                .setCcy(new CurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
        }

        // Payment method is fixed to DD (direct debit). The transactions are built before the
        // instruction so they can be passed to its constructor.
        PaymentInstructionInformation2 logicalFile =
            new PaymentInstructionInformation2(new PaymentMethod2Code("DD"), execDate, cdtr, cdtrAcct, cdtrAgt,
                getTransactions(logicalFileId, paymentList));
        logicalFile.setPmtTpInf(getPaymentTypeInfo(firstPayment.getDebitType(), firstPayment.getSequenceType(), firstPayment
            .getPaymentCategory()));
        logicalFile.setPmtInfId(new Max35Text(logicalFileId));
        // Charge bearer is fixed to SLEV for every instruction built here.
        logicalFile.setChrgBr(new ChargeBearerType1Code("SLEV"));
        return logicalFile;
    }

    /**
     * Service level is always set to the SEPA code and a sequence type is always written. Local
     * instrument and category purpose appear only for non-empty inputs.
     */
    private static PaymentTypeInformation2 getPaymentTypeInfo(String debitType, String sequenceType, String paymentCategory) {
        PaymentTypeInformation2 pmtTpInf = new PaymentTypeInformation2();
        ServiceLevel2Code cd = new ServiceLevel2Code(GeneralSEPAExtractor.SEPA);
        ServiceLevel3Choice svcLvl = new ServiceLevel3Choice(ServiceLevel3Choice_C1.fromCd(cd));
        pmtTpInf.setChoice1(PaymentTypeInformation2_C1.fromSvcLvl(svcLvl));
        LocalInstrument1Choice choice = getDebitType(debitType);
        if (choice != null) {
            pmtTpInf.setLclInstrm(choice);
        }

        pmtTpInf.setSeqTp(getSequenceType(sequenceType));
        if (paymentCategory != null && paymentCategory.length() > 0) {
            pmtTpInf.setCtgyPurp(new PaymentCategoryPurpose1Code(paymentCategory));
        }
        return pmtTpInf;
    }

    /**
     * Missing or empty end-to-end ids, and ids starting with TempMessageId, are replaced by
     * logicalFileId plus a counter. The counter advances only for replaced ids. Example with id
     * "PI1" and payments whose ids are "", "X", "": results "PI1-1", "X", "PI1-2".
     */
    private static List<DirectDebitTransactionInformation1> getTransactions(String logicalFileId, List<SEPAPaymentData> paymentList) {
        List<DirectDebitTransactionInformation1> transactions = new ArrayList<DirectDebitTransactionInformation1>(paymentList.size());
        int transactionId = 1;
        for (SEPAPaymentData paymentData : paymentList) {
            String endToEndId = paymentData.getEndToEndId();
            if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {
                endToEndId = logicalFileId + "-" + transactionId++;
            }
            PaymentIdentification1 pmtId = new PaymentIdentification1(new Max35Text(endToEndId));
            String instructionId = paymentData.getInstructionId();
            // A blank instruction id is left out, but a non-blank one is written untrimmed.
            if (instructionId != null && instructionId.trim().length() > 0) {
                pmtId.setInstrId(new Max35Text(instructionId));
            }
            CurrencyAndAmount ccyAndAmt = getCurrencyAndAmount(paymentData.getAmount(), paymentData.getCurrency());
            PartyIdentification8 dbtr = getParty(paymentData.getRecipient());
            BranchAndFinancialInstitutionIdentification3 dbtrAgt = getBankId(paymentData.getRecipientBic());
            CashAccount7 dbtrAcct = getAccountId(paymentData.getRecipientIban());
            DirectDebitTransactionInformation1 transaction =
                new DirectDebitTransactionInformation1(pmtId, ccyAndAmt, dbtrAgt, dbtr, dbtrAcct);
            String creditorId = paymentData.getCreditorId();
            String mandateId = paymentData.getMandateId();
            Date mandateSignDate = paymentData.getMandateSignDate();
            // Mandate information is attached only when creditor id, mandate id and signature date
            // are all present. Creditor id and mandate id are trimmed before writing.
            if (creditorId != null && creditorId.trim().length() > 0 && mandateId != null && mandateId.trim().length() > 0
                && mandateSignDate != null) {
                transaction.setDrctDbtTx(getMandateInfo(creditorId.trim(), mandateId.trim(), mandateSignDate));
            }

            String ultimateCreditor = paymentData.getUltimateOriginator();
            if (ultimateCreditor != null && ultimateCreditor.length() > 0) {
                transaction.setUltmtCdtr(getParty(ultimateCreditor));
            }

            String ultimateDebitor = paymentData.getUltimateRecipient();
            if (ultimateDebitor != null && ultimateDebitor.length() > 0) {
                transaction.setUltmtDbtr(getParty(ultimateDebitor));
            }

            // The purpose code is trimmed before it is wrapped as an external code; blank codes
            // are skipped.
            String purposeCode = paymentData.getPurposeCode();
            if (purposeCode != null && purposeCode.trim().length() > 0) {
                transaction.setPurp(new Purpose1Choice(Purpose1Choice_C1.fromCd(new ExternalPurposeCode(purposeCode.trim()))));
            }

            // A non-empty purpose is written as a single unstructured remittance line. getPurpose
            // on the reading side yields the same text back.
            String purpose = paymentData.getPurpose();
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
     * Creditor scheme id goes under the party's private identification. The signature date is
     * converted through getDate, so it keeps day precision only.
     */
    private static DirectDebitTransaction1 getMandateInfo(String creditorId, String mandateId, Date mandateSignDate) {
        DirectDebitTransaction1 drctDbtTx = new DirectDebitTransaction1();
        drctDbtTx.setCdtrSchmeId(getPartyFromId(creditorId));
        MandateRelatedInformation1 mndtRltdInf = new MandateRelatedInformation1();
        mndtRltdInf.setDtOfSgntr(getDate(mandateSignDate));
        mndtRltdInf.setMndtId(new Max35Text(mandateId));
        drctDbtTx.setMndtRltdInf(mndtRltdInf);
        return drctDbtTx;
    }

    /**
     * An empty or null name yields a party with no name element rather than an empty one.
     */
    private static PartyIdentification8 getParty(String name) {
        PartyIdentification8 party = new PartyIdentification8();
        if (name != null && !name.isEmpty()) {
            party.setNm(new Max70Text(name));
        }
        return party;
    }

    /**
     * Stores the id as the other identification of a single private id entry, with the SEPA
     * constant as its scheme name. getCreditorId reads it back from this exact position.
     */
    private static PartyIdentification8 getPartyFromId(String id) {
        GenericIdentification4 othrId = new GenericIdentification4(new Max35Text(id), new Max35Text(GeneralSEPAExtractor.SEPA));
        ChoiceList<PersonIdentification3> prvtIds = new ChoiceList<PersonIdentification3>(PersonIdentification3.class, "PrvtId");
        prvtIds.add(new PersonIdentification3(PersonIdentification3_C1.fromOthrId(othrId)));
        PartyIdentification8 party = new PartyIdentification8();
        party.setId(new Party2Choice(Party2Choice_C1.fromPrvtIds(prvtIds)));
        return party;
    }

    /**
     * The value is always wrapped as a BIC, with no check of its format here.
     */
    private static BranchAndFinancialInstitutionIdentification3 getBankId(String bic) {
        FinancialInstitutionIdentification5Choice_C1 c1 =
            FinancialInstitutionIdentification5Choice_C1.fromBIC(new BICIdentifier(bic));
        return new BranchAndFinancialInstitutionIdentification3(new FinancialInstitutionIdentification5Choice(c1));
    }

    /**
     * Values matching the IBAN pattern become an IBAN identifier; anything else is written as a
     * proprietary account id.
     */
    private static CashAccount7 getAccountId(String iban) {
        AccountIdentification3Choice_C1 c1;
        if (IbanUtil.checkIbanPattern(iban)) {
            c1 = AccountIdentification3Choice_C1.fromIBAN(new IBANIdentifier(iban));
        } else {
            c1 =
                AccountIdentification3Choice_C1.fromPrtryAcct(new SimpleIdentificationInformation2(new Max34Text(iban)));
        }
        return new CashAccount7(new AccountIdentification3Choice(c1));
    }

    private static CurrencyAndAmount getCurrencyAndAmount(BigDecimal amt, Currency c) {
        CurrencyCode currency = new CurrencyCode(c.getCurrencyCode());
        return new CurrencyAndAmount(amt, currency);
    }

    /**
     * Only the calendar date is kept, through YYMMDD built from the epoch milliseconds.
     */
    public static ISODate getDate(Date date) {
        return new ISODate(new YYMMDD(date.getTime()));
    }

    private static LocalInstrument1Choice getDebitType(String debitType) {
        if (debitType != null && debitType.length() > 0) {
            ExternalLocalInstrumentCode code = new ExternalLocalInstrumentCode(debitType);
            LocalInstrument1Choice_C1 c1 = LocalInstrument1Choice_C1.fromCd(code);
            return new LocalInstrument1Choice(c1);
        }
        return null;
    }

    /**
     * Only FRST, RCUR and FNAL are passed through. Any other value, including null or an empty
     * string, becomes OOFF; e.g. "rcur" in lower case yields OOFF.
     */
    private static SequenceType1Code getSequenceType(String seqType) {
        if ("FRST".equals(seqType)) {
            return new SequenceType1Code("FRST");
        } else if ("RCUR".equals(seqType)) {
            return new SequenceType1Code("RCUR");
        } else if ("FNAL".equals(seqType)) {
            return new SequenceType1Code("FNAL");
        } else {
            return new SequenceType1Code("OOFF");
        }
    }
}
