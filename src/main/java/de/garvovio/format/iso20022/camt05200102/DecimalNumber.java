/*
 * Decimal element that, when it closes, adds digit limits to the base decimal handling: at most 17
 * fraction digits and 18 digits in total.
 */
package de.garvovio.format.iso20022.camt05200102;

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
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    ((Parser) parser).checkFractionDigits(17);
    ((Parser) parser).checkTotalDigits(18);
  }
}
