/*
 * Holds a code element limited to 1 to 4 characters, checked when its end tag is read; a length
 * outside that range ends parsing with a SAXParseException at the locator.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPurpose1Code extends SimpleStringElement {
  
  private static final long serialVersionUID = 1L;

  public ExternalPurpose1Code(String value) {
    super(value);
  }
  
  public ExternalPurpose1Code() {
    
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The superclass handles the end tag before value's length is tested.
    super.endElement(parser);
    // "" fails here, and a 5-character value fails below.
    if(value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if(value.length() > 4) {
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
  }
}
