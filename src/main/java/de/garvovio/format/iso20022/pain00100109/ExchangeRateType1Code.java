/*
 * Limits a string element to three rate-type codes and rejects anything else with a
 * SAXParseException when the element ends.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExchangeRateType1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public ExchangeRateType1Code(String value) {
    super(value);
  }

  public ExchangeRateType1Code() {
  }

  /**
   * Membership is an exact, case-sensitive match: 'SPOT' passes and 'Spot' fails.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
  static {
    ALLOWED_VALUES.add("AGRD");
    ALLOWED_VALUES.add("SALE");
    ALLOWED_VALUES.add("SPOT");
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // The superclass end handling runs first, so value is checked only after it.
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
    }
  }
}
