/*
 * A string element restricted to the codes CRDT and DBIT; any other text fails parsing when the
 * element closes.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CreditDebitCode extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  
  public CreditDebitCode(String value)
  {
    super(value);
  }
  
  public CreditDebitCode()
  {
  }
  
  
  /**
   * Filled once by the static block below; the initial capacity of 2 matches its two entries.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
  static
  {
    ALLOWED_VALUES.add("CRDT");
    ALLOWED_VALUES.add("DBIT");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // A null value is not in the set either, so it also raises the error. For example, "CRED"
    // yields "Value 'CRED' not allowed", with the parser's locator giving the position.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
  }
}
