/*
 * Text element whose content must be 1 to 35 characters long, checked in endElement once the
 * superclass has handled the text.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max35Text extends SimpleStringElement {

   private static final long serialVersionUID = 1L;

   public Max35Text(String value) {
      super(value);
   }

   public Max35Text() {}

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // Both bounds are inclusive: 35 chars pass and 36 throw, as does an empty value, each
      // reported at the parser's location.
      if (value.length() < 1)
         throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
      if (value.length() > 35)
         throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
   }

}
