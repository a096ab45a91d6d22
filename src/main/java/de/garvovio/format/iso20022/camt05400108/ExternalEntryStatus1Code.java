/*
 * Text element parsed from XML whose value must be 1 to 4 characters long, checked when the
 * element closes.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalEntryStatus1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalEntryStatus1Code(String value)
  {
    super(value);
  }

  public ExternalEntryStatus1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Runs after super.endElement so the full text is in value; "ABCD" passes, while empty text or
    // "ABCDE" throws with the locator's position.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
