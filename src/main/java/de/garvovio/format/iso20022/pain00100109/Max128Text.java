/*
 * Free text whose length is validated at element end. Errors carry the parser's locator, and the
 * String constructor does not run these checks.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type for `Max128Text`.
 * Limited to following min length 1 and max length 128
 */
public class Max128Text extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

	public Max128Text(final String value) {
    super(value);
  }

  public Max128Text() {
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    super.endElement(parser);
    // An empty element fails this test. A value of exactly 128 chars passes both, and 129 fails
    // the maximum below, counting UTF-16 chars as String.length does.
    if (this.value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (this.value.length() > 128) {
      throw new SAXParseException("Max length of 128 exeeded.", parser.getLocator());
    }
  }
}
