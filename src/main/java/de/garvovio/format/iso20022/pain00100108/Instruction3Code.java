/*
 * String element limited to four fixed codes. After the base class has read the text, endElement
 * rejects any value outside that set with a parse error that carries the parser's location.
 */
package de.garvovio.format.iso20022.pain00100108;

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
  }

  /**
   * HashSet lookup is exact and case-sensitive, so "hold" or "HOLD " with a trailing space fails.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
  static {
    ALLOWED_VALUES.add("CHQB");
    ALLOWED_VALUES.add("HOLD");
    ALLOWED_VALUES.add("PHOB");
    ALLOWED_VALUES.add("TELB");
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // This call must run first so that value holds the parsed text before it is checked.
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }

}
