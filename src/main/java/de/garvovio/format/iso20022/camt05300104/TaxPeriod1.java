/*
 * Describes a tax period by year, period type code and a date range. createChild maps Yr, Tp and
 * FrToDt in the parent namespace to positions 0, 1 and 2 and stores each new object in its field.
 * printValue writes them in that order, and no end check is added.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxPeriod1 extends EbicsElement
{
  private static final long serialVersionUID = 1L;
  /**
   * The year is held as an ISODate, the same type TaxInformation3 uses for its Dt.
   */
  private ISODate yr;
  public ISODate getYr() { return yr; }
  public void setYr(ISODate value) { yr = value; }
  private TaxRecordPeriod1Code tp;
  public TaxRecordPeriod1Code getTp() { return tp; }
  public void setTp(TaxRecordPeriod1Code value) { tp = value; }
  private DatePeriodDetails frToDt;
  public DatePeriodDetails getFrToDt() { return frToDt; }
  public void setFrToDt(DatePeriodDetails value) { frToDt = value; }
  
  @Override
  protected EbicsElement createChild(ElementParser parser, String nsUri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(nsUri))
    {
      if ("Yr".equals(localName) && parser.allowChild(0)) return yr = new ISODate();
      if ("Tp".equals(localName) && parser.allowChild(-1, 1)) return tp = new TaxRecordPeriod1Code();
      // FrToDt is a DatePeriodDetails element with children of its own. Any unlisted name or
      // foreign namespace returns null.
      if ("FrToDt".equals(localName) && parser.allowChild(-1, 2)) return frToDt = new DatePeriodDetails();
    }
    return null;
  }
  
  @Override
  protected void printValue(EbicsPrintStream elementPs)
  {
    // The order of these calls matches the positions in createChild, which keeps printed output in
    // parse order.
    elementPs.printElement(null, "Yr", yr);
    elementPs.printElement(null, "Tp", tp);
    elementPs.printElement(null, "FrToDt", frToDt);
  }
}
