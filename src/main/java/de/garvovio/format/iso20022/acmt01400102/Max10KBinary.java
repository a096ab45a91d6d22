/*
 * A binary element whose value length must lie between 1 and 10240, checked once the base class
 * has finished the element.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.Base64Element;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Binaere Daten bis zu 10 KB.
 */
public class Max10KBinary extends Base64Element {
  private static final long serialVersionUID = 1L;
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Both bounds are inclusive: an empty value fails here, 10240 passes, and 10241 fails the next
    // check. Each failure throws SAXParseException with the parser's locator.
    if (value.length < 1) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    if (value.length > 10240) {
      throw new SAXParseException("Max length of 10240 exeeded.", parser.getLocator());
    }
  }
  
}
