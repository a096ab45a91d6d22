/*
 * Holds a contact-method code as text and, once parsing of the element ends, rejects any value
 * outside a fixed set of five four-letter codes.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * PreferredContactMethod1Code
 *
 */
public class PreferredContactMethod1Code extends SimpleStringElement {
   private static final long serialVersionUID = 1L;
   public PreferredContactMethod1Code(String value)
   {
      super(value);
   }
   
   public PreferredContactMethod1Code()
   {
   }
   
   protected void endElement(ElementParser parser)
      throws SAXException
   {
      // Calls the parent's end handling before the check below reads value.
      super.endElement(parser);
      // The comparison is exact and case sensitive. A null value also fails, since
      // HashSet.contains returns false for null when no null was added. The check runs only here,
      // during parsing.
      if (!ALLOWED_VALUES.contains(value)) {
         throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
      }
   }
   
   /**
    * Static initialisation fills the set when the class loads, before any endElement call can read
    * it.
    */
   private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
   static {
      ALLOWED_VALUES.add("CELL");
      ALLOWED_VALUES.add("FAXX");
      ALLOWED_VALUES.add("LETT");
      ALLOWED_VALUES.add("MAIL");
      ALLOWED_VALUES.add("PHON");
   }
}
