/*
 * Non-negative decimal amount, checked against its range and digit limits once the element has
 * been parsed.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAndAmount extends DecimalElement {
    private static final long serialVersionUID = 1L;
    public ImpliedCurrencyAndAmount(BigDecimal value) {
      super(value);
    }
    public ImpliedCurrencyAndAmount() {
    }
  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Zero is allowed and negatives are not. With at most 5 fraction digits and 18 total digits,
    // 12.34567 passes, 12.345678 fails on fraction digits, and -1 fails the minimum.
    checkMinInclusive(MIN_INCLUSIVE);
    ((DecimalElement.Parser) parser).checkFractionDigits(5);
    ((DecimalElement.Parser) parser).checkTotalDigits(18);
  }
}
