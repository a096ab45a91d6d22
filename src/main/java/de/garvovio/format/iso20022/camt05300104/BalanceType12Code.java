/*
 * Holds a string element whose value, once its closing tag has been parsed, must be one of ten
 * fixed balance-type codes. Any other value stops parsing with a SAXParseException located at the
 * parser's current position.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type {@link BalanceType12Code}.
 *
 * <p>Specifies a subset of balance types supported for this transaction.
 */
public class BalanceType12Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public BalanceType12Code(String value) {
    super(value);
  }

  public BalanceType12Code() {}

  /**
   * Filled once by the static block below, with capacity sized to its ten entries; membership is
   * exact and case-sensitive.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(10);

  static {
    ALLOWED_VALUES.add("CLAV");
    ALLOWED_VALUES.add("CLBD");
    ALLOWED_VALUES.add("FWAV");
    ALLOWED_VALUES.add("INFO");
    ALLOWED_VALUES.add("ITAV");
    ALLOWED_VALUES.add("ITBD");
    ALLOWED_VALUES.add("OPAV");
    ALLOWED_VALUES.add("OPBD");
    ALLOWED_VALUES.add("PRCD");
    ALLOWED_VALUES.add("XPCD");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // A value outside the set, including null or empty, raises the exception, and the message
    // quotes the rejected text.
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
