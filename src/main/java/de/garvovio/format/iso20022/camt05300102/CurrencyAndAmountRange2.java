/*
 * Models an amount range with a required amount choice Amt, an optional CreditDebitCode CdtDbtInd
 * and a required currency Ccy. Amt and Ccy have no setters; they are given together to the
 * two-argument constructor or set by parsing. createChild fills the fields as children start, and
 * printValue writes Amt, CdtDbtInd and Ccy in that order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyAndAmountRange2
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ImpliedCurrencyAmountRangeChoice amt;

  public ImpliedCurrencyAmountRangeChoice getAmt()
  {
    return amt;
  }

  private CreditDebitCode cdtDbtInd;

  public CreditDebitCode getCdtDbtInd()
  {
    return cdtDbtInd;
  }

  public void setCdtDbtInd(CreditDebitCode cdtDbtInd)
  {
    this.cdtDbtInd = cdtDbtInd;
  }

  private ActiveOrHistoricCurrencyCode ccy;

  public ActiveOrHistoricCurrencyCode getCcy()
  {
    return ccy;
  }

  public CurrencyAndAmountRange2(ImpliedCurrencyAmountRangeChoice amt, ActiveOrHistoricCurrencyCode ccy)
  {
    this.amt = amt;
    this.ccy = ccy;
  }

  public CurrencyAndAmountRange2()
  {
  }

  /**
   * Ccy passes both 0 and 2 to allowChild. 0 is also the value Amt uses, and 2 is the index later
   * given to checkLastMandatory. CdtDbtInd passes only 1. Unlisted names give null.
   */
  protected EbicsElement createChild(
    ElementParser parser,
    String uri,
    String localName,
    String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Amt".equals(localName) && parser.allowChild(0))
      {
        return amt = new ImpliedCurrencyAmountRangeChoice();
      }
      if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
      {
        return cdtDbtInd = new CreditDebitCode();
      }
      if ("Ccy".equals(localName) && parser.allowChild(0, 2))
      {
        return ccy = new ActiveOrHistoricCurrencyCode();
      }
    }
    return null;
  }

  /**
   * Index 2 is the position Ccy uses in createChild.
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(2);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    ps.printElement(null, "Ccy", ccy);
  }
}
