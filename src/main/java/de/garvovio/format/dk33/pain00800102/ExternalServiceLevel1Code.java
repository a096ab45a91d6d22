/*
 * Holds a code element that must be 1 to 4 characters long at its end tag; a shorter or longer
 * value raises a SAXParseException with the parser's locator.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalServiceLevel1Code extends SimpleStringElement {
  
  private static final long serialVersionUID = 1L;

  public ExternalServiceLevel1Code(String value) {
    super(value);
  }
  
  public ExternalServiceLevel1Code() {
    
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Superclass end handling comes before both length checks on value.
    super.endElement(parser);
    // "" is rejected here; "ABCDE" is rejected by the next check.
    if(value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if(value.length() > 4) {
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
  }
}
