/*
 * Holds a single text value that must be one of three fixed codes, CODU, COPY or DUPL, checked
 * once the element's text is complete during SAX parsing.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class CopyDuplicate1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public CopyDuplicate1Code(String value)
  {
    super(value);
  }

  public CopyDuplicate1Code()
  {
  }

  static private final HashSet<String> ALLOWED_VALUES = new HashSet<String>(3);
  static
  {
    ALLOWED_VALUES.add("CODU");
    ALLOWED_VALUES.add("COPY");
    ALLOWED_VALUES.add("DUPL");
  }

  /**
   * Checks only after super.endElement has run. The match against the three codes is exact and
   * case-sensitive, so 'copy' or a null value fails with a SAXParseException at the parser's
   * location.
   */
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    if (!ALLOWED_VALUES.contains(value))
    {
      throw new SAXParseException("Value '" + value + "' not allowed", parser.getLocator());
    }
  }
}
