/*
 * Decimal rate element that adds digit limits on top of the DecimalElement parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class BaseOneRate extends DecimalElement {

  private static final long serialVersionUID = 1L;
  
  public BaseOneRate(BigDecimal value) {
    super(value);
  }
  
  public BaseOneRate() {
    super();
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Base parsing runs first; then the value is limited to 10 fraction digits and 11 total
    // digits, so 1.2345678901 passes.
    super.endElement(parser);
    
    ((DecimalElement.Parser)parser).checkFractionDigits(10);
    ((DecimalElement.Parser)parser).checkTotalDigits(11);
  }
  
}
