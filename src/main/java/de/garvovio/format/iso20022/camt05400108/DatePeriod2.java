/*
 * Holds a date range with a required start date FrDt and end date ToDt, both ISODate values set
 * only through the constructor or by parsing. createChild accepts FrDt at position 0 and ToDt at
 * position 1, storing a fresh ISODate in the field and returning it for the parser to fill.
 * endElement runs the mandatory check with 1, the place of ToDt. printValue writes FrDt, then
 * ToDt.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriod2 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private de.garvovio.format.iso20022.camt05400108.ISODate frDt;
  private de.garvovio.format.iso20022.camt05400108.ISODate toDt;

  public DatePeriod2(de.garvovio.format.iso20022.camt05400108.ISODate frDt, de.garvovio.format.iso20022.camt05400108.ISODate toDt) {
    this.frDt = frDt;
    this.toDt = toDt;
  }

  public DatePeriod2() {
    super();
  }

  public de.garvovio.format.iso20022.camt05400108.ISODate getFrDt() {
    return this.frDt;
  }

  public de.garvovio.format.iso20022.camt05400108.ISODate getToDt() {
    return this.toDt;
  }

  /**
   * Any other name or namespace, or a false from allowChild, yields null and keeps both fields;
   * nothing here compares FrDt with ToDt.
   */
  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    if (parser.isParentUri(namespaceURI)) {
      if ("FrDt".equals(localName) && parser.allowChild(0)) {
        this.frDt = new de.garvovio.format.iso20022.camt05400108.ISODate();
        return this.frDt;
      } else if ("ToDt".equals(localName) && parser.allowChild(1)) {
        this.toDt = new de.garvovio.format.iso20022.camt05400108.ISODate();
        return this.toDt;
      }
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FrDt", this.frDt);
    ps.printElement(null, "ToDt", this.toDt);
  }
}
