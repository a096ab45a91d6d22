/*
 * Holds a type text, an amount and optional currency exchange data at positions 0, 1 and 2, built
 * by createChild while parsing or by the two-argument constructor. On close, endElement passes
 * index 1 to checkLastMandatory, the position of Amt. Tp and Amt have no setters, so they can only
 * come from the constructor or from parsing, while CcyXchg can also be replaced later through its
 * setter.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails4 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /* elements on level 1 */
  
  private Max35Text tp;  // index base: 0
  public Max35Text getTp() {
    return tp;
  }
  private ActiveOrHistoricCurrencyAndAmount amt;  // index base: 1
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }
  private CurrencyExchange5 ccyXchg;  // index base: 2
  public CurrencyExchange5 getCcyXchg() {
    return ccyXchg;
  }
  public void setCcyXchg(CurrencyExchange5 element) {
    ccyXchg = element;
  }

  /**
   * Requires exactly the two children that lie at or before index 1, the index endElement checks.
   */
  public AmountAndCurrencyExchangeDetails4(Max35Text tp, ActiveOrHistoricCurrencyAndAmount amt) {
    this.tp = tp;
    this.amt = amt;
  }

  public AmountAndCurrencyExchangeDetails4() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        return tp = new Max35Text();
      }
      if ("Amt".equals(localName) && parser.allowChild(1)) {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }
      // CcyXchg is the only optional child, at position 2 past the mandatory index, so it may be
      // absent when endElement runs.
      if ("CcyXchg".equals(localName) && parser.allowChild(2)) {
        return ccyXchg = new CurrencyExchange5();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* element on level 1 */
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CcyXchg", ccyXchg);
  }
}
