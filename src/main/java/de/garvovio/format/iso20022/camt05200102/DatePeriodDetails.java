/*
 * Holds a date range as two ISODate children, FrDt then ToDt. createChild stores them during
 * parsing, and printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DatePeriodDetails extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ISODate frDt;

  public ISODate getFrDt()
  {
    return this.frDt;
  }

  private ISODate toDt;

  public ISODate getToDt()
  {
    return this.toDt;
  }

  /**
   * Neither end has a setter, so this constructor or parsing is the only way to fill them.
   */
  public DatePeriodDetails(ISODate frDt, ISODate toDt)
  {
    this.frDt = frDt;
    this.toDt = toDt;
  }

  public DatePeriodDetails()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      // FrDt is accepted at position 0 and ToDt at position 1.
      if ("FrDt".equals(localName) && parser.allowChild(0))
        return this.frDt = new ISODate();
      else if ("ToDt".equals(localName) && parser.allowChild(1))
        return this.toDt = new ISODate();
    }

    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 1 is ToDt's position, the later of the two fields.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "FrDt", this.frDt);
    ps.printElement(null, "ToDt", this.toDt);
  }
}
