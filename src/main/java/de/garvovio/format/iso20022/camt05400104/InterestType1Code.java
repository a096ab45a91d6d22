/*
 * A code element restricted to the strings listed in ALLOWED_VALUES. endElement throws
 * SAXParseException, with the parser's locator, for any other value.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class InterestType1Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public InterestType1Code(String value) {
    super(value);
  }

  public InterestType1Code() { }
  
  /**
   * The match is exact and case-sensitive, so for example "indy" is rejected. Adding a code here
   * is the only change needed to allow it.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
  static {
    ALLOWED_VALUES.add("INDY");
    ALLOWED_VALUES.add("OVRN");
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Runs first so value is filled before the set lookup.
    super.endElement(parser);
    
    if(!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
}
