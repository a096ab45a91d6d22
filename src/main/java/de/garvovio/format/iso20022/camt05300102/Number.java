/*
 * Holds a decimal element value and, when parsing of it ends, passes 0 to the parser's
 * fraction-digit check and 18 to its total-digit check.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class Number extends DecimalElement {

  private static final long serialVersionUID = 1L;

  public Number( BigDecimal value ) { super( value ); }

  public Number() { super(); }

  @Override
  protected void endElement( ElementParser parser ) throws SAXException {
    super.endElement(parser);
    ((Parser)parser).checkFractionDigits(0);
    ((Parser)parser).checkTotalDigits(18);
  }


}
