/*
 * Holds a date-time range as two ISODateTime children, FrDtTm then ToDtTm. createChild fills them
 * in parsing, endElement checks on close, and printValue writes them in the same order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DateTimePeriodDetails extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ISODateTime frDtTm;

  public ISODateTime getFrDtTm()
  {
    return this.frDtTm;
  }

  private ISODateTime toDtTm;

  public ISODateTime getToDtTm()
  {
    return this.toDtTm;
  }

  /**
   * Neither bound has a setter, so this constructor or parsing is the only way to fill them.
   */
  public DateTimePeriodDetails(ISODateTime frDtTm, ISODateTime toDtTm)
  {
    this.frDtTm = frDtTm;
    this.toDtTm = toDtTm;
  }

  public DateTimePeriodDetails()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // FrDtTm is accepted at position 0 and ToDtTm at position 1.
      if ("FrDtTm".equals(localName) && parser.allowChild(0))
        return this.frDtTm = new ISODateTime();
      else if ("ToDtTm".equals(localName) && parser.allowChild(1))
        return this.toDtTm = new ISODateTime();
    }

    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 1 is ToDtTm's position, the later bound.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "FrDtTm", this.frDtTm);
    ps.printElement(null, "ToDtTm", this.toDtTm);
  }
}
