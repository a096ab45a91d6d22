/*
 * Numeric text element type: once its element ends, the parser is asked to check the value against
 * a pattern of one to fifteen ASCII digits.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public Max15NumericText(String value) {
    super(value);
  }

  public Max15NumericText() {
    super();
  }

  /**
   * The pattern allows only the digits 0 to 9, one to fifteen of them. "000123" fits, while "12a",
   * an empty string or sixteen digits do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

  /**
   * The parser argument is cast to SimpleStringElement.Parser, because checkPattern is declared
   * there.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
