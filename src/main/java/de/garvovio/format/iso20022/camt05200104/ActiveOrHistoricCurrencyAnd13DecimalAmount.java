/*
 * Pairs a non-negative decimal amount, checked against 13 fraction digits by its parent type, with
 * a required Ccy attribute of type ActiveOrHistoricCurrencyCode. Printing adds Ccy after the base
 * attributes, and parsing reads Ccy after them.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount extends ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType {
  
  private static final long serialVersionUID = 1L;
  private ActiveOrHistoricCurrencyCode ccy;
  public ActiveOrHistoricCurrencyCode getCcy() {
    return ccy;
  }
  public ActiveOrHistoricCurrencyAnd13DecimalAmount(BigDecimal value, ActiveOrHistoricCurrencyCode Ccy) {
    super(value);
    this.ccy = Ccy;
  }
  public ActiveOrHistoricCurrencyAnd13DecimalAmount() {
  }
  @Override
  protected void addAttributes(EbicsPrintStream ps) {
    super.addAttributes(ps);
    ps.addAttribute("Ccy", ccy);
  }
  @Override
  protected void setAttributes(EbicsAttributes attributes) throws SAXException {
    super.setAttributes(attributes);
    // A new object replaces any earlier code on every parse before setMandatoryValue fills it from
    // the Ccy attribute.
    ccy = new ActiveOrHistoricCurrencyCode();
    attributes.setMandatoryValue("Ccy", ccy);
  }
}
