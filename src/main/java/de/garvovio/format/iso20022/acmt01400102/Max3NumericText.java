/*
 * Checks, when the element closes, that its text is 1 to 3 digits, handing the compiled expression
 * to the parser's checkPattern after the superclass's own end handling.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

  /**
   * Sequence of 1 to 3 digits; regular expression pattern is [0-9]{1,3}.
   */
public class  Max3NumericText
      extends SimpleStringElement
{

  private static final long serialVersionUID = 1L;

  public Max3NumericText ( String value )
  {
    super(value);
  }

  public Max3NumericText ()
  {
    super();
  }

  /**
   * The expression is compiled once and shared; "42" fits it, while "1000" and "4a" do not.
   */
  private final static Pattern PATTERN = Pattern.compile("[0-9]{1,3}");

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }

}
