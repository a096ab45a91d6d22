/*
 * A string element whose text must be one of five fixed codes, checked when the element closes
 * during parsing.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class RemittanceLocationMethod1Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public RemittanceLocationMethod1Code(String value) {
    super(value);
  }

  public RemittanceLocationMethod1Code() {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(5);

  static {
    ALLOWED_VALUES.add("EDIC");
    ALLOWED_VALUES.add("EMAL");
    ALLOWED_VALUES.add("FAXI");
    ALLOWED_VALUES.add("POST");
    ALLOWED_VALUES.add("URID");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Runs after super.endElement, so value holds the parsed text. Matching is exact and
    // case-sensitive, so "EMAL" passes while "emal" or a null value throws.
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXException("Value '"+value+"' not allowed");
    }
  }
}
