/*
 * Holds one textual code from an XML element and validates, when the element ends, that it is
 * between 1 and 4 characters long.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalOrganisationIdentification1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalOrganisationIdentification1Code(String value)
  {
    super(value);
  }

  public ExternalOrganisationIdentification1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // The element's text is measured after the superclass finishes it; a single character is the
    // shortest accepted value and four the longest, anything else throws with the locator
    // attached.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
