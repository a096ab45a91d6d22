/*
 * Alphanumeric string of 1 to 4 characters, checked at element close by two length tests and then
 * a pattern.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

  /**
   * Alpha-numeric string of 1 to 4 characters; regular expression pattern is [a-zA-Z0-9]{1,4}.
   */
public class  Max4AlphaNumericText
      extends SimpleStringElement
{

  private static final long serialVersionUID = 1L;

  public Max4AlphaNumericText ( String value )
  {
    super(value);
  }

  public Max4AlphaNumericText ()
  {
    super();
  }

  /**
   * Only ASCII letters and digits are allowed. "AB12" passes, but "AB-1" fails on the pattern even
   * though its length is 4.
   */
  private final static Pattern PATTERN = Pattern.compile("[a-zA-Z0-9]{1,4}");

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    super.endElement(parser);
    // Length is tested before the pattern, so "ABCDE" fails with the length message rather than
    // the pattern failure.
    if ( value.length() < 1 ) throw new SAXParseException("Min length of 1 undershoot." ,parser.getLocator());
    if ( value.length() > 4 ) throw new SAXParseException("Max length of 4 exeeded." ,parser.getLocator());
    ((Parser)parser).checkPattern(PATTERN);
  }

}
