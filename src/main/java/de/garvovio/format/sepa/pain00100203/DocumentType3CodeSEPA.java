/*
 * String element whose content must match one entry of a fixed code set, checked when the element
 * ends.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Specifies the nature, purpose, type or use of a document.
 * 
 */
public class DocumentType3CodeSEPA extends SimpleStringElement {
   
   private static final long serialVersionUID = 1L;
   
   public DocumentType3CodeSEPA(String value) {
      super(value);
   }
   
   public DocumentType3CodeSEPA() { }
   
   /**
    * All values the content may take.
    */
   private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
   static {
      ALLOWED_VALUES.add("SCOR");
   }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      // The base handling runs before the set lookup. Any value not in the set, including null,
      // raises a SAXParseException that carries the parser's locator.
      super.endElement(parser);
      // enumeration check
      if (!ALLOWED_VALUES.contains(value)) {
         throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
      }
   }
}
