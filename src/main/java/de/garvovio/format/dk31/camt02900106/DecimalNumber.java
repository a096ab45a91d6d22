/*
 * Decimal value type that adds digit limits, checked when its element closes, on top of the checks
 * in DecimalElement.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {

  private static final long serialVersionUID = 1L;

  public DecimalNumber(BigDecimal value) {
    super(value);
  }
  
  public DecimalNumber() {
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base check runs first. The casts below assume the parser passed here is a
    // DecimalElement.Parser, and they throw ClassCastException otherwise.
    super.endElement(parser);
    ((DecimalElement.Parser)parser).checkFractionDigits(17);
    ((DecimalElement.Parser)parser).checkTotalDigits(18);
  }
}
