/*
 * Pairs a TaxPeriod1 with an amount. createChild reads them and printValue writes them in the
 * order Prd, Amt, and endElement adds a parser check when the element closes.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private TaxPeriod1 prd;
  private ActiveOrHistoricCurrencyAndAmount amt;

  /**
   * @return the prd
   */
  public TaxPeriod1 getPrd() {
    return this.prd;
  }

  /**
   * @param prd the prd to set
   */
  public void setPrd(TaxPeriod1 prd) {
    this.prd = prd;
  }

  /**
   * @return the amt
   */
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return this.amt;
  }

  /**
   * @param amt the amt to set
   */
  public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
    // This constructor is the only way to supply the amount apart from parsing, since there is no
    // setAmt. Prd stays null until setPrd or parsing sets it.
    this.amt = amt;
  }

  /**
   * Leaves both fields null.
   */
  public TaxRecordDetails1() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Prd".equals(localName) && parser.allowChild(0)) {
        return this.prd = new TaxPeriod1();
      } else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
        return this.amt = new ActiveOrHistoricCurrencyAndAmount();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 1, the position createChild gives Amt, so this end check is tied to that index. It
    // must follow Amt if the child order changes.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Prd", this.prd);
    ps.printElement(null, "Amt", this.amt);
  }

}
