/*
 * A string element limited to a fixed code set that holds only "DD". The value is checked when its
 * element ends during parsing, and any other value stops the parse with a SAXParseException that
 * carries the parser's locator.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * <p>Description:</p>
 * <p>Class corresponding to element "PaymentMethod2Code"</p>
 *
 */
public class PaymentMethod2Code extends SimpleStringElement {
  /**
  * <p>Coding:</p>
  * <p>pain.008.001.02</p>
  */
  private static final long serialVersionUID = 1L;

  public PaymentMethod2Code(String value) {
    super(value);
  }
  public PaymentMethod2Code() {
  }
  /**
   * Lookup is exact and case-sensitive, so "dd" or " DD" is rejected.
   */
  private final static HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
  static {
    ALLOWED_VALUES.add("DD");
  }
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base handling runs first and the value is checked only afterwards. A null value fails
    // contains and is reported as 'null'.
    super.endElement(parser);
    if(!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
    }
  }
}
