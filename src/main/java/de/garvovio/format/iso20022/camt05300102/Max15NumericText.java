/*
 * Holds a text element value and, when parsing of it ends, has the parser check it against a
 * pattern of 1 to 15 ASCII digits.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max15NumericText( String value ) { super( value ); }

  public Max15NumericText() { super(); }

  /**
   * "007" fits this pattern, but a sign, a decimal point or a 16th digit does not.
   */
  private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");

  @Override
  protected void endElement( ElementParser parser ) throws SAXException {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }


}
