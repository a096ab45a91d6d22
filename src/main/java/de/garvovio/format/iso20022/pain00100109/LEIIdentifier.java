/*
 * Twenty-character identifier text, checked against PATTERN once the parent has finished ending
 * the element.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type for `LEIIdentifier`.
 * Limited to following pattern: /[A-Z0-9]{18,18}[0-9]{2,2}/
 */
public class LEIIdentifier extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

	public LEIIdentifier(final String value) {
    super(value);
  }

  public LEIIdentifier() {
  }

  /**
   * Eighteen uppercase letters or digits, then two digits. "ABCDEFGHIJKLMNOPQR12" fits, while a
   * lowercase letter or a letter in the last two places does not.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{18,18}[0-9]{2,2}");

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // The following cast assumes the parser driving this element is a SimpleStringElement.Parser.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
