package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Pairs a timestamp with a reference. Both children are mandatory and must appear in this order.
 */
public class TransactionIdentifier1 extends EbicsElement
{
  private static final long serialVersionUID = 1L; 
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null,"TxDtTm",txDtTm);
    ps.printElement(null,"TxRef",txRef);
  }
  
  /**
    * Date and time at which an action is initiated.
    */
  private ISODateTime txDtTm;

  /**
    * Get txDtTm.
    */
  public ISODateTime getTxDtTm()
  {
    return txDtTm;
  }
  
  /**
    * Unique reference, as assigned by the instructing party, for unambiguous referring to the transaction.
    */
  private Max35Text txRef;

  /**
    * Get txRef.
    */
  public Max35Text getTxRef()
  {
    return txRef;
  }

  /**
    * Constructor with values for mandatory fields.
    */
  public TransactionIdentifier1(ISODateTime txDtTm,Max35Text txRef)
  {
    // Neither argument is checked here, so passing null yields an element that a later parse of
    // its printed form would reject.
    this.txDtTm = txDtTm;
    this.txRef = txRef;
  }

  /**
    * Default constructor.
    */
  public TransactionIdentifier1()
  {
  }
  
  /**
    * Handles child elements.
    */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri)) {
          
      // 0 Date and time at which an action is initiated.
      if("TxDtTm".equals(localName)&&parser.allowChild(0)) return txDtTm = new ISODateTime();
      // 1 Unique reference, as assigned by the instructing party, for unambiguous referring to the transaction.
      if("TxRef".equals(localName)&&parser.allowChild(1)) return txRef = new Max35Text();
      
    }
    return null;
  }

  /**
    * Checks that all mandatory elements were parsed.
    */
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Index 1 is TxRef, the last mandatory child, so an element that ends before TxRef has been
    // seen fails here.
    parser.checkLastMandatory(1);
  }

}
