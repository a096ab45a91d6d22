/*
 * Restricts a string element to six method codes. After the base class finishes the element,
 * endElement rejects any value outside ALLOWED_VALUES with a SAXParseException at the parser's
 * location.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Method to transmit Remittance advice.
 */
public class RemittanceLocationMethod2Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  /**
   * A value passed to this constructor is not checked against the set; only parsing runs the
   * check.
   */
  public RemittanceLocationMethod2Code(String value)
  {
    super(value);
  }
  public RemittanceLocationMethod2Code()
  {
    super();
  }
  /**
   * The initial capacity of 6 matches the six codes added in the static block.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
  static
  {
    ALLOWED_VALUES.add("EDIC");
    ALLOWED_VALUES.add("EMAL");
    ALLOWED_VALUES.add("FAXI");
    ALLOWED_VALUES.add("POST");
    ALLOWED_VALUES.add("SMSM");
    ALLOWED_VALUES.add("URID");
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Calls the base method first, then tests value. HashSet lookup is case-sensitive, so "post"
    // is rejected while "POST" passes.
    super.endElement(parser);
    if (! ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
  }
}
