/*
 * Limits a parsed string element to five sequence codes, failing the parse with the offending
 * value and the document position when the text is not one of them.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class SequenceType3Code extends SimpleStringElement {
  private static final long serialVersionUID=1L;
  public SequenceType3Code(String value) {
    super(value);
  }
  public SequenceType3Code() {
    super();
  }
  private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(5);
  static {
    ALLOWED_VALUES.add("FNAL");
    ALLOWED_VALUES.add("FRST");
    ALLOWED_VALUES.add("OOFF");
    ALLOWED_VALUES.add("RCUR");
    ALLOWED_VALUES.add("RPRE");
  }
  /**
   * The check runs after the inherited end handling has set value. The match is exact, so 'FRST'
   * passes and 'frst' throws.
   */
  protected void endElement(final ElementParser parser) throws SAXException {
    super.endElement(parser);
    if (!(ALLOWED_VALUES.contains(value))) throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
}
