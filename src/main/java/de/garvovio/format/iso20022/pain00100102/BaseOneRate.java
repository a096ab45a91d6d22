/*
 * Holds a decimal rate element that, when it closes, the parser checks with a fraction-digit limit
 * of 10 and a total-digit limit of 11.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate
  extends DecimalElement
{
  private static final long serialVersionUID = 1L;

  public BaseOneRate(BigDecimal value)
  {
    super(value);
  }

  public BaseOneRate()
  {
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // The superclass runs first, then both limits; with 10 fraction digits used, a total of 11
    // leaves room for one integer digit.
    super.endElement(parser);
    ((DecimalElement.Parser)parser).checkFractionDigits(10);
    ((DecimalElement.Parser)parser).checkTotalDigits(11);
  }
}
