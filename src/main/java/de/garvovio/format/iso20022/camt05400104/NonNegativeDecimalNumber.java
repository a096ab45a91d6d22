/*
 * Decimal element that, after the base class reads the number, rejects negatives and values with
 * too many digits.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class NonNegativeDecimalNumber extends DecimalElement {
  private static final long serialVersionUID = 1L;


  public NonNegativeDecimalNumber(BigDecimal value) {
    super(value);
  }

  public NonNegativeDecimalNumber() {
    super();
  }

  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Zero itself passes because the bound is inclusive, while -0.5 fails. The casts below assume
    // the parser is the decimal element's own Parser type.
    checkMinInclusive(MIN_INCLUSIVE);
    ((Parser)parser).checkFractionDigits(17);
    ((Parser)parser).checkTotalDigits(18);
  }
}
