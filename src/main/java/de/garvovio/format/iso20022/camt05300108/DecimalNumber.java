/*
 * A decimal element whose parsed value is checked against digit limits when its tag closes.
 */
package de.garvovio.format.iso20022.camt05300108;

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
    super();
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base end handling runs first. The casts that follow require a DecimalElement.Parser and
    // throw ClassCastException for any other parser, before the limits of 17 fraction digits and
    // 18 total digits are applied.
    super.endElement(parser);
    ((DecimalElement.Parser) parser).checkFractionDigits(17);
    ((DecimalElement.Parser) parser).checkTotalDigits(18);
  }

}
