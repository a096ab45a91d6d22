/*
 * Phone number text that the parser checks against a pattern when the element closes.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class PhoneNumber extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public PhoneNumber(String value) {
    super(value);
  }
  public PhoneNumber() {}

  /**
   * Requires a plus, one to three digits, a hyphen, then 1 to 30 characters drawn from digits,
   * parentheses, plus and hyphen. For example, +49-(0)123 fits, while 0049123 fails because it
   * lacks the leading plus and the hyphen.
   */
  private static final Pattern PATTERN = Pattern.compile("\\+[0-9]{1,3}-[0-9()+\\-]{1,30}");
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }
}
