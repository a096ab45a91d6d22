/*
 * Text element constrained to 1 to 70 characters, with the check running when the element ends.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max70Text extends SimpleStringElement {

   private static final long serialVersionUID = 1L;

   public Max70Text(String value) {
      super(value);
   }

   public Max70Text() {}

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // An empty value fails the lower bound and 71 chars fail the upper one. Each failure is
      // raised as a SAXParseException with the parser's locator.
      if (value.length() < 1)
         throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
      if (value.length() > 70)
         throw new SAXParseException("Max length of 70 exeeded.", parser.getLocator());
   }

}
