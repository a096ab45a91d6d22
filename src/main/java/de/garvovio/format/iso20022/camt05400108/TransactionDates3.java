package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Holds the optional date fields of one transaction. Each single field keeps at most the last
 * parsed value, while the proprietary dates collect into a list.
 */
public class TransactionDates3 extends EbicsElement
{
  private static final long serialVersionUID = 1L; 
  /**
   * Writes the children in the same order that createChild accepts them, so a parsed element
   * prints back in schema sequence. Reordering these calls would produce XML that this parser
   * itself rejects.
   */
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null,"AccptncDtTm",accptncDtTm);
    ps.printElement(null,"TradActvtyCtrctlSttlmDt",tradActvtyCtrctlSttlmDt);
    ps.printElement(null,"TradDt",tradDt);
    ps.printElement(null,"IntrBkSttlmDt",intrBkSttlmDt);
    ps.printElement(null,"StartDt",startDt);
    ps.printElement(null,"EndDt",endDt);
    ps.printElement(null,"TxDtTm",txDtTm);
    ps.printElements(null,"Prtry",prtrys);
  }
  
  /**
    * Date and time at which the creditor considers a payment to be accepted.  The creditor's agent may be able to provide information on the status of the payment before receiving it. 
    */
  private ISODateTime accptncDtTm;

  /**
    * Get accptncDtTm.
    */
  public ISODateTime getAccptncDtTm()
  {
    return accptncDtTm;
  }

  /**
    * Set accptncDtTm.
    */
  public void setAccptncDtTm(ISODateTime accptncDtTm)
  {
    this.accptncDtTm = accptncDtTm;
  }
  
  /**
    * Date at which inter-party obligations such as principal, commissions, fees, accrued interest and/or tax, have to be settled as a result of a transaction in an active contract related to a certain financial derivative instrument.
    */
  private ISODate tradActvtyCtrctlSttlmDt;

  /**
    * Get tradActvtyCtrctlSttlmDt.
    */
  public ISODate getTradActvtyCtrctlSttlmDt()
  {
    return tradActvtyCtrctlSttlmDt;
  }

  /**
    * Set tradActvtyCtrctlSttlmDt.
    */
  public void setTradActvtyCtrctlSttlmDt(ISODate tradActvtyCtrctlSttlmDt)
  {
    this.tradActvtyCtrctlSttlmDt = tradActvtyCtrctlSttlmDt;
  }
  
  /**
    * Date on which a trade is executed. 
    */
  private ISODate tradDt;

  /**
    * Get tradDt.
    */
  public ISODate getTradDt()
  {
    return tradDt;
  }

  /**
    * Set tradDt.
    */
  public void setTradDt(ISODate tradDt)
  {
    this.tradDt = tradDt;
  }
  
  /**
    * Date on which an amount of money moves from the account of the payment's sender to the account of the payment's receiver.
    */
  private ISODate intrBkSttlmDt;

  /**
    * Get intrBkSttlmDt.
    */
  public ISODate getIntrBkSttlmDt()
  {
    return intrBkSttlmDt;
  }

  /**
    * Set intrBkSttlmDt.
    */
  public void setIntrBkSttlmDt(ISODate intrBkSttlmDt)
  {
    this.intrBkSttlmDt = intrBkSttlmDt;
  }
  
  /**
    * Date on which the execution of a transaction starts.
    */
  private ISODate startDt;

  /**
    * Get startDt.
    */
  public ISODate getStartDt()
  {
    return startDt;
  }

  /**
    * Set startDt.
    */
  public void setStartDt(ISODate startDt)
  {
    this.startDt = startDt;
  }
  
  /**
    * Date on which the execution of a transaction ends.
    */
  private ISODate endDt;

  /**
    * Get endDt.
    */
  public ISODate getEndDt()
  {
    return endDt;
  }

  /**
    * Set endDt.
    */
  public void setEndDt(ISODate endDt)
  {
    this.endDt = endDt;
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
    * Set txDtTm.
    */
  public void setTxDtTm(ISODateTime txDtTm)
  {
    this.txDtTm = txDtTm;
  }
  
  /**
    * Proprietary dates.
    */
  private List<ProprietaryDate3> prtrys = new ArrayList<ProprietaryDate3>(0);

  /**
    * Get prtrys.
    */
  public List<ProprietaryDate3> getPrtrys()
  {
    // Returns the live list rather than a copy, so callers add proprietary dates here directly
    // because there is no setter.
    return prtrys;
  }

  /**
    * Handles child elements.
    */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    // Children from any other namespace fall through to null and are not taken as fields of this
    // element.
    if(parser.isParentUri(uri)) {
          
      // 0 Date and time at which the creditor considers a payment to be accepted.  The creditor's agent may be able to provide information on the status of the payment before receiving it. 
      if("AccptncDtTm".equals(localName)&&parser.allowChild(0)) return accptncDtTm = new ISODateTime();
      // 1 Date at which inter-party obligations such as principal, commissions, fees, accrued interest and/or tax, have to be settled as a result of a transaction in an active contract related to a certain financial derivative instrument.
      if("TradActvtyCtrctlSttlmDt".equals(localName)&&parser.allowChild(-1,1)) return tradActvtyCtrctlSttlmDt = new ISODate();
      // 2 Date on which a trade is executed. 
      if("TradDt".equals(localName)&&parser.allowChild(-1,2)) return tradDt = new ISODate();
      // 3 Date on which an amount of money moves from the account of the payment's sender to the account of the payment's receiver.
      if("IntrBkSttlmDt".equals(localName)&&parser.allowChild(-1,3)) return intrBkSttlmDt = new ISODate();
      // 4 Date on which the execution of a transaction starts.
      if("StartDt".equals(localName)&&parser.allowChild(-1,4)) return startDt = new ISODate();
      // 5 Date on which the execution of a transaction ends.
      if("EndDt".equals(localName)&&parser.allowChild(-1,5)) return endDt = new ISODate();
      // 6 Date and time at which an action is initiated.
      if("TxDtTm".equals(localName)&&parser.allowChild(-1,6)) return txDtTm = new ISODateTime();
      // 7 Proprietary dates, repeatable.
      if("Prtry".equals(localName)&&parser.allowOrIsChild(-1,7))
      {
        // Every Prtry occurrence appends a fresh entry, so three Prtry elements give a list of
        // size three in document order.
        ProprietaryDate3 toReturn = new ProprietaryDate3();
        prtrys.add(toReturn);
        return toReturn;
      }
      
    }
    // A null return leaves the unknown or out-of-order child to the parser's own handling.
    return null;
  }

}
