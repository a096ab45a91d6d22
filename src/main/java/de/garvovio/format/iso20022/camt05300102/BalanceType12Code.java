/*
 * Restricts a string element to a fixed set of ten code values. After the superclass finishes its
 * own end-of-element handling, the parsed value is looked up in that set, and any other value
 * stops parsing with an error that carries the parser's location.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class BalanceType12Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public BalanceType12Code(String value) {
    super(value);
  }

  public BalanceType12Code() {
  }

  /**
   * Sized for exactly the ten codes added in the static block below. The set is filled once and
   * only read afterwards.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(10);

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
    // Runs first so that the value is complete before it is checked against the allowed set.
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      // Rejects any string outside the set, including different letter case, since HashSet
      // matching is exact.
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
