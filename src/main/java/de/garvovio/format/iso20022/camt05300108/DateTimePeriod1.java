/*
 * Holds a date-and-time range as two ISODateTime values, FrDtTm followed by ToDtTm. They are set
 * by the two-argument constructor or, while parsing, by createChild when each tag opens.
 * printValue emits them in the order used for parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateTimePeriod1 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  /**
  * Start date and time of the period.
  *     
   */
  private ISODateTime frDtTm;

  public ISODateTime getFrDtTm() {
    return frDtTm;
  }

  /**
  * End date and time of the period.
  *     
   */
  private ISODateTime toDtTm;

  public ISODateTime getToDtTm() {
    return toDtTm;
  }

  public DateTimePeriod1(ISODateTime frDtTm, ISODateTime toDtTm) {
    super();
    this.frDtTm = frDtTm;
    this.toDtTm = toDtTm;
  }

  public DateTimePeriod1() {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri,
      String name, String qName) throws SAXException {
    if (parser.isParentUri(uri)) {
      // FrDtTm takes position 0 and ToDtTm position 1 in the allowChild checks, and this is the
      // order that printValue also writes.
      if ("FrDtTm".equals(name) && parser.allowChild(0)) {
        return frDtTm = new ISODateTime();
      }

      if ("ToDtTm".equals(name) && parser.allowChild(1)) {
        return toDtTm = new ISODateTime();
      }

    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // Passes 1, the slot of ToDtTm in createChild, so the end check refers to the second child.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "FrDtTm", frDtTm);
    ps.printElement(null, "ToDtTm", toDtTm);
  }

}
