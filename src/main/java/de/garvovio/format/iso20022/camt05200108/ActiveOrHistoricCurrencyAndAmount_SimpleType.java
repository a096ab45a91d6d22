/*
 * Defines a non-negative decimal amount element: the DecimalElement base supplies the value
 * handling, and endElement adds range and digit checks once the element closes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyAndAmount_SimpleType 
       extends DecimalElement 
{
  private static final long serialVersionUID = 1L;

  public ActiveOrHistoricCurrencyAndAmount_SimpleType(BigDecimal value)
  {
    super(value);
  }

  public ActiveOrHistoricCurrencyAndAmount_SimpleType()
  {
  }

  /**
   * Built from the string "0", so this BigDecimal has scale 0; it is passed as the lower bound to
   * checkMinInclusive.
   */
  private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0");

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    // The base endElement runs first. Then the bound is checked, and the limits 5 and 18 go to the
    // parser after a cast to DecimalElement.Parser; a parser of any other type makes the cast
    // throw ClassCastException.
    super.endElement(parser);
    checkMinInclusive(MIN_INCLUSIVE);
    ((DecimalElement.Parser)parser).checkFractionDigits(5);
    ((DecimalElement.Parser)parser).checkTotalDigits(18);
  }
  
}
