/*
 * String element for a person identification scheme code, limited to 1 to 4 characters once the
 * base class has handled the element end.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Person identification scheme, as published in an external person identification scheme code list.
 * 
 */
public class ExternalPersonIdentification1Code extends SimpleStringElement {
   
   private static final long serialVersionUID = 1L;
   
   public ExternalPersonIdentification1Code(String value) {
      super(value);
   }
   
   public ExternalPersonIdentification1Code() { }
   
   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // Two bounds are checked in turn: "" fails this one, "ABCDE" fails the next, and "AB" passes
      // both. Each failure reports the parser's current location.
      if (value.length() < 1) {
         throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
      }
      if (value.length() > 4) {
         throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
      }
   }
}
