/*
 * Validates an element's text length when the element closes, accepting 1 to 350 characters and
 * raising a SAXParseException at the parser's document position otherwise.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element consisting of a string of 1 to 350 characters.
 */
public class  Max350Text
      extends SimpleStringElement
{

  private static final long serialVersionUID = 1L;

  public Max350Text ( String value )
  {
    super(value);
  }

  public Max350Text ()
  {
    super();
  }


  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    super.endElement(parser);
    // This runs after super.endElement, so an empty element fails here, while 350 characters pass
    // and 351 fail on the next check.
    if ( value.length() < 1 ) throw new SAXParseException("Min length of 1 undershoot." ,parser.getLocator());
    if ( value.length() > 350 ) throw new SAXParseException("Max length of 350 exeeded." ,parser.getLocator());
  }

}
