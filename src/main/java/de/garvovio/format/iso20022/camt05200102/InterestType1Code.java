/*
 * A string element restricted to the codes INDY and OVRN. After the base class's end handling, any
 * other value raises a SAXParseException with the parser's locator.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * INDY|OVRN
 */
public class InterestType1Code
    extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public InterestType1Code(
      String value)
  {
    super(value);
  }

  public InterestType1Code()
  {
    super();
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
  @Override
  protected void endElement(
      ElementParser parser)
      throws SAXException
  {
    super.endElement(parser);
    // HashSet.contains uses equals, so the match is exact and case-sensitive: "indy" or "INDY " is
    // rejected.
    if (!ALLOWED_VALUES.contains(value))
    {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
  static
  {
    ALLOWED_VALUES.add("INDY");
    ALLOWED_VALUES.add("OVRN");
  }
}
