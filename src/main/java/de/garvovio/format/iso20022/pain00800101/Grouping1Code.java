/*
 * Restricts a string element to three allowed codes, GRPD, MIXD and SNGL, validated after the text
 * is read.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class Grouping1Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;
  public Grouping1Code(String value) {
    super(value);
  }

  public Grouping1Code() {
    super();
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
  static {
    ALLOWED_VALUES.add("GRPD");
    ALLOWED_VALUES.add("MIXD");
    ALLOWED_VALUES.add("SNGL");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Runs after super.endElement so value is populated; any other text, including null, raises
    // SAXException.
    if (!ALLOWED_VALUES.contains(value)) throw new SAXException("Value '" + value + "' not allowed");
  }

}
