/*
 * Wraps a decimal value whose end handling caps it at 18 total digits, of which at most 17 may be
 * fraction digits, checked by the parser when the element closes.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement{
	private static final long serialVersionUID = 1L;

/**
   * Konstruktor for DecimalNumber.
   */
  public DecimalNumber(BigDecimal value) {
    super(value);
  }

  /**
   * Konstruktor for DecimalNumber. Bitte setzen Sie value selbst.
   */
  public DecimalNumber() {
    super();
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base end handling runs first, and only then are the digit limits checked.
    super.endElement(parser);
    ((DecimalElement.Parser) parser).checkFractionDigits(17);
    ((DecimalElement.Parser) parser).checkTotalDigits(18);
  }
}
