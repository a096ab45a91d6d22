/*
 * Holds a date range as two ISODate values, FrDt followed by ToDt. They are filled either by the
 * two-argument constructor or, during parsing, by createChild as each child tag arrives.
 * printValue writes them in the same order in which the parser accepts them.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriod2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
  * Start date of the period, expressed in ISO date format YYYY-MM-DD.
  *     
   */
  private ISODate frDt;

  public ISODate getFrDt() {
    return frDt;
  }

  /**
  * End date of the period, expressed in ISO date format YYYY-MM-DD.
  *     
   */
  private ISODate toDt;

  public ISODate getToDt() {
    return toDt;
  }

  public DatePeriod2(ISODate frDt, ISODate toDt) {
    super();
    this.frDt = frDt;
    this.toDt = toDt;
  }

  public DatePeriod2() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // The indices 0 and 1 passed to allowChild fix the positions of FrDt and ToDt, so the parser
      // judges each incoming tag against that order.
      if ("FrDt".equals(name) && parser.allowChild(0)) {
        return frDt = new ISODate();
      }

      if ("ToDt".equals(name) && parser.allowChild(1)) {
        return toDt = new ISODate();
      }

    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Index 1 is the slot that createChild gives ToDt, so the closing check covers the later of
    // the two children.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FrDt", frDt);
    ps.printElement(null, "ToDt", toDt);
  }

}
