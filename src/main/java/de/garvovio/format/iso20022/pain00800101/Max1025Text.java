/*
 * String element whose parsed text must be between 1 and 1025 characters long, inclusive.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max1025Text extends SimpleStringElement {

  private static final long serialVersionUID = 1L;
  public Max1025Text(String value) {
    super(value);
  }

  public Max1025Text() {
    super();
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // length counts UTF-16 units. An empty text fails here, a text of 1025 units passes, and one
    // of 1026 fails the next check.
    if(value.length()<1){
      throw new SAXException("Min length of 1 undershoot.");
    }
    if(value.length()>1025){
      throw new SAXException("Max length of 1025 exeeded.");
    }
  }

}
