/*
 * A decimal amount element that, after the base class's end handling, must be at least zero, with
 * at most five fraction digits and eighteen digits in total.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * fractionDigits=5 and minInclusive=0 and totalDigits=18
 */
public class ImpliedCurrencyAndAmount
    extends DecimalElement
{
  private static final long serialVersionUID = 1L;

  public ImpliedCurrencyAndAmount(
      BigDecimal value)
  {
    super(value);
  }

  public ImpliedCurrencyAndAmount()
  {
    super();
  }

  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

  @Override
  protected void endElement(
      ElementParser parser)
      throws SAXException
  {
    super.endElement(parser);
    // Example: 12.34567 has five fraction digits and seven in total and fits; 0.123456 has six
    // fraction digits and does not.
    this.checkMinInclusive(MIN_INCLUSIVE);
    ((Parser) parser).checkFractionDigits(5);
    ((Parser) parser).checkTotalDigits(18);

  }
}
