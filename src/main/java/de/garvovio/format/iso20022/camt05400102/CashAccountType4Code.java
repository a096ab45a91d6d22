/*
 * Restricts a string element to a fixed set of sixteen four-letter codes, checked once the element
 * has been fully read.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class CashAccountType4Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public CashAccountType4Code(String value) {
    super(value);
  }

  public CashAccountType4Code() {
  }

  /**
   * Membership is exact and case-sensitive, so "CACC" passes while "cacc" fails.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(16);
  static {
    ALLOWED_VALUES.add("CACC");
    ALLOWED_VALUES.add("CASH");
    ALLOWED_VALUES.add("CHAR");
    ALLOWED_VALUES.add("CISH");
    ALLOWED_VALUES.add("COMM");
    ALLOWED_VALUES.add("LOAN");
    ALLOWED_VALUES.add("MGLD");
    ALLOWED_VALUES.add("MOMA");
    ALLOWED_VALUES.add("NREX");
    ALLOWED_VALUES.add("ODFT");
    ALLOWED_VALUES.add("ONDP");
    ALLOWED_VALUES.add("SACC");
    ALLOWED_VALUES.add("SLRY");
    ALLOWED_VALUES.add("SVGS");
    ALLOWED_VALUES.add("TAXE");
    ALLOWED_VALUES.add("TRAS");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // super.endElement runs first, then value is tested; a null value also fails because null was
    // never added, and this plain SAXException carries no locator.
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXException("Value '" + value + "' not allowed");
    }
  }

}
