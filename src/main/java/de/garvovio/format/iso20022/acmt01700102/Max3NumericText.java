/*
 * String of one to three digits, checked against a pattern when its element closes.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max3NumericText extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max3NumericText(String value) {
    super(value);
  }

  public Max3NumericText() { }
  
  /**
   * Allows 1 to 3 ASCII digits: "7" and "365" pass, while "", "1000" and "-1" do not.
   */
  private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[0-9]{1,3}");
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base handling runs first, so the pattern is checked against the finished text. The cast
    // that follows assumes the parser is a SimpleStringElement.Parser.
    super.endElement(parser);
    
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
