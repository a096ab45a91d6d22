/*
 * A numeric-text element checked against PATTERN through the parser's checkPattern once the
 * superclass has finished with the element.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max15NumericText(String value) {
    super(value);
  }

  public Max15NumericText() { }
  
  /**
   * Allows 1 to 15 ASCII digits with no sign, decimal point or space. For example "007" fits and
   * keeps its leading zeros, because the value stays a string.
   */
  private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[0-9]{1,15}");
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
