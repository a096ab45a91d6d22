/*
 * Stores the text of one XML element and rejects it at the closing tag when its length falls
 * outside 1 to 4 characters.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalProxyAccountType1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalProxyAccountType1Code(String value)
  {
    super(value);
  }

  public ExternalProxyAccountType1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Checked against value after super.endElement completes; "A" and "ABCD" are the extremes that
    // pass, while "" and any five-character text raise a SAXParseException.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
