/*
 * A decimal element limited to whole numbers. On close, after the superclass has run, it passes 0
 * as the fraction-digit limit and 18 as the total-digit limit to the package's Parser, so 1.5
 * exceeds the fraction limit and a 19-digit integer exceeds the total.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class Number extends DecimalElement {
  private static final long serialVersionUID = 1L;


  public Number(BigDecimal value) {
    super(value);
  }

  public Number() {
    super();
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((Parser)parser).checkFractionDigits(0);
    ((Parser)parser).checkTotalDigits(18);
  }
}
