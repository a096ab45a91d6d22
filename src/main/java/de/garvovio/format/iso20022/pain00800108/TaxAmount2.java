/*
 * Holds a tax amount record: a rate, a taxable base, a total and a repeatable list of record
 * details. Child tags are matched by local name to positions 0 to 3, and printing writes the four
 * tag names in that order.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TaxAmount2 extends EbicsElement {
  private static final long serialVersionUID=1L;
  private PercentageRate rate;
  public PercentageRate getRate() {
    return rate;
  }
  public void setRate(PercentageRate rate) {
    this.rate=rate;
  }
  private ActiveOrHistoricCurrencyAndAmount taxblBaseAmt;
  public ActiveOrHistoricCurrencyAndAmount getTaxblBaseAmt() {
    return taxblBaseAmt;
  }
  public void setTaxblBaseAmt(ActiveOrHistoricCurrencyAndAmount taxblBaseAmt) {
    this.taxblBaseAmt=taxblBaseAmt;
  }
  private ActiveOrHistoricCurrencyAndAmount ttlAmt;
  public ActiveOrHistoricCurrencyAndAmount getTtlAmt() {
    return ttlAmt;
  }
  public void setTtlAmt(ActiveOrHistoricCurrencyAndAmount ttlAmt) {
    this.ttlAmt=ttlAmt;
  }
  /**
   * The getter returns this live list. Each Dtls tag appends a new TaxRecordDetails2, so the list
   * keeps document order, and callers can add entries the same way.
   */
  private List<TaxRecordDetails2> dtlss=new ArrayList<TaxRecordDetails2>(0);
  public List<TaxRecordDetails2> getDtlss() {
    return dtlss;
  }
  @Override
  protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)  throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Rate".equals(localName)&&parser.allowChild(0)) {
        rate=new PercentageRate();
        return rate;
      }
      if ("TaxblBaseAmt".equals(localName)&&parser.allowChild(-1,1)) {
        taxblBaseAmt=new ActiveOrHistoricCurrencyAndAmount();
        return taxblBaseAmt;
      }
      if ("TtlAmt".equals(localName)&&parser.allowChild(-1,2)) {
        ttlAmt=new ActiveOrHistoricCurrencyAndAmount();
        return ttlAmt;
      }
      if ("Dtls".equals(localName)&&parser.allowOrIsChild(-1,3)) {
        final TaxRecordDetails2 toReturn=new TaxRecordDetails2();
        dtlss.add(toReturn);
        return toReturn;
      }
    }
    return null;
  }
  @Override
  protected void printValue(final EbicsPrintStream ps) {
    ps.printElement(null, "Rate", rate);
    ps.printElement(null, "TaxblBaseAmt", taxblBaseAmt);
    ps.printElement(null, "TtlAmt", ttlAmt);
    ps.printElements(null, "Dtls", dtlss);
  }
}
