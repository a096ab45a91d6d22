/*
 * Decimal quantity element that, after the base class's own end-of-element handling, limits the
 * parsed number to at most 17 fraction digits and 18 digits in total, both checked through the
 * package's Parser.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.ElementParser;

import java.math.BigDecimal;

import org.xml.sax.SAXException;

/**
 * Number of units of an instrument.
 * 
 */
public class DecimalNumber extends DecimalElement {
   private static final long serialVersionUID = 1L;

   public DecimalNumber(BigDecimal value) {
      super(value);
   }
   public DecimalNumber() {}

   // ------------------------------------------------------------------------

   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);

      ((Parser)parser).checkFractionDigits(17);
      ((Parser)parser).checkTotalDigits(18);
   }
}
