/*
 * Defines a three-letter currency code element: after the base SimpleStringElement handling,
 * endElement has the parser check the value against a fixed regex.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class ActiveOrHistoricCurrencyCode 
       extends SimpleStringElement 
{
  private static final long serialVersionUID = 1L;

  public ActiveOrHistoricCurrencyCode(String value)
  {
    super(value);
  }

  public ActiveOrHistoricCurrencyCode()
  {
  }

  /**
   * Compiled once when the class loads. [A-Z]{3,3} is the same as [A-Z]{3}, three uppercase ASCII
   * letters, so "EUR" fits the expression while "eur" and "EU" do not.
   */
  private final static Pattern PATTERN = Pattern.compile("[A-Z]{3,3}");

  protected void endElement(ElementParser parser) 
    throws SAXException
  {
    // The cast to SimpleStringElement.Parser is what gives access to checkPattern, so the parser
    // must be of that type.
    super.endElement(parser);
    ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
  }
  
}
