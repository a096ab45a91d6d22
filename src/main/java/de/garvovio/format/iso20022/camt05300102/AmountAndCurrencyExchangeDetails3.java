/*
 * Holds one amount plus optional currency exchange data, filled by createChild during parsing or
 * through the constructor. The amount sits at position 0 and the exchange data at position 1. When
 * the element closes, endElement asks the parser to check position 0. Amt has no setter, so only
 * the one-argument constructor or parsing can set it.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails3 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /* elements on level 1 */
  
  private ActiveOrHistoricCurrencyAndAmount amt;  // index base: 0
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }
  private CurrencyExchange5 ccyXchg;  // index base: 1
  public CurrencyExchange5 getCcyXchg() {
    return ccyXchg;
  }
  public void setCcyXchg(CurrencyExchange5 element) {
    ccyXchg = element;
  }

  /**
   * Takes the amount because it is the child at position 0, which endElement passes to
   * checkLastMandatory.
   */
  public AmountAndCurrencyExchangeDetails3(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }

  public AmountAndCurrencyExchangeDetails3() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Amt".equals(localName) && parser.allowChild(0)) {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }
      if ("CcyXchg".equals(localName) && parser.allowChild(1)) {
        return ccyXchg = new CurrencyExchange5();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 0 is Amt, the last child this type treats as mandatory. CcyXchg at index 1 is not
    // included in the check.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    /* element on level 1 */
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CcyXchg", ccyXchg);
  }
}
