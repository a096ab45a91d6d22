/*
 * Address type code element that accepts only one of six fixed four-letter codes, checked when the
 * element ends.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public AddressType2Code(String value) {
    super(value);
  }

  public AddressType2Code() {}
  
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
  
  static {
    ALLOWED_VALUES.add("ADDR");
    ALLOWED_VALUES.add("BIZZ");
    ALLOWED_VALUES.add("DLVY");
    ALLOWED_VALUES.add("HOME");
    ALLOWED_VALUES.add("MLTO");
    ALLOWED_VALUES.add("PBOX");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // The lookup is exact and case-sensitive, so "addr" is rejected. The error carries the
    // parser's locator so it points to the offending place in the input.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value \'" + value + "\' not allowed", parser.getLocator());
  }
}
