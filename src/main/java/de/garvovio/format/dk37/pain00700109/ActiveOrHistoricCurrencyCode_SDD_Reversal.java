/*
 * A currency code that accepts only the single value EUR, checked when its element ends after the
 * base string handling.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ActiveOrHistoricCurrencyCode_SDD_Reversal extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public ActiveOrHistoricCurrencyCode_SDD_Reversal(String value) {
    super(value);
  }
  public ActiveOrHistoricCurrencyCode_SDD_Reversal() {
  }

//<xs:restriction base="xs:string">
//    <xs:enumeration value="EUR"/>
//  </xs:restriction>
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(1);
  static {
    ALLOWED_VALUES.add("EUR");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // The set lookup is exact and case-sensitive, so eur is rejected, and a null value is not in
    // the set either. The exception carries the parser's locator, so the error points at the input
    // position.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }

}
