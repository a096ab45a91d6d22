/*
 * Text element that accepts only values listed in a fixed set, checked after the superclass's
 * end-of-element handling.
 */
package de.garvovio.format.dk33.pain00800102;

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
    
  }
  
  /**
   * Holds the single entry SEPA; adding entries here widens what endElement accepts.
   */
  private static final HashSet<String> ALLOWED_VALUES;
  static {
    ALLOWED_VALUES=new HashSet<String>(1);
    ALLOWED_VALUES.add("SEPA");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    super.endElement(parser);
    // HashSet.contains matches exactly and case-sensitively, so "sepa" is rejected and the message
    // quotes it.
    if(!ALLOWED_VALUES.contains(value)) {
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
    }
  }
}
