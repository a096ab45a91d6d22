/*
 * Non-negative decimal amount: at the end of the element the value must be at least 0, with
 * fraction digits checked against 5 and total digits against 18.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {
  
  private static final long serialVersionUID = 1L;
  public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
    super(value);
  }
  public ActiveOrHistoricCurrencyAndAmount_SimpleType() {
  }
  /**
   * Inclusive bound: 0 is allowed and -1 is rejected.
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
