/*
 * Holds a string element value and, once its closing tag has been parsed, checks it against a
 * fixed pattern of exactly three uppercase letters A to Z.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Simple type {@link ActiveOrHistoricCurrencyCode}.
 *
 * <p>Code allocated to a currency by a maintenance agency.<br>Pattern: [A-Z]{3,3}
 */
public class ActiveOrHistoricCurrencyCode extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public ActiveOrHistoricCurrencyCode(String value) {
    super(value);
  }

  public ActiveOrHistoricCurrencyCode() {}

  /**
   * Compiled once and shared by every instance; the quantifier {3,3} means exactly three, so "EUR"
   * fits the pattern while "EU", "EURO" and "eur" do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The base class handling runs first, and the pattern check comes only after it has finished
    // with the element.
    super.endElement(parser);
    ((SimpleStringElement.Parser) parser).checkPattern(PATTERN);
  }
}
