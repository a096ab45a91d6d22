/*
 * Pairs an amount with the currency of transfer, parsed as the children Amt and CcyOfTrf and
 * printed back in that same order. Both parts can be passed to the constructor, or they are filled
 * one by one as parsing creates them.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EquivalentAmount2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyAndAmount amt;
  private ActiveOrHistoricCurrencyCode ccyOfTrf;
  
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }

  public ActiveOrHistoricCurrencyCode getCcyOfTrf() {
    return ccyOfTrf;
  }

  public EquivalentAmount2(ActiveOrHistoricCurrencyAndAmount amt,
      ActiveOrHistoricCurrencyCode ccyOfTrf) {
    this.amt = amt;
    this.ccyOfTrf = ccyOfTrf;
  }
  
  public EquivalentAmount2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // Amt uses position 0 and CcyOfTrf position 1 for allowChild. An unknown tag or a refused
    // position returns null.
    if (parser.isParentUri(uri)) {
      if ("Amt".equals(localName)) {
        if (parser.allowChild(0)) {
          return amt = new ActiveOrHistoricCurrencyAndAmount();
        }
      }
      else if ("CcyOfTrf".equals(localName)) {
        if (parser.allowChild(1)) {
          return ccyOfTrf = new ActiveOrHistoricCurrencyCode();
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is CcyOfTrf, the last child position.
    parser.checkLastMandatory(1);
  }
  
  protected void printValue(EbicsPrintStream ps) {
    // Prints Amt, then CcyOfTrf, matching the positions used during parsing.
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CcyOfTrf", ccyOfTrf);
  }
}
