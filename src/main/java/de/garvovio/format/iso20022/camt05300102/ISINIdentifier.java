/*
 * Holds an ISIN string and rejects any value that fails the pattern once parsing of the element
 * ends.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ISINIdentifier extends SimpleStringElement {
    private static final long serialVersionUID = 1L;
    public ISINIdentifier(String value) {
      super(value);
    }
    public ISINIdentifier() {
    }
  /**
   * Requires exactly twelve characters, each an uppercase letter or a digit: "ABC123456789"
   * passes, while an 11-character or lowercase value fails.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z0-9]{12,12}");
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
