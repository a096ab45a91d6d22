/*
 * Holds one entry of an account report and converts it between XML child elements and Java
 * objects. Parsing goes through createChild, which turns each recognised child name into a new
 * empty object, stores it in the matching field or appends it to a list, and returns it.
 * endElement then asks the parser for its final mandatory check. printValue writes every field
 * back in a fixed order, the same order that the index arguments in createChild follow. The
 * four-argument constructor fills the fields that have no setter.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReportEntry2 extends EbicsElement
{
  
  private static final long serialVersionUID = 1L;

  private Max35Text ntryRef;

  public Max35Text getNtryRef()
  {
    return ntryRef;
  }

  public void setNtryRef(Max35Text ntryRef)
  {
    this.ntryRef = ntryRef;
  }

  /**
   * There is no setter for this field, and none for cdtDbtInd, sts or bkTxCd. These four are set
   * only by the four-argument constructor or by createChild.
   */
  private ActiveOrHistoricCurrencyAndAmount amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt()
  {
    return amt;
  }

  private CreditDebitCode cdtDbtInd;

  public CreditDebitCode getCdtDbtInd()
  {
    return cdtDbtInd;
  }

  private TrueFalseIndicator rvslInd;

  public TrueFalseIndicator getRvslInd()
  {
    return rvslInd;
  }

  public void setRvslInd(TrueFalseIndicator rvslInd)
  {
    this.rvslInd = rvslInd;
  }

  private EntryStatus2Code sts;

  public EntryStatus2Code getSts()
  {
    return sts;
  }

  private DateAndDateTimeChoice bookgDt;

  public DateAndDateTimeChoice getBookgDt()
  {
    return bookgDt;
  }

  public void setBookgDt(DateAndDateTimeChoice bookgDt)
  {
    this.bookgDt = bookgDt;
  }

  private DateAndDateTimeChoice valDt;

  public DateAndDateTimeChoice getValDt()
  {
    return valDt;
  }

  public void setValDt(DateAndDateTimeChoice valDt)
  {
    this.valDt = valDt;
  }

  private Max35Text acctSvcrRef;

  public Max35Text getAcctSvcrRef()
  {
    return acctSvcrRef;
  }

  public void setAcctSvcrRef(Max35Text acctSvcrRef)
  {
    this.acctSvcrRef = acctSvcrRef;
  }

  /**
   * Starts as an empty list with capacity 0, never null, so printValue and callers can use it
   * without a null check.
   */
  private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);

  /**
   * Returns the field itself rather than a copy, so entries added through it appear in
   * printValue's output. The same holds for the other list getters.
   */
  public List<CashBalanceAvailability2> getAvlbtys()
  {
    return avlbtys;
  }

  private BankTransactionCodeStructure4 bkTxCd;

  public BankTransactionCodeStructure4 getBkTxCd()
  {
    return bkTxCd;
  }

  private YesNoIndicator comssnWvrInd;

  public YesNoIndicator getComssnWvrInd()
  {
    return comssnWvrInd;
  }

  public void setComssnWvrInd(YesNoIndicator comssnWvrInd)
  {
    this.comssnWvrInd = comssnWvrInd;
  }

  private MessageIdentification2 addtlInfInd;

  public MessageIdentification2 getAddtlInfInd()
  {
    return addtlInfInd;
  }

  public void setAddtlInfInd(MessageIdentification2 addtlInfInd)
  {
    this.addtlInfInd = addtlInfInd;
  }

  private AmountAndCurrencyExchange3 amtDtls;

  public AmountAndCurrencyExchange3 getAmtDtls()
  {
    return amtDtls;
  }

  public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls)
  {
    this.amtDtls = amtDtls;
  }

  /**
   * Like avlbtys, repeated Chrgs children collect here in the order they appear.
   */
  private List<ChargesInformation6> chrgss = new ArrayList<ChargesInformation6>(0);

  public List<ChargesInformation6> getChrgss()
  {
    return chrgss;
  }

  private TechnicalInputChannel1Choice techInptChanl;

  public TechnicalInputChannel1Choice getTechInptChanl()
  {
    return techInptChanl;
  }

  public void setTechInptChanl(TechnicalInputChannel1Choice techInptChanl)
  {
    this.techInptChanl = techInptChanl;
  }

  private List<TransactionInterest2> intrsts = new ArrayList<TransactionInterest2>(0);

  public List<TransactionInterest2> getIntrsts()
  {
    return intrsts;
  }

  private List<EntryDetails1> ntryDtlss = new ArrayList<EntryDetails1>(0);

  public List<EntryDetails1> getNtryDtlss()
  {
    return ntryDtlss;
  }

  private Max500Text addtlNtryInf;

  public Max500Text getAddtlNtryInf()
  {
    return addtlNtryInf;
  }

  public void setAddtlNtryInf(Max500Text addtlNtryInf)
  {
    this.addtlNtryInf = addtlNtryInf;
  }

  /**
   * The remaining single fields start null and the lists start empty. They are filled later
   * through the setters or the list getters.
   */
  public ReportEntry2(
      ActiveOrHistoricCurrencyAndAmount amt,
      CreditDebitCode cdtDbtInd,
      EntryStatus2Code sts,
      BankTransactionCodeStructure4 bkTxCd)
  {
    super();
    this.amt = amt;
    this.cdtDbtInd = cdtDbtInd;
    this.sts = sts;
    this.bkTxCd = bkTxCd;
  }

  /**
   * Leaves every single-valued field null and every list empty; createChild fills them as children
   * are recognised.
   */
  public ReportEntry2()
  {
  }

  @Override
  protected EbicsElement createChild(
      ElementParser parser,
      String uri,
      String localName,
      String name)
      throws SAXException
  {
    // Only children in the parent's namespace are considered. A child from any other namespace
    // falls through to the null return.
    if (parser.isParentUri(uri))
    {
      // Each name is accepted only if parser.allowChild agrees for the given indices. The last
      // index rises from 0 for NtryRef to 17 for AddtlNtryInf, in the same order printValue uses.
      // A repeated single-valued child replaces the object already stored.
      if ("NtryRef".equals(localName) && (parser.allowChild(0)))
      {
        // The value of the assignment is the new object, so a single expression both keeps it and
        // returns it to the caller.
        return this.ntryRef = new Max35Text();
      }
      if ("Amt".equals(localName) && (parser.allowChild(-1, 1)))
      {
        return this.amt = new ActiveOrHistoricCurrencyAndAmount();
      }
      if ("CdtDbtInd".equals(localName) && (parser.allowChild(2)))
      {
        return this.cdtDbtInd = new CreditDebitCode();
      }
      if ("RvslInd".equals(localName) && (parser.allowChild(3)))
      {
        return this.rvslInd = new TrueFalseIndicator();
      }
      if ("Sts".equals(localName) && (parser.allowChild(2, 4)))
      {
        return this.sts = new EntryStatus2Code();
      }
      if ("BookgDt".equals(localName) && (parser.allowChild(5)))
      {
        return this.bookgDt = new DateAndDateTimeChoice();
      }
      if ("ValDt".equals(localName) && (parser.allowChild(4, 6)))
      {
        return this.valDt = new DateAndDateTimeChoice();
      }
      if ("AcctSvcrRef".equals(localName) && (parser.allowChild(4, 7)))
      {
        return this.acctSvcrRef = new Max35Text();
      }
      // Repeatable children go through allowOrIsChild and are appended rather than assigned. For
      // example, three Avlbty elements give a list of three entries in document order.
      if ("Avlbty".equals(localName) && (parser.allowOrIsChild(4, 8)))
      {
        CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
        this.avlbtys.add(toReturn);
        return toReturn;
      }
      if ("BkTxCd".equals(localName) && (parser.allowChild(4, 9)))
      {
        return this.bkTxCd = new BankTransactionCodeStructure4();
      }
      if ("ComssnWvrInd".equals(localName) && (parser.allowChild(10)))
      {
        return this.comssnWvrInd = new YesNoIndicator();
      }
      if ("AddtlInfInd".equals(localName) && (parser.allowChild(9, 11)))
      {
        return this.addtlInfInd = new MessageIdentification2();
      }
      if ("AmtDtls".equals(localName) && (parser.allowChild(9, 12)))
      {
        return this.amtDtls = new AmountAndCurrencyExchange3();
      }
      if ("Chrgs".equals(localName) && (parser.allowOrIsChild(9, 13)))
      {
        ChargesInformation6 toReturn = new ChargesInformation6();
        this.chrgss.add(toReturn);
        return toReturn;
      }
      if ("TechInptChanl".equals(localName) && (parser.allowChild(9, 14)))
      {
        return this.techInptChanl = new TechnicalInputChannel1Choice();
      }
      if ("Intrst".equals(localName) && (parser.allowOrIsChild(9, 15)))
      {
        TransactionInterest2 toReturn = new TransactionInterest2();
        this.intrsts.add(toReturn);
        return toReturn;
      }
      if ("NtryDtls".equals(localName) && (parser.allowOrIsChild(9, 16)))
      {
        EntryDetails1 toReturn = new EntryDetails1();
        this.ntryDtlss.add(toReturn);
        return toReturn;
      }
      if ("AddtlNtryInf".equals(localName) && (parser.allowChild(9, 17)))
      {
        return this.addtlNtryInf = new Max500Text();
      }
    }
    // Reached for a name not listed above, a foreign namespace, or a child whose index check
    // fails.
    return null;
  }

  @Override
  protected void endElement(ElementParser parser)
      throws SAXException
  {
    // Passes 9, which is the index that BkTxCd uses in createChild, as the argument for the check
    // run when the element closes.
    parser.checkLastMandatory(9);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // Children are written in this fixed order, which matches the rising index order checked in
    // createChild.
    ps.printElement(null, "NtryRef", this.ntryRef);
    ps.printElement(null, "Amt", this.amt);
    ps.printElement(null, "CdtDbtInd", this.cdtDbtInd);
    ps.printElement(null, "RvslInd", this.rvslInd);
    ps.printElement(null, "Sts", this.sts);
    ps.printElement(null, "BookgDt", this.bookgDt);
    ps.printElement(null, "ValDt", this.valDt);
    ps.printElement(null, "AcctSvcrRef", this.acctSvcrRef);
    // The four list fields use printElements, which takes the whole list under one element name.
    ps.printElements(null, "Avlbty", this.avlbtys);
    ps.printElement(null, "BkTxCd", this.bkTxCd);
    ps.printElement(null, "ComssnWvrInd", this.comssnWvrInd);
    ps.printElement(null, "AddtlInfInd", this.addtlInfInd);
    ps.printElement(null, "AmtDtls", this.amtDtls);
    ps.printElements(null, "Chrgs", this.chrgss);
    ps.printElement(null, "TechInptChanl", this.techInptChanl);
    ps.printElements(null, "Intrst", this.intrsts);
    ps.printElements(null, "NtryDtls", this.ntryDtlss);
    ps.printElement(null, "AddtlNtryInf", this.addtlNtryInf);
  }

}
