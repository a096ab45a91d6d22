/*
 * Pairs an optional tax period with an amount. The one-argument constructor takes only the amount,
 * and there is no setter for it. endElement passes 1, the position of Amt, to checkLastMandatory.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails1 extends EbicsElement {
  private static final long serialVersionUID = 1L; 
  private TaxPeriod1 prd;
  private ActiveOrHistoricCurrencyAndAmount amt;
  
  public TaxPeriod1 getPrd() {
    return prd;
  }
  
  public void setPrd(TaxPeriod1 prd) {
    this.prd = prd;
  }
  
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }
  
  /**
   * Amt can be set only here or by parsing, because no setter exists for it.
   */
  public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }

public TaxRecordDetails1() {
}
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Prd".equals(localName) && parser.allowChild(0)) {
        return prd = new TaxPeriod1();
      }
      if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }
    }
    return null;
  };
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  };
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Prd", prd);
    ps.printElement(null, "Amt", amt);
  };
  
}
