/*
 * A string currency code that, once its element ends and the base handling has run, is checked
 * against a pattern of three uppercase letters A to Z.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public ActiveOrHistoricCurrencyCode(String value) {
    super(value);
  }
  public ActiveOrHistoricCurrencyCode() {
  }

//<xs:restriction base="xs:string">
//    <xs:pattern value="[A-Z]{3,3}"/>
//  </xs:restriction>
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // A lowercase value such as eur fails this check, since the class admits only A to Z.
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }

}
