/*
 * Accepts only the exact text "SEPA": once the base class has ended the element, any other value
 * raises a SAXParseException that quotes the value and carries the parser's location.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class IdentificationSchemeNameSEPA extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public IdentificationSchemeNameSEPA(String value) {
    super(value);
  }

  public IdentificationSchemeNameSEPA() {
    super();
  }

  /**
   * The set holds one entry and HashSet.contains is case-sensitive, so "sepa" is rejected.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);
  static {
    ALLOWED_VALUES.add("SEPA");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
