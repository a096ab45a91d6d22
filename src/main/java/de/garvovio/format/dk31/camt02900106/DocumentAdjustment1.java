/*
 * Describes an adjustment with a required amount plus an optional credit/debit indicator, reason
 * code and free text. createChild builds each child as its tag arrives, and endElement checks
 * mandatory content at position 0. printValue writes Amt, CdtDbtInd, Rsn and AddtlInf in position
 * order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyAndAmount amt;

  private CreditDebitCode cdtDbtInd;

  private Max4Text rsn;

  private Max140Text addtlInf;

  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }

  public CreditDebitCode getCdtDbtInd() {
    return cdtDbtInd;
  }

  public void setCdtDbtInd(CreditDebitCode cdtDbtInd) { this.cdtDbtInd = cdtDbtInd; }

  public Max4Text getRsn() {
    return rsn;
  }

  public void setRsn(Max4Text rsn) { this.rsn = rsn; }

  public Max140Text getAddtlInf() {
    return addtlInf;
  }

  public void setAddtlInf(Max140Text addtlInf) { this.addtlInf = addtlInf; }

  /**
   * The amount is the only value the constructor takes and the only field without a setter.
   */
  public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }
  
  public DocumentAdjustment1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( parser.isParentUri(uri) ) {
      if( "Amt".equals(localName) && parser.allowChild(0) )
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      if( "CdtDbtInd".equals(localName) && parser.allowChild(1) )
        return cdtDbtInd = new CreditDebitCode();
      // Rsn and AddtlInf each pass 0 along with their own positions, 2 and 3. Amt and CdtDbtInd
      // pass only their positions, 0 and 1.
      if( "Rsn".equals(localName) && parser.allowChild(0, 2) )
        return rsn = new Max4Text();
      if( "AddtlInf".equals(localName) && parser.allowChild(0, 3) )
        return addtlInf = new Max140Text();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Position 0 is Amt, the field the constructor requires.
    parser.checkLastMandatory(0);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Amt", amt);
    ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    ps.printElement(null, "Rsn", rsn);
    ps.printElement(null, "AddtlInf", addtlInf);
  }
}
