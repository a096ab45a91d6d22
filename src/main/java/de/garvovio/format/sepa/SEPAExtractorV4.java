/*
 * Converts between pain.001.003.03 credit-transfer documents and the program's SEPAPaymentData
 * objects, in both directions. Reading walks every payment instruction and its transactions. Each
 * transaction becomes one SEPAPaymentData that combines the instruction's debtor fields with the
 * transaction's creditor fields, optionally grouped per instruction into SEPALogicalFile objects.
 * Writing goes the other way: each list of payments becomes one payment instruction whose debtor,
 * date and type data come from its first payment, and the group header receives the count and sum
 * across all lists. Empty values are mapped to and from markers such as NOTPROVIDED and generated
 * identifiers.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.pain00100303.AccountIdentificationSEPA;
import de.garvovio.format.sepa.pain00100303.ActiveOrHistoricCurrencyAndAmountSEPA;
import de.garvovio.format.sepa.pain00100303.ActiveOrHistoricCurrencyCode;
import de.garvovio.format.sepa.pain00100303.ActiveOrHistoricCurrencyCodeEUR;
import de.garvovio.format.sepa.pain00100303.AmountTypeSEPA;
import de.garvovio.format.sepa.pain00100303.BICIdentifier;
import de.garvovio.format.sepa.pain00100303.BatchBookingIndicator;
import de.garvovio.format.sepa.pain00100303.BranchAndFinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100303.BranchAndFinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00100303.CashAccountSEPA1;
import de.garvovio.format.sepa.pain00100303.CashAccountSEPA2;
import de.garvovio.format.sepa.pain00100303.CategoryPurposeSEPA;
import de.garvovio.format.sepa.pain00100303.ChargeBearerTypeSEPACode;
import de.garvovio.format.sepa.pain00100303.CreditTransferTransactionInformationSCT;
import de.garvovio.format.sepa.pain00100303.CustomerCreditTransferInitiationV03;
import de.garvovio.format.sepa.pain00100303.DecimalNumber;
import de.garvovio.format.sepa.pain00100303.Document;
import de.garvovio.format.sepa.pain00100303.ExternalCategoryPurpose1Code;
import de.garvovio.format.sepa.pain00100303.ExternalPurpose1Code;
import de.garvovio.format.sepa.pain00100303.ExternalServiceLevel1Code;
import de.garvovio.format.sepa.pain00100303.FinancialInstitutionIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100303.FinancialInstitutionIdentificationSEPA3;
import de.garvovio.format.sepa.pain00100303.GroupHeaderSCT;
import de.garvovio.format.sepa.pain00100303.IBAN2007Identifier;
import de.garvovio.format.sepa.pain00100303.ISODate;
import de.garvovio.format.sepa.pain00100303.ISODateTime;
import de.garvovio.format.sepa.pain00100303.Max140Text;
import de.garvovio.format.sepa.pain00100303.Max15NumericText;
import de.garvovio.format.sepa.pain00100303.Max70Text;
import de.garvovio.format.sepa.pain00100303.OthrIdentification;
import de.garvovio.format.sepa.pain00100303.OthrIdentificationCode;
import de.garvovio.format.sepa.pain00100303.PartyIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100303.PartyIdentificationSEPA2;
import de.garvovio.format.sepa.pain00100303.PaymentIdentificationSEPA;
import de.garvovio.format.sepa.pain00100303.PaymentInstructionInformationSCT;
import de.garvovio.format.sepa.pain00100303.PaymentMethodSCTCode;
import de.garvovio.format.sepa.pain00100303.PaymentTypeInformationSCT1;
import de.garvovio.format.sepa.pain00100303.PurposeSEPA;
import de.garvovio.format.sepa.pain00100303.RemittanceInformationSEPA1Choice;
import de.garvovio.format.sepa.pain00100303.RestrictedIdentificationSEPA1;
import de.garvovio.format.sepa.pain00100303.ServiceLevelSEPA;
import de.garvovio.util.Currency;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPAExtractorV4 {

  /**
   * Returns the requested execution date of the first payment instruction only; the document must
   * contain at least one instruction, otherwise get(0) throws.
   */
  public static XMLDate getDateSRZ(Document document) {
    return document.getCstmrCdtTrfInitn().getPmtInfs().get(0).getReqdExctnDt();
  }

  /**
   * Flattens all instructions into one list in document order, so instruction boundaries and their
   * declared counts and sums are not kept; getLogicalFilesFromCCT keeps them.
   */
  protected static List<SEPAPaymentData> getPaymentsFromCCT(Document document) {
    List<SEPAPaymentData> payments = new ArrayList<>();
    CustomerCreditTransferInitiationV03 cctInit = document.getCstmrCdtTrfInitn();
    String msgId = cctInit.getGrpHdr().getMsgId().getValue();
    // getGroupHeader omits the initiating party name when empty; a missing name is read as null.
    String initParty = SimpleStringElement.getValue(cctInit.getGrpHdr().getInitgPty().getNm());
    for (PaymentInstructionInformationSCT pmtInf: cctInit.getPmtInfs()) {
      for (CreditTransferTransactionInformationSCT txInfo: pmtInf.getCdtTrfTxInfs()) {
        payments.add(getPaymentDataFromCCT(msgId, initParty, pmtInf, txInfo));
      }
    }
    return payments;
  }

  /**
   * Builds one SEPALogicalFile per payment instruction, keyed by its PmtInfId and the message ID.
   * It carries the declared count and control sum as read rather than recomputing them from the
   * transactions.
   */
  protected static List<SEPALogicalFile> getLogicalFilesFromCCT(
      Document document) {
    List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
    CustomerCreditTransferInitiationV03 cctInit = document.getCstmrCdtTrfInitn();
    String msgId = cctInit.getGrpHdr().getMsgId().getValue();
    String initParty = SimpleStringElement.getValue(cctInit.getGrpHdr().getInitgPty().getNm());
    for (PaymentInstructionInformationSCT pmtInf: cctInit.getPmtInfs()) {
      SEPALogicalFile logicalFile = new SEPALogicalFile(pmtInf.getPmtInfId().getValue(), 
                                                        msgId);
      setAdditionalFields(logicalFile, pmtInf.getNbOfTxs(), pmtInf.getCtrlSum());
      for (CreditTransferTransactionInformationSCT txInfo: pmtInf.getCdtTrfTxInfs()) {
        logicalFile.getTransactions().add(getPaymentDataFromCCT(msgId, initParty, pmtInf, txInfo));
      }
      logicalFiles.add(logicalFile);
    }

    // Every logical file read here is tagged with the V27 writer version once all of them have
    // been built.
    for (SEPALogicalFile logicalFile: logicalFiles) {
      logicalFile.setVersion(GeneralSEPAWriter.Version.V27);
    }

    return logicalFiles;
  }

  /**
   * Copies the optional NbOfTxs and CtrlSum, and an absent element leaves the logical file's field
   * untouched. NbOfTxs is numeric text and is parsed as a long, so "3" gives 3.
   */
  private static void setAdditionalFields(SEPALogicalFile logicalFile, 
                                          Max15NumericText nbOfTxs, 
                                          DecimalNumber ctrlSum) {
    if (nbOfTxs != null) {
      logicalFile.setNbOfTxs(Long.parseLong(nbOfTxs.getValue()));
    }
    if (ctrlSum != null) {
      logicalFile.setCtrlSum(ctrlSum.getValue());
    }
  }

  /**
   * Combines debtor data, which lives on the instruction, with creditor, amount and remittance
   * data from the single transaction. Where a value may sit on either level, the instruction level
   * wins.
   */
  private static SEPAPaymentData getPaymentDataFromCCT(String msgId,
                                                       String initParty,
                                                       PaymentInstructionInformationSCT pmtInf,
                                                       CreditTransferTransactionInformationSCT txInfo) {
    String orig = pmtInf.getDbtr().getNm().getValue();
    String origIban = pmtInf.getDbtrAcct().getId().getIBAN().getValue();
    // An empty string stands for a debtor agent whose first choice carries no BIC; when writing,
    // getBankId turns such a value into the NOTPROVIDED other-identification.
    String origBic = "";
    BICIdentifier bic = pmtInf.getDbtrAgt().getFinInstnId().getChoice1().getBIC();
    if (bic != null) {
      origBic = bic.getValue();
    }
    // Stays null when the debtor account has no currency; getLogicalFile then writes no Ccy
    // either.
    Currency accountCurrency = null;
    ActiveOrHistoricCurrencyCode ccy = pmtInf.getDbtrAcct().getCcy();
    if (ccy != null) {
      accountCurrency = Currency.getInstance(ccy.getValue());
    }
    // An instruction-level ultimate debtor takes precedence over a transaction-level one; when
    // writing, the value is always placed on the transaction.
    String ultimateOrig = null;
    if (pmtInf.getUltmtDbtr() != null) {
      ultimateOrig = SimpleStringElement.getValue(pmtInf.getUltmtDbtr().getNm());
    } else if (txInfo.getUltmtDbtr() != null) {
      ultimateOrig = SimpleStringElement.getValue(txInfo.getUltmtDbtr().getNm());
    }
    String recip = txInfo.getCdtr().getNm().getValue();
    String recipIban = txInfo.getCdtrAcct().getId().getIBAN().getValue();
    // The creditor agent is optional, so without it the BIC is empty; getTransactions writes an
    // agent only for BICs of at least eight characters after trimming.
    String recipBic = "";
    if (txInfo.getCdtrAgt() != null) {
      recipBic = txInfo.getCdtrAgt().getFinInstnId().getBIC().getValue();
    }
    String ultimateRecip = null;
    if (txInfo.getUltmtCdtr() != null) {
      ultimateRecip = SimpleStringElement.getValue(txInfo.getUltmtCdtr().getNm());
    }
    BigDecimal amount = txInfo.getAmt().getInstdAmt().getValue();
    Date executionDate = pmtInf.getReqdExctnDt().getDate();
    // A missing RmtInf, a missing choice or missing unstructured text all give an empty purpose
    // rather than null, and getTransactions writes no RmtInf for an empty purpose.
    String purpose = null; 
    if (txInfo.getRmtInf() == null || 
        txInfo.getRmtInf().getChoice1() == null ||
        txInfo.getRmtInf().getChoice1().getUstrd() == null)
      purpose = "";
    else
      purpose = txInfo.getRmtInf().getChoice1().getUstrd().getValue();
    // Category purpose comes from the instruction if it is present there, otherwise from the
    // transaction, and otherwise stays null.
    String paymentCategory = null;
    if (pmtInf.getPmtTpInf() != null && pmtInf.getPmtTpInf().getCtgyPurp() != null &&
        pmtInf.getPmtTpInf().getCtgyPurp().getCd() != null) {
      paymentCategory = pmtInf.getPmtTpInf().getCtgyPurp().getCd().getValue();
    } else if (txInfo.getPmtTpInf() != null && txInfo.getPmtTpInf().getCtgyPurp() != null &&
               txInfo.getPmtTpInf().getCtgyPurp().getCd() != null) {
      paymentCategory = txInfo.getPmtTpInf().getCtgyPurp().getCd().getValue();
    }
    // The NOTPROVIDED placeholder becomes empty, so writing this payment again makes
    // getTransactions generate a fresh end-to-end ID instead of repeating the placeholder.
    String endToEndId = txInfo.getPmtId().getEndToEndId().getValue();
    if ("NOTPROVIDED".equals(endToEndId))
      endToEndId = "";
    // A missing InstrId becomes empty, which getTransactions treats as absent and does not write.
    String instructionId = null;
    if (txInfo.getPmtId().getInstrId() != null)
      instructionId = txInfo.getPmtId().getInstrId().getValue();
    else
      instructionId = "";

    // With PmtTpInf present, its service level code is read directly, so it must then contain
    // SvcLvl with a Cd. Without PmtTpInf, the default GeneralSEPAExtractor.SEPA is used.
    String serviceLevel = null;
    if (pmtInf.getPmtTpInf() != null) {
      serviceLevel = pmtInf.getPmtTpInf().getSvcLvl().getCd().getValue();
    } else {
      serviceLevel = GeneralSEPAExtractor.SEPA;
    }

    SEPAPaymentData paymentData = 
      new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, 
                          ultimateOrig, recip, recipIban, recipBic, ultimateRecip, amount, 
                          executionDate, purpose, paymentCategory, endToEndId, instructionId,
                          serviceLevel);
    paymentData.setAccountCurrency(accountCurrency);
    PurposeSEPA purposeCode = txInfo.getPurp();
    if (purposeCode != null) {
      paymentData.setPurposeCode(purposeCode.getCd().getValue());
    }
    // The display flag is the inverse of BtchBookg: true becomes false, false becomes true, and an
    // absent indicator gives false. The writers reverse this by writing BtchBookg=false only for
    // single-booking payments and omitting it otherwise.
    if (pmtInf.getBtchBookg() != null) {
      //Batch booking indicates if one booking is done for all payments
      paymentData.setDisplayAsSingleBooking(!pmtInf.getBtchBookg().booleanValue());
    } else {
      paymentData.setDisplayAsSingleBooking(false);
    }
    return paymentData;
  }

  /**
   * Wraps one payment into a document with a single instruction, using the literal TempMessageId
   * as both message ID and PmtInfId. Generated end-to-end IDs therefore look like TempMessageId-1,
   * and getTransactions regenerates any ID with that prefix instead of keeping it. The header
   * count is 1 and its control sum is the payment's amount.
   */
  public static Document getCreditDocument(SEPAPaymentData paymentData) throws IOException {
    List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
    paymentList.add(paymentData);
    PaymentInstructionInformationSCT logicalFile = 
      getLogicalFile("TempMessageId", 
                     paymentData.displayAsSingleBooking() ? Boolean.FALSE : null,
                     paymentList);
    GroupHeaderSCT grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(),
                                           1, paymentData.getAmount());
    CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn = 
      new CustomerCreditTransferInitiationV03(grpHdr);
    cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);

    return new Document(cstmrCdtTrfInitn);
  }

  /**
   * Convert a list of payments to an XML pain.001.003.03 document
   * @param messageId the message ID for the document
   * @param initiatingParty the initiating party
   * @param paymentLists the payments grouped in lists of debtors
   * @return the generated XML document
   * @throws IOException 
   * @throws SAXException
   */
  public static Document getCreditDocument(String messageId, String initiatingParty, 
                                           List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
    // Header totals accumulate over all lists, while each instruction's own NbOfTxs and CtrlSum
    // are computed separately in getLogicalFile.
    int totalCountTransactions = 0;
    BigDecimal ctrlSum = BigDecimal.ZERO;  // totalAmount
    int countLogicalFiles = paymentLists.size();
    List<PaymentInstructionInformationSCT> logicalFiles = 
      new ArrayList<PaymentInstructionInformationSCT>(countLogicalFiles);
    for (int i = 0; i < countLogicalFiles; i++) {
      List<SEPAPaymentData> paymentList = paymentLists.get(i);
      //if PmtInfId was not set, build one, otherwise, extract it from first SEPAPaymentData
      String pmtInfId = null; 
      // Batch booking is decided by the first payment of each list alone: a single-booking payment
      // makes it BtchBookg=false, and anything else leaves it out.
      Boolean btchBookg = null;
      if (paymentList != null && paymentList.size() > 0) {
        if (paymentList.get(0).displayAsSingleBooking())
          btchBookg = Boolean.FALSE;
        pmtInfId = paymentList.get(0).getPmtInfId();
      }
      // When the first payment has no PmtInfId, one is built from the message ID, the 1-based list
      // position and the list size; for example, the third list passes index 3.
      if (pmtInfId == null)
        pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
      logicalFiles.add(getLogicalFile(pmtInfId, btchBookg,
                                      paymentList));
      totalCountTransactions += paymentList.size();
      // For example, two lists with amounts 10.00 and 5.50, 2.25 give a header count of 3 and a
      // control sum of 17.75.
      for (SEPAPaymentData payment: paymentList)
        ctrlSum = ctrlSum.add(payment.getAmount());
    }
    GroupHeaderSCT grpHdr = getGroupHeader(messageId, initiatingParty,
                                           totalCountTransactions,
                                           ctrlSum);
    CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn = 
      new CustomerCreditTransferInitiationV03(grpHdr);
    for (PaymentInstructionInformationSCT logicalFile: logicalFiles)
      cstmrCdtTrfInitn.getPmtInfs().add(logicalFile);

    return new Document(cstmrCdtTrfInitn);
  }

  /**
   * The name is set only when non-empty, so a null or empty initiating party yields a party
   * without a name. Count and sum are written as given, and the ISODateTime passed is
   * default-constructed.
   */
  private static GroupHeaderSCT getGroupHeader(String messageId, String initiatingParty, 
                                                 long totalCountTransactions, BigDecimal controlSum) {
    PartyIdentificationSEPA1 initgPty = new PartyIdentificationSEPA1();
    if (initiatingParty != null && !initiatingParty.isEmpty())
      initgPty.setNm(new Max70Text(initiatingParty));
    GroupHeaderSCT grpHdr = new GroupHeaderSCT(new RestrictedIdentificationSEPA1(messageId),
                                                 new ISODateTime(),
                                                 new Max15NumericText(String.valueOf(totalCountTransactions)),
                                                 initgPty);
    grpHdr.setCtrlSum(new DecimalNumber(controlSum));

    return grpHdr;
  }

  /**
   * Builds one payment instruction from a payment list that must not be empty, since get(0) is
   * read. Execution date, debtor name, IBAN, account currency, debtor BIC, service level and
   * category purpose all come from the first payment; the other payments are not consulted for
   * them.
   */
  private static PaymentInstructionInformationSCT getLogicalFile(String logicalFileId,
                                                                 Boolean btchBookg,
                                                                 List<SEPAPaymentData> paymentList) {

    SEPAPaymentData firstPayment = paymentList.get(0);
    ISODate executionDate = new ISODate(new YYMMDD(firstPayment.getExecutionDate().getTime()));
    PartyIdentificationSEPA2 originator = new PartyIdentificationSEPA2(new Max70Text(firstPayment.getOriginator()));
    CashAccountSEPA1 originatorIban = 
      new CashAccountSEPA1(new AccountIdentificationSEPA(new IBAN2007Identifier(firstPayment.getOriginatorIban())));
    if (firstPayment.getAccountCurrency() != null) {
      originatorIban.setCcy(new ActiveOrHistoricCurrencyCode(firstPayment.getAccountCurrency().getCurrencyCode()));
    }
    PaymentInstructionInformationSCT logicalFile = 
      new PaymentInstructionInformationSCT(new RestrictedIdentificationSEPA1(logicalFileId), 
                                           new PaymentMethodSCTCode(GeneralSEPAExtractor.TRF), 
                                           executionDate, originator, originatorIban, 
                                           getBankId(firstPayment.getOriginatorBic()));

    // PmtTpInf is always written, so reading it back goes through the service-level branch; the
    // category purpose is added only when non-empty.
    PaymentTypeInformationSCT1 category = new PaymentTypeInformationSCT1(new ServiceLevelSEPA(new ExternalServiceLevel1Code(firstPayment.getServiceLevel())));
    String categoryPurpose = firstPayment.getPaymentCategory();
    if(categoryPurpose != null && categoryPurpose.length() > 0)
      category.setCtgyPurp(new CategoryPurposeSEPA(new ExternalCategoryPurpose1Code(categoryPurpose)));
    logicalFile.setPmtTpInf(category);
    // The charge bearer is always SLEV for instructions built here.
    logicalFile.setChrgBr(new ChargeBearerTypeSEPACode(SEPAFeeType.SLEV.name()));
    if (btchBookg != null)
      logicalFile.setBtchBookg(new BatchBookingIndicator(btchBookg.booleanValue()));

    // The instruction's CtrlSum and NbOfTxs are recomputed from the transactions actually added,
    // not taken from the caller's totals.
    BigDecimal controlSum = BigDecimal.ZERO;
    for (CreditTransferTransactionInformationSCT transaction: 
         getTransactions(logicalFileId, paymentList)) {
      logicalFile.getCdtTrfTxInfs().add(transaction);
      controlSum = controlSum.add(transaction.getAmt().getInstdAmt().getValue());
    }

    logicalFile.setNbOfTxs(new Max15NumericText(String.valueOf(logicalFile.getCdtTrfTxInfs().size())));
    logicalFile.setCtrlSum(new DecimalNumber(controlSum));

    return logicalFile;
  }

  /**
   * A trimmed BIC of eight or more characters is written as a BIC; shorter, empty or null values
   * fall back to an other-identification with code NOTPROVIDED. For example, " ABCDEFGH " becomes
   * the BIC ABCDEFGH, while "" becomes NOTPROVIDED.
   */
  private static BranchAndFinancialInstitutionIdentificationSEPA3 getBankId(String bic) {
    FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1 choice = null;
    if (bic != null && bic.trim().length() >= 8)
      choice = FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1.fromBIC(
        new BICIdentifier(bic.trim()));
    else
      choice = FinancialInstitutionIdentificationSEPA3.FinancialInstitutionIdentificationSEPA3_C1.fromOthr(
        new OthrIdentification(new OthrIdentificationCode("NOTPROVIDED")));
        
    return 
      new BranchAndFinancialInstitutionIdentificationSEPA3(new FinancialInstitutionIdentificationSEPA3(choice));
  }

  /**
   * Converts each payment to a transaction in list order. The counter advances only when an ID is
   * generated, so end-to-end IDs "", "X1" and null in instruction PMT become PMT-1, X1 and PMT-2.
   */
  private static List<CreditTransferTransactionInformationSCT> getTransactions(String logicalFileId, 
    List<SEPAPaymentData> paymentList) {
    List<CreditTransferTransactionInformationSCT> transactions = 
      new ArrayList<CreditTransferTransactionInformationSCT>(paymentList.size());
    int transactionId = 1;
    for (SEPAPaymentData paymentData: paymentList) {
      String endToEndId = paymentData.getEndToEndId();
      if (endToEndId == null || endToEndId.length() == 0 || 
          endToEndId.startsWith("TempMessageId")) {
        endToEndId = logicalFileId + "-" + transactionId++;
      }
      PaymentIdentificationSEPA pmtId = 
        new PaymentIdentificationSEPA(new RestrictedIdentificationSEPA1(endToEndId));
      String instructionId = paymentData.getInstructionId();
      if (instructionId != null && instructionId.length() > 0) {
        pmtId.setInstrId(new RestrictedIdentificationSEPA1(instructionId));
      }
      // Amounts are always written in EUR, whatever account currency the payment carries.
      AmountTypeSEPA amount = 
        new AmountTypeSEPA(new ActiveOrHistoricCurrencyAndAmountSEPA(paymentData.getAmount(), 
                                                                     new ActiveOrHistoricCurrencyCodeEUR("EUR")));
      PartyIdentificationSEPA2 recipient = 
        new PartyIdentificationSEPA2(new Max70Text(paymentData.getRecipient()));
      CashAccountSEPA2 recipientIban = 
        new CashAccountSEPA2(new AccountIdentificationSEPA(new IBAN2007Identifier(paymentData.getRecipientIban())));

      CreditTransferTransactionInformationSCT transaction = 
        new CreditTransferTransactionInformationSCT(pmtId, amount, recipient, recipientIban);
      // The creditor agent is set only for a trimmed BIC of at least eight characters and is
      // otherwise left out entirely, unlike the debtor side, which writes NOTPROVIDED.
      String bic = paymentData.getRecipientBic();
      if (bic != null && bic.trim().length() >= 8) {
        transaction.setCdtrAgt(new BranchAndFinancialInstitutionIdentificationSEPA1(new FinancialInstitutionIdentificationSEPA1(new BICIdentifier(bic.trim()))));
      }
      // Ultimate parties, purpose code and remittance text are each added only when non-empty; the
      // purpose code is trimmed first, and the others are written unchanged.
      String ultimateOriginator = paymentData.getUltimateOriginator();
      if (ultimateOriginator != null && ultimateOriginator.length() > 0) {
        PartyIdentificationSEPA1 ultimateOrig = new PartyIdentificationSEPA1();
        ultimateOrig.setNm(new Max70Text(ultimateOriginator));
        transaction.setUltmtDbtr(ultimateOrig);
      }
      String ultimateRecipient = paymentData.getUltimateRecipient();
      if (ultimateRecipient != null && ultimateRecipient.length() > 0) {
        PartyIdentificationSEPA1 ultimateRecip = new PartyIdentificationSEPA1();
        ultimateRecip.setNm(new Max70Text(ultimateRecipient));
        transaction.setUltmtCdtr(ultimateRecip);
      }
      String purposeCode = paymentData.getPurposeCode();
      if (purposeCode != null && purposeCode.trim().length() > 0) {
        transaction.setPurp(new PurposeSEPA(new ExternalPurpose1Code(purposeCode.trim())));
      }
      String purpose = paymentData.getPurpose();
      if (purpose != null && purpose.length() > 0) {
        RemittanceInformationSEPA1Choice rmtInf = 
          new RemittanceInformationSEPA1Choice(RemittanceInformationSEPA1Choice.RemittanceInformationSEPA1Choice_C1.fromUstrd(new Max140Text(purpose)));
        transaction.setRmtInf(rmtInf);
      }
      transactions.add(transaction);
    }

    return transactions;
  }

}
