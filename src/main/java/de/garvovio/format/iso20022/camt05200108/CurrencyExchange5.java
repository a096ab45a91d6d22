/*
 * Models a currency exchange: source, target and unit currencies, an exchange rate, a contract id
 * and a quotation date-time. The constructor takes only the source currency and the rate, and the
 * other four values have setters. While reading XML, createChild maps each of the six child names
 * to a new object, keeps it in its field and returns it for the parser to fill, with allowChild
 * deciding whether the child is accepted at that point. endElement passes its check to the parser,
 * and printValue emits the fields in the order createChild tests them.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyExchange5 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyCode srcCcy;
  private ActiveOrHistoricCurrencyCode trgtCcy;
  private ActiveOrHistoricCurrencyCode unitCcy;
  private BaseOneRate xchgRate;
  private Max35Text ctrctId;
  private ISODateTime qtnDt;

  /**
   * srcCcy and xchgRate have no setters, so they come only from the constructor or from parsing.
   */
  public ActiveOrHistoricCurrencyCode getSrcCcy()
  {
    return srcCcy;
  }

  public ActiveOrHistoricCurrencyCode getTrgtCcy()
  {
    return trgtCcy;
  }

  public void setTrgtCcy(ActiveOrHistoricCurrencyCode trgtCcy)
  {
    this.trgtCcy = trgtCcy;
  }

  public ActiveOrHistoricCurrencyCode getUnitCcy()
  {
    return unitCcy;
  }

  public void setUnitCcy(ActiveOrHistoricCurrencyCode unitCcy)
  {
    this.unitCcy = unitCcy;
  }

  public BaseOneRate getXchgRate()
  {
    return xchgRate;
  }

  public Max35Text getCtrctId()
  {
    return ctrctId;
  }

  public void setCtrctId(Max35Text ctrctId)
  {
    this.ctrctId = ctrctId;
  }

  public ISODateTime getQtnDt()
  {
    return qtnDt;
  }

  public void setQtnDt(ISODateTime qtnDt)
  {
    this.qtnDt = qtnDt;
  }

  public CurrencyExchange5(ActiveOrHistoricCurrencyCode srcCcy, BaseOneRate xchgRate)
  {
    this.srcCcy = srcCcy;
    this.xchgRate = xchgRate;
  }
  
  public CurrencyExchange5()
  {
    super();
  }

  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("SrcCcy".equals(localName) && parser.allowChild(0))
        return srcCcy = new ActiveOrHistoricCurrencyCode();
      // SrcCcy, TrgtCcy and UnitCcy all share the type ActiveOrHistoricCurrencyCode, so only the
      // element name decides which field receives the new object.
      if ("TrgtCcy".equals(localName) && parser.allowChild(1))
        return trgtCcy = new ActiveOrHistoricCurrencyCode();
      if ("UnitCcy".equals(localName) && parser.allowChild(0,2))
        return unitCcy = new ActiveOrHistoricCurrencyCode();
      if ("XchgRate".equals(localName) && parser.allowChild(0,3))
        return xchgRate = new BaseOneRate();
      if ("CtrctId".equals(localName) && parser.allowChild(4))
        return ctrctId = new Max35Text();
      if ("QtnDt".equals(localName) && parser.allowChild(3,5))
        return qtnDt = new ISODateTime();
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException
  {
    parser.checkLastMandatory(3);
  }

  protected void printValue(EbicsPrintStream ps)
  {
    ps.printElement(null, "SrcCcy", srcCcy);
    ps.printElement(null, "TrgtCcy", trgtCcy);
    ps.printElement(null, "UnitCcy", unitCcy);
    ps.printElement(null, "XchgRate", xchgRate);
    ps.printElement(null, "CtrctId", ctrctId);
    ps.printElement(null, "QtnDt", qtnDt);
  }
}
