/*
 * Restricts a charge-bearer string to a fixed set of codes, checked once the element has ended.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ChargeBearerType1Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;

  public ChargeBearerType1Code(String value) {
    super(value);
  }

  public ChargeBearerType1Code() {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(1);

  static {
    // SLEV is the only entry, so any other text, for example SHAR, is rejected.
    ALLOWED_VALUES.add("SLEV");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The inherited end handling runs before the membership test below.
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
