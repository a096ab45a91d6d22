/*
 * Text element whose parsed content must be one of a fixed set of codes. The codes are kept in a
 * static set filled once, and the set is tested when the element ends.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple type for `Instruction3Code`.
 * Limited to following values: CHQB, HOLD, PHOB, TELB
 */
public class Instruction3Code extends SimpleStringElement {
  /** id for java.io.Serializable */
  private static final long serialVersionUID = 1L;

	public Instruction3Code(final String value) {
    super(value);
  }

  public Instruction3Code() {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);

  static {
    ALLOWED_VALUES.add("CHQB");
    ALLOWED_VALUES.add("HOLD");
    ALLOWED_VALUES.add("PHOB");
    ALLOWED_VALUES.add("TELB");
  }

  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    super.endElement(parser);
    // The test runs after the parent's end handling. Matching is exact and case-sensitive, so
    // "hold" or " HOLD" fails, and the String constructor does not run this check.
    if (!ALLOWED_VALUES.contains(this.value)) {
      throw new SAXParseException("Value '"+this.value+"' not allowed", parser.getLocator());
    }
  }
}
