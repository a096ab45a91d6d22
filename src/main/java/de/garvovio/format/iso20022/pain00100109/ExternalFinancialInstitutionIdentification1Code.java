/*
 * Limits a string element's text to 1 to 4 characters once the element ends. An empty or longer
 * value raises a SAXParseException at the parser's location.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstitutionIdentification1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;
  
  public ExternalFinancialInstitutionIdentification1Code(String value) {
    super(value);
  }
  
  public ExternalFinancialInstitutionIdentification1Code() {
  }

  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // The check runs after the inherited end handling. A length of 0 fails here, and 5 or more
    // fails the next check, so 'ABCD' passes.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 4) {
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
  }

}
