/*
 * Purpose code element whose text must be 1 to 4 characters long, checked after the base
 * end-of-element handling.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Purpose of the credit transfer.
 * 
 */
public class ExternalPurpose1Code extends SimpleStringElement {
   private static final long serialVersionUID = 1L;

   public ExternalPurpose1Code(String value) {
      super(value);
   }
   
   public ExternalPurpose1Code() {}

   // ------------------------------------------------------------------------
   
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // An empty value fails here, and a value such as ABCDE with 5 characters fails the next
      // test; ABCD passes. Both failures throw SAXParseException with the parser's locator.
      if (value.length() < 1) {
         throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
      }
      if (value.length() > 4) {
         throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
      }
   }
}
