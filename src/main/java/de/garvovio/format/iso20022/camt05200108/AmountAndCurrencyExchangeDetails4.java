/*
 * Holds a typed amount: a mandatory type text and amount, plus an optional currency exchange.
 * createChild accepts Tp, Amt and CcyXchg in the parent namespace with allowChild indexes 0, 1 and
 * 2, storing a fresh instance in the matching field for the parser to fill. endElement checks the
 * mandatory children, and printValue writes all three in the same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/***
 * <h3>Children:</h3>
 * <dl>
 * <dt>tp [{@link Max35Text}] [1, 1]</dt>
 * <dt>amt [{@link ActiveOrHistoricCurrencyAndAmount}] [1, 1]</dt>
 * <dt>ccyXchg [{@link CurrencyExchange5}] [0, 1]</dt>
 * </dl>
 */
public class AmountAndCurrencyExchangeDetails4 
       extends EbicsElement 
{
  private static final long serialVersionUID = 1L;

  private Max35Text tp;

  public Max35Text getTp() { return tp; }

  private ActiveOrHistoricCurrencyAndAmount amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }

  private CurrencyExchange5 ccyXchg;

  public CurrencyExchange5 getCcyXchg() { return ccyXchg; }
  public void setCcyXchg(CurrencyExchange5 ccyXchg) { this.ccyXchg = ccyXchg; }

  /**
   * Takes both mandatory children; ccyXchg is the only field with a setter.
   */
  public AmountAndCurrencyExchangeDetails4(Max35Text tp, ActiveOrHistoricCurrencyAndAmount amt)
  {
    this.tp = tp;
    this.amt = amt;
  }

  public AmountAndCurrencyExchangeDetails4()
  {
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("Tp".equals(localName) && parser.allowChild(0))
        return tp = new Max35Text();
      if ("Amt".equals(localName) && parser.allowChild(1))
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      if ("CcyXchg".equals(localName) && parser.allowChild(2))
        return ccyXchg = new CurrencyExchange5();
    }
    return null;
  }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    // 1 is the allowChild index of Amt, the last child marked [1, 1].
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps)
  { 
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CcyXchg", ccyXchg);
  }
  
}
