/*
 * Decimal value element that checks its digit limits after the base class has finished parsing the
 * value.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement
{
  private static final long serialVersionUID = 1L;

  public DecimalNumber(BigDecimal value)
  {
    super(value);
  }

  public DecimalNumber()
  {
    super();
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // The casts need the parser to be this package's Parser; the limits are 17 fraction digits and
    // 18 total digits.
    super.endElement(parser);
    ((Parser) parser).checkFractionDigits(17);
    ((Parser) parser).checkTotalDigits(18);
  }
}
