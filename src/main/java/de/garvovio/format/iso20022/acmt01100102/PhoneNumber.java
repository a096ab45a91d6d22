/*
 * Phone number text that, after the usual SimpleStringElement handling, must match PATTERN or
 * checkPattern rejects it.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {
  private static final long serialVersionUID = 1;
  public PhoneNumber(String value) { super(value); }
  public PhoneNumber() { }
  
  /**
   * A plus sign, one to three digits, a hyphen, then 1 to 30 digits, parentheses, plus signs or
   * hyphens: "+49-30-1234" matches, and "49-301234" fails for lack of the leading plus.
   */
  private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
  }
}
