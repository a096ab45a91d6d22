/*
 * String element read from XML whose text, checked at the end tag, must hold between 1 and 35
 * characters.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalLocalInstrument1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalLocalInstrument1Code(String value)
  {
    super(value);
  }

  public ExternalLocalInstrument1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Unlike the 4-character codes beside it, the upper bound here is 35: a 35-character value
    // passes, a 36-character one throws, as does an empty element.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 35)
      throw new SAXParseException("Max length of 35 exeeded.", parser.getLocator());
  }
}
