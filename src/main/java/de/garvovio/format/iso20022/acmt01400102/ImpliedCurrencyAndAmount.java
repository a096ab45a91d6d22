/*
 * A decimal amount element whose endElement applies a lower bound and digit-count limits once the
 * base class has read the number.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/** Betrag */
public class ImpliedCurrencyAndAmount extends DecimalElement {
  private static final long serialVersionUID = 1L;
  public ImpliedCurrencyAndAmount(BigDecimal value) { super(value); }
  public ImpliedCurrencyAndAmount() {}
  
  private final static BigDecimal MIN_INCLUSIVE = new BigDecimal("0");
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Bound 0 is inclusive. After it, the parser is cast to Parser to apply a fraction-digit limit
    // of 5, then a total-digit limit of 18.
    checkMinInclusive(MIN_INCLUSIVE);
    ((Parser) parser).checkFractionDigits(5);
    ((Parser) parser).checkTotalDigits(18);
  }
  
}
