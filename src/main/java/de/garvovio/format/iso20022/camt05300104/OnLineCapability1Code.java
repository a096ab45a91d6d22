/*
 * Limits the element's text to one of three fixed codes, checked after the base class has finished
 * the element.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OnLineCapability1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;


  public OnLineCapability1Code(String value) {
    super(value);
  }

  public OnLineCapability1Code() {
    super();
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
  static {
    ALLOWED_VALUES.add("OFLN");
    ALLOWED_VALUES.add("ONLN");
    ALLOWED_VALUES.add("SMON");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // The match is exact and case-sensitive, so onln fails; the SAXParseException carries the
    // locator to point at the offending position.
    if (!ALLOWED_VALUES.contains(value)) throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
  }

}
