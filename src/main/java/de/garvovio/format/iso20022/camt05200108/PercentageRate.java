/*
 * Decimal percentage value that is checked for at most 10 fraction digits and 11 total digits
 * after the base class has read it.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class PercentageRate extends DecimalElement {
  private static final long serialVersionUID = 1L;

  public PercentageRate(BigDecimal value) {
    super(value);
  }
  public PercentageRate() {}

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base handling runs first, then the digit limits. The cast expects this package's Parser.
    // With 10 fraction digits only one digit fits before the point, as in 1.2345678901.
    super.endElement(parser);
    ((Parser)parser).checkFractionDigits(10);
    ((Parser)parser).checkTotalDigits(11);
  }
}
