/*
 * Code-list string that accepts only the values INDY and OVRN, checked after parsing finishes.
 */
package de.garvovio.format.iso20022.camt05300102;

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
    public InterestType1Code() {
    }
  private static final HashSet<String> ALLOWED_VALUES = 
    new HashSet<String>(2);
  static {
    ALLOWED_VALUES.add("INDY");
    ALLOWED_VALUES.add("OVRN");
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Membership uses String equality, so the check is case-sensitive: "indy" fails. Any other
    // value raises a SAXParseException carrying the parser's locator.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '" + value + "' not allowed", 
          parser.getLocator());
  }
}
