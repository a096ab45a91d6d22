/*
 * Checks, when the element closes, that its text is an optional plus sign followed by 1 to 15
 * digits, handing the compiled expression to the parser's checkPattern after the superclass's own
 * end handling.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

  /**
   * Sequence of digits with optional leading + sign; regular expression pattern is [\+]{0,1}[0-9]{1,15}.
   */
public class  Max15PlusSignedNumericText
      extends SimpleStringElement
{

  private static final long serialVersionUID = 1L;

  public Max15PlusSignedNumericText ( String value )
  {
    super(value);
  }

  public Max15PlusSignedNumericText ()
  {
    super();
  }

  /**
   * The expression is compiled once and shared by all instances; it admits "+123" or "007" but not
   * "-5" or sixteen digits.
   */
  private final static Pattern PATTERN = Pattern.compile("[\\+]{0,1}[0-9]{1,15}");

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }
  
}
