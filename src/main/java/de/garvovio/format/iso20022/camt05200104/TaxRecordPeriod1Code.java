/*
 * Limits a parsed string element to a fixed set of period codes. The superclass handles the text,
 * and endElement then throws a SAXParseException with the parser's locator for any value outside
 * the set.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 *  Code for the period of a tax record (half year, month or quarter).
 */
public class TaxRecordPeriod1Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public TaxRecordPeriod1Code(String value) {
    super(value);
  }

  public TaxRecordPeriod1Code() {
  }

  /**
   * There are eighteen codes: two half-years, twelve months and four quarters, which matches the
   * initial capacity of 18.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(18);
  static {
    ALLOWED_VALUES.add("HLF1");
    ALLOWED_VALUES.add("HLF2");
    ALLOWED_VALUES.add("MM01");
    ALLOWED_VALUES.add("MM02");
    ALLOWED_VALUES.add("MM03");
    ALLOWED_VALUES.add("MM04");
    ALLOWED_VALUES.add("MM05");
    ALLOWED_VALUES.add("MM06");
    ALLOWED_VALUES.add("MM07");
    ALLOWED_VALUES.add("MM08");
    ALLOWED_VALUES.add("MM09");
    ALLOWED_VALUES.add("MM10");
    ALLOWED_VALUES.add("MM11");
    ALLOWED_VALUES.add("MM12");
    ALLOWED_VALUES.add("QTR1");
    ALLOWED_VALUES.add("QTR2");
    ALLOWED_VALUES.add("QTR3");
    ALLOWED_VALUES.add("QTR4");
  }


  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The superclass's endElement runs first, and the membership check follows it.
    super.endElement(parser);
    // HashSet lookup is exact and case-sensitive, so "MM01" passes, while "mm01", "MM13" or a null
    // value throw.
    if (!ALLOWED_VALUES.contains(this.value)) {
      throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
    }
  }
}
