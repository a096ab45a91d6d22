/*
 * Adds a Ccy attribute, typed to the EUR-only currency code, on top of the ranged decimal amount
 * it extends. When printing, the base attributes are written first and then Ccy. When parsing, the
 * base attributes are read first and then a new currency code is filled from Ccy through
 * setMandatoryValue.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SDD_Reversal
          extends ActiveOrHistoricCurrencyAndAmount_SimpleType_SDD_Reversal {

  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyCode_SDD_Reversal ccy;

  public ActiveOrHistoricCurrencyCode_SDD_Reversal getCcy() {
    return ccy;
  }

  public ActiveOrHistoricCurrencyAndAmount_SDD_Reversal(BigDecimal value, ActiveOrHistoricCurrencyCode_SDD_Reversal ccy) {
    super(value);
    this.ccy = ccy;
  }
  public ActiveOrHistoricCurrencyAndAmount_SDD_Reversal() {
  }

  @Override
  protected void addAttributes(EbicsPrintStream ps) {
    super.addAttributes(ps);
    ps.addAttribute("Ccy", ccy);
  }

  @Override
  protected void setAttributes(EbicsAttributes attributes) throws SAXException {
    super.setAttributes(attributes);
    // The new code object is stored in the field within the same expression, so the value
    // setMandatoryValue puts into it is the one getCcy later returns.
    attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode_SDD_Reversal());
  }

}
