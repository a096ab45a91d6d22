/*
 * Numeric text checked against a pattern at element end: an optional leading plus sign followed by
 * 1 to 15 digits.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15PlusSignedNumericText extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max15PlusSignedNumericText(String value) {
    super(value);
  }

  public Max15PlusSignedNumericText() {
  }

  /**
   * For example "+007" and "123456789012345" match the pattern as a whole, while "-5", "1.5" or
   * sixteen digits do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[\\+]{0,1}[0-9]{1,15}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // After the base handling, the parser, which must be a SimpleStringElement.Parser for the cast
    // that follows, applies PATTERN.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
