package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * The total amount is optional and comes first, followed by any number of interest records.
 */
public class TransactionInterest4 extends EbicsElement
{
  private static final long serialVersionUID = 1L; 
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null,"TtlIntrstAndTaxAmt",ttlIntrstAndTaxAmt);
    ps.printElements(null,"Rcrd",rcrds);
  }
  
  /**
    * Total interest applied during a certain period of time as notified by the account servicer. 
    */
  private ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt;

  /**
    * Get ttlIntrstAndTaxAmt.
    */
  public ActiveOrHistoricCurrencyAndAmount getTtlIntrstAndTaxAmt()
  {
    return ttlIntrstAndTaxAmt;
  }

  /**
    * Set ttlIntrstAndTaxAmt.
    */
  public void setTtlIntrstAndTaxAmt(ActiveOrHistoricCurrencyAndAmount ttlIntrstAndTaxAmt)
  {
    this.ttlIntrstAndTaxAmt = ttlIntrstAndTaxAmt;
  }
  
  /**
    * Interest for a specified period as notified by the account servicer.
    */
  private List<InterestRecord2> rcrds = new ArrayList<InterestRecord2>(0);

  /**
    * Get rcrds.
    */
  public List<InterestRecord2> getRcrds()
  {
    // The returned list is the stored one, so changes made through it show up in printValue.
    return rcrds;
  }

  /**
    * Handles child elements.
    */
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if(parser.isParentUri(uri)) {
          
      // 0 Total interest applied during a certain period of time as notified by the account servicer. 
      if("TtlIntrstAndTaxAmt".equals(localName)&&parser.allowChild(0)) return ttlIntrstAndTaxAmt = new ActiveOrHistoricCurrencyAndAmount();
      // 1 Interest for a specified period as notified by the account servicer.
      if("Rcrd".equals(localName)&&parser.allowOrIsChild(-1,1))
      {
        // Each Rcrd element adds its own record in document order. An element with no records
        // leaves the list empty, and nothing is printed for it.
        InterestRecord2 toReturn = new InterestRecord2();
        rcrds.add(toReturn);
        return toReturn;
      }
      
    }
    return null;
  }

}
