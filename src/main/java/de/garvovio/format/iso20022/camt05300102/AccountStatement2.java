/*
 * Represents one account statement and converts it to and from XML, with fourteen possible
 * children held in single fields or in the lists intrsts, bals and ntrys. The public constructor
 * takes Id, CreDtTm and Acct, which have getters but no setters. The other fields have setters,
 * and the lists are filled through their getters. While parsing, createChild checks each child's
 * name against its position in the sequence. endElement passes Bal's position 10 to
 * checkLastMandatory, and printValue writes the children in that same order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountStatement2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  
  /**
   * Fields without a setter (id, creDtTm, acct) are set only by the three-argument constructor or
   * by parsing.
   */
  private Max35Text id;
  private Number elctrncSeqNb;
  private Number lglSeqNb;
  private ISODateTime creDtTm;
  private DateTimePeriodDetails frToDt;
  private CopyDuplicate1Code cpyDplctInd;
  private ReportingSource1Choice rptgSrc;
  private CashAccount20 acct;
  private CashAccount16 rltdAcct;

  public Max35Text getId()
  {
    return id;
  }

  public Number getElctrncSeqNb()
  {
    return elctrncSeqNb;
  }

  public void setElctrncSeqNb(Number elctrncSeqNb)
  {
    this.elctrncSeqNb = elctrncSeqNb;
  }

  public Number getLglSeqNb()
  {
    return lglSeqNb;
  }

  public void setLglSeqNb(Number lglSeqNb)
  {
    this.lglSeqNb = lglSeqNb;
  }

  public ISODateTime getCreDtTm()
  {
    return creDtTm;
  }

  public DateTimePeriodDetails getFrToDt()
  {
    return frToDt;
  }

  public void setFrToDt(DateTimePeriodDetails frToDt)
  {
    this.frToDt = frToDt;
  }

  public CopyDuplicate1Code getCpyDplctInd()
  {
    return cpyDplctInd;
  }

  public void setCpyDplctInd(CopyDuplicate1Code cpyDplctInd)
  {
    this.cpyDplctInd = cpyDplctInd;
  }

  public ReportingSource1Choice getRptgSrc()
  {
    return rptgSrc;
  }

  public void setRptgSrc(ReportingSource1Choice rptgSrc)
  {
    this.rptgSrc = rptgSrc;
  }

  public CashAccount20 getAcct()
  {
    return acct;
  }

  public CashAccount16 getRltdAcct()
  {
    return rltdAcct;
  }

  public void setRltdAcct(CashAccount16 rltdAcct)
  {
    this.rltdAcct = rltdAcct;
  }

  private List<AccountInterest2> intrsts = new ArrayList<AccountInterest2>(0);
  
  public List<AccountInterest2> getIntrsts()
  {
    return intrsts;
  }

  /**
   * Capacity 1 only presizes the list. It starts empty, so a statement built by the constructor
   * has no balances until callers add them through getBals.
   */
  private List<CashBalance3> bals = new ArrayList<CashBalance3>(1);
  
  public List<CashBalance3> getBals()
  {
    return bals;
  }

  private TotalTransactions2 txsSummry;

  public TotalTransactions2 getTxsSummry()
  {
    return txsSummry;
  }

  public void setTxsSummry(TotalTransactions2 txsSummry)
  {
    this.txsSummry = txsSummry;
  }

  private List<ReportEntry2> ntrys = new ArrayList<ReportEntry2>(0);
  
  public List<ReportEntry2> getNtrys()
  {
    return ntrys;
  }

  private Max500Text addtlStmtInf;

  public Max500Text getAddtlStmtInf()
  {
    return addtlStmtInf;
  }

  public void setAddtlStmtInf(Max500Text addtlStmtInf)
  {
    this.addtlStmtInf = addtlStmtInf;
  }

  public AccountStatement2(Max35Text id, ISODateTime creDtTm, CashAccount20 acct)
  {
    this.id = id;
    this.creDtTm = creDtTm;
    this.acct = acct;
  }

  public AccountStatement2() {}
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name) throws SAXException {
    // The last argument of each allow call is the child's position in print order, from 0 for Id
    // up to 13 for AddtlStmtInf. Where a pair is passed, the first value is the nearest earlier
    // required position (0 Id, 3 CreDtTm, 7 Acct, 10 Bal), and a single argument appears where the
    // directly preceding child is itself required. For example, LglSeqNb passes (0, 2): it sits at
    // 2, and Id at 0 is the last required child before it, because ElctrncSeqNb at 1 is optional.
    if (parser.isParentUri(uri)) {
      if ("Id".equals(localName) && parser.allowChild(0))
        return id = new Max35Text();
      if ("ElctrncSeqNb".equals(localName) && parser.allowChild(1))
        return elctrncSeqNb = new Number();
      if ("LglSeqNb".equals(localName) && parser.allowChild(0, 2))
        return lglSeqNb = new Number();
      if ("CreDtTm".equals(localName) && parser.allowChild(0, 3))
        return creDtTm = new ISODateTime();
      if ("FrToDt".equals(localName) && parser.allowChild(4))
        return frToDt = new DateTimePeriodDetails();
      if ("CpyDplctInd".equals(localName) && parser.allowChild(3, 5))
        return cpyDplctInd = new CopyDuplicate1Code();
      if ("RptgSrc".equals(localName) && parser.allowChild(3, 6))
        return rptgSrc = new ReportingSource1Choice();
      if ("Acct".equals(localName) && parser.allowChild(3, 7))
        return acct = new CashAccount20();
      if ("RltdAcct".equals(localName) && parser.allowChild(8))
        return rltdAcct = new CashAccount16();
      // The repeatable children Intrst, Bal and Ntry use allowOrIsChild and append a new entry to
      // their list on each occurrence instead of replacing a field.
      if ("Intrst".equals(localName) && parser.allowOrIsChild(7, 9)) {
        AccountInterest2 toReturn = new AccountInterest2();
        intrsts.add(toReturn);
        return toReturn;
      }
      if ("Bal".equals(localName) && parser.allowOrIsChild(7, 10)) {
        CashBalance3 toReturn = new CashBalance3();
        bals.add(toReturn);
        return toReturn;
      }
      if ("TxsSummry".equals(localName) && parser.allowChild(11))
        return txsSummry = new TotalTransactions2();
      if ("Ntry".equals(localName) && parser.allowOrIsChild(10, 12)) {
        ReportEntry2 toReturn = new ReportEntry2();
        ntrys.add(toReturn);
        return toReturn;
      }
      if ("AddtlStmtInf".equals(localName) && parser.allowChild(10, 13))
        return addtlStmtInf = new Max500Text();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 10 is the position of Bal, the last required child; Ntry and AddtlStmtInf after it are
    // optional.
    parser.checkLastMandatory(10);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Id", id);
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
    ps.printElement(null, "AddtlStmtInf", addtlStmtInf);
  }
}
