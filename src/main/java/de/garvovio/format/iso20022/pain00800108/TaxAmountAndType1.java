/*
 * Holds a tax amount together with a type choice. The amount has no setter and comes from the
 * constructor or from parsing. Tp is position 0 and Amt is position 1, and both the closing check
 * and the print order follow those positions.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {
  private static final long serialVersionUID=1L;
  private TaxAmountType1Choice tp;
  public TaxAmountType1Choice getTp() {
    return tp;
  }
  public void setTp(TaxAmountType1Choice tp) {
    this.tp=tp;
  }
  private ActiveOrHistoricCurrencyAndAmount amt;
  public ActiveOrHistoricCurrencyAndAmount getAmt() {
    return amt;
  }
  public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
    this.amt = amt;
  }
  public TaxAmountAndType1() {
    super();
  }
  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(localName)&&parser.allowChild(0)) {
        tp=new TaxAmountType1Choice();
        return tp;
      }
      if ("Amt".equals(localName)&&parser.allowChild(-1,1)) {
        amt=new ActiveOrHistoricCurrencyAndAmount();
        return amt;
      }
    }
    return null;
  }
  @Override
  protected void endElement(final ElementParser parser) throws SAXException {
    // Passes 1, Amt's position, to the parser's check once the element's children have been read.
    parser.checkLastMandatory(1);
  }
  @Override
  protected void printValue(final EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "Amt", amt);
  }
}
