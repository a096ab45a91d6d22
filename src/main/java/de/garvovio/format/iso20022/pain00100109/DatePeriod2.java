/*
 * Represents a date range given by a start date FrDt and an end date ToDt, both taken by the
 * constructor; the parser fills them through createChild, and printValue writes them back in that
 * order.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/*
 #PCDATA  Elements: FrDt ToDt 
 */
public class DatePeriod2 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ISODate FrDt;

  public ISODate getFrDt() {return FrDt;};

  private ISODate ToDt;

  public ISODate getToDt() {return ToDt;};

  public DatePeriod2(ISODate FrDt, ISODate ToDt) {
    this.FrDt = FrDt;
    this.ToDt = ToDt;
  }

  public DatePeriod2() {}

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName,
      String name)
      throws SAXException {
    // A repeated FrDt or ToDt overwrites the earlier value; any other name or a foreign namespace
    // returns null.
    if(parser.isParentUri(uri)) {
      if("FrDt".equals(localName) && parser.allowChild(0)) return FrDt = new ISODate();
      if("ToDt".equals(localName) && parser.allowChild(1)) return ToDt = new ISODate();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FrDt", FrDt);
    ps.printElement(null, "ToDt", ToDt);
  }
}
