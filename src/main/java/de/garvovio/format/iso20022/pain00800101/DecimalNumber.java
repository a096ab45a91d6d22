package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Type : DecimalNumber<br>
 * A number with at most 18 digits, of which at most 17 are fractional.<br>
 * 
 * </p>
 */
public class DecimalNumber extends DecimalElement {
  private static final long serialVersionUID = 1L;

  public DecimalNumber(BigDecimal value) {
    super(value);
  }

  public DecimalNumber() {
  }

  /**
   * 1234567890.12345678 has 18 digits in all and passes; one more digit anywhere fails
   * checkTotalDigits.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The parent class parses the value first; the digit limits are then checked on it. For
    // example, 12.5 passes, while a value with 18 fractional digits fails the limit of 17.
    super.endElement(parser);
    ((Parser) parser).checkFractionDigits(17);
    ((Parser) parser).checkTotalDigits(18);
  }
}
