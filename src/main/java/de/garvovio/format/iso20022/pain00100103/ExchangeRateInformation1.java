/*
 * Groups an exchange rate, a rate type and a contract identifier. Each can be set directly or
 * created during parsing, and printValue writes them as XchgRate, RateTp, CtrctId. Unlike most
 * neighbouring elements it overrides no endElement, so no closing check runs at this level.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO20022 Element "ExchangeRateInformation1"
 */
public class ExchangeRateInformation1
    extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private BaseOneRate xchgRate;
  private ExchangeRateType1Code rateTp;
  private Max35Text ctrctId;

  public BaseOneRate getXchgRate()
  {
    return xchgRate;
  }

  public void setXchgRate(BaseOneRate xchgRate)
  {
    this.xchgRate = xchgRate;
  }

  public ExchangeRateType1Code getRateTp()
  {
    return rateTp;
  }

  public void setRateTp(ExchangeRateType1Code rateTp)
  {
    this.rateTp = rateTp;
  }

  public Max35Text getCtrctId()
  {
    return ctrctId;
  }

  public void setCtrctId(Max35Text ctrctId)
  {
    this.ctrctId = ctrctId;
  }

  public ExchangeRateInformation1()
  {
    super();
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String n)
      throws SAXException
  {
    if(parser.isParentUri(uri))
    {
      // XchgRate is tested with the single argument 0, while RateTp and CtrctId pass -1 together
      // with 1 or 2. Whatever allowChild decides for those arguments controls which tags are
      // accepted; a rejected or unknown tag returns null.
      if("XchgRate".equals(localName) && parser.allowChild(0))
      {
        return xchgRate = new BaseOneRate();
      }
      else if("RateTp".equals(localName) && parser.allowChild(-1, 1))
      {
        return rateTp = new ExchangeRateType1Code();
      }
      else if("CtrctId".equals(localName) && parser.allowChild(-1, 2))
      {
        return ctrctId = new Max35Text();
      }
    }
    return null;
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "XchgRate", xchgRate);
    ps.printElement(null, "RateTp", rateTp);
    ps.printElement(null, "CtrctId", ctrctId);
  }
}
