/*
 * Holds free text from an element and, after the base class ends the element, throws a located
 * SAXParseException when the text is empty or longer than 1025 characters.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max1025Text extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public Max1025Text(String value) {
    super(value);
  }

  public Max1025Text() {
    super();
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Length counts chars: a 1025-character signature passes, while 1026 fails the next check.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 1025) {
      throw new SAXParseException("Max length of 1025 exeeded.", parser.getLocator());
    }
  }
}
