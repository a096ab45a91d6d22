/*
 * Limits the code to between 1 and 4 characters, checked at element end, with SAXException on
 * failure.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

/**
 * ISO20022 Subtyp "ExternalPersonIdentification1Code" fuer "SimpleStringElement"
 *
 */
public class ExternalPersonIdentification1Code
    extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public ExternalPersonIdentification1Code(String s)
  {
    super(s);
  }

  public ExternalPersonIdentification1Code()
  {
    super();
  }

  @Override
  protected void endElement(ElementParser parser)
      throws SAXException
  {
    super.endElement(parser);
    // The checks use value as left by super.endElement. Lengths 1 through 4 pass, so "A" and
    // "ABCD" are fine, while "" and "ABCDE" throw.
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
