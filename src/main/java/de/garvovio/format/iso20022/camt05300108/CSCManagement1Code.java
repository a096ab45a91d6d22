/*
 * String code element that accepts only four fixed values, checked when the element ends.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CSCManagement1Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public CSCManagement1Code(String value) {
    super(value);
  }
  
  public CSCManagement1Code() {
    super();
  }
  
  /**
   * Filled once in the static block and only read afterwards.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(4);
  static {
    ALLOWED_VALUES.add("BYPS");
    ALLOWED_VALUES.add("NCSC");
    ALLOWED_VALUES.add("PRST");
    ALLOWED_VALUES.add("UNRD");
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    
    // The comparison is exact and case-sensitive, so "byps" fails. The locator ties the error to
    // its position in the input.
    if(!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
  
}
