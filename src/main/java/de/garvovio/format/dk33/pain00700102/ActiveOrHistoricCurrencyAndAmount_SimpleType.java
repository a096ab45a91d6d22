/*
 * Decimal element that, once parsed, checks that its value lies between 0.01 and 999999999.99
 * inclusive and has at most 2 fraction digits and 18 digits in total.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

//  <simpleType name="ActiveOrHistoricCurrencyAndAmount_SimpleType">
public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement {

  private static final long serialVersionUID = 1L;

  /**
   * This constructor applies none of the bounds below; they are checked only in endElement while
   * parsing.
   */
  public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
    super(value);
  }

  // Constructor taking no argument, typically used for parsing.
  public ActiveOrHistoricCurrencyAndAmount_SimpleType() {
  }

  //   <minInclusive value="0.01"/>
  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");

  //   <maxInclusive value="999999999.99"/>
  private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The superclass's end handling runs first, then the checks run in order: minimum, maximum,
    // fraction digits, total digits. For example, 0.01 and 999999999.99 pass both bounds, 0.00
    // fails the minimum, 1000000000.00 fails the maximum, and 1.005 is in range but has three
    // fraction digits.
    super.endElement(parser);
    checkMinInclusive(MIN_INCLUSIVE);
    checkMaxInclusive(MAX_INCLUSIVE);
    ((Parser)parser).checkFractionDigits(2);
    ((Parser)parser).checkTotalDigits(18);
  }
  //  </simpleType>
}
