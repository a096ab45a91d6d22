/*
 * Converts between SEPA direct-debit XML documents (pain.008) and flat SEPAPaymentData records. On
 * the read side, a stream is parsed into a document. Each payment instruction is then walked
 * together with its transactions, and the instruction-level creditor, date and type data are
 * merged with the transaction-level debtor, amount and mandate data into one record per
 * transaction. On the write side, each list of payments becomes one payment instruction whose
 * shared fields come from the list's first payment, under a group header that counts and sums
 * every transaction. Further helpers merge already-built single-instruction messages, either into
 * one instruction or into one document with several instructions, and all methods are static with
 * the EUR constant as the only shared state.
 */
package de.garvovio.format.sepa;

import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.types.XMLDate;
import de.garvovio.format.sepa.pain00800201.BranchAndFinancialInstitutionIdentificationSDD1;
import de.garvovio.format.sepa.pain00800201.CashAccountSDD2;
import de.garvovio.format.sepa.pain00800201.ChargeBearerTypeSDDCode;
import de.garvovio.format.sepa.pain00800201.CurrencyAndAmountSDD;
import de.garvovio.format.sepa.pain00800201.DirectDebitTransactionInformationSDD;
import de.garvovio.format.sepa.pain00800201.DirectDebitTransactionSDD;
import de.garvovio.format.sepa.pain00800201.FinancialInstitutionIdentificationSDD1;
import de.garvovio.format.sepa.pain00800201.GenericIdentificationSDD;
import de.garvovio.format.sepa.pain00800201.MandateRelatedInformationSDD;
import de.garvovio.format.sepa.pain00800201.Pain00800101;
import de.garvovio.format.sepa.pain00800201.Pain00800201Document;
import de.garvovio.format.sepa.pain00800201.PartyIdentificationSDD1;
import de.garvovio.format.sepa.pain00800201.PartyIdentificationSDD2;
import de.garvovio.format.sepa.pain00800201.PartyIdentificationSDD3;
import de.garvovio.format.sepa.pain00800201.PartyIdentificationSDD4;
import de.garvovio.format.sepa.pain00800201.PartySDD;
import de.garvovio.format.sepa.pain00800201.PaymentInstructionInformationSDD;
import de.garvovio.format.sepa.pain00800201.PersonIdentificationSDD2;
import de.garvovio.format.sepa.pain00800201.RemittanceInformationSDDChoice;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

public class SEPADebitExtractorV2 {

  /**
   * Every instructed amount written by getTransactions is tagged with this currency;
   * SEPAPaymentData carries no currency of its own.
   */
  private final static Currency EUR = Currency.getInstance("EUR");

  /**
   * 
   * Extracts the requested collection date of the first payment instruction
   * in the given document.
   * 
   * @param document
   * @return
   */
  public static XMLDate getDateSRZ(Pain00800201Document document) {

    // Only the first payment instruction is read, so documents with several instructions on
    // different dates report just the first one's date.
    return document.getPain00800101().getPmtInf().get(0).getReqdColltnDt();
  }

  /**
   * 
   * Extracts the debit type of the first payment instruction in the given
   * document.
   * 
   * @param document
   * @return
   */
  public static GeneralSEPAWriter.DebitType getDebitType(Pain00800201Document document) {

    // Enum valueOf throws IllegalArgumentException when the local instrument code has no DebitType
    // constant of exactly the same name.
    return GeneralSEPAWriter.DebitType.valueOf(document.getPain00800101().getPmtInf().get(0).getPmtTpInf()
        .getLclInstrm().getCd().getValue());
  }

  public static List<SEPAPaymentData> getPayments(InputStream is) throws IOException, SAXException {

    // Parsing and extraction are split so that callers already holding a parsed document can call
    // the document overload directly.
    Pain00800201Document document = getPain00800201Document(is);
    return getPayments(document);
  }

  public static de.garvovio.format.sepa.pain00800201.Pain00800201Document getPain00800201Document(InputStream is)
      throws IOException, SAXException {

    // The parser result is cast back to the pain.008 document type, because the parse call is
    // given only the pain.008 parser.
    de.garvovio.format.sepa.pain00800201.Pain00800201Document document = (de.garvovio.format.sepa.pain00800201.Pain00800201Document) EbicsHandler.parse(is,
        new de.garvovio.format.sepa.pain00800201.Pain00800201Document.Parser(null));

    return document;
  }

