/*
 * Holds one document adjustment: an amount, a credit/debit indicator, a reason and additional
 * text. Parsing stores each recognized child through createChild, endElement runs the parser's
 * check on close, and printValue writes the four fields in the order createChild accepts them.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyAndAmount amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt()
  {
    return this.amt;
  }

  private CreditDebitCode cdtDbtInd;

  public CreditDebitCode getCdtDbtInd()
  {
    return this.cdtDbtInd;
  }

  public void setCdtDbtInd(CreditDebitCode cdtDbtInd)
  {
    this.cdtDbtInd = cdtDbtInd;
  }

  private Max4Text rsn;

  public Max4Text getRsn()
  {
    return this.rsn;
  }

  public void setRsn(Max4Text rsn)
  {
    this.rsn = rsn;
  }

  private Max140Text addtlInf;

  public Max140Text getAddtlInf()
  {
    return this.addtlInf;
  }

  public void setAddtlInf(Max140Text addtlInf)
  {
    this.addtlInf = addtlInf;
  }

  /**
   * amt is the only field without a setter, so this constructor or parsing sets it.
   */
  public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt)
  {
    this.amt = amt;
  }

  public DocumentAdjustment1()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // Amt is tried at position 0, CdtDbtInd at 1, Rsn at 0 or 2 and AddtlInf at 0 or 3. A
      // rejected position falls through to null.
      if ("Amt".equals(localName) && parser.allowChild(0))
        return this.amt = new ActiveOrHistoricCurrencyAndAmount();
      else if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
        return this.cdtDbtInd = new CreditDebitCode();
      else if ("Rsn".equals(localName) && parser.allowChild(0, 2))
        return this.rsn = new Max4Text();
      else if ("AddtlInf".equals(localName) && parser.allowChild(0, 3))
        return this.addtlInf = new Max140Text();
    }

    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 0 is Amt's position; the other three children are the ones with setters.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Amt", this.amt);
    ps.printElement(null, "CdtDbtInd", this.cdtDbtInd);
    ps.printElement(null, "Rsn", this.rsn);
    ps.printElement(null, "AddtlInf", this.addtlInf);
  }
}
