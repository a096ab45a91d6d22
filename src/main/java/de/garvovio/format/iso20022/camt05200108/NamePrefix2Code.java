/*
 * A code element that accepts only a fixed set of five strings. After the superclass handles the
 * closing tag, a value outside the set raises a SAXParseException that names the value and carries
 * the locator.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix2Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;


  public NamePrefix2Code(String value) {
    super(value);
  }

  public NamePrefix2Code() {
    super();
  }

  /**
   * Filled once in the static block below. Lookup uses String equality, so "doct" in lower case is
   * rejected even though "DOCT" is accepted.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);
  static {
    ALLOWED_VALUES.add("DOCT");
    ALLOWED_VALUES.add("MADM");
    ALLOWED_VALUES.add("MIKS");
    ALLOWED_VALUES.add("MISS");
    ALLOWED_VALUES.add("MIST");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // The offending value is placed in quotes in the message, so a rejected empty string shows up
    // as ''.
    if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
  }

}
