/*
 * Holds a priority code limited to HIGH or NORM, which is checked when parsing of the element
 * ends.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class Priority2Code extends SimpleStringElement {
    private static final long serialVersionUID = 1L;

  public Priority2Code(String aValue)
  {
    super(aValue);
  }

  public Priority2Code()
  {
  }

  
  private static final HashSet<String> ALLOWED_VALUES=new HashSet<String>(2);
  static
  {
    ALLOWED_VALUES.add("HIGH");
    ALLOWED_VALUES.add("NORM");
  }

  @Override
  protected void endElement(ElementParser aParser) throws SAXException
  {
    // The base class's end handling runs first, and then value must equal one of the two codes
    // exactly; "NORMAL" or "high" raises a SAXParseException at the locator's position.
    super.endElement(aParser);
    if(!ALLOWED_VALUES.contains(value))
    {
      throw new SAXParseException("Value '"+value+"' not allowed", aParser.getLocator());
    }
  }
}
