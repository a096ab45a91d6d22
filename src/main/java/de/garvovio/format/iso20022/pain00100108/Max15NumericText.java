/*
 * String element for a short digit string. After the base class reads it, endElement hands the
 * compiled pattern to the parser's checkPattern.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max15NumericText(String value) {
    super(value);
  }

  public Max15NumericText() {
  }

  /**
   * The pattern describes one to fifteen ASCII digits. "42" fits it, while "", "-1" or a
   * sixteen-digit run do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((Parser) parser).checkPattern(PATTERN);
  }

}
