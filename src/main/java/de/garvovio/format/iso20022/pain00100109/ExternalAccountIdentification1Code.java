/*
 * Limits a string element's text to between 1 and 4 characters, checked once the element ends.
 * Shorter or longer text raises a SAXParseException carrying the parser's locator.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalAccountIdentification1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;
  
  public ExternalAccountIdentification1Code(String value) {
    super(value);
  }
  
  public ExternalAccountIdentification1Code() {
  }

  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // An empty string fails here. 'ABCD' has length 4 and passes, while 'ABCDE' has length 5 and
    // fails the next check.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 4) {
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
  }

}
