/*
 * Holds a local-instrument code string and, once parsed, requires a length from 1 to 35
 * characters; the reversal subtype narrows this further.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public ExternalLocalInstrument1Code(String value) {
    super(value);
  }

  public ExternalLocalInstrument1Code() {
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // A value of exactly 35 characters is still accepted, since only lengths above 35 are
    // rejected.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 35) {
      throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
    }
  }
}
