/*
 * Holds a text element value and, when parsing of it ends, rejects text shorter than 1 or longer
 * than 105 characters with a parse error placed at the parser's current position.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Max105Text extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public Max105Text( String value ) { super( value ); }

  public Max105Text() { super(); }

  @Override
  protected void endElement( ElementParser parser ) throws SAXException {
    super.endElement(parser);
    if( value.length() < 1 ) {
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    }
    // Bounds are inclusive: 105 characters pass and 106 throw, while an empty element fails the
    // check above.
    if( value.length() > 105 ) {
      throw new SAXParseException("Max length of 105 exeeded.", parser.getLocator());
    }
  }


}
