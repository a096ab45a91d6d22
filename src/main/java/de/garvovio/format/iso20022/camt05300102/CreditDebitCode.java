/*
 * Text element restricted to the codes CRDT and DBIT, validated after the element's text has been
 * read.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CreditDebitCode
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public CreditDebitCode(String value)
  {
    super(value);
  }

  public CreditDebitCode()
  {
  }

  static private final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
  static
  {
    ALLOWED_VALUES.add("CRDT");
    ALLOWED_VALUES.add("DBIT");
  }

  /**
   * Runs the inherited end handling first, then rejects any value outside the two codes with a
   * SAXParseException carrying the parser's locator. The match is case-sensitive, so 'Crdt' fails.
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value))
    {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
