/*
 * Holds the text of an XML element and accepts it only if it has 1 to 4 characters when the
 * element ends.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ExternalReportingSource1Code
  extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalReportingSource1Code(String value)
  {
    super(value);
  }

  public ExternalReportingSource1Code()
  {
  }

  @Override()
  protected void endElement(ElementParser parser)
    throws SAXException
  {
    super.endElement(parser);
    // Tests run on the text left in value by super.endElement; "ABC" is accepted, while an empty
    // element or "ABCDEFG" stops parsing with a SAXParseException.
    if (value.length() < 1)
      throw new SAXParseException("Min length of 1 undershoot.", parser.getLocator());
    if (value.length() > 4)
      throw new SAXParseException("Max length of 4 exeeded.", parser.getLocator());
  }
}
