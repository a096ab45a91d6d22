/*
 * Limits a string element to six fixed codes and rejects anything else with a SAXParseException,
 * which carries the parser's locator, when the parsed element closes. Values passed to the
 * one-argument constructor are not checked.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RemittanceLocationMethod2Code extends SimpleStringElement
{

  private static final long serialVersionUID = 1L;

  public RemittanceLocationMethod2Code(String value)
  {
    super(value);
  }

  public RemittanceLocationMethod2Code()
  {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);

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
    super.endElement(parser);
    // Runs after super.endElement, so it sees the value as the superclass leaves it. The match is
    // exact and case-sensitive, so "post" fails, and a null value fails with the message Value
    // 'null' not allowed.
    if (!ALLOWED_VALUES.contains(value))
    {
      throw new SAXParseException(
          "Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
