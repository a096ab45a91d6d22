/*
 * Limits a string element to 1 to 5 characters, checked after the inherited end handling. Text
 * outside that range raises a SAXParseException with the parser's locator.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalClearingSystemIdentification1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;
  
  public ExternalClearingSystemIdentification1Code(String value) {
    super(value);
  }
  
  public ExternalClearingSystemIdentification1Code() {
  }

  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // The upper bound is 5 here, not 4: 'ABCDE' passes, 'ABCDEF' (6) fails, and an empty string
    // fails this first check.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 5) {
      throw new SAXParseException("Max length of 5 exeeded.", parser.getLocator());
    }
  }

}
