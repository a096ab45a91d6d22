/*
 * Text element type that, at the end of its element, throws a SAXException unless its value has
 * between 1 and 35 characters.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class Max35Text extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public Max35Text(String value) {
    super(value);
  }

  public Max35Text() {
    super();
  }

  /**
   * The bounds are tested after the base end handling. A 35-character value passes, and a
   * 36-character value raises "Max length of 35 exeeded."
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if(value.length()<1) throw new SAXException("Min length of 1 undershoot.");
    if(value.length()>35) throw new SAXException("Max length of 35 exeeded.");
  }
}
