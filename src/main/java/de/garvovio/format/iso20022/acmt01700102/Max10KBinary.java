/*
 * A Base64 element whose value array must hold between 1 and 10240 entries when the element ends
 * during parsing.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max10KBinary extends Base64Element {

  private static final long serialVersionUID = 1L;

  /**
   * The base endElement runs first, and the checks then read value. An empty element fails the
   * lower bound and 10241 entries fail the upper one, each raising SAXParseException at the
   * parser's locator.
   */
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (this.value.length < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (this.value.length > 10240) {
      throw new SAXParseException("Max length of 10240 exeeded.", parser.getLocator());
    }
  }
}
