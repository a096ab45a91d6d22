/*
 * Code text restricted to CLSG, MNTN, OPEN or VIEW, checked once the element ends.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class UseCases1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1;
    
  public UseCases1Code(String value) { super(value); }
  public UseCases1Code() { }
  
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
  static {
    ALLOWED_VALUES.add("CLSG");
    ALLOWED_VALUES.add("MNTN");
    ALLOWED_VALUES.add("OPEN");
    ALLOWED_VALUES.add("VIEW");
  }
  
  /**
   * The check runs after super.endElement. HashSet matching is exact, so "open" or " OPEN" fails,
   * and a null value also fails, with the message Value 'null' not allowed.
   */
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if(!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
