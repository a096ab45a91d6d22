/*
 * Holds a discount amount with an optional type choice Tp and a required amount Amt; the non-empty
 * constructor takes Amt, and Tp has a setter. While parsing, createChild creates a fresh child for
 * each recognised name, stores it and returns it to be filled. endElement runs the mandatory check
 * with 1, the place of Amt. printValue writes Tp before Amt.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountAndType1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private de.garvovio.format.iso20022.camt05400108.DiscountAmountType1Choice tp;
  private de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyAndAmount amt;

  public DiscountAmountAndType1(de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }

  public DiscountAmountAndType1() {
    super();
  }

  public de.garvovio.format.iso20022.camt05400108.DiscountAmountType1Choice getTp() {
    return this.tp;
  }

  public void setTp(de.garvovio.format.iso20022.camt05400108.DiscountAmountType1Choice value) {
    this.tp = value;
  }

  public de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyAndAmount getAmt() {
    return this.amt;
  }

  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    if (parser.isParentUri(namespaceURI)) {
      if ("Tp".equals(localName) && parser.allowChild(0)) {
        this.tp = new de.garvovio.format.iso20022.camt05400108.DiscountAmountType1Choice();
        return this.tp;
      } else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
        this.amt = new de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyAndAmount();
        return this.amt;
      }
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "Amt", this.amt);
  }
}
