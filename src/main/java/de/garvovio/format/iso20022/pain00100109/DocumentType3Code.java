/*
 * Restricts a string element to six fixed codes and rejects any other value with a
 * SAXParseException once the element ends.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class DocumentType3Code extends SimpleStringElement {
  private static final long serialVersionUID = 1L;
  
  public DocumentType3Code(String value) {
    super(value);
  }
  
  public DocumentType3Code() {
  }

  /**
   * Lookup is exact and case-sensitive, so 'disp' fails where 'DISP' passes.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(6);
  static {
    ALLOWED_VALUES.add("DISP");
    ALLOWED_VALUES.add("FXDR");
    ALLOWED_VALUES.add("PUOR");
    ALLOWED_VALUES.add("RADM");
    ALLOWED_VALUES.add("RPIN");
    ALLOWED_VALUES.add("SCOR");
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // The inherited end handling runs first, and only then is value checked against the set.
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
    }
  }

}
