/*
 * Holds a code element whose text must have 1 to 4 characters when its end tag is read; otherwise
 * parsing stops with a SAXParseException at the parser's locator.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code extends SimpleStringElement {
  
  private static final long serialVersionUID = 1L;

  public ExternalPersonIdentification1Code(String value) {
    super(value);
  }
  
  public ExternalPersonIdentification1Code() {
    
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Superclass end handling runs first, then the two length checks.
    super.endElement(parser);
    // "" fails here; "ABCDE", with 5 characters, fails the upper bound below.
    if(value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if(value.length() > 4) {
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
  }
}
