/*
 * String element limited to two codes, validated in endElement in the same way as the other code
 * types in this package.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;

public class ServiceLevel2Code extends SimpleStringElement {

  private static final long serialVersionUID = 1L;

  public ServiceLevel2Code(String value) {
    super(value);
  }

  public ServiceLevel2Code() {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);

  static {
    ALLOWED_VALUES.add("SDVA");
    ALLOWED_VALUES.add("SEPA");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // Throws a SAXException naming the rejected text, which propagates out of endElement. An
    // absent value appears as 'null' in the message.
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXException("Value '"+value+"' not allowed");
    }
  }
}