  protected static List<SEPAPaymentData> getPayments(Pain00800201Document document) {

    List<SEPAPaymentData> payments = new ArrayList<SEPAPaymentData>();
    // The group header's message ID and initiating party name are read once and copied into every
    // record built below.
    Pain00800101 pain00800201 = document.getPain00800101();

    String msgId = pain00800201.getGrpHdr().getMsgId().getValue();
    String initParty = pain00800201.getGrpHdr().getInitgPty().getNm();

    // Records are appended instruction by instruction and, within each, in transaction order, so
    // the list preserves document order and loses the instruction boundaries.
    for (PaymentInstructionInformationSDD p : pain00800201.getPmtInf()) {

      for (DirectDebitTransactionInformationSDD c : p.getDrctDbtTxInfs()) {

        payments.add(getPaymentData(msgId, initParty, p, c));
      }
    }

    return payments;
  }

  /**
   * Get the direct debit XML document and returns a list of logical files
   * contained in it.
   */
  protected static List<SEPALogicalFile> getLogicalFiles(Pain00800201Document document) {

    List<SEPALogicalFile> logicalFiles = new ArrayList<SEPALogicalFile>();
    Pain00800101 pain00800201 = document.getPain00800101();

    // Get the message ID
    String msgId = pain00800201.getGrpHdr().getMsgId().getValue();
    String initParty = pain00800201.getGrpHdr().getInitgPty().getNm();

    for (PaymentInstructionInformationSDD p : pain00800201.getPmtInf()) {

      // A missing payment-instruction ID becomes an empty string rather than null before it is
      // handed to the SEPALogicalFile constructor.
      String pmtInfId = "";
      if (p.getPmtInfId() != null) {

        pmtInfId = p.getPmtInfId().getValue();
      }
      SEPALogicalFile logicalFile = new SEPALogicalFile(pmtInfId, msgId);

      for (DirectDebitTransactionInformationSDD c : p.getDrctDbtTxInfs()) {

        // Each transaction record still carries its instruction's shared fields, because
        // getPaymentData merges both levels.
        logicalFile.getTransactions().add(getPaymentData(msgId, initParty, p, c));
      }

      logicalFiles.add(logicalFile);
    }

    // Set the version of the logicalFiles
    for (SEPALogicalFile f : logicalFiles) {

      f.setVersion(GeneralSEPAWriter.Version.V24);
    }

    return logicalFiles;
  }

  public static SEPAPaymentData getPayment(Pain00800201Document document) throws Exception {

    List<SEPAPaymentData> payments = getPayments(document);

    // Only a document holding exactly one transaction in total yields a record; any other count,
    // zero included, goes to the exception branch.
    if (payments != null && payments.size() == 1) {

      return payments.get(0);
    } else {

      throw new Exception("Payment file contains more than 1 payment");
    }
  }

