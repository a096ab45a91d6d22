/*
 * Holds a string element whose content must be one of four fixed codes. The check runs when the
 * element closes during parsing, so a value outside the set fails the parse.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Instruction3Code extends SimpleStringElement {
  
  
  private static final long serialVersionUID = 1L;

  
  public Instruction3Code(String value) {
    super(value);
  }

  public Instruction3Code() {
    super();
  }
  
  @Override
  protected void endElement(ElementParser elementParser) throws SAXException {
    super.endElement(elementParser);
    // HashSet.contains matches exactly and is case-sensitive, so "hold" or "HOLD " is rejected.
    // The SAXParseException carries the parser's locator, so the error points at the offending
    // place in the input.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed",elementParser.getLocator());
  }
  /**
   * Filled once by the static block below and only read afterwards.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
  static
  {
    ALLOWED_VALUES.add("CHQB");
    ALLOWED_VALUES.add("HOLD");
    ALLOWED_VALUES.add("PHOB");
    ALLOWED_VALUES.add("TELB");
  }

}
