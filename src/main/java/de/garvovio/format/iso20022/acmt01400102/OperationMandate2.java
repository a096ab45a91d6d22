/*
 * Models an operation mandate: an identifier, the channels it applies to, the required number of
 * signatures, a signing-order indicator, the mandate holders, the bank operations covered, and
 * optional start and end dates. During parsing, createChild builds each recognised child, stores
 * single children in their fields, appends repeatable ones to their lists, and returns the new
 * object for the parser to fill. endElement hands the mandatory check to the parser, and
 * printValue writes every child back in schema order.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class  OperationMandate2
      extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  // *********************************************************************************************************************************************
  // <Field>
  private Max35Text                                           id;

  public Max35Text getId ()
  {
    return this.id;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private List<Channel2Choice>                                aplblChanls = new ArrayList<>( 1 );

  /**
   * The list getters return the live lists, so callers add or remove entries directly. printValue
   * writes whatever the lists hold, and parsing appends to them rather than replacing them.
   */
  public List<Channel2Choice> getAplblChanls ()
  {
    return this.aplblChanls;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private Max15PlusSignedNumericText                          reqrdSgntrNb;

  public Max15PlusSignedNumericText getReqrdSgntrNb ()
  {
    return this.reqrdSgntrNb;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private YesNoIndicator          sgntrOrdrInd;

  public YesNoIndicator getSgntrOrdrInd ()
  {
    return this.sgntrOrdrInd;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private List<PartyAndAuthorisation1>                        mndtHldrs = new ArrayList<>( 0 );

  /**
   * Mandate holders start as an empty list and may stay empty; each MndtHldr element read appends
   * one PartyAndAuthorisation1.
   */
  public List<PartyAndAuthorisation1> getMndtHldrs ()
  {
    return this.mndtHldrs;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private List<BankTransactionCodeStructure4>                 bkOprs = new ArrayList<>( 1 );

  public List<BankTransactionCodeStructure4> getBkOprs ()
  {
    return this.bkOprs;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private ISODate                 startDt;

  public ISODate getStartDt ()
  {
    return this.startDt;
  }

  /**
   * Only the two dates have setters; the other single children are set only through the
   * constructor or by parsing.
   */
  public void setStartDt ( ISODate startDt )
  {
    this.startDt = startDt;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private ISODate endDt;

  public ISODate getEndDt ()
  {
    return this.endDt;
  }

  public void setEndDt ( ISODate endDt )
  {
    this.endDt = endDt;
  }
  // </Field>

  // *********************************************************************************************************************************************
  /**
   * Parameterized Constructor.
   */

  public OperationMandate2 ( final Max35Text id , final Max15PlusSignedNumericText reqrdSgntrNb , final YesNoIndicator sgntrOrdrInd )
  {
    // Here the lists start empty and both dates stay null; entries and dates can be added
    // afterwards through the list getters and the date setters.
    this.id = id;
    this.reqrdSgntrNb = reqrdSgntrNb;
    this.sgntrOrdrInd = sgntrOrdrInd;
  }

  // *********************************************************************************************************************************************
  /**
   * Default constructor.
   */

  public OperationMandate2 ()
  {
  }

  // *********************************************************************************************************************************************
  // <build_in_ebics_function>

  @Override
  protected EbicsElement createChild ( ElementParser parser , String uri , String localName , String name ) throws SAXException
  {
    // Children outside the parent's namespace, and unknown local names, fall through to null. Each
    // branch returns at once, so the first matching name wins.
    if ( parser.isParentUri( uri ) )
    {
      if ( "Id".equals( localName ) && parser.allowChild( 0 ) ) return (this.id = new Max35Text ());
      // Repeatable children go through allowOrIsChild instead of allowChild and are appended to
      // their list, so three AplblChanl elements yield a three-entry list in document order.
      if ( "AplblChanl".equals( localName ) && parser.allowOrIsChild( 1 ) ) { Channel2Choice toReturn = new Channel2Choice (); this.aplblChanls.add( toReturn ); return toReturn; }
      if ( "ReqrdSgntrNb".equals( localName ) && parser.allowChild( 2 ) ) return (this.reqrdSgntrNb = new Max15PlusSignedNumericText ());
      if ( "SgntrOrdrInd".equals( localName ) && parser.allowChild( 3 ) ) return (this.sgntrOrdrInd = new YesNoIndicator ());
      if ( "MndtHldr".equals( localName ) && parser.allowOrIsChild( 4 ) ) { PartyAndAuthorisation1 toReturn = new PartyAndAuthorisation1 (); this.mndtHldrs.add( toReturn ); return toReturn; }
      if ( "BkOpr".equals( localName ) && parser.allowOrIsChild( 3 , 5 ) ) { BankTransactionCodeStructure4 toReturn = new BankTransactionCodeStructure4 (); this.bkOprs.add( toReturn ); return toReturn; }
      if ( "StartDt".equals( localName ) && parser.allowChild( 6 ) ) return (this.startDt = new ISODate ());
      if ( "EndDt".equals( localName ) && parser.allowChild( 5 , 7 ) ) return (this.endDt = new ISODate ());
    }
    return null;
  }

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    // This passes 5, the index that BkOpr uses in its check, as the last mandatory position.
    parser.checkLastMandatory( 5 );
  }

  @Override
  protected void printValue ( EbicsPrintStream ps )
  {
    // The write order follows the schema positions used in createChild, so reading and writing
    // agree on element order; the two dates come last and may be null.
    ps.printElement( null , "Id" , this.id );
    ps.printElements( null , "AplblChanl" , this.aplblChanls );
    ps.printElement( null , "ReqrdSgntrNb" , this.reqrdSgntrNb );
    ps.printElement( null , "SgntrOrdrInd" , this.sgntrOrdrInd );
    ps.printElements( null , "MndtHldr" , this.mndtHldrs );
    ps.printElements( null , "BkOpr" , this.bkOprs );
    ps.printElement( null , "StartDt" , this.startDt );
    ps.printElement( null , "EndDt" , this.endDt );
  }

  // </build_in_ebics_function>

}
