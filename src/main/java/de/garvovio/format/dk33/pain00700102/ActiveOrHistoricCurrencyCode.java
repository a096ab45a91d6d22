/*
 * String element for a currency code that, after parsing, must satisfy the pattern of three
 * uppercase letters A to Z. For example, "EUR" passes while "eur" fails.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

//  <simpleType name="ActiveOrHistoricCurrencyCode">
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  /**
   * The constructor does not apply PATTERN; only endElement does, during parsing.
   */
  public ActiveOrHistoricCurrencyCode(String value) {
    super(value);
  }

  // Constructor taking no argument, typically used for parsing.
  public ActiveOrHistoricCurrencyCode() {
  }

  //   <pattern value="[A-Z]{3,3}"/>
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The superclass's end handling runs before the pattern check, and the parser is cast to
    // SimpleStringElement.Parser to reach checkPattern.
    super.endElement(parser);
    ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
  }
  //  </simpleType>
}
