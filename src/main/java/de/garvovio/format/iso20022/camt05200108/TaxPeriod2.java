/*
 * Holds a tax period given as Yr, Tp and FrToDt. createChild builds each recognised child and
 * stores it in a field, and printValue writes them back in the same order. Tp is a
 * TaxRecordPeriod1Code, so its text is checked against a fixed code list when that element ends.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private ISODate yr;
  private TaxRecordPeriod1Code tp;
  private DatePeriod2 frToDt;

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

  public DatePeriod2 getFrToDt() {
    return frToDt;
  }

  public void setFrToDt(DatePeriod2 frToDt) {
    this.frToDt = frToDt;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Yr is position 0; Tp and FrToDt pass -1 and positions 1 and 2. A matched child replaces
      // any earlier one in its field.
      if ("Yr".equals(localName) && parser.allowChild(0)) {
        return yr = new ISODate();
      } else if ("Tp".equals(localName) && parser.allowChild(-1, 1)) {
        return tp = new TaxRecordPeriod1Code();
      } else if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
        return frToDt = new DatePeriod2();
      }
    }
    // Null for other names, another namespace or a refused child.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Yr", yr);
    ps.printElement(null, "Tp", tp);
    // Printed in the same order as the positions in createChild.
    ps.printElement(null, "FrToDt", frToDt);
  }

}
