/*
 * Holds a preferred contact method code and, once parsing of the element ends, rejects any value
 * outside the five codes in ALLOWED_VALUES.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class PreferredContactMethod1Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public PreferredContactMethod1Code(String aValue)
  {
    super(aValue);
  }

  public PreferredContactMethod1Code()
  {
  }

  
  private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(5);
  static
  {
    ALLOWED_VALUES.add("CELL");
    ALLOWED_VALUES.add("FAXX");
    ALLOWED_VALUES.add("LETT");
    ALLOWED_VALUES.add("MAIL");
    ALLOWED_VALUES.add("PHON");
  }

  @Override
  protected void endElement(ElementParser aParser) throws SAXException
  {
    super.endElement(aParser);
    // The HashSet lookup is exact and case-sensitive, so "mail" fails while "MAIL" passes; the
    // exception carries the offending value and the parser's locator.
    if(!ALLOWED_VALUES.contains(value))
    {
      throw new SAXParseException("Value '"+value+"' not allowed", aParser.getLocator());
    }
  }

}
