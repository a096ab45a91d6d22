/*
 * Holds three optional text children of a tax party, each built by createChild when an element
 * with the matching local name arrives and written back by printValue in the same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * All three fields stay null until a setter or parsing fills them, and a parsed element replaces
   * any value set earlier through the setter.
   */
  private Max35Text taxId ;

  private Max35Text regnId ;

  private Max35Text taxTp ;

  /**
   * @return the taxId
   */
  public Max35Text getTaxId()
  {
    return taxId ;
  }

  /**
   * @param taxId the taxId to set
   */
  public void setTaxId ( Max35Text taxId )
  {
    this.taxId = taxId ;
  }

  /**
   * @return the regnId
   */
  public Max35Text getRegnId()
  {
    return regnId ;
  }

  /**
   * @param regnId the regnId to set
   */
  public void setRegnId ( Max35Text regnId )
  {
    this.regnId = regnId ;
  }

  /**
   * @return the taxTp
   */
  public Max35Text getTaxTp()
  {
    return taxTp ;
  }

  /**
   * @param taxTp the taxTp to set
   */
  public void setTaxTp ( Max35Text taxTp )
  {
    this.taxTp = taxTp ;
  }

  @Override
  protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
  {
    if ( parser.isParentUri( uri ) )
    {
      // TaxId comes first and passes one argument, while RegnId and TaxTp follow as positions 1
      // and 2. Keep these numbers matching the print order below.
      if ( "TaxId".equals( localName ) && parser.allowChild( 0 ) )
        return taxId = new Max35Text() ;
      if ( "RegnId".equals( localName ) && parser.allowChild( -1, 1 ) )
        return regnId = new Max35Text() ;
      if ( "TaxTp".equals( localName ) && parser.allowChild( -1, 2 ) )
        return taxTp = new Max35Text() ;
    }
    return null ;
  }

  @Override
  protected void printValue( EbicsPrintStream ps )
  {
    ps.printElement( null, "TaxId", taxId ) ;
    ps.printElement( null, "RegnId", regnId ) ;
    ps.printElement( null, "TaxTp", taxTp ) ;
  }
}
