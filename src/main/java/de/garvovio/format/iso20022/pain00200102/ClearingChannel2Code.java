/*
 * A string element accepting only one of four codes; endElement throws a SAXException for any
 * other value once the text is read.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ClearingChannel2Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public ClearingChannel2Code(String value) {
    super(value);
  }

  public ClearingChannel2Code() {
  }

  /**
   * Four codes, compared exactly, so "RTGS" is accepted while "rtgs" or "RTGS " is rejected.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
  static {
    ALLOWED_VALUES.add("BOOK");
    ALLOWED_VALUES.add("MPNS");
    ALLOWED_VALUES.add("RTGS");
    ALLOWED_VALUES.add("RTNS");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXException("Value '" + value + "' not allowed");
    }
  }

}
