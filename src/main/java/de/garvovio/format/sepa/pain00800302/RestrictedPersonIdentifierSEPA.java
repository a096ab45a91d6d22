/*
 * Validates a person identifier at the end of parsing. It must be two letters, two digits, three
 * characters from the allowed set, then 1 to 28 more, for a total length of 8 to 35.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class RestrictedPersonIdentifierSEPA extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public RestrictedPersonIdentifierSEPA(String value)
  {
    super(value);
  }

  public RestrictedPersonIdentifierSEPA()
  {
  }

  /**
   * Example: "AB12XYZ1" matches, with AB as letters, 12 as digits, XYZ as the three-character
   * block and 1 as the tail; "A112XYZ1" fails on its second character.
   */
  private static final Pattern PATTERN = Pattern.compile("[a-zA-Z]{2,2}[0-9]{2,2}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|\']){3,3}([A-Za-z0-9]|[\\+|\\?|/|\\-|:|\\(|\\)|\\.|,|\']){1,28}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }
}
