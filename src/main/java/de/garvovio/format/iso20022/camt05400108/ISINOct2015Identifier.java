package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type for `ISINOct2015Identifier`.
 * Limited to following pattern: /[A-Z]{2,2}[A-Z0-9]{9,9}[0-9]{1,1}/
 */
public class ISINOct2015Identifier extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  /**
   * PATTERN is not applied here; only endElement checks it, so a value set in code goes unchecked.
   */
  public ISINOct2015Identifier(final String value) {
    super(value);
  }

  public ISINOct2015Identifier() {
  }

  /**
   * 12 characters: 2 letters for the country, 9 letters or digits, then 1 check digit.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}[A-Z0-9]{9,9}[0-9]{1,1}");

  /**
   * The pattern spans exactly 12 characters (2+9+1), and lower-case letters fail; the cast needs a
   * SimpleStringElement.Parser.
   */
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // The pattern is checked only after super.endElement has read the whole text.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
