/*
 * Describes an adjustment to an amount that is due. It has a required amount given to the
 * constructor, plus an optional credit or debit indicator, reason text and free text, each with
 * its own setter. Parsing fills the field for each recognized tag, and printing writes Amt,
 * CdtDbtInd, Rsn and AddtlInf in that order.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  public ActiveOrHistoricCurrencyAndAmount getAmt()
  {
    return amt;
  }

  private ActiveOrHistoricCurrencyAndAmount amt;

  public CreditDebitCode getCdtDbtInd()
  {
    return cdtDbtInd;
  }

  public void setCdtDbtInd(CreditDebitCode cdtDbtInd)
  {
    this.cdtDbtInd = cdtDbtInd;
  }

  private CreditDebitCode cdtDbtInd;

  /**
   * @return Can return null. String which further specifies the reason for the amendment.
   */
  public Max4Text getRsn()
  {
    return rsn;
  }

  public void setRsn(Max4Text rsn)
  {
    this.rsn = rsn;
  }

  private Max4Text rsn;

  /**
   * @return Can return null. 
   * Further details of the adjustment to the amount that is due and payable.
   */
  public Max140Text getAddtlInf()
  {
    return addtlInf;
  }

  public void setAddtlInf(Max140Text addtlInf)
  {
    this.addtlInf = addtlInf;
  }

  private Max140Text addtlInf;

  /**
   * Only the amount is set here; the other three fields stay null until their setters are called.
   */
  public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt)
  {
    this.amt = amt;
  }

  public DocumentAdjustment1()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Amt".equals(localName) && parser.allowChild(0))
      {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }
      if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
      {
        return cdtDbtInd = new CreditDebitCode();
      }
      // Rsn and AddtlInf pass 0 as well as their own indexes 2 and 3, while CdtDbtInd passes only
      // 1. All three fields after Amt are optional.
      if ("Rsn".equals(localName) && parser.allowChild(0, 2))
      {
        return rsn = new Max4Text();
      }
      if ("AddtlInf".equals(localName) && parser.allowChild(0, 3))
      {
        return addtlInf = new Max140Text();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 0 is the index of Amt, the only required child.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    ps.printElement(null, "Rsn", rsn);
    ps.printElement(null, "AddtlInf", addtlInf);
  }
}
