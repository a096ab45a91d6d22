/*
 * Restricts an element's text to a fixed set of four codes, checked against a static set when the
 * element closes, after the superclass's own end handling.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Simple element enumeration of alpha-numeric strings.
 */
public class  NamePrefix1Code
      extends SimpleStringElement
{

  private static final long serialVersionUID = 1L;

  public NamePrefix1Code ( String value )
  {
    super(value);
  }

  public NamePrefix1Code ()
  {
    super();
  }

  /**
   * The set is filled once in the static block below. Lookups are exact and case-sensitive, so
   * "MISS" passes, while "Miss" or " MISS" raise a SAXParseException that names the rejected
   * value.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>( 4 );
  static
  {
    ALLOWED_VALUES.add("DOCT");
    ALLOWED_VALUES.add("MADM");
    ALLOWED_VALUES.add("MISS");
    ALLOWED_VALUES.add("MIST");
  }

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    super.endElement(parser);
    if ( !ALLOWED_VALUES.contains(value) ) throw new SAXParseException("Value '"+value+"' not allowed" , parser.getLocator());
  }

}
