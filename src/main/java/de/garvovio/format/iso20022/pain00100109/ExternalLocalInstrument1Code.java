/*
 * Allows a string element's text to be up to 35 characters, but not empty, checked after the
 * inherited end handling. Other lengths throw a SAXParseException.
 */
package de.garvovio.format.iso20022.pain00100109;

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

  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // The upper bound is 35: a 35-character value passes and a 36-character value fails. An empty
    // string fails this first check.
    if (value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length() > 35) {
      throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
    }
  }

}
