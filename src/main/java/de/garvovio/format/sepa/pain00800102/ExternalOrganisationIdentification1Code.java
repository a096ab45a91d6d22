/*
 * Holds a code read as the text of an XML element and, when the element closes, rejects it with a
 * SAXParseException at the parser's location unless it has 1 to 4 characters.
 */
package de.garvovio.format.sepa.pain00800102;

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
    super();
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // The check runs after super.endElement and counts characters only, so "ABCD" passes while ""
    // or "ABCDE" throws.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 4) {
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
  }
}
