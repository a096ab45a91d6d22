/*
 * Holds a credit/debit indicator read as XML text and, when its element ends, rejects any text
 * that is not one of the two codes in ALLOWED_VALUES.
 */
package de.garvovio.format.iso20022.camt05200108;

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
    super();
  }
  
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
  static
  {
    ALLOWED_VALUES.add("CRDT");
    ALLOWED_VALUES.add("DBIT");
  }
  
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // The lookup is exact and case-sensitive, so "CRDT" passes but "crdt" or " DBIT" fail. A null
    // value also fails, because HashSet.contains(null) is false for this set, and the message then
    // reads Value 'null' not allowed.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
}
