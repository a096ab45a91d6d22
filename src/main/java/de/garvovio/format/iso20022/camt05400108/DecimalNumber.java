/*
 * A decimal value that, on top of the base element's own end-of-element handling, limits input to
 * 17 fraction digits and 18 digits in total.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends de.garvovio.ebics.schema.DecimalElement {

  private static final long serialVersionUID = 1L;

  public DecimalNumber(BigDecimal decimal) {
    super(decimal);
  }

  public DecimalNumber() {
    super();
  }

  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((de.garvovio.ebics.schema.DecimalElement.Parser)parser).checkFractionDigits(17);
    ((de.garvovio.ebics.schema.DecimalElement.Parser)parser).checkTotalDigits(18);
  }
}
