/*
 * A string element whose text is checked against a fixed set of four codes once the element has
 * been read. Any other value stops parsing with a SAXException.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class SequenceType1Code extends SimpleStringElement {
   private static final long serialVersionUID = 1L;

   public SequenceType1Code(String value) {
      super(value);
   }

   public SequenceType1Code() {
   }

   private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
   static {
      ALLOWED_VALUES.add("FNAL");
      ALLOWED_VALUES.add("FRST");
      ALLOWED_VALUES.add("OOFF");
      ALLOWED_VALUES.add("RCUR");
   }

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The superclass call runs first, so value holds the element's text before the check. A
      // value given to the String constructor is not checked here.
      super.endElement(parser);
      if (!ALLOWED_VALUES.contains(value)) {
         throw new SAXException("Value '" + value + "' not allowed");
      }
   }
}
