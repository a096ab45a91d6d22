package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type for `BICIdentifier`.
 * Limited to following pattern: /[A-Z]{6,6}[A-Z2-9][A-NP-Z0-9]([A-Z0-9]{3,3}){0,1}/
 */
public class BICIdentifier extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  /**
   * Text passed here is not checked; only endElement applies the private PATTERN.
   */
  public BICIdentifier(final String value) {
    super(value);
  }

  public BICIdentifier() {
  }

  /**
   * 8 or 11 characters: 4 letters for the institution, 2 for the country, 2 for the location
   * (the first not 0 or 1, the second not O), then an optional 3-character branch code.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{6,6}[A-Z2-9][A-NP-Z0-9]([A-Z0-9]{3,3}){0,1}");

  /**
   * For example, "AAAABBCC" and "AAAABBCCDDD" match. "AAAABBCO" fails because position 8 may not
   * be O. The cast requires a SimpleStringElement.Parser.
   */
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // The pattern is checked only after super.endElement has read the whole text.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
