/*
 * Holds a string code from an XML element and fails parsing when the closing tag arrives with text
 * outside the 1 to 4 character range.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalGarnishmentType1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalGarnishmentType1Code(String value)
  {
    super(value);
  }

  public ExternalGarnishmentType1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Because the check follows super.endElement, value already holds the element's text; for
    // example "AB" passes and "ABCDEF" exceeds the upper bound.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
