/*
 * Pairs a mandatory amount with an optional currency exchange. createChild stores a fresh child in
 * the field matching Amt or CcyXchg, and endElement then runs the parser's mandatory check.
 * printValue writes Amt before CcyXchg, the same order as the allowChild indexes 0 and 1.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/***
 * <h3>Children:</h3>
 * <dl>
 * <dt>amt [{@link ActiveOrHistoricCurrencyAndAmount}] [1, 1]</dt>
 * <dt>ccyXchg [{@link CurrencyExchange5}] [0, 1]</dt>
 * </dl>
 */
public class AmountAndCurrencyExchangeDetails3 
       extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyAndAmount amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }

  private CurrencyExchange5 ccyXchg;

  public CurrencyExchange5 getCcyXchg() { return ccyXchg; }
  public void setCcyXchg(CurrencyExchange5 ccyXchg) { this.ccyXchg = ccyXchg; }

  /**
   * Only the mandatory amount is a constructor argument. ccyXchg can be set later through
   * setCcyXchg, while amt has no setter.
   */
  public AmountAndCurrencyExchangeDetails3(ActiveOrHistoricCurrencyAndAmount amt)
  {
    this.amt = amt;
  }

  public AmountAndCurrencyExchangeDetails3()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Amt".equals(localName) && parser.allowChild(0))
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      if ("CcyXchg".equals(localName) && parser.allowChild(1))
        return ccyXchg = new CurrencyExchange5();
    }
    return null;
  }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    // 0 is the allowChild index of Amt, the only child marked [1, 1].
    parser.checkLastMandatory(0);
  }

  protected void printValue(EbicsPrintStream ps)
  { 
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CcyXchg", ccyXchg);
  }
  
}
