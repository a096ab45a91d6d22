/*
 * Defines an attendance-context code element. After the base SimpleStringElement handling,
 * endElement accepts only one of three fixed codes and otherwise throws a SAXParseException that
 * carries the parser's locator.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class AttendanceContext1Code 
       extends SimpleStringElement 
{
  private static final long serialVersionUID = 1L;

  public AttendanceContext1Code(String value)
  {
    super(value);
  }

  public AttendanceContext1Code()
  {
  }

  /**
   * Read-only after the static block fills it with exactly three codes; the capacity 3 matches
   * that count.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
  static {
    ALLOWED_VALUES.add("ATTD");
    ALLOWED_VALUES.add("SATT");
    ALLOWED_VALUES.add("UATT"); }

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    super.endElement(parser);
    // Matching is exact and case-sensitive: "ATTD" passes and "attd" fails. A null value fails as
    // well, since null is not in the set.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
  
}
