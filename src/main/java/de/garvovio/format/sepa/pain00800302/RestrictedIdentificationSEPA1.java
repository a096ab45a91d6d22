/*
 * Validates a free-text identifier once parsing of the element ends. The value must be 1 to 35
 * characters, each a letter, a digit, a space or one of a fixed set of punctuation marks.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedIdentificationSEPA1 extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public RestrictedIdentificationSEPA1(String value)
  {
    super(value);
  }

  public RestrictedIdentificationSEPA1()
  {
  }

  private static final Pattern PATTERN = Pattern.compile("([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|\\' ]){1,35}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // The superclass finishes its end-of-element handling before the value is checked. The cast
    // means this type expects the package's Parser, not just any ElementParser.
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }
}
