/*
 * String element whose parsed value must belong to a fixed set, which holds the single entry
 * NOTPROVIDED.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class OthrIdentificationCode extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public OthrIdentificationCode(String value) {
    super(value);
  }

  public OthrIdentificationCode() {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

  static {
    ALLOWED_VALUES.add("NOTPROVIDED");
  }

  /**
   * Runs the base end handling first, then rejects any other value and reports the parser's
   * location. The test is case-sensitive, so notprovided fails, and a null value fails too because
   * HashSet.contains(null) is false.
   */
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }

}
