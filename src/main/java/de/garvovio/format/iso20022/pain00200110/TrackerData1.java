/*
 * Groups a confirmed date, a confirmed amount and a list of tracker records. The two single values
 * come only from the constructor or from parsing, since neither has a setter. Records are appended
 * to the list, and endElement has the parser check the mandatory children once the element closes.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TrackerData1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private DateAndDateTime2Choice confdDt ;

  private ActiveCurrencyAndAmount confdAmt ;

  public DateAndDateTime2Choice getConfdDt()
  {
    return confdDt ;
  }

  public ActiveCurrencyAndAmount getConfdAmt()
  {
    return confdAmt ;
  }

  /**
   * This is a live list with initial capacity 1. getTrckrRcrds returns it directly, so adding to
   * it is the only way to supply records outside parsing.
   */
  private List<TrackerRecord1> trckrRcrds = new ArrayList<TrackerRecord1>( 1 ) ;

  public List<TrackerRecord1> getTrckrRcrds()
  {
    return trckrRcrds ;
  }

  public TrackerData1( DateAndDateTime2Choice confdDt, ActiveCurrencyAndAmount confdAmt )
  {
    this.confdDt = confdDt ;
    this.confdAmt = confdAmt ;
  }

  public TrackerData1(){}

  @Override
  protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
  {
    if ( parser.isParentUri( uri ) )
    {
      // Unlike the tax classes, each branch here passes a single position to the parser: 0 and 1
      // for the two values and 2 for the repeating TrckrRcrd.
      if ( "ConfdDt".equals( localName ) && parser.allowChild( 0 ) )
        return confdDt = new DateAndDateTime2Choice() ;
      if ( "ConfdAmt".equals( localName ) && parser.allowChild( 1 ) )
        return confdAmt = new ActiveCurrencyAndAmount() ;
      if ( "TrckrRcrd".equals( localName ) && parser.allowOrIsChild( 2 ) )
      {
        TrackerRecord1 toReturn = new TrackerRecord1() ;
        trckrRcrds.add( toReturn ) ;
        return toReturn ;
      }
    }
    return null ;
  }

  @Override
  protected void endElement( ElementParser parser ) throws SAXException
  {
    // 2 is the position of TrckrRcrd, the last child createChild accepts.
    parser.checkLastMandatory( 2 ) ;
  }

  @Override
  protected void printValue( EbicsPrintStream ps )
  {
    ps.printElement( null, "ConfdDt", confdDt ) ;
    ps.printElement( null, "ConfdAmt", confdAmt ) ;
    ps.printElements( null, "TrckrRcrd", trckrRcrds ) ;
  }
}
