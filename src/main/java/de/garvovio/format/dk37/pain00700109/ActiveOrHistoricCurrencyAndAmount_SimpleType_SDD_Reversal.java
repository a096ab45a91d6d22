/*
 * A decimal amount whose checks, run when its element ends, keep it between 0.01 and 999999999.99
 * with at most 2 fraction digits and at most 18 digits in total.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType_SDD_Reversal extends DecimalElement {

  private static final long serialVersionUID = 1L;

  public ActiveOrHistoricCurrencyAndAmount_SimpleType_SDD_Reversal(BigDecimal value) {
    super(value);
  }
  public ActiveOrHistoricCurrencyAndAmount_SimpleType_SDD_Reversal() {
  }

//<xs:restriction base="xs:decimal">
//    <xs:totalDigits value="18"/>
//    <xs:fractionDigits value="2"/>
//    <xs:minInclusive value="0.01"/>
//    <xs:maxInclusive value="999999999.99"/>
//  </xs:restriction>
  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");
  private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999.99");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Base handling runs first, then the two bounds, then the digit counts. For example, 0.005 is
    // below the minimum, 1000000000.00 is above the maximum, and 12.345 has three fraction digits.
    super.endElement(parser);
    checkMinInclusive(MIN_INCLUSIVE);
    checkMaxInclusive(MAX_INCLUSIVE);
    ((Parser)parser).checkFractionDigits(2);
    ((Parser)parser).checkTotalDigits(18);
  }

}
