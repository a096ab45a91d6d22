/*
 * Reads a pain.001.001.03 credit transfer document through SAX callbacks and builds a
 * Pain00100103Ticket that summarises it for display. The static block builds a tree of element
 * paths under the Document root, and each annotated method is bound to one or more of those paths
 * by the names of the static fields. The MsgId callback creates the ticket, and each PmtInfId
 * creates a payment instruction and makes it the current one. Later batch and transaction
 * callbacks write into that current instruction. Batch counts and sums are checked when a PmtInf
 * ends, and header counts and sums at endDocument, with every error routed through the overridden
 * error method.
 */
package de.garvovio.format.ticket;

import de.garvovio.bankrechner.SystemProperties;
import de.garvovio.format.ptk2.DisplayMessage;
import de.garvovio.util.xml.SmartDefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Pain113DisplayMessageGenerator extends SmartDefaultHandler implements DisplayMessageGenerator {
  public static final SmartDefaultHandler.Path P113_PURP;
  
  public static final SmartDefaultHandler.Path P113_INITG_NM;
  
  public static final SmartDefaultHandler.Path P113_INITG_ID;
  
  public static final SmartDefaultHandler.Path P113_DBTR_ACCT_CCY;
  
  public static final SmartDefaultHandler.Path P113_TX_CTGY_PURP;
  
  public static final SmartDefaultHandler.Path P113_MSG_ID;
  
  public static final SmartDefaultHandler.Path P113_CRE_DT_TM;
  
  public static final SmartDefaultHandler.Path P113_HDR_NB_OF_TXS;
  
  public static final SmartDefaultHandler.Path P113_HDR_CTRL_SUM;
  
  public static final SmartDefaultHandler.Path P113_PMT_INF;
  
  public static final SmartDefaultHandler.Path P113_PMT_INF_ID;
  
  public static final SmartDefaultHandler.Path P113_PMT_NB_OF_TXS;
  
  public static final SmartDefaultHandler.Path P113_PMT_CTRL_SUM;
  
  public static final SmartDefaultHandler.Path P113_PMT_REQD_EXCTN_DT;
  
  public static final SmartDefaultHandler.Path P113_PMT_TP_INF;
  
  public static final SmartDefaultHandler.Path P113_PMT_SVC_LVL;
  
  public static final SmartDefaultHandler.Path P113_PMT_LCL_INSTRM;
  
  public static final SmartDefaultHandler.Path P113_PMT_CTGY_PURP;
  
  public static final SmartDefaultHandler.Path P113_DBTR_NM;
  
  public static final SmartDefaultHandler.Path P113_DBTR_ACCT_IBAN;
  
  public static final SmartDefaultHandler.Path P113_DBTR_ACCT_OTHR;
  
  public static final SmartDefaultHandler.Path P113_DBTR_AGT_BIC;
  
  public static final SmartDefaultHandler.Path P113_DBTR_AGT_CLR_SYS_MMB_ID;
  
  public static final SmartDefaultHandler.Path P113_DBTR_AGT_NM;
  
  public static final SmartDefaultHandler.Path P113_TX_PMT_TP_INF;
  
  public static final SmartDefaultHandler.Path P113_TX_SVC_LVL;
  
  public static final SmartDefaultHandler.Path P113_TX_LCL_INSTRM;
  
  public static final SmartDefaultHandler.Path P113_INSTD_AMT;
  
  public static final SmartDefaultHandler.Path P113_EQVT_AMT;
  
  /**
   * Purpose and category purpose codes in this set count as salary payments for containsSalary and
   * containsOnlySalary.
   */
  protected static final HashSet<String> salariesCodes;
  
  /**
   * When false, which is the default, getNamespaceSchemaLocations registers no schema.
   */
  private boolean validateScheme;
  
  static {
    // The root carries the pain.001.001.03 namespace URI and every other path descends from it by
    // parent and local name; locals not stored in fields only serve as parents for deeper paths.
    SmartDefaultHandler.Path document = new SmartDefaultHandler.Path(null, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "Document");
    SmartDefaultHandler.Path cstmrCdtTrfInitn = new SmartDefaultHandler.Path(document, "CstmrCdtTrfInitn");
    SmartDefaultHandler.Path grpHdr = new SmartDefaultHandler.Path(cstmrCdtTrfInitn, "GrpHdr");
    P113_MSG_ID = new SmartDefaultHandler.Path(grpHdr, "MsgId");
    P113_CRE_DT_TM = new SmartDefaultHandler.Path(grpHdr, "CreDtTm");
    P113_HDR_NB_OF_TXS = new SmartDefaultHandler.Path(grpHdr, "NbOfTxs");
    P113_HDR_CTRL_SUM = new SmartDefaultHandler.Path(grpHdr, "CtrlSum");
    SmartDefaultHandler.Path initgPty = new SmartDefaultHandler.Path(grpHdr, "InitgPty");
    P113_INITG_NM = new SmartDefaultHandler.Path(initgPty, "Nm");
    SmartDefaultHandler.Path id = new SmartDefaultHandler.Path(initgPty, "Id");
    SmartDefaultHandler.Path orgId = new SmartDefaultHandler.Path(id, "OrgId");
    SmartDefaultHandler.Path othr = new SmartDefaultHandler.Path(orgId, "Othr");
    P113_INITG_ID = new SmartDefaultHandler.Path(othr, "Id");
    P113_PMT_INF = new SmartDefaultHandler.Path(cstmrCdtTrfInitn, "PmtInf");
    P113_PMT_INF_ID = new SmartDefaultHandler.Path(P113_PMT_INF, "PmtInfId");
    P113_PMT_NB_OF_TXS = new SmartDefaultHandler.Path(P113_PMT_INF, "NbOfTxs");
    P113_PMT_CTRL_SUM = new SmartDefaultHandler.Path(P113_PMT_INF, "CtrlSum");
    P113_PMT_TP_INF = new SmartDefaultHandler.Path(P113_PMT_INF, "PmtTpInf");
    SmartDefaultHandler.Path svcLvl = new SmartDefaultHandler.Path(P113_PMT_TP_INF, "SvcLvl");
    P113_PMT_SVC_LVL = new SmartDefaultHandler.Path(svcLvl, "Cd");
    SmartDefaultHandler.Path lclInstrm = new SmartDefaultHandler.Path(P113_PMT_TP_INF, "LclInstrm");
    P113_PMT_LCL_INSTRM = new SmartDefaultHandler.Path(lclInstrm, "Cd");
    SmartDefaultHandler.Path ctgyPurp = new SmartDefaultHandler.Path(P113_PMT_TP_INF, "CtgyPurp");
    P113_PMT_CTGY_PURP = new SmartDefaultHandler.Path(ctgyPurp, "Cd");
    P113_PMT_REQD_EXCTN_DT = new SmartDefaultHandler.Path(P113_PMT_INF, "ReqdExctnDt");
    SmartDefaultHandler.Path dbtr = new SmartDefaultHandler.Path(P113_PMT_INF, "Dbtr");
    P113_DBTR_NM = new SmartDefaultHandler.Path(dbtr, "Nm");
    SmartDefaultHandler.Path dbtrAcct = new SmartDefaultHandler.Path(P113_PMT_INF, "DbtrAcct");
    SmartDefaultHandler.Path dbtrAcctId = new SmartDefaultHandler.Path(dbtrAcct, "Id");
    P113_DBTR_ACCT_IBAN = new SmartDefaultHandler.Path(dbtrAcctId, "IBAN");
    SmartDefaultHandler.Path dbtrAcctOthr = new SmartDefaultHandler.Path(dbtrAcctId, "Othr");
    P113_DBTR_ACCT_OTHR = new SmartDefaultHandler.Path(dbtrAcctOthr, "Id");
    P113_DBTR_ACCT_CCY = new SmartDefaultHandler.Path(dbtrAcct, "Ccy");
    SmartDefaultHandler.Path dbtrAgt = new SmartDefaultHandler.Path(P113_PMT_INF, "DbtrAgt");
    SmartDefaultHandler.Path finInstnId = new SmartDefaultHandler.Path(dbtrAgt, "FinInstnId");
    P113_DBTR_AGT_BIC = new SmartDefaultHandler.Path(finInstnId, "BIC");
    SmartDefaultHandler.Path clrSysMbId = new SmartDefaultHandler.Path(finInstnId, "ClrSysMmbId");
    P113_DBTR_AGT_CLR_SYS_MMB_ID = new SmartDefaultHandler.Path(clrSysMbId, "MmbId");
    P113_DBTR_AGT_NM = new SmartDefaultHandler.Path(finInstnId, "Nm");
    SmartDefaultHandler.Path cdtTrfTxInf = new SmartDefaultHandler.Path(P113_PMT_INF, "CdtTrfTxInf");
    P113_TX_PMT_TP_INF = new SmartDefaultHandler.Path(cdtTrfTxInf, "PmtTpInf");
    SmartDefaultHandler.Path txSvcLvl = new SmartDefaultHandler.Path(P113_TX_PMT_TP_INF, "SvcLvl");
    P113_TX_SVC_LVL = new SmartDefaultHandler.Path(txSvcLvl, "Cd");
    SmartDefaultHandler.Path txLclInstrm = new SmartDefaultHandler.Path(P113_TX_PMT_TP_INF, "LclInstrm");
    P113_TX_LCL_INSTRM = new SmartDefaultHandler.Path(txLclInstrm, "Cd");
    SmartDefaultHandler.Path txCtgyPurp = new SmartDefaultHandler.Path(P113_TX_PMT_TP_INF, "CtgyPurp");
    P113_TX_CTGY_PURP = new SmartDefaultHandler.Path(txCtgyPurp, "Cd");
    // Both InstdAmt and EqvtAmt/Amt feed amounts into the current payment, each with its own
    // currency source.
    SmartDefaultHandler.Path amt = new SmartDefaultHandler.Path(cdtTrfTxInf, "Amt");
    P113_INSTD_AMT = new SmartDefaultHandler.Path(amt, "InstdAmt");
    SmartDefaultHandler.Path eqvtAmt = new SmartDefaultHandler.Path(amt, "EqvtAmt");
    P113_EQVT_AMT = new SmartDefaultHandler.Path(eqvtAmt, "Amt");
    SmartDefaultHandler.Path purp = new SmartDefaultHandler.Path(cdtTrfTxInf, "Purp");
    P113_PURP = new SmartDefaultHandler.Path(purp, "Cd");
    // Sized for the three codes added below.
    salariesCodes = new HashSet<String>(3);
    salariesCodes.add("BONU");
    salariesCodes.add("PENS");
    salariesCodes.add("SALA");
  }
  
  public void setValidateScheme(boolean validateScheme) {
    this.validateScheme = validateScheme;
  }
  
  /**
   * Set by batch-level PmtTpInf and reset whenever a new batch starts.
   */
  private boolean pmtTpInfSeen = false;
  
  /**
   * URI of the MsgId element's path, captured when the ticket is created.
   */
  private String namespace;
  
  /**
   * Not cleared in startDocument, so it changes only when a MsgId is read.
   */
  private Pain00100103Ticket p113Message;
  
  /**
   * The current batch: replaced at each PmtInfId and written by all batch and transaction
   * callbacks until the next one.
   */
  private Pain00100103PaymentInstruction p113Payment;
  
  private boolean bundesbank;
  
  /**
   * Declared NbOfTxs of the current batch; null means the batch gave none and end113PmtInf2 skips
   * the count check.
   */
  private Integer pmtNbOfTxs;
  
  /**
   * Header NbOfTxs, where 0 also means not given, so a header value of 0 is never checked.
   */
  private long hdrNbOfTxs;
  
  /**
   * Header CtrlSum; null skips the sum check at endDocument.
   */
  private BigDecimal hdrCtrlSum;
  
  private BigDecimal pmtCtrlSum;
  
  protected boolean salary;
  
  /**
   * Starts true in startDocument and turns false at the first code outside salariesCodes, while
   * salary turns true at the first code inside it. With no code seen onlySalary is still true,
   * which is why containsOnlySalary also requires salary.
   */
  protected boolean onlySalary;
  
  public boolean containsSalary() {
    return this.salary;
  }
  
  public boolean containsOnlySalary() {
    return (this.salary && this.onlySalary);
  }
  
  /**
   * Ccy attribute of the current InstdAmt start tag, or null if absent, consumed when the amount
   * text is read.
   */
  protected String ccy;
  
  protected String eqvtCcy;
  
  public Pain00100103Ticket getMessage() {
    return this.p113Message;
  }
  
  /**
   * Reset in startDocument and set at endDocument, so it stays false when parsing stops before the
   * document end.
   */
  private boolean success = false;
  
  public boolean isSuccess() {
    return this.success;
  }
  
  public void setBundesbank(boolean bundesbank) {
    this.bundesbank = bundesbank;
  }
  
  public String getNamespace() {
    return this.namespace;
  }
  
  @Override
  protected String getNamespaceSchemaLocations() {
    StringBuilder sb = new StringBuilder();
    if (this.validateScheme)
      addNamespace(sb); 
    // With validateScheme off, no namespace and schema pair is appended before finishing.
    return finishNamespaceSchemaLocations(sb);
  }
  
  /**
   * Maps the pain.001.001.03 namespace to the bundled XSD resource; subclasses can override this
   * to add other pairs.
   */
  protected void addNamespace(StringBuilder sb) {
    appendNamespaceSchemaLocation(sb, "urn:iso:std:iso:20022:tech:xsd:pain.001.001.03", "/de/garvovio/format/iso20022/pain.001.001.03.xsd");
  }
  
  @Override
  public DisplayMessage getMessage(InputStream in) throws IOException, SAXException {
    // parse drives every callback below; the returned ticket is the one created at the last MsgId
    // read by this instance.
    parse(in);
    return this.p113Message;
  }
  
  @Override
  public void startDocument() throws SAXException {
    // Only per-document flags and header totals are reset here; batch fields are reset per PmtInf
    // in setP113PmtInfId.
    super.startDocument();
    this.success = false;
    this.salary = false;
    this.onlySalary = true;
    this.hdrNbOfTxs = 0L;
    this.hdrCtrlSum = null;
  }
  
  @SmartDefaultHandler.Callback({"P113_MSG_ID"})
  public void setP113MsgId() {
    this.namespace = getPath().getUri();
    // Every later callback dereferences this ticket, so it relies on MsgId coming first, as it
    // does inside GrpHdr at the start of the message.
    this.p113Message = new Pain00100103Ticket();
    this.p113Message.messageIdentification = getString();
  }
  
  @SmartDefaultHandler.Callback({"P113_CRE_DT_TM"})
  public void setP113CreDtTm() throws SAXParseException {
    this.p113Message.creationDateTime = getDateTime();
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_INF_ID"})
  public void setP113PmtInfId() {
    // The new instruction is appended to the message at once, so a batch counts even if it later
    // fails its checks.
    this.p113Payment = new Pain00100103PaymentInstruction();
    this.p113Payment.pmtInfId = getString();
    this.p113Message.payments.add(this.p113Payment);
    // batch level counters must not carry over from a previous PmtInf
    this.pmtNbOfTxs = null;
    this.pmtCtrlSum = null;
    this.pmtTpInfSeen = false;
  }
  
  @SmartDefaultHandler.Callback({"P113_INITG_NM"})
  public void setP113InitiatorName() {
    this.p113Message.initiatorName = getString();
  }
  
  @SmartDefaultHandler.Callback({"P113_INITG_ID"})
  public void setP113InitiatorId() {
    this.p113Message.initiatorId = getString();
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_TP_INF"})
  public void handlePmtTpInf() {
    this.pmtTpInfSeen = true;
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_SVC_LVL", "P113_TX_SVC_LVL"})
  public void handleServiceLevel() {
    // An empty value means no code recorded yet and takes the first code. A differing code sets
    // null, and once null it stays null for the document. For example, CORE then CORE keeps CORE,
    // while CORE then a different code leaves null.
    if (this.p113Message.serviceLevel != null) {
      String s = getString();
      if (this.p113Message.serviceLevel.length() == 0) {
        this.p113Message.serviceLevel = s;
      } else if (!s.equals(this.p113Message.serviceLevel)) {
        this.p113Message.serviceLevel = null;
      } 
    } 
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_LCL_INSTRM", "P113_TX_LCL_INSTRM"})
  public void handleLocalInstrument() {
    // Same rule as the service level: empty takes the first code, a conflicting code sets null for
    // good.
    if (this.p113Message.lclInstrm != null) {
      String s = getString();
      if (this.p113Message.lclInstrm.length() == 0) {
        this.p113Message.lclInstrm = s;
      } else if (!s.equals(this.p113Message.lclInstrm)) {
        this.p113Message.lclInstrm = null;
      } 
    } 
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_CTGY_PURP", "P113_TX_CTGY_PURP", "P113_PURP"})
  public void handleCtgyPurp() {
    // Example: codes SALA and PENS give salary true and onlySalary true; SALA then SUPP gives
    // salary true but onlySalary false, so containsOnlySalary is false.
    boolean isSalary = salariesCodes.contains(getString());
    this.salary |= isSalary;
    this.onlySalary &= isSalary;
  }
  
  @SmartDefaultHandler.Callback({"P113_DBTR_ACCT_CCY"})
  public void setDbtrAcctCcy() {
    this.p113Payment.debitorAccountCcy = getString();
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_REQD_EXCTN_DT"})
  public void setP113PmtReqdExtnDt() throws SAXException {
    this.p113Payment.reqdExctnDt = getDate();
  }
  
  @SmartDefaultHandler.Callback({"P113_DBTR_NM"})
  public void setP113PmtDbtrNm() {
    this.p113Payment.dbtrNm = getString();
  }
  
  @SmartDefaultHandler.Callback({"P113_DBTR_ACCT_IBAN"})
  public void setP113PmtDbtrIban() {
    this.p113Payment.dbtrAcct = getString();
    // Bits are ORed into dbtrFlags: 0x1 marks an IBAN account, 0x2 an Othr account id and 0x10 a
    // BIC agent, and earlier marks stay set.
    this.p113Payment.dbtrFlags |= 0x1;
  }
  
  @SmartDefaultHandler.Callback({"P113_DBTR_ACCT_OTHR"})
  public void setP113PmtDbtrAcctOthr() {
    this.p113Payment.dbtrAcct = getString();
    this.p113Payment.dbtrFlags |= 0x2;
  }
  
  @SmartDefaultHandler.Callback({"P113_DBTR_AGT_BIC"})
  public void setP113PmtDbtrBic() {
    this.p113Payment.dbtrAgt = getString();
    this.p113Payment.dbtrFlags |= 0x10;
  }
  
  @SmartDefaultHandler.Callback({"P113_DBTR_AGT_CLR_SYS_MMB_ID"})
  public void setP113PmtDbtrAgt() {
    // A clearing system member id fills dbtrAgt only when no BIC was stored; a BIC read afterwards
    // overwrites it, since that setter assigns unconditionally.
    if (this.p113Payment.dbtrAgt == null)
      this.p113Payment.dbtrAgt = getString(); 
  }
  
  @SmartDefaultHandler.Callback({"P113_DBTR_AGT_NM"})
  public void setP113PmtDbtrAgtNm() {
    this.p113Payment.dbtrAgtNm = getString();
  }
  
  @SmartDefaultHandler.Callback({"P113_INSTD_AMT"})
  public void startInstdAmt(Attributes attributes) throws SAXParseException {
    // The Attributes variant runs on the start tag and stores the currency that setInstdAmt uses
    // with the element's text.
    this.ccy = attributes.getValue("Ccy");
  }
  
  @SmartDefaultHandler.Callback({"P113_INSTD_AMT"})
  public void setInstdAmt() throws SAXParseException {
    this.p113Payment.add(this.ccy, getDecimal());
  }
  
  @SmartDefaultHandler.Callback({"P113_EQVT_AMT"})
  public void startEqvtAmt(Attributes attributes) {
    this.eqvtCcy = attributes.getValue("Ccy");
  }
  
  @SmartDefaultHandler.Callback({"P113_EQVT_AMT"})
  public void setEqvtAmt() throws SAXParseException {
    // An equivalent amount without a Ccy attribute is booked as EUR.
    if (this.eqvtCcy == null)
      this.eqvtCcy = "EUR"; 
    this.p113Payment.add(this.eqvtCcy, getDecimal());
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_NB_OF_TXS"})
  public void setPmtNbOfTxs() throws SAXParseException {
    // A value that cannot be read as an int surfaces as a SAXParseException.
    this.pmtNbOfTxs = getInt();
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_CTRL_SUM"})
  public void setPmtCtrlSum() throws SAXParseException {
    this.pmtCtrlSum = getDecimal();
  }
  
  @SmartDefaultHandler.Callback({"P113_HDR_NB_OF_TXS"})
  public void setHdrNbOfTxs() throws SAXParseException {
    this.hdrNbOfTxs = getLong();
  }
  
  @SmartDefaultHandler.Callback({"P113_HDR_CTRL_SUM"})
  public void setHdrCtrlSum() throws SAXParseException {
    this.hdrCtrlSum = getDecimal();
  }
  
  @SmartDefaultHandler.Callback({"P113_PMT_INF"})
  public void end113PmtInf2() throws SAXException {
    // Each check runs only when the batch declared the value. The sum uses compareTo, so scale is
    // ignored, e.g. 100.0 equals 100.00. The message states the figure counted from the
    // transactions, not the declared one.
    if (this.pmtNbOfTxs != null && this.p113Payment.numberOfPayments != this.pmtNbOfTxs.intValue())
      error(new NbOfTxsException("Wrong number of payments (expected " + this.p113Payment.numberOfPayments + ")", this.locator)); 
    if (this.pmtCtrlSum != null && this.pmtCtrlSum.compareTo(this.p113Payment.ctrlSum) != 0)
      error(new CtrlSumException("Wrong control sum (expected " + this.p113Payment.ctrlSum + ")", this.locator)); 
  }
  
  @SmartDefaultHandler.Callback({"P113_TX_PMT_TP_INF"})
  public void handleTxPmtTpInf() throws SAXException {
    // A transaction-level PmtTpInf in a batch that already had one raises MltplPmtTpInfException,
    // which error drops when the system property allows it.
    if (this.pmtTpInfSeen)
      error(new MltplPmtTpInfException("Payment type information already defined at batch level.", this.locator)); 
  }
  
  @Override
  public void endDocument() throws SAXException {
    this.success = true;
    // Example: a header NbOfTxs of 3 with two payments counted reports expected 2; a header of 0
    // skips the check.
    if (this.p113Message.getTotalNumberOfPayments() != this.hdrNbOfTxs && this.hdrNbOfTxs != 0L)
      error(new NbOfTxsException("Wrong number of payments (expected " + this.p113Message.getTotalNumberOfPayments() + ")", this.locator)); 
    if (this.hdrCtrlSum != null && this.hdrCtrlSum.compareTo(this.p113Message.getTotalAmount()) != 0)
      error(new CtrlSumException("Wrong control sum (expected " + this.p113Message.getTotalAmount() + ")", this.locator)); 
  }
  
  protected CCTTicket mkTicket() {
    return new CCTTicket();
  }
  
  // payment type information on transaction level is tolerated when enabled in the system properties
  @Override
  public void error(SAXParseException e) throws SAXParseException {
    // With the property off, a MltplPmtTpInfException is reported like any other; every other
    // exception type always reaches super.error.
    boolean enableMltplPmtTpInf = SystemProperties.isCustomerCreditMultiplePaymentTypeInformation();
    boolean isMltplPmtTpInfException = e instanceof MltplPmtTpInfException;
    if (!isMltplPmtTpInfException || (isMltplPmtTpInfException && !enableMltplPmtTpInf))
      super.error(e); 
  }
}
