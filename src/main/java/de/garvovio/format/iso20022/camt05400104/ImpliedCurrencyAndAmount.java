/*
 * A decimal amount with no currency attribute. After the superclass parses the value, endElement
 * requires it to be zero or more, with at most 5 fraction digits and 18 digits in total.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAndAmount extends DecimalElement {

  private static final long serialVersionUID = 1L;

  public ImpliedCurrencyAndAmount(BigDecimal value) {
    super(value);
  }

  public ImpliedCurrencyAndAmount() { }
  
  private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Runs first so the value exists before the range and digit checks read it.
    super.endElement(parser);
    
    checkMinInclusive(MIN_INCLUSIVE);
    
    ((DecimalElement.Parser) parser).checkFractionDigits(5);
    ((DecimalElement.Parser) parser).checkTotalDigits(18);
  }
}
