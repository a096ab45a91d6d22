package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type for `IBANIdentifier`.
 * Limited to following pattern: /[a-zA-Z]{2,2}[0-9]{2,2}[a-zA-Z0-9]{1,30}/
 */
public class IBANIdentifier extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  /**
   * PATTERN is private and applied only in endElement, so a value passed here is never matched
   * against it.
   */
  public IBANIdentifier(final String value) {
    super(value);
  }

  public IBANIdentifier() {
  }

  /**
   * 2 letters for the country, 2 check digits, then 1 to 30 letters or digits.
   */
  private static final Pattern PATTERN = Pattern.compile("[a-zA-Z]{2,2}[0-9]{2,2}[a-zA-Z0-9]{1,30}");

  /**
   * Accepted lengths run from 5 to 34 characters (2 + 2 + 1..30). Country letters may be lower
   * case here. The cast requires a SimpleStringElement.Parser.
   */
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // The pattern is checked only after super.endElement has read the whole text.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
