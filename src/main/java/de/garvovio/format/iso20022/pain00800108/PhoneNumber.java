/*
 * Holds a phone number as text and, when parsing of the element ends, checks the text against
 * PATTERN.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public PhoneNumber(String aValue)
  {
    super(aValue);
  }

  public PhoneNumber()
  {
  }

  /**
   * A plus sign, one to three digits, a hyphen, then 1 to 30 characters from digits, parentheses,
   * plus and hyphen; "+49-30-1234567" fits, "030-1234567" does not.
   */
  private static final Pattern PATTERN=Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");

  @Override
  protected void endElement(ElementParser aParser) throws SAXException
  {
    super.endElement(aParser);
    ((SimpleStringElement.Parser)aParser).checkPattern(PATTERN);
  }
}
