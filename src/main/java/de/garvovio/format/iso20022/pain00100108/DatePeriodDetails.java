package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Date is stored as a String, e.g. format '2016-07-15'
 * 
 */
public class DatePeriodDetails extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  /**
   * @return Is never null. Date is stored as a String, e.g. format '2016-07-15'
   */
  public ISODate getFrDt()
  {
    return frDt;
  }

  private ISODate frDt;

  /**
   * @return Is never null. Date is stored as a String, e.g. format '2016-07-15'
   */
  public ISODate getToDt()
  {
    return toDt;
  }

  private ISODate toDt;

  /**
   * Both dates are mandatory; nothing here checks that frDt is not after toDt.
   */
  public DatePeriodDetails(ISODate frDt, ISODate toDt)
  {
    this.frDt = frDt;
    this.toDt = toDt;
  }

  public DatePeriodDetails()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
      throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("FrDt".equals(localName) && parser.allowChild(0))
      {
        return frDt = new ISODate();
      }
      // ToDt is slot 1 and is accepted only after FrDt.
      if ("ToDt".equals(localName) && parser.allowChild(1))
      {
        return toDt = new ISODate();
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // Requires slot 1, so a period with only FrDt fails the parse.
    parser.checkLastMandatory(1);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "FrDt", frDt);
    ps.printElement(null, "ToDt", toDt);
  }
}
