/*
 * Holds a text element value and, when parsing of it ends, has the parser check it against an
 * optional plus sign followed by 1 to 15 digits.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15PlusSignedNumericText extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max15PlusSignedNumericText( String value ) { super( value ); }

  public Max15PlusSignedNumericText() { super(); }

  /**
   * "+42" and "42" fit this pattern, while "-42" and a lone "+" do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[+]{0,1}[0-9]{1,15}");

  @Override
  protected void endElement( ElementParser parser ) throws SAXException {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }


}
