/*
 * Code element that accepts exactly four values once the base class has ended the element and
 * throws a SAXParseException for anything else.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix1Code extends SimpleStringElement {
  
  
  private static final long serialVersionUID = 1L;

  
  public NamePrefix1Code(String value) {
    super(value);
  }

  public NamePrefix1Code() {
    super();
  }
  
  @Override
  protected void endElement(ElementParser elementParser) throws SAXException {
    super.endElement(elementParser);
    // The HashSet lookup is exact and case-sensitive, so "doct" or "DOCT " is rejected.
    if (!ALLOWED_VALUES.contains(value))
      throw new SAXParseException("Value '"+value+"' not allowed",elementParser.getLocator());
  }
  /**
   * The static block below fills this set once when the class loads, before any endElement call
   * can use it.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>(4);
  static
  {
    ALLOWED_VALUES.add("DOCT");
    ALLOWED_VALUES.add("MADM");
    ALLOWED_VALUES.add("MISS");
    ALLOWED_VALUES.add("MIST");
  }

}
