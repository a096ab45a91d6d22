/*
 * Reads a processing priority as text and accepts only HIGH or NORM, rejecting any other value
 * when the element closes.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Type: Coded, data type: Text
 * The only allowed values are
 * <list>
 * <item>HIGH</item>
 * <item>NORM</item>
 * 
 * </list>
 * 
 */
public class Priority2Code extends SimpleStringElement {
  /** Serial version ID. */
  private static final long serialVersionUID = 1L;
  
  public Priority2Code(String value) {
    super(value);
  }
  
  public Priority2Code() {
  }
  
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(2);
  
  static {
    ALLOWED_VALUES.add("HIGH");
    ALLOWED_VALUES.add("NORM");
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The superclass runs first so value holds the parsed text before the check. The lookup is
    // case-sensitive, so "norm" fails, and a null value is rejected with "Value 'null' not
    // allowed".
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed", parser.getLocator());
  }
  
}
