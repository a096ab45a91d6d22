/*
 * Holds one interest entry: an amount and a credit/debit indicator, which only the constructor
 * sets, plus optional type, rate, period, reason and tax, which have setters. createChild maps
 * each child name to its field and to a slot index, and endElement checks the slots once the
 * element is finished. printValue writes the seven children in the same order the slot indices
 * follow.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class InterestRecord1 extends EbicsElement {

  private static final long serialVersionUID = 1L;
  
  private ActiveOrHistoricCurrencyAndAmount amt;
  
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }

  private CreditDebitCode cdtDbtInd;
  
  public CreditDebitCode getCdtDbtInd() {
    return cdtDbtInd;
  }

  private InterestType1Choice tp;
  
  public InterestType1Choice getTp() {
    return tp;
  }

  public void setTp(InterestType1Choice tp) {
    this.tp = tp;
  }

  private Rate3 rate;
  
  public Rate3 getRate() {
    return rate;
  }

  public void setRate(Rate3 rate) {
    this.rate = rate;
  }

  private DateTimePeriodDetails frToDt;
  
  public DateTimePeriodDetails getFrToDt() {
    return frToDt;
  }

  public void setFrToDt(DateTimePeriodDetails frToDt) {
    this.frToDt = frToDt;
  }

  private Max35Text rsn;
  
  public Max35Text getRsn() {
    return rsn;
  }

  public void setRsn(Max35Text rsn) {
    this.rsn = rsn;
  }

  private TaxCharges2 tax;
  
  public TaxCharges2 getTax() {
    return tax;
  }

  public void setTax(TaxCharges2 tax) {
    this.tax = tax;
  }

  /**
   * Takes the two fields that have no setters. Everything else stays null until a setter or the
   * parser fills it.
   */
  public InterestRecord1(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd) {
    this.amt = amt;
    this.cdtDbtInd = cdtDbtInd;
  }

  public InterestRecord1() { }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if(parser.isParentUri(uri)) {
      // Slots 0 through 6 follow the document order Amt, CdtDbtInd, Tp, Rate, FrToDt, Rsn, Tax.
      // From Rate on, the call also passes 1 ahead of the element's own index.
      if("Amt".equals(localName) && parser.allowChild(0))
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      if("CdtDbtInd".equals(localName) && parser.allowChild(1))
        return cdtDbtInd = new CreditDebitCode();
      if("Tp".equals(localName) && parser.allowChild(2))
        return tp = new InterestType1Choice();
      // Rate through Tax all pass 1 as the first argument, the index of CdtDbtInd, along with
      // their own slot.
      if("Rate".equals(localName) && parser.allowChild(1, 3))
        return rate = new Rate3();
      if("FrToDt".equals(localName) && parser.allowChild(1, 4))
        return frToDt = new DateTimePeriodDetails();
      if("Rsn".equals(localName) && parser.allowChild(1, 5))
        return rsn = new Max35Text();
      if("Tax".equals(localName) && parser.allowChild(1, 6))
        return tax = new TaxCharges2();
    }
    return null;
  }
  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is CdtDbtInd, the later of the two fields the constructor requires.
    parser.checkLastMandatory(1);
  }
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // The order here must match the slot order in createChild so that printed output follows the
    // same sequence the parser accepts.
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Rate", rate);
    ps.printElement(null, "FrToDt", frToDt);
    ps.printElement(null, "Rsn", rsn);
    ps.printElement(null, "Tax", tax);
  }
}
