/*
 * Text element whose content must be between 1 and 1025 characters long; the length is checked
 * when the element closes.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max1025Text extends SimpleStringElement {

   private static final long serialVersionUID = 1L;

   public Max1025Text(String value) {
      super(value);
   }

   public Max1025Text() {}

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // Length counts Java chars. An empty text fails here and 1026 chars fail the next check;
      // both errors carry the parser's locator for the position.
      if (value.length() < 1)
         throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
      if (value.length() > 1025)
         throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
   }

}
