/*
 * Text element tied to the word in its pattern. After the base class's endElement returns, the
 * value's length must be exactly 9, and only then is the pattern checked.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Unlimited9Text extends SimpleStringElement {

   private static final long serialVersionUID = 1L;

   public Unlimited9Text(String value) {
      super(value);
   }

   public Unlimited9Text() {}

   private static final Pattern PATTERN = Pattern.compile("UNLIMITED");

   @Override
   protected void endElement(ElementParser parser) throws SAXException {
      super.endElement(parser);
      // Both length tests run before the pattern, so a wrong length gets its own message; for
      // example, an 8-character value fails here with the minimum-length error.
      if (value.length() < 9) throw new SAXParseException("Min length of 9 undershoot.", parser.getLocator());
      if (value.length() > 9) throw new SAXParseException("Max length of 9 exeeded.", parser.getLocator());
      ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
   }
}
