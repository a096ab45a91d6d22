/*
 * Describes a tax period by a year date, a period code and a from-to date range. createChild reads
 * the children and printValue writes them in the order Yr, Tp, FrToDt.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private ISODate yr;
  private TaxRecordPeriod1Code tp;
  private DatePeriodDetails frToDt;

  /**
   * @return the yr
   */
  public ISODate getYr() {
    return this.yr;
  }

  /**
   * @param yr the yr to set
   */
  public void setYr(ISODate yr) {
    this.yr = yr;
  }

  /**
   * @return the tp
   */
  public TaxRecordPeriod1Code getTp() {
    return this.tp;
  }

  /**
   * @param tp the tp to set
   */
  public void setTp(TaxRecordPeriod1Code tp) {
    this.tp = tp;
  }

  /**
   * @return the frToDt
   */
  public DatePeriodDetails getFrToDt() {
    return this.frToDt;
  }

  /**
   * @param frToDt the frToDt to set
   */
  public void setFrToDt(DatePeriodDetails frToDt) {
    this.frToDt = frToDt;
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // Yr takes position 0 with the one-argument check. Tp and FrToDt pass -1 with positions 1
      // and 2, matching the print order.
      if ("Yr".equals(localName) && parser.allowChild(0)) {
        return this.yr = new ISODate();
      } else if ("Tp".equals(localName) && parser.allowChild(-1, 1)) {
        // Tp is a TaxRecordPeriod1Code. Its text is checked against that class's fixed code set
        // when the element ends, and a code outside the set makes parsing fail.
        return this.tp = new TaxRecordPeriod1Code();
      } else if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) {
        return this.frToDt = new DatePeriodDetails();
      }
    }
    // An unmatched name, a foreign namespace or a failed position check gives null.
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "Yr", this.yr);
    ps.printElement(null, "Tp", this.tp);
    ps.printElement(null, "FrToDt", this.frToDt);
  }

}
