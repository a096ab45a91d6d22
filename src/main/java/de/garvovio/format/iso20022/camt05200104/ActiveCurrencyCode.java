/*
 * Currency code string that is checked against PATTERN after the base class has handled the end of
 * the element.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveCurrencyCode extends SimpleStringElement {
  
  private static final long serialVersionUID = 1L;
  public ActiveCurrencyCode(String value) {
    super(value);
  }
  public ActiveCurrencyCode() {
  }
  /**
   * Three uppercase letters A to Z: EUR fits, while eur or EU do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }
}
