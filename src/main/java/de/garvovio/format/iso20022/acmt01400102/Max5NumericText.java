/*
 * Checks, when the element closes, that its text is 1 to 5 digits, handing the compiled expression
 * to the parser's checkPattern after the superclass's own end handling.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

  /**
   * Sequence of 1 to 5 digits; regular expression pattern is [0-9]{1,5}.
   */
public class  Max5NumericText
      extends SimpleStringElement
{

  private static final long serialVersionUID = 1L;

  public Max5NumericText ( String value )
  {
    super(value);
  }

  public Max5NumericText ()
  {
    super();
  }

  /**
   * The expression is compiled once and shared; "12345" fits it, while "123456" and "12.5" do not.
   */
  private final static Pattern PATTERN = Pattern.compile("[0-9]{1,5}");

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }

}
