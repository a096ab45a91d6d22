/*
 * A text element limited to between 1 and 350 characters, checked when its element ends during
 * parsing.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max350Text extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max350Text(String value) {
    super(value);
  }

  public Max350Text() {
  }

  /**
   * The base handling runs before the checks read value. Length 0 or 351 and above throws
   * SAXParseException with the locator, and 350 is the largest length allowed.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (this.value.length() < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (this.value.length() > 350) {
      throw new SAXParseException("Max length of 350 exeeded.", parser.getLocator());
    }
  }
}
