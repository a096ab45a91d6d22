/*
 * Decimal amount that carries a mandatory currency attribute "Ccy". The value and its range and
 * digit checks come from the superclass. This class adds the attribute on the write path
 * (addAttributes) and on the read path (setAttributes).
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsAttributes;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

//  <complexType name="GBIC.ActiveOrHistoricCurrencyAndAmount">
public class ActiveOrHistoricCurrencyAndAmount_GBIC extends ActiveOrHistoricCurrencyAndAmount_SimpleType {

  private static final long serialVersionUID = 1L;

  //   <attribute name="Ccy" type="ActiveOrHistoricCurrencyCode" use="required"/>
  private ActiveOrHistoricCurrencyCode ccy;

  public ActiveOrHistoricCurrencyCode getCcy() {
    return ccy;
  }
  //   </attribute>

  public ActiveOrHistoricCurrencyAndAmount_GBIC(BigDecimal value, ActiveOrHistoricCurrencyCode ccy) {
    super(value);
    this.ccy = ccy;
  }

  // Constructor taking no argument, typically used for parsing.
  public ActiveOrHistoricCurrencyAndAmount_GBIC() {
  }

  @Override
  protected void addAttributes(EbicsPrintStream ps) {
    super.addAttributes(ps);
    // The superclass's attributes are written before Ccy. ccy comes from the two-argument
    // constructor or from setAttributes.
    ps.addAttribute("Ccy", ccy);
  }

  @Override
  protected void setAttributes(EbicsAttributes attributes) throws SAXException {
    super.setAttributes(attributes);
    // The field is given a fresh empty code before setMandatoryValue runs, so getCcy returns the
    // object that the parser fills. Each call replaces any earlier ccy.
    attributes.setMandatoryValue("Ccy", ccy = new ActiveOrHistoricCurrencyCode());
  }
  //  </complexType>
}
