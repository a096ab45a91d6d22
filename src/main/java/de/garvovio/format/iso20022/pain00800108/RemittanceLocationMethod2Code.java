/*
 * Checks a parsed string element against a fixed set of six four-letter codes. Any other value
 * fails the parse with an error that carries the value and the document position.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class RemittanceLocationMethod2Code extends SimpleStringElement {
  private static final long serialVersionUID=1L;
  public RemittanceLocationMethod2Code(String value) {
    super(value);
  }
  public RemittanceLocationMethod2Code() {
    super();
  }
  private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(6);
  static {
    ALLOWED_VALUES.add("EDIC");
    ALLOWED_VALUES.add("EMAL");
    ALLOWED_VALUES.add("FAXI");
    ALLOWED_VALUES.add("POST");
    ALLOWED_VALUES.add("SMSM");
    ALLOWED_VALUES.add("URID");
  }
  /**
   * Runs the inherited end handling first so value holds the parsed text, then does an exact,
   * case-sensitive set lookup. 'POST' passes, but 'post' throws, and so does a null value, since
   * null was never added to the set.
   */
  protected void endElement(final ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (!(ALLOWED_VALUES.contains(value))) throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
}
