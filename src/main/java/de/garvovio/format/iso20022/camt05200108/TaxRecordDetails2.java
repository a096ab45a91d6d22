/*
 * Holds a tax amount for an optional period. createChild builds Prd and Amt while parsing.
 * endElement then asks the parser to check that the mandatory child at position 1, Amt, was
 * present. printValue writes both children back in the same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private TaxPeriod2 prd;
  private ActiveOrHistoricCurrencyAndAmount amt;

  /**
   * Prd has a getter and setter, while Amt can only be supplied through the constructor or by
   * parsing.
   */
  public TaxPeriod2 getPrd() {
    return prd;
  }

  public void setPrd(TaxPeriod2 prd) {
    this.prd = prd;
  }

  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }

  /**
   * Lets code that builds the element by hand provide the mandatory amount at construction.
   */
  public TaxRecordDetails2(ActiveOrHistoricCurrencyAndAmount amt) {
    super();
    this.amt = amt;
  }

  public TaxRecordDetails2() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Prd is position 0 via allowChild(0) and Amt position 1 via allowChild(-1, 1). These are
      // the numbers checkLastMandatory refers to.
      if ("Prd".equals(localName) && parser.allowChild(0)) {
        return prd = new TaxPeriod2();
      } else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
        return amt = new ActiveOrHistoricCurrencyAndAmount();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Position 1 is the Amt slot from createChild, so this check concerns Amt. Unlike
    // TaxRecordPeriod1Code, this override does not call super.endElement.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Prd", prd);
    ps.printElement(null, "Amt", amt);
  }

}
