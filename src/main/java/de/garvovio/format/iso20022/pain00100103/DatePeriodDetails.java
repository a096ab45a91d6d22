/*
 * Holds a date range as a from-date and a to-date. Both are filled from their tags in the order
 * FrDt, ToDt, endElement hands index 1 to checkLastMandatory, and printValue writes them in the
 * same order.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriodDetails extends EbicsElement {
  private static final long serialVersionUID = 1L;
  private ISODate frDt; 
  public ISODate getFrDt() { return frDt; }
  private ISODate toDt; 
  public ISODate getToDt() { return toDt; }

  public DatePeriodDetails(ISODate frDt, ISODate toDt) {
    this.frDt = frDt;
    this.toDt = toDt;
  }
  public DatePeriodDetails() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      // FrDt takes index 0 and ToDt index 1. No check here compares the two dates, so a ToDt
      // earlier than FrDt is not rejected by this class.
      if ("FrDt".equals(localName) && parser.allowChild(0)) {
        return  (frDt = new ISODate());
      } else
      if ("ToDt".equals(localName) && parser.allowChild(1)) {
        return  (toDt = new ISODate());
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the ToDt slot, the last child.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FrDt", frDt);
    ps.printElement(null, "ToDt", toDt);
  }

}
