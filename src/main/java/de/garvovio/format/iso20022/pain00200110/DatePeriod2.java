/*
 * Holds a period given by a mandatory start date and a mandatory end date. Parsing places them at
 * positions 0 and 1, and printing writes them in the same order. Both are set only by the
 * constructor or by parsing.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type : DatePeriod2<br>
 * Period between two dates.<br>
 * 
 * </p>
 */
public class DatePeriod2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ISODate frDt;

  /**
   * Type 'ISODate' is mandatory
   */
  public ISODate getFrDt() {
    return frDt;
  }

  private ISODate toDt;

  /**
   * Type 'ISODate' is mandatory
   */
  public ISODate getToDt() {
    return toDt;
  }

  public DatePeriod2(ISODate frDt, ISODate toDt) {
    this.frDt = frDt;
    this.toDt = toDt;
  }

  public DatePeriod2() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("FrDt".equals(localName)) {
        if (parser.allowChild(0)) {
          // FrDt must take position 0 and ToDt position 1. A name outside the parent's namespace
          // returns null.
          return frDt = new ISODate();
        }
      }
      else if ("ToDt".equals(localName)) {
        if (parser.allowChild(1)) {
          return toDt = new ISODate();
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 1 is ToDt, so both dates are mandatory.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FrDt", frDt);
    ps.printElement(null, "ToDt", toDt);
  }
}
