/*
 * A string element whose text must be one of three fixed codes. The code is checked when the
 * element ends, and a SAXException is thrown for anything else.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ServiceLevel1Code extends SimpleStringElement {
   private static final long serialVersionUID = 1L;

   public ServiceLevel1Code(String value) {
      super(value);
   }

   public ServiceLevel1Code() {
   }

   private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
   static {
      ALLOWED_VALUES.add("PRPT");
      ALLOWED_VALUES.add("SDVA");
      ALLOWED_VALUES.add("SEPA");
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // HashSet.contains compares with String.equals, so the match is exact and case-sensitive:
      // "SEPA" passes, while "sepa" throws.
      super.endElement(parser);
      if (!ALLOWED_VALUES.contains(value)) {
         throw new SAXException("Value '" + value + "' not allowed");
      }
   }
}
