/*
 * Wraps a single string read from an XML element and enforces a length of 1 to 4 characters once
 * the closing tag is reached.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstitutionIdentification1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalFinancialInstitutionIdentification1Code(String value)
  {
    super(value);
  }

  public ExternalFinancialInstitutionIdentification1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Both bounds are checked against the completed text: a 0-character value fails the first
    // test, a 5-character one the second, each reported at the parser's current location.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
