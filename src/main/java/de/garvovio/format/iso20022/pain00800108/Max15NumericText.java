/*
 * Text element that, once parsing of it ends, is checked against a digits-only pattern.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class Max15NumericText extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  
  public Max15NumericText(String value) { super(value); }
  
  
  public Max15NumericText() {}
  
  /**
   * Allows one to fifteen characters from 0 to 9 and nothing else, so this one pattern stands in
   * for the separate length checks the other text types make.
   */
  private static final Pattern PATTERN = Pattern.compile("[0-9]{1,15}");
  /**
   * The parser is cast to SimpleStringElement.Parser to reach checkPattern, after super.endElement
   * has collected the value.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException { super.endElement(parser);
    ((SimpleStringElement.Parser)parser).checkPattern(PATTERN);
  }
}
