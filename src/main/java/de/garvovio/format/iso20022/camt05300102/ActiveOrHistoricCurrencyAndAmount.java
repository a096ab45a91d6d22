/*
 * Adds a currency code to the non-negative decimal amount of its parent type, written and read as
 * the Ccy attribute of the amount element.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount extends ActiveOrHistoricCurrencyAndAmount_SimpleType
{
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyCode ccy;

  public ActiveOrHistoricCurrencyCode getCcy() {
    return ccy;
  }

  public ActiveOrHistoricCurrencyAndAmount(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
    super(value);
    this.ccy = ccy;
  }
  
  public ActiveOrHistoricCurrencyAndAmount() {}

  @Override
  protected void addAttributes(EbicsPrintStream ps)
  {
    super.addAttributes(ps);
    ps.addAttribute("Ccy", ccy);
  }
  
  @Override
  protected void setAttributes(EbicsAttributes attributes) throws SAXException
  {
    super.setAttributes(attributes);
    // A fresh code object is created on every parse and handed to setMandatoryValue, so any
    // earlier ccy is replaced by the parsed attribute.
    attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
  }
}
