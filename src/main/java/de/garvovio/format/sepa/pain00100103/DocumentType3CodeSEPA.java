/*
 * Document type code element that accepts only the value SCOR, checked when the element closes.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Document type code.
 * 
 * Allowed: SCOR
 */
public class DocumentType3CodeSEPA extends SimpleStringElement {
   private static final long serialVersionUID = 1L;

   public DocumentType3CodeSEPA(String value) {
      super(value);
   }
   public DocumentType3CodeSEPA() {}

   // ------------------------------------------------------------------------

   private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

   static {
      // The set holds this one entry, filled once when the class loads.
      ALLOWED_VALUES.add("SCOR");
   }

   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // The comparison is exact and case-sensitive, so scor fails. The exception carries the
      // parser's locator to mark the error position.
      if (!ALLOWED_VALUES.contains(value)) {
         throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
      }
   }
}
