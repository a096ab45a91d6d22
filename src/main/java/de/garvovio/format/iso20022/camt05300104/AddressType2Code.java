/*
 * Holds a string element whose value, once its closing tag has been parsed, must be one of six
 * fixed address-type codes. Any other value stops parsing with a SAXParseException that carries
 * the parser's current location.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type {@link AddressType2Code}.
 *
 * <p>Specifies the type of address.
 */
public class AddressType2Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public AddressType2Code(String value) {
    super(value);
  }

  public AddressType2Code() {}

  /**
   * Filled once by the static block below, with an initial capacity equal to its six codes;
   * lookups are exact and case-sensitive, so "addr" is rejected.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(6);

  static {
    ALLOWED_VALUES.add("ADDR");
    ALLOWED_VALUES.add("BIZZ");
    ALLOWED_VALUES.add("DLVY");
    ALLOWED_VALUES.add("HOME");
    ALLOWED_VALUES.add("MLTO");
    ALLOWED_VALUES.add("PBOX");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // A null or empty value is also absent from the set and is rejected the same way.
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
