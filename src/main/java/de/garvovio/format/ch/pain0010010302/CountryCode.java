/*
 * A string element holding a country code that must be exactly two uppercase letters A to Z,
 * checked when its XML element closes.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  
  public CountryCode(String value)
  {
    super(value);
  }
  
  public CountryCode()
  {
  }
  
  
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Base handling runs before the pattern check. The cast throws ClassCastException if the
    // parser is not a SimpleStringElement.Parser. For example, "CH" passes, while "ch" or "CHE"
    // fails.
    super.endElement(parser);
    ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
  }
  
}
