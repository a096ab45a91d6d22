package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type for `UUIDv4Identifier`.
 * Limited to following pattern: /[a-f0-9]{8}-[a-f0-9]{4}-4[a-f0-9]{3}-[89ab][a-f0-9]{3}-[a-f0-9]{12}/
 */
public class UUIDv4Identifier extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

  /**
   * PATTERN is applied only during parsing, so a value passed here is not checked against it.
   */
  public UUIDv4Identifier(final String value) {
    super(value);
  }

  public UUIDv4Identifier() {
  }

  /**
   * A version 4 UUID in lower-case hexadecimal, for example
   * "3f2504e0-4f89-41d3-9a0c-0305e82c3301".
   */
  private static final Pattern PATTERN = Pattern.compile("[a-f0-9]{8}-[a-f0-9]{4}-4[a-f0-9]{3}-[89ab][a-f0-9]{3}-[a-f0-9]{12}");

  /**
   * The 13th hex digit must be 4 and the 17th one of 8, 9, a or b; upper-case hex is rejected.
   */
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // The pattern is checked only after super.endElement has read the whole text.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
