/*
 * Decimal amount element whose value is checked, once parsing of the element ends, against a
 * minimum of zero, five fraction digits and eighteen total digits.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType extends DecimalElement
{
  private static final long serialVersionUID = 1L;
  
  public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value) {
    super(value);
  }

  public ActiveOrHistoricCurrencyAndAmount_SimpleType() {}
  
  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal(
      "0");

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // These checks follow super.endElement. Zero passes the inclusive minimum, while -0.01 does
    // not.
    checkMinInclusive(MIN_INCLUSIVE);
    ((Parser) parser).checkFractionDigits(5);
    ((Parser) parser).checkTotalDigits(18);
  }
}
