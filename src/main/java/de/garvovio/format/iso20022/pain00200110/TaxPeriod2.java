/*
 * Describes a tax period through three optional children: a year held as an ISODate, a period code
 * checked against the fixed list in TaxRecordPeriod1Code, and a from-to date range. createChild
 * builds each from its local name, and printValue writes them in the same order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ISODate yr ;

  /**
   * Holds one of the codes TaxRecordPeriod1Code accepts. A parsed Tp element with any other text
   * makes parsing fail when that element ends.
   */
  private TaxRecordPeriod1Code tp ;

  private DatePeriod2 frToDt ;

  /**
   * @return the yr
   */
  public ISODate getYr()
  {
    return yr ;
  }

  /**
   * @param yr the yr to set
   */
  public void setYr ( ISODate yr )
  {
    this.yr = yr ;
  }

  /**
   * @return the tp
   */
  public TaxRecordPeriod1Code getTp()
  {
    return tp ;
  }

  /**
   * @param tp the tp to set
   */
  public void setTp ( TaxRecordPeriod1Code tp )
  {
    this.tp = tp ;
  }

  /**
   * @return the frToDt
   */
  public DatePeriod2 getFrToDt()
  {
    return frToDt ;
  }

  /**
   * @param frToDt the frToDt to set
   */
  public void setFrToDt ( DatePeriod2 frToDt )
  {
    this.frToDt = frToDt ;
  }

  @Override
  protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
  {
    if ( parser.isParentUri( uri ) )
    {
      // Positions 0, 1 and 2 follow the print order below, so reordering one list means reordering
      // the other.
      if ( "Yr".equals( localName ) && parser.allowChild( 0 ) )
        return yr = new ISODate() ;
      if ( "Tp".equals( localName ) && parser.allowChild( -1, 1 ) )
        return tp = new TaxRecordPeriod1Code() ;
      if ( "FrToDt".equals( localName ) && parser.allowChild( -1, 2 ) )
        return frToDt = new DatePeriod2() ;
    }
    return null ;
  }

  @Override
  protected void printValue( EbicsPrintStream ps )
  {
    ps.printElement( null, "Yr", yr ) ;
    ps.printElement( null, "Tp", tp ) ;
    ps.printElement( null, "FrToDt", frToDt ) ;
  }
}
