/*
 * Free text validated for length only as a parsed element ends. Violations throw SAXParseException
 * with the parser's locator.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type for `Max350Text`.
 * Limited to following min length 1 and max length 350
 */
public class Max350Text extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

	public Max350Text(final String value) {
    super(value);
  }

  public Max350Text() {
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    super.endElement(parser);
    // An empty element fails this first test. 350 chars pass and 351 fail the maximum, and a
    // character outside the Basic Multilingual Plane counts as two.
    if (this.value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (this.value.length() > 350) {
      throw new SAXParseException("Max length of 350 exeeded.", parser.getLocator());
    }
  }
}
