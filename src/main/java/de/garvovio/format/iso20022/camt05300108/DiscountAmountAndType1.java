/*
 * Pairs a discount type with a discount amount. The constructor takes only the amount, and the
 * type is set through setTp. Parsing fills both from the Tp and Amt tags, and printValue emits
 * them in that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountAndType1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
  * Specifies the discount type
     */
  private DiscountAmountType1Choice tp;

  public DiscountAmountType1Choice getTp() {
    return tp;
  }

  public void setTp(DiscountAmountType1Choice tp) {
    this.tp = tp;
  }

  /**
  * Amount of the discount
     */
  private ActiveOrHistoricCurrencyAndAmount amt;

  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }

  public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
    super();
    this.amt = amt;
  }

  public DiscountAmountAndType1() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(name) && parser.allowChild(0)) {
        return tp = new DiscountAmountType1Choice();
      }

      // Amt is checked with the pair -1 and 1 rather than a single index. The 1 is its slot after
      // Tp at 0.
      if ("Amt".equals(name) && parser.allowChild(-1, 1)) {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }

    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the slot of Amt, the second child in createChild.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
  }

}
