/*
 * Holds a code element whose text must be 1 to 4 characters long once its end tag is read; any
 * other length stops parsing with a SAXParseException that carries the parser's locator.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalOrganisationIdentification1Code extends SimpleStringElement {
  
  private static final long serialVersionUID = 1L;

  public ExternalOrganisationIdentification1Code(String value) {
    super(value);
  }
  
  public ExternalOrganisationIdentification1Code() {
    
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Superclass end handling runs before the checks below read value.
    super.endElement(parser);
    // An empty value fails here; "ABCDE" (5 characters) passes this test but fails the next.
    if(value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if(value.length() > 4) {
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
  }
}
