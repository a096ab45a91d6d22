/*
 * A text element limited to between 1 and 2048 characters, checked when its element ends during
 * parsing.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max2048Text extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max2048Text(String value) {
    super(value);
  }

  public Max2048Text() {
  }

  /**
   * After the base endElement, value is measured. Length 0 or anything from 2049 upward throws
   * SAXParseException with the parser's locator, and 2048 is still accepted.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (this.value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (this.value.length() > 2048) {
      throw new SAXParseException("Max length of 2048 exeeded.", parser.getLocator());
    }
  }
}
