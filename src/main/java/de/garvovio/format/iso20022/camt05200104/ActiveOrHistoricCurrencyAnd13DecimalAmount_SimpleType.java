/*
 * Has the same lower bound of 0 as the other amount types, but fraction digits are checked against
 * 13 instead of 5 and total digits still against 18. All three checks run when the element ends.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType extends DecimalElement {
  
  private static final long serialVersionUID = 1L;
  public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType(BigDecimal value) {
    super(value);
  }
  public ActiveOrHistoricCurrencyAnd13DecimalAmount_SimpleType() {
  }
  /**
   * Inclusive bound: 0 itself is accepted, and any negative value fails.
   */
  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    checkMinInclusive(MIN_INCLUSIVE);
    ((Parser)parser).checkFractionDigits(13);
    ((Parser)parser).checkTotalDigits(18);
  }
}
