/*
 * Carries statement transaction totals: overall totals, optional credit and debit totals, and a
 * repeating list of totals per bank transaction code. createChild fills the three single fields at
 * positions 0 to 2 and appends each TtlNtriesPerBkTxCd occurrence to a list. printValue writes the
 * single fields first and the list last, in stored order. This class checks no field as mandatory.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TotalTransactions2 extends EbicsElement {
  private static final long serialVersionUID = 1L; 
  private NumberAndSumOfTransactions2 ttlNtries;
  private NumberAndSumOfTransactions1 ttlCdtNtries;
  private NumberAndSumOfTransactions1 ttlDbtNtries;
  
  public NumberAndSumOfTransactions2 getTtlNtries() {
    return ttlNtries;
  }
  
  public void setTtlNtries(NumberAndSumOfTransactions2 ttlNtries) {
    this.ttlNtries = ttlNtries;
  }
  
  public NumberAndSumOfTransactions1 getTtlCdtNtries() {
    return ttlCdtNtries;
  }
  
  public void setTtlCdtNtries(NumberAndSumOfTransactions1 ttlCdtNtries) {
    this.ttlCdtNtries = ttlCdtNtries;
  }
  
  public NumberAndSumOfTransactions1 getTtlDbtNtries() {
    return ttlDbtNtries;
  }
  
  public void setTtlDbtNtries(NumberAndSumOfTransactions1 ttlDbtNtries) {
    this.ttlDbtNtries = ttlDbtNtries;
  }
  
  /**
   * Starts empty and has no setter; the getter returns the field itself, so callers build output
   * by adding to it.
   */
  private List<TotalsPerBankTransactionCode2> ttlNtriesPerBkTxCds = new ArrayList<TotalsPerBankTransactionCode2>(0);
  public List<TotalsPerBankTransactionCode2> getTtlNtriesPerBkTxCds() {
    return ttlNtriesPerBkTxCds;
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("TtlNtries".equals(localName) && parser.allowChild(0)) {
        return ttlNtries = new NumberAndSumOfTransactions2();
      }
      if ("TtlCdtNtries".equals(localName) && parser.allowChild(-1, 1)) {
        return ttlCdtNtries = new NumberAndSumOfTransactions1();
      }
      if ("TtlDbtNtries".equals(localName) && parser.allowChild(-1, 2)) {
        return ttlDbtNtries = new NumberAndSumOfTransactions1();
      }
      // Unlike the single fields, this repeating element goes through allowOrIsChild. Each
      // occurrence creates a new TotalsPerBankTransactionCode2 and adds it to the list before
      // returning it, so two tags give two list entries in document order.
      if ("TtlNtriesPerBkTxCd".equals(localName) && parser.allowOrIsChild(-1, 3)) {
        TotalsPerBankTransactionCode2 toReturn = new TotalsPerBankTransactionCode2();
        ttlNtriesPerBkTxCds.add(toReturn);
        return toReturn;
      }
    }
    return null;
  };
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "TtlNtries", ttlNtries);
    ps.printElement(null, "TtlCdtNtries", ttlCdtNtries);
    ps.printElement(null, "TtlDbtNtries", ttlDbtNtries);
    ps.printElements(null, "TtlNtriesPerBkTxCd", ttlNtriesPerBkTxCds);
  };
  
}
