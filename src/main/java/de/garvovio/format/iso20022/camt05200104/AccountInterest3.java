/*
 * Holds one interest record: an optional type, any number of rates, a period, a reason text and
 * tax charges. createChild maps each incoming child name to a new typed object and either stores
 * it in its field or appends it to rates. printValue writes the children back in the same order:
 * Tp, Rate, FrToDt, Rsn, Tax.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountInterest3 extends EbicsElement {
  
  private static final long serialVersionUID = 1L;
  private InterestType1Choice tp;
  public InterestType1Choice getTp() {
    return tp;
  }
  public void setTp(InterestType1Choice tp) {
    this.tp = tp;
  }
  /**
   * Starts empty and is only appended to, never replaced; there is no setter, so callers add rates
   * through getRates.
   */
  private List<Rate3> rates = new ArrayList<Rate3>(0);
  private DateTimePeriodDetails frToDt;
  private Max35Text rsn;
  private TaxCharges2 tax;
  public List<Rate3> getRates() {
    return rates;
  }
  public DateTimePeriodDetails getFrToDt() {
    return frToDt;
  }
  public void setFrToDt(DateTimePeriodDetails frToDt) {
    this.frToDt = frToDt;
  }
  public Max35Text getRsn() {
    return rsn;
  }
  public void setRsn(Max35Text rsn) {
    this.rsn = rsn;
  }
  public TaxCharges2 getTax() {
    return tax;
  }
  public void setTax(TaxCharges2 tax) {
    this.tax = tax;
  }
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new InterestType1Choice();
      // Rate is the only repeatable child here, and each accepted occurrence appends a fresh Rate3
      // in document order. The first argument -1 fits a class with no required fields, since it
      // has no constructor taking values and no endElement override.
      if ("Rate".equals(localName) && parser.allowOrIsChild(-1,1)) {
        Rate3 toReturn = new Rate3();
        rates.add(toReturn);
        return toReturn;
      }
      if ("FrToDt".equals(localName) && parser.allowChild(-1,2)) return frToDt = new DateTimePeriodDetails();
      if ("Rsn".equals(localName) && parser.allowChild(-1,3)) return rsn = new Max35Text();
      if ("Tax".equals(localName) && parser.allowChild(-1,4)) return tax = new TaxCharges2();
    }
    return null;
  }
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Tp", tp);
    ps.printElements(null, "Rate", rates);
    ps.printElement(null, "FrToDt", frToDt);
    ps.printElement(null, "Rsn", rsn);
    ps.printElement(null, "Tax", tax);
  }
}
