/*
 * Holds one operation mandate and reads and writes it as XML. While parsing, createChild is called
 * for each child element in document order. It matches the local name and asks the parser whether
 * that schema position (0 for ModCd through 8 for EndDt) is allowed now. It then creates the
 * child, stores it in its field or appends it to a list for repeatable children, and returns it
 * for the parser to fill. endElement checks the required positions, and printValue writes the
 * fields back in the same position order. Objects built in code use the three-argument
 * constructor, the setters and the live lists returned by the getters.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Operation mandate: an optional modification code, an id, applicable channels, the number of
 * signatures required, a signature-order flag, mandate holders, bank operations and an optional
 * validity period.
 */
public class  OperationMandate3
      extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  // *********************************************************************************************************************************************
  // <Field>
  private Modification1Code                                   modCd;

  public Modification1Code getModCd ()
  {
    return this.modCd;
  }

  /**
   * Only ModCd, StartDt and EndDt have setters; Id, ReqrdSgntrNb and SgntrOrdrInd come only from
   * the constructor or from parsing.
   */
  public void setModCd ( Modification1Code modCd )
  {
    this.modCd = modCd;
  }
  // </Field>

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
   * Returns the field itself rather than a copy, so channels added through it are the ones
   * printed.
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
  private List<PartyAndAuthorisation3>                        mndtHldrs = new ArrayList<>( 0 );

  public List<PartyAndAuthorisation3> getMndtHldrs ()
  {
    return this.mndtHldrs;
  }
  // </Field>

  // *********************************************************************************************************************************************
  // <Field>
  private List<BankTransactionCodeStructure4>                 bkOprs = new ArrayList<>( 1 );

  /**
   * No constructor or setter takes bank operations, so code that builds a mandate adds them to
   * this list; when parsing, endElement requires position 6 to have been reached.
   */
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

  public OperationMandate3 ( final Max35Text id , final Max15PlusSignedNumericText reqrdSgntrNb , final YesNoIndicator sgntrOrdrInd )
  {
    // Stores the three required scalar children as given, without checks; the lists start empty,
    // and ModCd and both dates stay null until they are set.
    this.id = id;
    this.reqrdSgntrNb = reqrdSgntrNb;
    this.sgntrOrdrInd = sgntrOrdrInd;
  }

  // *********************************************************************************************************************************************
  /**
   * Default constructor.
   */

  public OperationMandate3 ()
  {
  }

  // *********************************************************************************************************************************************
  // <build_in_ebics_function>

  @Override
  protected EbicsElement createChild ( ElementParser parser , String uri , String localName , String name ) throws SAXException
  {
    // Only elements in this element's namespace are considered; a foreign namespace, an unknown
    // name or a position the parser refuses all end in the null return below.
    if ( parser.isParentUri( uri ) )
    {
      // ModCd passes only index 0, so it can appear only as the first child.
      if ( "ModCd".equals( localName ) && parser.allowChild( 0 ) ) return (this.modCd = new Modification1Code ());
      // Id accepts index 1 with or without the optional ModCd before it.
      if ( "Id".equals( localName ) && parser.allowChild( -1 , 1 ) ) return (this.id = new Max35Text ());
      // allowOrIsChild lets position 2 repeat: every AplblChanl creates a new Channel2Choice,
      // appends it to the list and returns it, so the parser fills that same object.
      if ( "AplblChanl".equals( localName ) && parser.allowOrIsChild( 2 ) ) { Channel2Choice toReturn = new Channel2Choice (); this.aplblChanls.add( toReturn ); return toReturn; }
      // ReqrdSgntrNb and SgntrOrdrInd pass only their own index with no lower bound, so neither
      // can be reached by skipping an earlier child.
      if ( "ReqrdSgntrNb".equals( localName ) && parser.allowChild( 3 ) ) return (this.reqrdSgntrNb = new Max15PlusSignedNumericText ());
      if ( "SgntrOrdrInd".equals( localName ) && parser.allowChild( 4 ) ) return (this.sgntrOrdrInd = new YesNoIndicator ());
      if ( "MndtHldr".equals( localName ) && parser.allowOrIsChild( 5 ) ) { PartyAndAuthorisation3 toReturn = new PartyAndAuthorisation3 (); this.mndtHldrs.add( toReturn ); return toReturn; }
      // BkOpr accepts either index 4 or 6, so it can follow SgntrOrdrInd directly when no MndtHldr
      // is present, which makes mandate holders optional.
      if ( "BkOpr".equals( localName ) && parser.allowOrIsChild( 4 , 6 ) ) { BankTransactionCodeStructure4 toReturn = new BankTransactionCodeStructure4 (); this.bkOprs.add( toReturn ); return toReturn; }
      // StartDt passes only index 7 with no lower bound, so it has to come directly after the bank
      // operations at position 6.
      if ( "StartDt".equals( localName ) && parser.allowChild( 7 ) ) return (this.startDt = new ISODate ());
      // EndDt accepts index 6 or 8, so it can follow BkOpr directly when StartDt is left out.
      if ( "EndDt".equals( localName ) && parser.allowChild( 6 , 8 ) ) return (this.endDt = new ISODate ());
    }
    return null;
  }

  @Override
  protected void endElement ( ElementParser parser ) throws SAXException
  {
    // Index 6 (BkOpr) is the last mandatory child, so StartDt and EndDt may be absent while
    // everything up to the bank operations must be present.
    parser.checkLastMandatory( 6 );
  }

  @Override
  protected void printValue ( EbicsPrintStream ps )
  {
    // Output order matches the position numbers used in createChild; keeping the two in step is
    // what lets printed output be parsed back by this class.
    ps.printElement( null , "ModCd" , this.modCd );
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
