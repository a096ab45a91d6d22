/*
 * Text element limited to a fixed set of five codes; any other value makes parsing fail with that
 * value quoted in the message.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class NamePrefix2Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;
  
  public NamePrefix2Code(String value) { super(value); }
  
  
  public NamePrefix2Code() {}
  
  /**
   * Filled once by the static block and only read afterwards; the initial capacity of 5 equals the
   * number of codes added.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(5);
  
  static { ALLOWED_VALUES.add("DOCT");
    ALLOWED_VALUES.add("MADM");
    ALLOWED_VALUES.add("MIKS");
    ALLOWED_VALUES.add("MISS");
    ALLOWED_VALUES.add("MIST");
  }
  
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException { super.endElement(parser);
    // Runs after super.endElement so value holds the parsed text; HashSet.contains is an exact,
    // case-sensitive string match.
    if (!ALLOWED_VALUES.contains(this.value)) { throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
    }
  }
}
