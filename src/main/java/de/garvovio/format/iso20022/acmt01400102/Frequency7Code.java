/*
 * Restricts a string element to a fixed set of nine codes. Once the base class has read the text,
 * endElement rejects any value not in ALLOWED_VALUES.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Frequency7Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;
  public Frequency7Code(String value) { super(value); }
  public Frequency7Code() {}
  
  /**
   * Filled once in the static block below and not changed afterwards. It is sized for the nine
   * codes added.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(9);
  static {
    ALLOWED_VALUES.add("DAIL");
    ALLOWED_VALUES.add("INDA");
    ALLOWED_VALUES.add("MIAN");
    ALLOWED_VALUES.add("MNTH");
    ALLOWED_VALUES.add("MOVE");
    ALLOWED_VALUES.add("QURT");
    ALLOWED_VALUES.add("TEND");
    ALLOWED_VALUES.add("WEEK");
    ALLOWED_VALUES.add("YEAR");
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base endElement runs first so the check sees the parsed value. Matching is exact and
    // case-sensitive: MNTH passes, while mnth throws a SAXParseException carrying the parser's
    // locator.
    super.endElement(parser);
    
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
  
}
