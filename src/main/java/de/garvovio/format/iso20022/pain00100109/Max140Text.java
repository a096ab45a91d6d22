/*
 * Free text checked for length only when a parsed element ends. Violations raise SAXParseException
 * located through the parser.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type for `Max140Text`.
 * Limited to following min length 1 and max length 140
 */
public class Max140Text extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

	public Max140Text(final String value) {
    super(value);
  }

  public Max140Text() {
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Runs after the parent's end handling. An empty value fails here, 140 chars pass, and 141
    // fail the next test; a supplementary character counts as two chars.
    if (this.value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (this.value.length() > 140) {
      throw new SAXParseException("Max length of 140 exeeded.", parser.getLocator());
    }
  }
}
