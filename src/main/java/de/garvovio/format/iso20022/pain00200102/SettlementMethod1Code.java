/*
 * A string element limited to four fixed codes. The text is validated when the element ends, and a
 * SAXException names any rejected value.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class SettlementMethod1Code extends SimpleStringElement {
   private static final long serialVersionUID = 1L;

   public SettlementMethod1Code(String value) {
      super(value);
   }

   public SettlementMethod1Code() {
   }

   private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
   static {
      ALLOWED_VALUES.add("CLRG");
      ALLOWED_VALUES.add("COVE");
      ALLOWED_VALUES.add("INDA");
      ALLOWED_VALUES.add("INGA");
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The check sits after the superclass call in endElement, so it applies only to values read
      // from XML. The String constructor stores a value without checking it.
      super.endElement(parser);
      if (!ALLOWED_VALUES.contains(value)) {
         throw new SAXException("Value '" + value + "' not allowed");
      }
   }
}
