/*
 * Holds an organisation-identification code string and, after parsing, accepts only lengths from 1
 * to 4 characters, throwing a SAXParseException otherwise.
 */
package de.garvovio.format.dk37.pain00700109;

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
    super.endElement(parser);
    // The two bounds are checked in order, so an empty value reports the minimum message and a
    // seven-character value reports the maximum message.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 4) {
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
    }
  }
}
