/*
 * Text element limited to 1 to 140 characters, validated in endElement after the superclass has
 * run.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max140Text extends SimpleStringElement {

   private static final long serialVersionUID = 1L;

   public Max140Text(String value) {
      super(value);
   }

   public Max140Text() {}

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // The bounds are inclusive: 1 and 140 chars pass, while 0 or 141 throw a SAXParseException
      // located by the parser.
      if (value.length() < 1)
         throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
      if (value.length() > 140)
         throw new SAXParseException("Max length of 140 exeeded.", parser.getLocator());
   }

}
