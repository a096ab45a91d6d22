/*
 * A signed numeric-text element checked against PATTERN through the parser's checkPattern after
 * the superclass has finished with the element.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max15PlusSignedNumericText extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max15PlusSignedNumericText(String value) {
    super(value);
  }

  public Max15PlusSignedNumericText() { }
  
  /**
   * Allows at most one leading plus sign followed by 1 to 15 digits, so "+42" and "42" both fit
   * the pattern and a minus sign does not.
   */
  private static final java.util.regex.Pattern PATTERN = java.util.regex.Pattern.compile("[\\+]{0,1}[0-9]{1,15}");
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
