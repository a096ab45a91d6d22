/*
 * A string element whose text must be one of 18 fixed codes. The check runs only in endElement
 * during parsing, so a value passed to the String constructor is not checked here.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.util.HashSet;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class TaxRecordPeriod1Code extends SimpleStringElement
{
  private static final long serialVersionUID = 1L;

  public TaxRecordPeriod1Code( String value )
  {
    super( value ) ;
  }

  public TaxRecordPeriod1Code(){}

  /**
   * The capacity of 18 equals the number of codes added in the static block below.
   */
  private static final HashSet<String> ALLOWED_VALUES = new HashSet<String>( 18 ) ;

  static
  {
    ALLOWED_VALUES.add( "HLF1" ) ;
    ALLOWED_VALUES.add( "HLF2" ) ;
    ALLOWED_VALUES.add( "MM01" ) ;
    ALLOWED_VALUES.add( "MM02" ) ;
    ALLOWED_VALUES.add( "MM03" ) ;
    ALLOWED_VALUES.add( "MM04" ) ;
    ALLOWED_VALUES.add( "MM05" ) ;
    ALLOWED_VALUES.add( "MM06" ) ;
    ALLOWED_VALUES.add( "MM07" ) ;
    ALLOWED_VALUES.add( "MM08" ) ;
    ALLOWED_VALUES.add( "MM09" ) ;
    ALLOWED_VALUES.add( "MM10" ) ;
    ALLOWED_VALUES.add( "MM11" ) ;
    ALLOWED_VALUES.add( "MM12" ) ;
    ALLOWED_VALUES.add( "QTR1" ) ;
    ALLOWED_VALUES.add( "QTR2" ) ;
    ALLOWED_VALUES.add( "QTR3" ) ;
    ALLOWED_VALUES.add( "QTR4" ) ;
  }

  @Override
  protected void endElement( ElementParser parser ) throws SAXException
  {
    super.endElement( parser ) ;
    // The super call runs first, and the check then reads the inherited value field. The lookup is
    // exact and case-sensitive, so "mm01" is rejected. A null value is rejected too, because
    // HashSet.contains(null) returns false when no null was added.
    if ( ! ALLOWED_VALUES.contains( value ) )
      throw new SAXParseException( "Value '" + value + "' not allowed", parser.getLocator() ) ;
  }
}
