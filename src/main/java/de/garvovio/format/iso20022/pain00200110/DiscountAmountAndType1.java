/*
 * Holds a discount amount with an optional choice that gives the discount type. The type comes
 * first at position 0 and the amount at 1, both for parsing and for printing. Only the type has a
 * setter; the amount comes from the constructor or from parsing.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type : DiscountAmountAndType1<br>
 * Amount of discount, details on type of discount applied.<br>
 * 
 * </p>
 */
public class DiscountAmountAndType1 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private DiscountAmountType1Choice tp;

  /**
   * Type 'DiscountAmountType1Choice' is optional
   */
  public DiscountAmountType1Choice getTp() {
    return tp;
  }

  public void setTp(DiscountAmountType1Choice tp) {
    this.tp = tp;
  }

  private ActiveOrHistoricCurrencyAndAmount amt;

  /**
   * Type 'ActiveOrHistoricCurrencyAndAmount' is mandatory
   */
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
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(localName)) {
        if (parser.allowChild(0)) {
          return tp = new DiscountAmountType1Choice();
        }
      }
      else if ("Amt".equals(localName)) {
        // Passes -1 alongside 1, so Amt may open the element when the optional Tp at 0 was left
        // out.
        if (parser.allowChild(-1, 1)) {
          return amt = new ActiveOrHistoricCurrencyAndAmount();
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 1 is Amt, the last mandatory child.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
  }
}
