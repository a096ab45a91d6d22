/*
 * Text-valued XML element limited to 1 to 4 characters; the limit is enforced when its end tag is
 * parsed.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalReturnReason1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalReturnReason1Code(String value)
  {
    super(value);
  }

  public ExternalReturnReason1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Runs after the superclass call so the text is complete; zero characters or more than four
    // throw, with the exception pointing at the parser's current location.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
