/*
 * Has the same shape as TaxParty1 plus a fourth child, Authstn, held as a TaxAuthorisation1
 * object. createChild builds and stores each child from its local name and returns it to the
 * parser, and printValue writes all four in the same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxParty2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private Max35Text taxId ;

  private Max35Text regnId ;

  private Max35Text taxTp ;

  /**
   * Unlike the three text fields, this child is a nested element object rather than a text type.
   */
  private TaxAuthorisation1 authstn ;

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

  /**
   * @return the authstn
   */
  public TaxAuthorisation1 getAuthstn()
  {
    return authstn ;
  }

  /**
   * @param authstn the authstn to set
   */
  public void setAuthstn ( TaxAuthorisation1 authstn )
  {
    this.authstn = authstn ;
  }

  @Override
  protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
  {
    // Any element outside the parent's namespace, or with a name not listed here, gets null back.
    if ( parser.isParentUri( uri ) )
    {
      if ( "TaxId".equals( localName ) && parser.allowChild( 0 ) )
        return taxId = new Max35Text() ;
      if ( "RegnId".equals( localName ) && parser.allowChild( -1, 1 ) )
        return regnId = new Max35Text() ;
      if ( "TaxTp".equals( localName ) && parser.allowChild( -1, 2 ) )
        return taxTp = new Max35Text() ;
      // Authstn takes position 3, after TaxTp, and the printValue order must match it.
      if ( "Authstn".equals( localName ) && parser.allowChild( -1, 3 ) )
        return authstn = new TaxAuthorisation1() ;
    }
    return null ;
  }

  @Override
  protected void printValue( EbicsPrintStream ps )
  {
    // Null fields are passed to printElement just like filled ones. The order here mirrors the
    // positions 0 to 3 used in createChild.
    ps.printElement( null, "TaxId", taxId ) ;
    ps.printElement( null, "RegnId", regnId ) ;
    ps.printElement( null, "TaxTp", taxTp ) ;
    ps.printElement( null, "Authstn", authstn ) ;
  }
}
