/*
 * Models one tax-information element as a tree of child objects that is filled while XML is parsed
 * and written back out afterwards. During parsing, createChild matches each child's local name,
 * builds the matching object, stores it in a field or appends it to the record list, and returns
 * it to the parser. printValue later writes every field in one fixed order that mirrors the
 * positions used in createChild. Setters and parsing write the same fields, so whichever runs last
 * decides the value. Cdtr uses TaxParty1, while Dbtr and UltmtDbtr share TaxParty2, which adds an
 * Authstn child.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxInformation7 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * Each single-valued child starts as null and stays null until a setter or a matching parsed
   * element fills it.
   */
  private TaxParty1 cdtr ;

  private TaxParty2 dbtr ;

  private TaxParty2 ultmtDbtr ;

  private Max35Text admstnZone ;

  private Max140Text refNb ;

  private Max35Text mtd ;

  private ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt ;

  private ActiveOrHistoricCurrencyAndAmount ttlTaxAmt ;

  private ISODate dt ;

  private Number seqNb ;

  /**
   * @return the cdtr
   */
  public TaxParty1 getCdtr()
  {
    return cdtr ;
  }

  /**
   * @param cdtr the cdtr to set
   */
  public void setCdtr ( TaxParty1 cdtr )
  {
    this.cdtr = cdtr ;
  }

  /**
   * @return the dbtr
   */
  public TaxParty2 getDbtr()
  {
    return dbtr ;
  }

  /**
   * @param dbtr the dbtr to set
   */
  public void setDbtr ( TaxParty2 dbtr )
  {
    this.dbtr = dbtr ;
  }

  /**
   * @return the ultmtDbtr
   */
  public TaxParty2 getUltmtDbtr()
  {
    return ultmtDbtr ;
  }

  /**
   * @param ultmtDbtr the ultmtDbtr to set
   */
  public void setUltmtDbtr ( TaxParty2 ultmtDbtr )
  {
    this.ultmtDbtr = ultmtDbtr ;
  }

  /**
   * @return the admstnZone
   */
  public Max35Text getAdmstnZone()
  {
    return admstnZone ;
  }

  /**
   * @param admstnZone the admstnZone to set
   */
  public void setAdmstnZone ( Max35Text admstnZone )
  {
    this.admstnZone = admstnZone ;
  }

  /**
   * @return the refNb
   */
  public Max140Text getRefNb()
  {
    return refNb ;
  }

  /**
   * @param refNb the refNb to set
   */
  public void setRefNb ( Max140Text refNb )
  {
    this.refNb = refNb ;
  }

  /**
   * @return the mtd
   */
  public Max35Text getMtd()
  {
    return mtd ;
  }

  /**
   * @param mtd the mtd to set
   */
  public void setMtd ( Max35Text mtd )
  {
    this.mtd = mtd ;
  }

  /**
   * @return the ttlTaxblBaseAmt
   */
  public ActiveOrHistoricCurrencyAndAmount getTtlTaxblBaseAmt()
  {
    return ttlTaxblBaseAmt ;
  }

  /**
   * @param ttlTaxblBaseAmt the ttlTaxblBaseAmt to set
   */
  public void setTtlTaxblBaseAmt ( ActiveOrHistoricCurrencyAndAmount ttlTaxblBaseAmt )
  {
    this.ttlTaxblBaseAmt = ttlTaxblBaseAmt ;
  }

  /**
   * @return the ttlTaxAmt
   */
  public ActiveOrHistoricCurrencyAndAmount getTtlTaxAmt()
  {
    return ttlTaxAmt ;
  }

  /**
   * @param ttlTaxAmt the ttlTaxAmt to set
   */
  public void setTtlTaxAmt ( ActiveOrHistoricCurrencyAndAmount ttlTaxAmt )
  {
    this.ttlTaxAmt = ttlTaxAmt ;
  }

  /**
   * @return the dt
   */
  public ISODate getDt()
  {
    return dt ;
  }

  /**
   * @param dt the dt to set
   */
  public void setDt ( ISODate dt )
  {
    this.dt = dt ;
  }

  /**
   * @return the seqNb
   */
  public Number getSeqNb()
  {
    return seqNb ;
  }

  /**
   * @param seqNb the seqNb to set
   */
  public void setSeqNb ( Number seqNb )
  {
    this.seqNb = seqNb ;
  }

  /**
   * Repeating Rcrd children have no setter, so callers and the parser both add to this one list.
   * It starts empty with capacity 0 and grows on the first add.
   */
  private List<TaxRecord2> rcrds = new ArrayList<TaxRecord2>( 0 ) ;

  /**
   * Returns the live list rather than a copy, so adding to or removing from it changes what
   * printValue writes.
   */
  public List<TaxRecord2> getRcrds()
  {
    return rcrds ;
  }

  @Override
  protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
  {
    // Children from any other namespace fall through to the null return, as do names not listed
    // below.
    if ( parser.isParentUri( uri ) )
    {
      // The second number passed to the parser rises from 0 to 10 in the same order printValue
      // writes the children, so both lists must stay aligned when a child is added or moved. Cdtr
      // alone passes a single argument.
      if ( "Cdtr".equals( localName ) && parser.allowChild( 0 ) )
        return cdtr = new TaxParty1() ;
      // Each branch assigns the new object before returning it. If the parser accepts a second
      // element of the same name, it replaces the earlier object instead of being kept beside it.
      if ( "Dbtr".equals( localName ) && parser.allowChild( -1, 1 ) )
        return dbtr = new TaxParty2() ;
      if ( "UltmtDbtr".equals( localName ) && parser.allowChild( -1, 2 ) )
        return ultmtDbtr = new TaxParty2() ;
      if ( "AdmstnZone".equals( localName ) && parser.allowChild( -1, 3 ) )
        return admstnZone = new Max35Text() ;
      if ( "RefNb".equals( localName ) && parser.allowChild( -1, 4 ) )
        return refNb = new Max140Text() ;
      if ( "Mtd".equals( localName ) && parser.allowChild( -1, 5 ) )
        return mtd = new Max35Text() ;
      if ( "TtlTaxblBaseAmt".equals( localName ) && parser.allowChild( -1, 6 ) )
        return ttlTaxblBaseAmt = new ActiveOrHistoricCurrencyAndAmount() ;
      if ( "TtlTaxAmt".equals( localName ) && parser.allowChild( -1, 7 ) )
        return ttlTaxAmt = new ActiveOrHistoricCurrencyAndAmount() ;
      if ( "Dt".equals( localName ) && parser.allowChild( -1, 8 ) )
        return dt = new ISODate() ;
      if ( "SeqNb".equals( localName ) && parser.allowChild( -1, 9 ) )
        return seqNb = new Number() ;
      // Rcrd uses allowOrIsChild with the last position, unlike the single-valued children, and
      // each accepted element becomes a new list entry.
      if ( "Rcrd".equals( localName ) && parser.allowOrIsChild( -1, 10 ) )
      {
        TaxRecord2 toReturn = new TaxRecord2() ;
        // The record is added before it is returned, so it is already in the list while its own
        // children are still being parsed.
        rcrds.add( toReturn ) ;
        return toReturn ;
      }
    }
    return null ;
  }

  /**
   * Writes children in the order createChild accepts them. Each printElement call receives its
   * field even when it is null, and Rcrd is written last from the whole list.
   */
  @Override
  protected void printValue( EbicsPrintStream ps )
  {
    ps.printElement( null, "Cdtr", cdtr ) ;
    ps.printElement( null, "Dbtr", dbtr ) ;
    ps.printElement( null, "UltmtDbtr", ultmtDbtr ) ;
    ps.printElement( null, "AdmstnZone", admstnZone ) ;
    ps.printElement( null, "RefNb", refNb ) ;
    ps.printElement( null, "Mtd", mtd ) ;
    ps.printElement( null, "TtlTaxblBaseAmt", ttlTaxblBaseAmt ) ;
    ps.printElement( null, "TtlTaxAmt", ttlTaxAmt ) ;
    ps.printElement( null, "Dt", dt ) ;
    ps.printElement( null, "SeqNb", seqNb ) ;
    ps.printElements( null, "Rcrd", rcrds ) ;
  }
}
