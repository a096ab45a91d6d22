package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type for `IBAN2007Identifier`.
 * Limited to following pattern: /[A-Z]{2,2}[0-9]{2,2}[a-zA-Z0-9]{1,30}/
 */
public class IBAN2007Identifier extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  /**
   * The value is not validated here; only endElement checks PATTERN.
   */
  public IBAN2007Identifier(final String value) {
    super(value);
  }

  public IBAN2007Identifier() {
  }

  /**
   * 2 upper-case letters for the country, 2 check digits, then 1 to 30 letters or digits.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}[0-9]{2,2}[a-zA-Z0-9]{1,30}");

  /**
   * The country must be upper case, so "de12X" fails while "DE12X" matches. Accepted lengths run
   * from 5 to 34 characters.
   */
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // The pattern is checked only after super.endElement has read the whole text.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
