/*
 * Defines an authentication-entity code element. After the base SimpleStringElement handling,
 * endElement accepts only one of three fixed codes and otherwise throws a SAXParseException with
 * the parser's locator.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AuthenticationEntity1Code 
       extends SimpleStringElement 
{
  private static final long serialVersionUID = 1L;

  public AuthenticationEntity1Code(String value)
  {
    super(value);
  }

  public AuthenticationEntity1Code()
  {
  }

  /**
   * Read-only after the static block fills it with exactly three codes; the capacity 3 matches
   * that count.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
  static {
    ALLOWED_VALUES.add("AGNT");
    ALLOWED_VALUES.add("ICCD");
    ALLOWED_VALUES.add("MERC"); }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    super.endElement(parser);
    // Matching is exact and case-sensitive: "MERC" passes and "merc" fails. A null value fails
    // too, since null was never added.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
  
}
