/*
 * Decimal amount that is checked, once its element ends, to be at least 0. Its fraction digits are
 * then checked against 5 and its total digits against 18.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveCurrencyAndAmount_SimpleType extends DecimalElement {
  
  private static final long serialVersionUID = 1L;
  public ActiveCurrencyAndAmount_SimpleType(BigDecimal value) {
    super(value);
  }
  public ActiveCurrencyAndAmount_SimpleType() {
  }
  /**
   * Inclusive bound: 0 passes and -0.01 fails.
   */
  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    checkMinInclusive(MIN_INCLUSIVE);
    ((Parser)parser).checkFractionDigits(5);
    ((Parser)parser).checkTotalDigits(18);
  }
}
