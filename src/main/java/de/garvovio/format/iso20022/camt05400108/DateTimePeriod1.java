/*
 * Holds a date-time range with required FrDtTm and ToDtTm, both ISODateTime values fixed by the
 * constructor or by parsing, with no setters. createChild creates an empty ISODateTime for FrDtTm
 * at position 0 or ToDtTm at position 1, stores it and returns it to be filled. endElement passes
 * 1, the place of ToDtTm, to the mandatory check. printValue writes the start before the end.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateTimePeriod1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private de.garvovio.format.iso20022.camt05400108.ISODateTime frDtTm;
  private de.garvovio.format.iso20022.camt05400108.ISODateTime toDtTm;

  public DateTimePeriod1(de.garvovio.format.iso20022.camt05400108.ISODateTime frDtTm,
      de.garvovio.format.iso20022.camt05400108.ISODateTime toDtTm) {
    this.frDtTm = frDtTm;
    this.toDtTm = toDtTm;
  }

  public DateTimePeriod1() {
    super();
  }

  public de.garvovio.format.iso20022.camt05400108.ISODateTime getFrDtTm() {
    return this.frDtTm;
  }

  public de.garvovio.format.iso20022.camt05400108.ISODateTime getToDtTm() {
    return this.toDtTm;
  }

  /**
   * Nothing here compares the two values, so this class does not reject an end before the start.
   * Other names, other namespaces or a false from allowChild give null.
   */
  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    if (parser.isParentUri(namespaceURI)) {
      if ("FrDtTm".equals(localName) && parser.allowChild(0)) {
        this.frDtTm = new de.garvovio.format.iso20022.camt05400108.ISODateTime();
        return this.frDtTm;
      } else if ("ToDtTm".equals(localName) && parser.allowChild(1)) {
        this.toDtTm = new de.garvovio.format.iso20022.camt05400108.ISODateTime();
        return this.toDtTm;
      }
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    parser.checkLastMandatory(1);
  }

  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FrDtTm", this.frDtTm);
    ps.printElement(null, "ToDtTm", this.toDtTm);
  }
}
