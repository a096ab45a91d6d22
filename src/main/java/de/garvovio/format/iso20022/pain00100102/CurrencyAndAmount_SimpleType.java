/*
 * Decimal amount type that, when its element ends, checks the value against a minimum of zero and
 * against limits of 5 fraction digits and 18 total digits.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class CurrencyAndAmount_SimpleType
  extends DecimalElement
{
  private static final long serialVersionUID = 1L;

  public CurrencyAndAmount_SimpleType(final BigDecimal value)
  {
    super(value);
  }

  public CurrencyAndAmount_SimpleType()
  {
    // nothing
  }

  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

  @Override
  protected void endElement(final ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Zero passes the minimum and -0.01 does not. The casts that follow require the parser to be a
    // DecimalElement.Parser. Read as XML Schema fractionDigits and totalDigits, 12.34567 fits,
    // while 1.234567 has six fraction digits.
    checkMinInclusive(MIN_INCLUSIVE);
    ((de.garvovio.ebics.schema.DecimalElement.Parser) parser).checkFractionDigits(5);
    ((de.garvovio.ebics.schema.DecimalElement.Parser) parser).checkTotalDigits(18);
  }
}
