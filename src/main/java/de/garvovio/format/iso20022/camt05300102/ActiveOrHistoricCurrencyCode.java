/*
 * Currency code element, checked against a pattern of three capital letters A to Z once the
 * element ends.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ActiveOrHistoricCurrencyCode(String value) {
    super(value);
  }

  public ActiveOrHistoricCurrencyCode() {}
  
  /**
   * A value such as "eur" fails, as lowercase letters fall outside A-Z.
   */
  private static final Pattern PATTERN = Pattern.compile(
      "[A-Z]{3,3}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    ((Parser) parser).checkPattern(PATTERN);
  }
}
