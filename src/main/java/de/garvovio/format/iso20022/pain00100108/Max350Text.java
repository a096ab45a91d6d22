/*
 * String element held to 1 to 350 characters. The check runs in endElement after the base class
 * has read the text, and a failure throws a parse error at the parser's location.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max350Text extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max350Text(String value) {
    super(value);
  }

  public Max350Text() {
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Both limits are inclusive: 350 passes and 351 fails, and an empty element fails the first
    // test.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 350) {
      throw new SAXParseException("Max length of 350 exeeded.", parser.getLocator());
    }
  }

}
