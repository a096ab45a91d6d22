/*
 * Holds an agent plus an optional charge-bearer code, charges amount and exchange-rate data. Agt
 * is set only through the constructor or a parsed Agt element, while the other three also have
 * setters. createChild builds each child from its local name, endElement asks the parser for its
 * mandatory check, and printValue writes all four in a fixed order.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TrackerRecord1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Has no setter, and the no-argument constructor leaves it null until an Agt element is parsed.
   */
  private BranchAndFinancialInstitutionIdentification6 agt ;

  private ChargeBearerType1Code chrgBr ;

  private ActiveCurrencyAndAmount chrgsAmt ;

  private CurrencyExchange13 xchgRateData ;

  public BranchAndFinancialInstitutionIdentification6 getAgt()
  {
    return agt ;
  }

  public ChargeBearerType1Code getChrgBr()
  {
    return chrgBr ;
  }

  public void setChrgBr( ChargeBearerType1Code chrgBr )
  {
    this.chrgBr = chrgBr ;
  }

  public ActiveCurrencyAndAmount getChrgsAmt()
  {
    return chrgsAmt ;
  }

  public void setChrgsAmt( ActiveCurrencyAndAmount chrgsAmt )
  {
    this.chrgsAmt = chrgsAmt ;
  }

  public CurrencyExchange13 getXchgRateData()
  {
    return xchgRateData ;
  }

  public void setXchgRateData( CurrencyExchange13 xchgRateData )
  {
    this.xchgRateData = xchgRateData ;
  }

  public TrackerRecord1( BranchAndFinancialInstitutionIdentification6 agt )
  {
    this.agt = agt ;
  }

  public TrackerRecord1(){}

  @Override
  protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
  {
    if ( parser.isParentUri( uri ) )
    {
      // Agt and ChrgBr pass one position each, 0 and 1, while ChrgsAmt and XchgRateData pass 0 as
      // a first argument before positions 2 and 3.
      if ( "Agt".equals( localName ) && parser.allowChild( 0 ) )
        return agt = new BranchAndFinancialInstitutionIdentification6() ;
      if ( "ChrgBr".equals( localName ) && parser.allowChild( 1 ) )
        return chrgBr = new ChargeBearerType1Code() ;
      if ( "ChrgsAmt".equals( localName ) && parser.allowChild( 0, 2 ) )
        return chrgsAmt = new ActiveCurrencyAndAmount() ;
      if ( "XchgRateData".equals( localName ) && parser.allowChild( 0, 3 ) )
        return xchgRateData = new CurrencyExchange13() ;
    }
    return null ;
  }

  @Override
  protected void endElement( ElementParser parser ) throws SAXException
  {
    // 0 is the position createChild gives Agt.
    parser.checkLastMandatory( 0 ) ;
  }

  @Override
  protected void printValue( EbicsPrintStream ps )
  {
    // Writes the fields in the same order as the positions 0 to 3 in createChild, passing null
    // fields through unchanged.
    ps.printElement( null, "Agt", agt ) ;
    ps.printElement( null, "ChrgBr", chrgBr ) ;
    ps.printElement( null, "ChrgsAmt",  chrgsAmt ) ;
    ps.printElement( null, "XchgRateData", xchgRateData ) ;
  }
}
