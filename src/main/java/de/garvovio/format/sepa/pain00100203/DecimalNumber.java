/*
 * Decimal element that adds digit limits after the base class has finished its own end-of-element
 * handling.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

public class DecimalNumber extends DecimalElement {
   
   private static final long serialVersionUID = 1L;
   
   public DecimalNumber(BigDecimal value) {
      super(value);
   }
   
   public DecimalNumber() { }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The base handling runs first. Both checks then cast the parser to DecimalElement.Parser,
      // which throws ClassCastException for any other parser type, and apply limits of 17 fraction
      // digits and 18 total digits.
      super.endElement(parser);
      ((DecimalElement.Parser) parser).checkFractionDigits(17);
      ((DecimalElement.Parser) parser).checkTotalDigits(18);
   }
}
