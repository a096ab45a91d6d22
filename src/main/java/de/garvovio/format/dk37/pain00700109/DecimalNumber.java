/*
 * Wraps a decimal value and, once parsed, limits it through this package's Parser to at most 17
 * fraction digits and 18 digits in total.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {
  private static final long serialVersionUID = 1L;

  public DecimalNumber(BigDecimal value) {
    super(value);
  }

  public DecimalNumber() {
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((Parser) parser).checkFractionDigits(17);
    ((Parser) parser).checkTotalDigits(18);
  }
}
