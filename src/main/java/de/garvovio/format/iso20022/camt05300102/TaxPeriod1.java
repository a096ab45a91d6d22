/*
 * Describes a tax period by a year, a period code and an optional from-to date range. createChild
 * maps the Yr, Tp and FrToDt tags to new ISODate, TaxRecordPeriod1Code and DatePeriodDetails
 * objects at positions 0 to 2, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {
  private static final long serialVersionUID = 1L; 
  private ISODate yr;
  private TaxRecordPeriod1Code tp;
  private DatePeriodDetails frToDt;
  
  public ISODate getYr() {
    return yr;
  }
  
  public void setYr(ISODate yr) {
    this.yr = yr;
  }
  
  public TaxRecordPeriod1Code getTp() {
    return tp;
  }
  
  public void setTp(TaxRecordPeriod1Code tp) {
    this.tp = tp;
  }
  
  public DatePeriodDetails getFrToDt() {
    return frToDt;
  }
  
  public void setFrToDt(DatePeriodDetails frToDt) {
    this.frToDt = frToDt;
  }
  
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("Yr".equals(localName) && parser.allowChild(0)) {
        return yr = new ISODate();
      }
      if ("Tp".equals(localName) && parser.allowChild(-1, 1)) {
        // Tp becomes a TaxRecordPeriod1Code, which rejects any code outside its fixed set when the
        // element ends, so a bad period code fails the parse here.
        return tp = new TaxRecordPeriod1Code();
      }
      if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
        return frToDt = new DatePeriodDetails();
      }
    }
    return null;
  };
  
  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Yr", yr);
    ps.printElement(null, "Tp", tp);
    ps.printElement(null, "FrToDt", frToDt);
  };
  
}
