/*
 * Decimal element that, once parsed, must have no fraction digits and at most 18 digits in total,
 * checked through the parser cast to DecimalElement.Parser.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class Number extends DecimalElement
{
  private static final long serialVersionUID = 1L;
  
  public Number(BigDecimal value) { super(value); }
  
  
  public Number() {}
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException { super.endElement(parser);
    ((DecimalElement.Parser)parser).checkFractionDigits(0);
    ((DecimalElement.Parser)parser).checkTotalDigits(18);
  }
}
