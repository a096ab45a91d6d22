/*
 * String element for a purpose code of 1 to 4 characters, checked after the base class's end
 * handling.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Purpose, in a coded form, as published in an external purpose code list.
 * 
 */
public class ExternalPurpose1Code extends SimpleStringElement {
   
   private static final long serialVersionUID = 1L;
   
   public ExternalPurpose1Code(String value) {
      super(value);
   }
   
   public ExternalPurpose1Code() { }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // With a length of 0 the value fails here; with a length of 5 it fails below. Lengths from 1
      // to 4, for example "ABCD", pass without an error.
      if (value.length() < 1) {
         throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
      }
      if (value.length() > 4) {
         throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
      }
   }
}
