/*
 * Numeric text of one to fifteen digits, checked against PATTERN after the parent ends the
 * element.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type for `Max15NumericText`.
 * Limited to following pattern: /[0-9]{1,15}/
 */
public class Max15NumericText extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

	public Max15NumericText(final String value) {
    super(value);
  }

  public Max15NumericText() {
  }

  /**
   * [0-9] takes ASCII digits only, and {1,15} bounds the run. "000123" fits, with its leading
   * zeros kept as text, while sixteen digits exceed the bound.
   */
  private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
