/*
 * Holds a from-date and to-date pair, read by the parser or passed to the constructor. There are
 * no setters, so a default-constructed instance gets its dates only from parsing. createChild maps
 * FrDt to position 0 and ToDt to position 1, and printValue writes them in that order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriodDetails extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private ISODate frDt;

  private ISODate toDt;

  public ISODate getFrDt() {
    return frDt;
  }

  public ISODate getToDt() {
    return toDt;
  }

  public DatePeriodDetails(ISODate frDt,
			   ISODate toDt) {
    this.frDt = frDt;
    this.toDt = toDt;
  }
  
  public DatePeriodDetails() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if( parser.isParentUri(uri) ) {
      if( "FrDt".equals(localName) && parser.allowChild(0) )
        return frDt = new ISODate();
      if( "ToDt".equals(localName) && parser.allowChild(1) )
        return toDt = new ISODate();
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Position 1 is ToDt, the later of the two positions.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FrDt", frDt);
    ps.printElement(null, "ToDt", toDt);
  }
}
