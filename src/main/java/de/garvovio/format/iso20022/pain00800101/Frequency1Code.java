/*
 * Restricts a string element to a fixed set of eight four-letter codes, checking the text once the
 * element has been read.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Frequency1Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;
  public Frequency1Code(String value) {
    super(value);
  }

  public Frequency1Code() {
    super();
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(8);
  static {
    ALLOWED_VALUES.add("ADHO");
    ALLOWED_VALUES.add("DAIL");
    ALLOWED_VALUES.add("INDA");
    ALLOWED_VALUES.add("MIAN");
    ALLOWED_VALUES.add("MNTH");
    ALLOWED_VALUES.add("QURT");
    ALLOWED_VALUES.add("WEEK");
    ALLOWED_VALUES.add("YEAR");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // super.endElement runs first so value holds the parsed text. A value outside the set,
    // including null, raises SAXException; values given to the constructor are not checked here.
    if (!ALLOWED_VALUES.contains(value)) throw new SAXException("Value '" + value + "' not allowed");
  }

}
