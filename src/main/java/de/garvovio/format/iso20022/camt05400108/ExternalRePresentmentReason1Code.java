/*
 * Parsed as the text of one XML element, this code must be 1 to 4 characters long, which the
 * closing-tag handler enforces.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalRePresentmentReason1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalRePresentmentReason1Code(String value)
  {
    super(value);
  }

  public ExternalRePresentmentReason1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Measured after the superclass finishes the element; a length of 0 fails the first test, 5 or
    // more the second, and each error carries the locator's position.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
