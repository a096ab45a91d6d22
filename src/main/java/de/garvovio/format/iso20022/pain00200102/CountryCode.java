/*
 * A string element whose text must be exactly two uppercase letters, checked against a regular
 * expression when the element ends.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.regex.Pattern;

import org.xml.sax.SAXException;

public class CountryCode extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public CountryCode(String value) {
    super(value);
  }

  @Deprecated
  public CountryCode() {
  }

  /**
   * "{2,2}" means exactly two, so "DE" fits while "de", "D" or "DEU" do not.
   */
  private static final Pattern PATTERN = Pattern.compile("[A-Z]{2,2}");

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    ((StringParser)parser).checkPattern(PATTERN);
    super.endElement(parser);
  }

}