  private static SEPAPaymentData getPaymentData(String msgId, String initParty, PaymentInstructionInformationSDD p,
      DirectDebitTransactionInformationSDD t) {

    // Originator data
    String orig = p.getCdtr().getNm();
    // Creditor name, account and agent are mandatory in this path and are dereferenced without
    // null checks, unlike the optional fields that follow.
    String origIban = p.getCdtrAcct().getId().getIban();
    String origBic = p.getCdtrAgt().getFinInstnId().getBic();

    String ultimateOrig = null;
    // An ultimate creditor on the payment instruction takes precedence, and the transaction-level
    // one is used only when the instruction has none.
    if (p.getUltmtCdtr() != null) {

      ultimateOrig = p.getUltmtCdtr().getNm();
    } else if (t.getUltmtCdtr() != null) {

      ultimateOrig = t.getUltmtCdtr().getNm();
    }

    String recip = t.getDbtr().getNm();
    String recipIban = t.getDbtrAcct().getId().getIban();
    String recipBic = t.getDbtrAgt().getFinInstnId().getBic();

    String ultimateRecip = null;
    if (t.getUltmtDbtr() != null) {

      ultimateRecip = t.getUltmtDbtr().getNm();
    }

    BigDecimal amount = t.getInstdAmt().getAmount();
    // The execution date is the instruction's requested collection date, so all transactions of
    // one instruction share it.
    Date executionDate = p.getReqdColltnDt().getDate();

    String purpose;
    // Missing remittance information or unstructured text yields an empty purpose rather than
    // null.
    if (t.getRmtInf() != null && t.getRmtInf().getUstrd() != null) {

      purpose = t.getRmtInf().getUstrd().getValue();
    } else {

      purpose = "";
    }

    String paymentCategory = null;
    if (p.getPmtTpInf() != null && p.getPmtTpInf().getCtgyPurp() != null) {

      paymentCategory = p.getPmtTpInf().getCtgyPurp().getValue();
    }

    String endToEndId = t.getPmtId().getEndToEndId().getValue();
    // The placeholder end-to-end ID is mapped to an empty string, so that writing the record again
    // through getTransactions generates a fresh ID for it.
    if ("NOTPROVIDED".equals(endToEndId)) {

      endToEndId = "";
    }

    String instructionId;
    if (t.getPmtId().getInstrId() != null) {

      instructionId = t.getPmtId().getInstrId().getValue();
    } else {

      instructionId = "";
    }

    // Get the DebitType and the SequenceType.
    String debitType = p.getPmtTpInf().getLclInstrm().getCd().getValue();
    String sequenceType = p.getPmtTpInf().getSeqTp().getValue();

    // Get the creditorID and the mandateID
    DirectDebitTransactionSDD ddt = t.getDrctDbtTx();
    // The creditor scheme ID is taken from the private identification's other-ID chain, and every
    // link of that chain must be present.
    String creditorId = ddt.getCdtrSchmeId().getId().getPrvtId().getOthrId().getId().getValue();
    String mandateId = ddt.getMndtRltdInf().getMndtId().getValue();
    Date mandateSignDate = ddt.getMndtRltdInf().getDtOfSgntr().getDate();

    return new SEPAPaymentData(msgId, initParty, orig, origIban, origBic, ultimateOrig, recip, recipIban, recipBic,
        ultimateRecip, amount, executionDate, purpose, paymentCategory, endToEndId, instructionId, debitType,
        sequenceType, creditorId, mandateId, mandateSignDate);
  }

  /**
   * Generates a document with one transaction
   */
  public static de.garvovio.format.sepa.pain00800201.Pain00800201Document getDebitDocument(SEPAPaymentData paymentData)
      throws IOException {

    // Wraps the single payment as a one-element list so that the shared getLogicalFile path builds
    // it.
    List<SEPAPaymentData> paymentList = new ArrayList<SEPAPaymentData>(1);
    paymentList.add(paymentData);

    List<PaymentInstructionInformationSDD> logicalFiles = new ArrayList<PaymentInstructionInformationSDD>(1);
    // "TempMessageId" serves both as the message ID and as the instruction ID, so any generated
    // end-to-end IDs start with that prefix and are replaced when the record is written again.
    logicalFiles.add(getLogicalFile("TempMessageId", paymentList));

    // A header with count 1 and control sum equal to the payment amount; batch booking is omitted
    // by passing null.
    GroupHeaderSDD grpHdr = getGroupHeader("TempMessageId", paymentData.getInitiatingParty(), 1, paymentData.getAmount(),
        null);
    return new de.garvovio.format.sepa.pain00800201.Pain00800201Document(new Pain00800101(grpHdr, logicalFiles));
  }

