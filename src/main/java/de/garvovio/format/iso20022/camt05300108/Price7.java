/*
 * Pairs a price type with a price value, and neither has a setter, so both come from the
 * two-argument constructor or from parsing. createChild accepts Tp at position 0 and Val at
 * position 1, endElement runs the mandatory check up to position 1, and printValue writes them in
 * that order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Price7
 *
 */
public class Price7 extends EbicsElement {
   private static final long serialVersionUID = 1L;
   private YieldedOrValueType1Choice tp;
      public YieldedOrValueType1Choice getTp()
      {
         return tp;
      }
      
   private PriceRateOrAmount3Choice val;
      public PriceRateOrAmount3Choice getVal()
      {
         return val;
      }
      
   public Price7(YieldedOrValueType1Choice tp, PriceRateOrAmount3Choice val)
   {
      this.tp = tp;
      this.val = val;
   }
   
   public Price7()
   {
   }
   
   protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
   {
      if (parser.isParentUri(uri)) {
         if ("Tp".equals(localName) && parser.allowChild(0)) {
            return tp = new YieldedOrValueType1Choice();
         }
         if ("Val".equals(localName) && parser.allowChild(1)) {
            return val = new PriceRateOrAmount3Choice();
         }
      }
      return null;
   }
   
   protected void endElement(ElementParser parser)
      throws SAXException
   {
      // Position 1 is Val, the later of the two children.
      parser.checkLastMandatory(1);
   }
   
   protected void printValue(EbicsPrintStream ps)
   {
      ps.printElement(null, "Tp", tp);
      ps.printElement(null, "Val", val);
   }
   
}
