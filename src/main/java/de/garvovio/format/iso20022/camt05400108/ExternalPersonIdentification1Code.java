/*
 * A string-valued XML element; at its end tag the parsed text must be 1 to 4 characters, otherwise
 * parsing aborts.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalPersonIdentification1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalPersonIdentification1Code(String value)
  {
    super(value);
  }

  public ExternalPersonIdentification1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Empty content trips the minimum check first; for a value such as "ABCDE" (5 characters) only
    // the maximum check fires, and either exception records the parser's position.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
