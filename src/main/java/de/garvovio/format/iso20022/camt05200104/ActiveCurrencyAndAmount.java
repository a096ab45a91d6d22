/*
 * Adds a required Ccy attribute of type ActiveCurrencyCode to the non-negative decimal amount of
 * its parent type. Printing writes Ccy after the base attributes, and parsing reads it after them.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount extends ActiveCurrencyAndAmount_SimpleType {
  
  private static final long serialVersionUID = 1L;
  private ActiveCurrencyCode ccy;
  public ActiveCurrencyCode getCcy() {
    return ccy;
  }
  public ActiveCurrencyAndAmount(BigDecimal value, ActiveCurrencyCode Ccy) {
    super(value);
    this.ccy = Ccy;
  }
  public ActiveCurrencyAndAmount() {
  }
  @Override
  protected void addAttributes(EbicsPrintStream ps) {
    super.addAttributes(ps);
    ps.addAttribute("Ccy", ccy);
  }
  @Override
  protected void setAttributes(EbicsAttributes attributes) throws SAXException {
    super.setAttributes(attributes);
    // A fresh code object is created on every read, so a value from an earlier parse is replaced
    // rather than reused.
    ccy = new ActiveCurrencyCode();
    attributes.setMandatoryValue("Ccy", ccy);
  }
}
