/*
 * Status code element that accepts only BOOK, INFO and PDNG, checked when the element closes
 * during parsing.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class EntryStatus2Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public EntryStatus2Code(String value)
  {
    super(value);
  }

  public EntryStatus2Code()
  {
  }

  private static final HashSet<String> ALLOWED_VALUES = new HashSet<>(3);

  static
  {
    ALLOWED_VALUES.add("BOOK");
    ALLOWED_VALUES.add("INFO");
    ALLOWED_VALUES.add("PDNG");
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // Any other string, including lowercase forms or null, raises a SAXParseException at the
    // locator's position.
    if (!ALLOWED_VALUES.contains(this.value))
      throw new SAXParseException("Value '" + this.value + "' not allowed", parser.getLocator());
  }
}
