/*
 * Carries one string value of an XML element, and the parser rejects the element at its end tag
 * unless the text has 1 to 4 characters.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalFinancialInstrumentIdentificationType1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalFinancialInstrumentIdentificationType1Code(String value)
  {
    super(value);
  }

  public ExternalFinancialInstrumentIdentificationType1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Lengths are tested only after the superclass has finished the element; an empty element or
    // one with 5 or more characters stops parsing with a SAXParseException.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
