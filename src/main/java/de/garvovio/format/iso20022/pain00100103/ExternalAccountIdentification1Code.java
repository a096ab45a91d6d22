/*
 * Validates, once the element ends, that its string holds between 1 and 4 characters, and throws
 * SAXException otherwise.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/**
 * ISO20022 Subtyp "ExternalAccountIdentification1Code" fuer "SimpleStringElement"
 *
 */
public class ExternalAccountIdentification1Code
    extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalAccountIdentification1Code(String s)
  {
    super(s);
  }

  public ExternalAccountIdentification1Code()
  {
    super();
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    super.endElement(parser);
    // The superclass handling runs first, and the checks then read value as it stands. Both limits
    // are inclusive: "ABCD" (4) passes, "" fails the minimum and "ABCDE" (5) fails the maximum.
    if(value.length() < 1)
    {
      throw new SAXException("Min length of " + 1 + " undershoot.");
    }
    if(value.length() > 4)
    {
      throw new SAXException("Max length of " + 4 + " exeeded.");
    }
  }
}
