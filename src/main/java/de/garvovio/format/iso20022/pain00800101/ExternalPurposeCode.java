/*
 * Checks after super.endElement that a string element has 1 to 35 characters, and throws a
 * SAXException outside that range.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class ExternalPurposeCode extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public ExternalPurposeCode(String value) {
    super(value);
  }

  public ExternalPurposeCode() {
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Zero characters fail here and 36 fail below, counted in UTF-16 units.
    if(value.length() < 1) {
      throw new SAXException("Min length of 1 undershoot.");
    }
    if(value.length() > 35) {
      throw new SAXException("Max length of 35 exeeded.");
    }
  }
}
