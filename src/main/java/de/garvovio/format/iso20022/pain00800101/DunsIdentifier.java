/*
 * Requires a string element to match a nine-digit pattern, which is handed to the parser's
 * checkPattern after the base class ends the element.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class DunsIdentifier extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public DunsIdentifier(String value) {
    super(value);
  }

  public DunsIdentifier() {
  }

  /**
   * Nine ASCII digits, no more and no fewer; 123456789 fits, while 12345678 has no nine-digit run
   * at all.
   */
  private static final Pattern PATTERN = Pattern.compile("[0-9]{9,9}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
  }
}
