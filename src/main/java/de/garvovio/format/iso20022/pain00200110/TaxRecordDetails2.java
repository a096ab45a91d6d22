/*
 * Pairs an optional tax period with an amount. Amt can come from the constructor or from parsing,
 * and endElement asks the parser to check the mandatory children when the element closes.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails2 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private TaxPeriod2 prd ;

  /**
   * There is no setter for amt, so it is set only through the constructor or by a parsed Amt
   * element.
   */
  private ActiveOrHistoricCurrencyAndAmount amt ;

  /**
   * @return the prd
   */
  public TaxPeriod2 getPrd()
  {
    return prd ;
  }

  /**
   * @param prd the prd to set
   */
  public void setPrd ( TaxPeriod2 prd )
  {
    this.prd = prd ;
  }

  /**
   * @return the amt
   */
  public ActiveOrHistoricCurrencyAndAmount getAmt()
  {
    return amt ;
  }

  public TaxRecordDetails2( ActiveOrHistoricCurrencyAndAmount amt )
  {
    this.amt = amt ;
  }

  /**
   * Leaves both fields null, so a parsed Amt element must then supply the amount.
   */
  public TaxRecordDetails2(){}

  @Override
  protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
  {
    if ( parser.isParentUri( uri ) )
    {
      if ( "Prd".equals( localName ) && parser.allowChild( 0 ) )
        return prd = new TaxPeriod2() ;
      if ( "Amt".equals( localName ) && parser.allowChild( -1, 1 ) )
        return amt = new ActiveOrHistoricCurrencyAndAmount() ;
    }
    return null ;
  }

  @Override
  protected void endElement( ElementParser parser ) throws SAXException
  {
    // The argument 1 matches the position createChild gives Amt, which is the last child this
    // element accepts.
    parser.checkLastMandatory( 1 ) ;
  }

  @Override
  protected void printValue( EbicsPrintStream ps )
  {
    ps.printElement( null, "Prd", prd ) ;
    ps.printElement( null, "Amt", amt ) ;
  }
}
