/*
 * Holds a country code read as XML text and, once its element ends, has the parser check that text
 * against a pattern of two uppercase letters.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public CountryCode(String value)
  {
    super(value);
  }
  
  public CountryCode()
  {
    super();
  }
  
  /**
   * The pattern describes exactly two letters A to Z, so "DE" fits it, while "de", "D" and "DEU"
   * do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");
  
  /**
   * The pattern check runs only after the inherited end-of-element handling has finished.
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    ((Parser)parser).checkPattern(PATTERN);
  }
}
