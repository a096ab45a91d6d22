/*
 * String element restricted to four codes. This class checks them only in endElement, so a value
 * passed to the String constructor is not checked here.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class SequenceType1Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public SequenceType1Code(String value) {
    super(value);
  }

  public SequenceType1Code() {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

  static {
    ALLOWED_VALUES.add("FNAL");
    ALLOWED_VALUES.add("FRST");
    ALLOWED_VALUES.add("OOFF");
    ALLOWED_VALUES.add("RCUR");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // A value outside the set fails because HashSet lookup compares whole strings exactly, e.g.
    // "rcur" is rejected although "RCUR" is accepted.
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXException("Value '"+value+"' not allowed");
    }
  }
}
