/*
 * Pairs an optional discount type choice with a required amount, given through the constructor or
 * built by the parser. createChild stores each child as its tag opens. endElement checks mandatory
 * content up to position 1, and printValue writes Tp before Amt.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountAndType1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private DiscountAmountType1Choice tp;

  private ActiveOrHistoricCurrencyAndAmount amt;

  public DiscountAmountType1Choice getTp() {
    return tp;
  }

  public void setTp(DiscountAmountType1Choice tp) { this.tp = tp; }

  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }

  public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }
  
  public DiscountAmountAndType1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( parser.isParentUri(uri) ) {
      if( "Tp".equals(localName) && parser.allowChild(0) )
        return tp = new DiscountAmountType1Choice();
      // Amt passes -1 together with its own position 1, whereas Tp passes only its position 0.
      if( "Amt".equals(localName) && parser.allowChild(-1, 1) )
        return amt = new ActiveOrHistoricCurrencyAndAmount();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Position 1 is Amt, the field the constructor requires and the only one without a setter.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
  }
}
