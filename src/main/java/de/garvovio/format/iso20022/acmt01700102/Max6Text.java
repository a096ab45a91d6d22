/*
 * Text value limited to 1 to 6 characters of any kind, checked once its element closes.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element consisting of a string of 1 to 6 characters.
 */
public class  Max6Text
      extends SimpleStringElement
{

  private static final long serialVersionUID = 1L;

  public Max6Text ( String value )
  {
    super(value);
  }

  public Max6Text ()
  {
    super();
  }


  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    super.endElement(parser);
    // Bounds are inclusive: "" fails here, "ABCDEF" passes, and "ABCDEFG" fails on the next line.
    if ( value.length() < 1 ) throw new SAXParseException("Min length of 1 undershoot." ,parser.getLocator());
    if ( value.length() > 6 ) throw new SAXParseException("Max length of 6 exeeded." ,parser.getLocator());
  }

}
