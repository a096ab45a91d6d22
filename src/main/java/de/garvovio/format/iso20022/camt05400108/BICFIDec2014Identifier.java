package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type for `BICFIDec2014Identifier`.
 * Limited to following pattern: /[A-Z0-9]{4,4}[A-Z]{2,2}[A-Z0-9]{2,2}([A-Z0-9]{3,3}){0,1}/
 */
public class BICFIDec2014Identifier extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  /**
   * The constructor does not apply PATTERN; only parsed text is matched, so a lowercase or
   * 9-character value is rejected on parse but not when passed here.
   */
  public BICFIDec2014Identifier(final String value) {
    super(value);
  }

  public BICFIDec2014Identifier() {
  }

  /**
   * 8 or 11 characters: 4 letters or digits for the institution, 2 letters for the country,
   * 2 letters or digits for the location, then an optional 3-character branch code.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{4,4}[A-Z]{2,2}[A-Z0-9]{2,2}([A-Z0-9]{3,3}){0,1}");

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // The pattern is checked only after super.endElement has read the whole text.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
