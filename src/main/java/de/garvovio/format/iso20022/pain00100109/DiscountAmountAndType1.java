/*
 * Pairs a discount amount with an optional type: the constructor takes the required Amt, and setTp
 * adds the type. createChild fills whichever child the parser meets, and printValue writes Tp
 * before Amt.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountAndType1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private DiscountAmountType1Choice Tp;

  public DiscountAmountType1Choice getTp() {return Tp;};

  public void setTp(DiscountAmountType1Choice Tp) {
    this.Tp = Tp;
  }

  private ActiveOrHistoricCurrencyAndAmount Amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt() {return Amt;};

  public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount Amt) {
    this.Amt = Amt;
  }

  public DiscountAmountAndType1() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    if(parser.isParentUri(uri)) {
      // Tp is created as a DiscountAmountType1Choice, whose own createChild then picks the Cd or
      // Prtry branch.
      if("Tp".equals(localName) && parser.allowChild(0)) return Tp = new DiscountAmountType1Choice();
      if("Amt".equals(localName) && parser.allowChild(-1, 1)) return Amt = new ActiveOrHistoricCurrencyAndAmount();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Tp is printed first even when it was never set, matching the order in createChild.
    ps.printElement(null, "Tp", Tp);
    ps.printElement(null, "Amt", Amt);
  }
}
