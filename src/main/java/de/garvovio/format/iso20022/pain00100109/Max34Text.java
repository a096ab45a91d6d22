/*
 * Free text checked for length after the parent's end handling. The error carries the parser's
 * locator, and the String constructor does not run these checks.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type for `Max34Text`.
 * Limited to following min length 1 and max length 34
 */
public class Max34Text extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

	public Max34Text(final String value) {
    super(value);
  }

  public Max34Text() {
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Empty content fails here. Thirty-four chars pass, thirty-five fail the next test, and length
    // is in UTF-16 chars as String.length counts them.
    if (this.value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (this.value.length() > 34) {
      throw new SAXParseException("Max length of 34 exeeded.", parser.getLocator());
    }
  }
}
