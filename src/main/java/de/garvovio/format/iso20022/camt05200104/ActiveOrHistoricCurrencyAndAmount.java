/*
 * Amount whose Ccy attribute holds an ActiveOrHistoricCurrencyCode. It builds on a parent type
 * that checks the value against a minimum of 0, 5 fraction digits and 18 total digits. The
 * attribute is printed after the parent's attributes and read after them.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType {
  
  private static final long serialVersionUID = 1L;
  private ActiveOrHistoricCurrencyCode ccy;
  public ActiveOrHistoricCurrencyCode getCcy() {
    return ccy;
  }
  public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode Ccy) {
    super(value);
    this.ccy = Ccy;
  }
  public ActiveOrHistoricCurrencyAndAmount() {
  }
  @Override
  protected void addAttributes(EbicsPrintStream ps) {
    super.addAttributes(ps);
    ps.addAttribute("Ccy", ccy);
  }
  @Override
  protected void setAttributes(EbicsAttributes attributes) throws SAXException {
    super.setAttributes(attributes);
    // Created anew on each read so that no code from an earlier parse survives.
    ccy = new ActiveOrHistoricCurrencyCode();
    attributes.setMandatoryValue("Ccy", ccy);
  }
}
