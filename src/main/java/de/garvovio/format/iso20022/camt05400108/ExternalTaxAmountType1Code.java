/*
 * One string read from an XML element, validated at its end tag to contain between 1 and 4
 * characters.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalTaxAmountType1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalTaxAmountType1Code(String value)
  {
    super(value);
  }

  public ExternalTaxAmountType1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // The minimum is tested before the maximum, so an empty element always reports the minimum
    // message; "ABCDE" passes it and then fails the 4-character limit.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
