/*
 * Text element whose value is checked against a two-letter uppercase pattern when the element
 * ends.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public CountryCode(String value)
  {
    super(value);
  }

  public CountryCode()
  {
  }

  static private final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

  /**
   * The parser must be this package's Parser, because it is cast to reach checkPattern. For
   * example, 'DE' fits the pattern [A-Z]{2,2} and 'de' does not.
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    ((Parser) parser).checkPattern(PATTERN);
  }
}
