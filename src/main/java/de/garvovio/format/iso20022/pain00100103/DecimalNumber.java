/*
 * Holds a decimal value and adds digit limits once the element has been parsed.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {
  private static final long serialVersionUID = 1L;

  public DecimalNumber(BigDecimal value) {
    super(value);
  }
  public DecimalNumber() {}

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base class completes the element first. Then the parser, cast to Parser, is given limits
    // of 17 fraction digits and 18 total digits.
    super.endElement(parser);
    ((Parser)parser).checkFractionDigits(17);
    ((Parser)parser).checkTotalDigits(18);
  }

}
