/*
 * Describes an adjustment to an entry amount: a mandatory amount set in the constructor, plus an
 * optional credit or debit indicator, a reason code and free text set through setters. Parsing
 * fills the same fields through createChild, and printValue writes them in the order Amt,
 * CdtDbtInd, Rsn, AddtlInf.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the amount and nature of the adjustment to the entry amount.
 * 
 */
public class DocumentAdjustment1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyAndAmount amt;

  /**
   * Amount of the adjustment.
   */
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }
  
  private CreditDebitCode cdtDbtInd;

  /**
   * Credit or debit indicator of the adjustment amount.
   */
  public CreditDebitCode getCdtDbtInd() {
    return cdtDbtInd;
  }

  public void setCdtDbtInd(CreditDebitCode param) {
    this.cdtDbtInd = param;
  }
  
  private Max4Text rsn;

  /**
   * Reason of adjustment
   */
  public Max4Text getRsn() {
    return rsn;
  }

  public void setRsn(Max4Text param) {
    this.rsn = param;
  }
  
  private Max140Text addtlInf;

  /**
   * Complementary informations
   */
  public Max140Text getAddtlInf() {
    return addtlInf;
  }

  public void setAddtlInf(Max140Text param) {
    this.addtlInf = param;
  }
  
  
  public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }  

  
  public DocumentAdjustment1() {
  }

  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String tag, String type) throws SAXException {
    if (!parser.isParentUri(uri)) 
      return null;
    if ("Amt".equals(tag) && parser.allowChild(0)) {
      return amt=new ActiveOrHistoricCurrencyAndAmount();
    }
    if ("CdtDbtInd".equals(tag) && parser.allowChild(1)) {
      return cdtDbtInd=new CreditDebitCode();
    }
    // Rsn and AddtlInf pass two indices to allowChild, unlike Amt and CdtDbtInd, which pass one;
    // the second value follows their position in the printed order.
    if ("Rsn".equals(tag) && parser.allowChild(0,2)) {
      return rsn=new Max4Text();
    }
    if ("AddtlInf".equals(tag) && parser.allowChild(0,3)) {
      return addtlInf=new Max140Text();
    }
    return null;
  }

  
  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // The argument 0 matches the index createChild gives Amt, the only value the constructor
    // requires.
    parser.checkLastMandatory(0);
  }

  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    // Fields that were never set stay null and are passed on as they are.
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    ps.printElement(null, "Rsn", rsn);
    ps.printElement(null, "AddtlInf", addtlInf);
  }

}