  /**
   * Generates a document with one logical file per payment list.
   */
  public static de.garvovio.format.sepa.pain00800201.Pain00800201Document getDebitDocument(String messageId,
      String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {

    int totalCountTransactions = 0;
    BigDecimal ctrlSum = BigDecimal.ZERO;
    // This flag ends up holding the value from the last non-empty list's first payment, because it
    // is overwritten on each iteration.
    boolean displayAsSingleBooking = false;

    int countLogicalFiles = paymentLists.size();
    List<PaymentInstructionInformationSDD> logicalFiles = new ArrayList<PaymentInstructionInformationSDD>(
        countLogicalFiles);

    for (int i = 0; i < countLogicalFiles; i++) {

      List<SEPAPaymentData> paymentList = paymentLists.get(i);

      String pmtInfId = null;
      // A pmtInfId preset on the first payment is reused; otherwise an ID is built from the
      // message ID, the 1-based list position and the list size.
      if (paymentList != null && paymentList.size() > 0) {

        SEPAPaymentData first = paymentList.get(0);
        pmtInfId = first.getPmtInfId();
        displayAsSingleBooking = first.displayAsSingleBooking();
      }
      if (pmtInfId == null) {

        pmtInfId = GeneralSEPAWriter.buildPmtInfId(messageId, i + 1, paymentList.size());
      }

      logicalFiles.add(getLogicalFile(pmtInfId, paymentList));

      // The transaction count and the control sum accumulate over all lists, so the header totals
      // the whole document and not a single instruction.
      totalCountTransactions += paymentList.size();

      for (SEPAPaymentData payment : paymentList) {

        ctrlSum = ctrlSum.add(payment.getAmount());
      }
    }

    // Only a true flag produces an explicit batch-booking value of false; otherwise null keeps the
    // element out of the header.
    Boolean btchBookg = displayAsSingleBooking ? Boolean.FALSE : null;

    GroupHeaderSDD grpHdr = getGroupHeader(messageId, initiatingParty, totalCountTransactions, ctrlSum, btchBookg);

    return new de.garvovio.format.sepa.pain00800201.Pain00800201Document(new Pain00800101(grpHdr, logicalFiles));
  }

  private static GroupHeaderSDD getGroupHeader(String messageId, String initiatingParty, long totalCountTransactions,
      BigDecimal controlSum, Boolean btchBookg) {

    PartyIdentificationSDD1 initParty = new PartyIdentificationSDD1(initiatingParty);
    // The creation timestamp is the current time, and the grouping code is always MIXD.
    GroupHeaderSDD grpHdr = new GroupHeaderSDD(new RestrictedIdentification1(messageId), new Date(),
        totalCountTransactions, initParty, Grouping1CodeSDD.MIXD);
    grpHdr.setCtrlSum(controlSum);

    if (btchBookg != null) {

      grpHdr.setBtchBookg(new BatchBookingIndicator(btchBookg));
    }

    return grpHdr;
  }

  private static PaymentInstructionInformationSDD getLogicalFile(String logicalFileId, List<SEPAPaymentData> paymentList) {

    // Precondition: the list is non-empty. Debit type, sequence type, category, date and creditor
    // data for the whole instruction come from this first payment only, so later payments' values
    // for these fields are ignored.
    SEPAPaymentData firstPayment = paymentList.get(0);

    LocalInstrumentCodeSDD debitType;
    // Any value other than exactly "B2B", null included, is written as CORE.
    if ("B2B".equals(firstPayment.getDebitType())) {

      debitType = LocalInstrumentCodeSDD.B2B;
    } else {

      debitType = LocalInstrumentCodeSDD.CORE;
    }

    SequenceType1Code sequenceType;
    String seqType = firstPayment.getSequenceType();
    // FRST, RCUR and FNAL are matched exactly; anything else, including null or lowercase text,
    // falls through to OOFF.
    if ("FRST".equals(seqType)) {

      sequenceType = SequenceType1Code.FRST;
    } else if ("RCUR".equals(seqType)) {

      sequenceType = SequenceType1Code.RCUR;
    } else if ("FNAL".equals(seqType)) {

      sequenceType = SequenceType1Code.FNAL;
    } else {

      sequenceType = SequenceType1Code.OOFF;
    }

    PaymentTypeInformationSDD pmtTpInf = new PaymentTypeInformationSDD(new LocalInstrumentSDD(debitType), sequenceType);

    String categoryPurpose = firstPayment.getPaymentCategory();
    // An empty category string is treated like null and leaves the category purpose out.
    if (categoryPurpose != null && categoryPurpose.length() > 0) {

      pmtTpInf.setCtgyPurp(PaymentCategoryPurpose1Code.getCode(categoryPurpose));
    }

    // The execution date is turned into a YYMMDD from its epoch milliseconds, so the time of day
    // is not carried into the XML date.
    XMLDate execDate = new XMLDate(new YYMMDD(firstPayment.getExecutionDate().getTime()));

    PartyIdentificationSDD2 cdtr = new PartyIdentificationSDD2(firstPayment.getOriginator());

    CashAccountSDD1 cdtrAcct = new CashAccountSDD1(new AccountIdentificationSDD(firstPayment.getOriginatorIban()));
    BranchAndFinancialInstitutionIdentificationSDD1 cdtrAgt = new BranchAndFinancialInstitutionIdentificationSDD1(
        new FinancialInstitutionIdentificationSDD1(firstPayment.getOriginatorBic()));

    // The payment-instruction ID passed to the constructor is null, and the ID is set right
    // afterwards from logicalFileId.
    PaymentInstructionInformationSDD logicalFile = new PaymentInstructionInformationSDD(null, pmtTpInf, execDate, cdtr,
        cdtrAcct, cdtrAgt, getTransactions(logicalFileId, paymentList));
    logicalFile.setPmtInfId(new RestrictedIdentification1(logicalFileId));
    // The charge bearer is always SLEV for generated instructions.
    logicalFile.setChrgBr(ChargeBearerTypeSDDCode.SLEV);

    return logicalFile;
  }

  private static List<DirectDebitTransactionInformationSDD> getTransactions(String logicalFileId,
      List<SEPAPaymentData> paymentList) {

    List<DirectDebitTransactionInformationSDD> transactions = new ArrayList<DirectDebitTransactionInformationSDD>(
        paymentList.size());

    // The counter advances only when an ID is generated. For instruction "PI1" with end-to-end IDs
    // "", "X" and null, the results are "PI1-1", "X" and "PI1-2".
    int transactionId = 1;
    for (SEPAPaymentData paymentData : paymentList) {

      MandateRelatedInformationSDD mndtRltdInf = new MandateRelatedInformationSDD(new RestrictedIdentification1(
          paymentData.getMandateId()), new XMLDate(new YYMMDD(paymentData.getMandateSignDate().getTime())));
      PartyIdentificationSDD4 cdtrSchmeId = new PartyIdentificationSDD4(new PartySDD(new PersonIdentificationSDD2(
          new GenericIdentificationSDD(new RestrictedIdentification3(paymentData.getCreditorId())))));
      DirectDebitTransactionSDD ddt = new DirectDebitTransactionSDD(mndtRltdInf, cdtrSchmeId);

      String endToEndId = paymentData.getEndToEndId();
      // IDs starting with "TempMessageId" come from the single-payment getDebitDocument path, and
      // they are regenerated here so that the final instruction ID is used instead.
      if (endToEndId == null || endToEndId.length() == 0 || endToEndId.startsWith("TempMessageId")) {

        endToEndId = logicalFileId + "-" + (transactionId++);
      }

      PaymentIdentification1 pmtId = new PaymentIdentification1(new RestrictedIdentification2(endToEndId));
      String instructionId = paymentData.getInstructionId();
      // A blank instruction ID, spaces included, is omitted, while the purpose check below also
      // trims before testing.
      if (instructionId != null && instructionId.trim().length() > 0) {

        pmtId.setInstrId(new RestrictedIdentification1(instructionId));
      }

      // The amount is taken as is, with no scale or rounding applied here.
      CurrencyAndAmountSDD amt = new CurrencyAndAmountSDD(EUR, paymentData.getAmount());

      BranchAndFinancialInstitutionIdentificationSDD1 dbtrAgt = new BranchAndFinancialInstitutionIdentificationSDD1(
          new FinancialInstitutionIdentificationSDD1(paymentData.getRecipientBic()));

      CashAccountSDD2 dbtrAcct = new CashAccountSDD2(new AccountIdentificationSDD(paymentData.getRecipientIban()));
      PartyIdentificationSDD3 dbtr = new PartyIdentificationSDD3(paymentData.getRecipient());

      RemittanceInformationSDDChoice rmtInf = null;
      String purpose = paymentData.getPurpose();
      if (purpose != null && purpose.trim().length() > 0) {

        rmtInf = new RemittanceInformationSDDChoice(new Max140Text(purpose));
      }
      DirectDebitTransactionInformationSDD transaction = new DirectDebitTransactionInformationSDD(pmtId, amt, ddt,
          dbtrAgt, dbtr, dbtrAcct, rmtInf);

      // Add optional fields.
      String ultimateCreditor = paymentData.getUltimateOriginator();
      // The ultimate creditor is written per transaction even when it was read from the
      // instruction level in getPaymentData.
      if (ultimateCreditor != null && ultimateCreditor.length() > 0) {

        transaction.setUltmtCdtr(new PartyIdentificationSDD1(ultimateCreditor));
      }

      String ultimateDebitor = paymentData.getUltimateRecipient();
      if (ultimateDebitor != null && ultimateDebitor.length() > 0) {

        transaction.setUltmtDbtr(new PartyIdentificationSDD1(ultimateDebitor));
      }

      transactions.add(transaction);
    }

    return transactions;
  }

  /**
   * Returns the payment instructions contained in the given stream.
   * 
   * @param in
   * @return
   * @throws SAXException
   * @throws IOException
   */

  public static List<PaymentInstructionInformationSDD> getPaymentFiles(InputStream in) throws SAXException, IOException {

    Pain00800201Document document = getPain00800201Document(in);

    Pain00800101 pain = document.getPain00800101();

    // Returns the parsed instruction list directly, so changes to it affect the document that was
    // parsed.
    return pain.getPmtInf();

  }

  /**
   * Create one logical File out of a list of payments.
   * 
   * @param payments
   * */
  public static Pain00800101 createLogicalFile(List<Pain00800101> payments) {

    PartyIdentificationSDD1 initgPty = null;
    PaymentInstructionInformationSDD logicalFile = null;
    BigDecimal ctrlSum = BigDecimal.ZERO;

    // Each input message contributes only its first payment instruction and that instruction's
    // first transaction, and any further ones are ignored.
    int countMergedPayments = payments.size();

    for (int i = 0; i < countMergedPayments; i++) {

      Pain00800101 payment = payments.get(i);
      PaymentInstructionInformationSDD p = payment.getPmtInf().get(0);

      // Creditor, date, payment type and charge bearer of the merged instruction come from the
      // first message only, and later messages are assumed to match.
      if (i == 0) {

        initgPty = payment.getGrpHdr().getInitgPty();
        logicalFile = new PaymentInstructionInformationSDD(null, p.getPmtTpInf(), p.getReqdColltnDt(), p.getCdtr(),
            p.getCdtrAcct(), p.getCdtrAgt(), new ArrayList<DirectDebitTransactionInformationSDD>());
        logicalFile.setChrgBr(p.getChrgBr());
      }

      DirectDebitTransactionInformationSDD t = p.getDrctDbtTxInfs().get(0);

      logicalFile.getDrctDbtTxInfs().add(t);

      // The control sum is recomputed from the merged transactions' amounts rather than copied
      // from the inputs' headers.
      ctrlSum = ctrlSum.add(t.getInstdAmt().getAmount());
    }

    // The header count equals the number of input messages, which matches the transaction count
    // because exactly one transaction is taken from each.
    GroupHeaderSDD grpHdr = new GroupHeaderSDD(new RestrictedIdentification1("TempMessageId"), new Date(),
        countMergedPayments, initgPty, Grouping1CodeSDD.MIXD);
    grpHdr.setCtrlSum(ctrlSum);

    List<PaymentInstructionInformationSDD> logicalFiles = new ArrayList<PaymentInstructionInformationSDD>();

    logicalFiles.add(logicalFile);

    return new Pain00800101(grpHdr, logicalFiles);
  }

  public static Pain00800201Document createDocument(List<Pain00800101> logicalFiles, String msgId, String pmtInfIdPrefix) {

    List<PaymentInstructionInformationSDD> pmtInfs = new ArrayList<PaymentInstructionInformationSDD>();

    PartyIdentificationSDD1 initiatingParty = null;
    BigDecimal ctrlSum = BigDecimal.ZERO;
    long countTransactions = 0L;
    int i = 1;

    // The initiating party is taken from the first message whose header supplies one.
    for (Pain00800101 logicalFile : logicalFiles) {

      if (initiatingParty == null) {

        initiatingParty = logicalFile.getGrpHdr().getInitgPty();
      }
      // The control sums and transaction counts are summed from each input header, so those
      // headers must already be correct, such as the ones built by createLogicalFile.
      ctrlSum = ctrlSum.add(logicalFile.getGrpHdr().getCtrlSum());
      countTransactions += logicalFile.getGrpHdr().getNbOfTxs();

      PaymentInstructionInformationSDD pmtInf = logicalFile.getPmtInf().get(0);
      // This renames the input's own instruction in place: prefix "P" gives "P1", "P2" and so on,
      // in list order, and the input message now carries the new ID too.
      pmtInf.setPmtInfId(new RestrictedIdentification1(pmtInfIdPrefix + (i++)));
      pmtInfs.add(pmtInf);
    }

    // Unlike createLogicalFile, this keeps every input instruction separate and uses the caller's
    // message ID.
    GroupHeaderSDD grpHdr = new GroupHeaderSDD(new RestrictedIdentification1(msgId), new Date(), countTransactions,
        initiatingParty, Grouping1CodeSDD.MIXD);
    grpHdr.setCtrlSum(ctrlSum);

    return new de.garvovio.format.sepa.pain00800201.Pain00800201Document(new Pain00800101(grpHdr, pmtInfs));
  }
}
