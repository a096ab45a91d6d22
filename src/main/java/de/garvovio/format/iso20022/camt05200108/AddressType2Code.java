/*
 * Defines an address-type code element. After the base SimpleStringElement handling, endElement
 * rejects any value outside a fixed set of six codes by throwing a SAXParseException that carries
 * the parser's locator.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AddressType2Code 
       extends SimpleStringElement 
{
  private static final long serialVersionUID = 1L;

  public AddressType2Code(String value)
  {
    super(value);
  }

  public AddressType2Code()
  {
  }

  /**
   * Filled once in the static block and only read afterwards; the capacity 6 matches the six codes
   * added.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
  static {
    ALLOWED_VALUES.add("ADDR");
    ALLOWED_VALUES.add("BIZZ");
    ALLOWED_VALUES.add("DLVY");
    ALLOWED_VALUES.add("HOME");
    ALLOWED_VALUES.add("MLTO");
    ALLOWED_VALUES.add("PBOX"); }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    super.endElement(parser);
    // HashSet.contains compares exactly, so "addr" or " ADDR" is rejected. A null value is
    // rejected too, because null was never added, and the message then reads "Value 'null' not
    // allowed".
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
  
}
