/*
 * Represents one account report: identification, creation time, the account, optional sequence
 * numbers and period, and repeatable interest, balance and entry blocks. Reading goes through
 * createChild, which turns each recognised child name into a fresh typed object and stores it in a
 * field or appends it to one of three lists. Writing goes through printValue in a fixed order. The
 * constructor covers Id, CreDtTm and Acct, the children whose positions the parse checks treat as
 * required, and endElement checks the last of them when the element closes.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountReport16 extends EbicsElement {
  
  private static final long serialVersionUID = 1L;
  /**
   * Id, CreDtTm and Acct have getters but no setters; only the three-argument constructor or
   * parsing fills them.
   */
  private Max35Text id;
  private Pagination rptPgntn;
  private Number elctrncSeqNb;
  private Number lglSeqNb;
  private ISODateTime creDtTm;
  private DateTimePeriodDetails frToDt;
  private CopyDuplicate1Code cpyDplctInd;
  private ReportingSource1Choice rptgSrc;
  private CashAccount25 acct;
  private CashAccount24 rltdAcct;
  /**
   * The three lists start empty and have no setters, so items are added through the list returned
   * by each getter.
   */
  private List<AccountInterest3> intrsts = new ArrayList<AccountInterest3>(0);
  private List<CashBalance3> bals = new ArrayList<CashBalance3>(0);
  private TotalTransactions4 txsSummry;
  private List<ReportEntry4> ntrys = new ArrayList<ReportEntry4>(0);
  private Max500Text addtlRptInf;
  public Max35Text getId() {
    return id;
  }
  public Pagination getRptPgntn() {
    return rptPgntn;
  }
  public void setRptPgntn(Pagination rptPgntn) {
    this.rptPgntn = rptPgntn;
  }
  public Number getElctrncSeqNb() {
    return elctrncSeqNb;
  }
  public void setElctrncSeqNb(Number elctrncSeqNb) {
    this.elctrncSeqNb = elctrncSeqNb;
  }
  public Number getLglSeqNb() {
    return lglSeqNb;
  }
  public void setLglSeqNb(Number lglSeqNb) {
    this.lglSeqNb = lglSeqNb;
  }
  public ISODateTime getCreDtTm() {
    return creDtTm;
  }
  public DateTimePeriodDetails getFrToDt() {
    return frToDt;
  }
  public void setFrToDt(DateTimePeriodDetails frToDt) {
    this.frToDt = frToDt;
  }
  public CopyDuplicate1Code getCpyDplctInd() {
    return cpyDplctInd;
  }
  public void setCpyDplctInd(CopyDuplicate1Code cpyDplctInd) {
    this.cpyDplctInd = cpyDplctInd;
  }
  public ReportingSource1Choice getRptgSrc() {
    return rptgSrc;
  }
  public void setRptgSrc(ReportingSource1Choice rptgSrc) {
    this.rptgSrc = rptgSrc;
  }
  public CashAccount25 getAcct() {
    return acct;
  }
  public CashAccount24 getRltdAcct() {
    return rltdAcct;
  }
  public void setRltdAcct(CashAccount24 rltdAcct) {
    this.rltdAcct = rltdAcct;
  }
  public List<AccountInterest3> getIntrsts() {
    return intrsts;
  }
  public List<CashBalance3> getBals() {
    return bals;
  }
  public TotalTransactions4 getTxsSummry() {
    return txsSummry;
  }
  public void setTxsSummry(TotalTransactions4 txsSummry) {
    this.txsSummry = txsSummry;
  }
  public List<ReportEntry4> getNtrys() {
    return ntrys;
  }
  public Max500Text getAddtlRptInf() {
    return addtlRptInf;
  }
  public void setAddtlRptInf(Max500Text addtlRptInf) {
    this.addtlRptInf = addtlRptInf;
  }
  /**
   * For building a report in code: the other fields are then set through setters or the list
   * getters.
   */
  public AccountReport16(Max35Text Id, ISODateTime CreDtTm, CashAccount25 Acct) {
    this.id = Id;
    this.creDtTm = CreDtTm;
    this.acct = Acct;
  }
  public AccountReport16() {
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // The last argument of each check is the child's position in print order, 0 for Id through
      // 14 for AddtlRptInf. Where there are two arguments, the first is the position of the
      // nearest earlier required child: 0 for Id, 4 for CreDtTm or 8 for Acct. For example,
      // CpyDplctInd passes (4,6). Single-argument checks appear on Id and on the children directly
      // after a required one: RptPgntn at 1, FrToDt at 5 and RltdAcct at 9.
      if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
      if ("RptPgntn".equals(localName) && parser.allowChild(1)) return rptPgntn = new Pagination();
      if ("ElctrncSeqNb".equals(localName) && parser.allowChild(0,2)) return elctrncSeqNb = new Number();
      if ("LglSeqNb".equals(localName) && parser.allowChild(0,3)) return lglSeqNb = new Number();
      if ("CreDtTm".equals(localName) && parser.allowChild(0,4)) return creDtTm = new ISODateTime();
      if ("FrToDt".equals(localName) && parser.allowChild(5)) return frToDt = new DateTimePeriodDetails();
      if ("CpyDplctInd".equals(localName) && parser.allowChild(4,6)) return cpyDplctInd = new CopyDuplicate1Code();
      if ("RptgSrc".equals(localName) && parser.allowChild(4,7)) return rptgSrc = new ReportingSource1Choice();
      if ("Acct".equals(localName) && parser.allowChild(4,8)) return acct = new CashAccount25();
      if ("RltdAcct".equals(localName) && parser.allowChild(9)) return rltdAcct = new CashAccount24();
      // Intrst, Bal and Ntry may repeat, and each accepted occurrence appends a new object, so
      // list order follows document order.
      if ("Intrst".equals(localName) && parser.allowOrIsChild(8,10)) {
        AccountInterest3 toReturn = new AccountInterest3();
        intrsts.add(toReturn);
        return toReturn;
      }
      if ("Bal".equals(localName) && parser.allowOrIsChild(8,11)) {
        CashBalance3 toReturn = new CashBalance3();
        bals.add(toReturn);
        return toReturn;
      }
      if ("TxsSummry".equals(localName) && parser.allowChild(8,12)) return txsSummry = new TotalTransactions4();
      if ("Ntry".equals(localName) && parser.allowOrIsChild(8,13)) {
        ReportEntry4 toReturn = new ReportEntry4();
        ntrys.add(toReturn);
        return toReturn;
      }
      if ("AddtlRptInf".equals(localName) && parser.allowChild(8,14)) return addtlRptInf = new Max500Text();
    }
    return null;
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 8, the position of Acct, which is the last of the required children.
    parser.checkLastMandatory(8);
  }
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Write order matches the positions 0 to 14 used in createChild; keep the two in step when a
    // child is added or moved.
    ps.printElement(null, "Id", id);
    ps.printElement(null, "RptPgntn", rptPgntn);
    ps.printElement(null, "ElctrncSeqNb", elctrncSeqNb);
    ps.printElement(null, "LglSeqNb", lglSeqNb);
    ps.printElement(null, "CreDtTm", creDtTm);
    ps.printElement(null, "FrToDt", frToDt);
    ps.printElement(null, "CpyDplctInd", cpyDplctInd);
    ps.printElement(null, "RptgSrc", rptgSrc);
    ps.printElement(null, "Acct", acct);
    ps.printElement(null, "RltdAcct", rltdAcct);
    ps.printElements(null, "Intrst", intrsts);
    ps.printElements(null, "Bal", bals);
    ps.printElement(null, "TxsSummry", txsSummry);
    ps.printElements(null, "Ntry", ntrys);
    ps.printElement(null, "AddtlRptInf", addtlRptInf);
  }
}
