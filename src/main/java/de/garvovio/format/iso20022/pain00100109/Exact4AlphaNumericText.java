/*
 * Holds a text that must be exactly four ASCII letters or digits, checked against a pattern when
 * the element ends.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Exact4AlphaNumericText extends SimpleStringElement {
  private static final long serialVersionUID = 1L;
  
  public Exact4AlphaNumericText(String value) {
    super(value);
  }
  
  public Exact4AlphaNumericText() {
  }

  /**
   * Allows four characters from a-z, A-Z or 0-9. 'AB12' fits, while 'AB-1' has a character outside
   * the class.
   */
  private static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{4}");

  protected void endElement(ElementParser parser) throws SAXException {
    // The inherited end handling runs before the pattern check, and that check needs the parser
    // cast to Parser.
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }
}
