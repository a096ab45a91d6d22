/*
 * Holds one currency exchange record as an XML element with six children: source, target and unit
 * currency, rate, contract id and quotation date-time. During parsing, createChild stores a fresh
 * object for each recognized child tag and returns it to the parser to fill, and endElement runs
 * the parser's closing check. printValue writes the six fields back out in the same fixed order.
 * srcCcy and xchgRate have no setters, so only the two-argument constructor or parsing can set
 * them.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyExchange5 extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyCode srcCcy;

  public ActiveOrHistoricCurrencyCode getSrcCcy()
  {
    return this.srcCcy;
  }

  private ActiveOrHistoricCurrencyCode trgtCcy;

  public ActiveOrHistoricCurrencyCode getTrgtCcy()
  {
    return this.trgtCcy;
  }

  public void setTrgtCcy(ActiveOrHistoricCurrencyCode trgtCcy)
  {
    this.trgtCcy = trgtCcy;
  }

  private ActiveOrHistoricCurrencyCode unitCcy;

  public ActiveOrHistoricCurrencyCode getUnitCcy()
  {
    return this.unitCcy;
  }

  public void setUnitCcy(ActiveOrHistoricCurrencyCode unitCcy)
  {
    this.unitCcy = unitCcy;
  }

  private BaseOneRate xchgRate;

  public BaseOneRate getXchgRate()
  {
    return this.xchgRate;
  }

  private Max35Text ctrctId;

  public Max35Text getCtrctId()
  {
    return this.ctrctId;
  }

  public void setCtrctId(Max35Text ctrctId)
  {
    this.ctrctId = ctrctId;
  }

  private ISODateTime qtnDt;

  public ISODateTime getQtnDt()
  {
    return this.qtnDt;
  }

  public void setQtnDt(ISODateTime qtnDt)
  {
    this.qtnDt = qtnDt;
  }

  /**
   * Takes the two fields that have no setter; the other four stay null until their setters are
   * called.
   */
  public CurrencyExchange5(ActiveOrHistoricCurrencyCode srcCcy, BaseOneRate xchgRate)
  {
    this.srcCcy = srcCcy;
    this.xchgRate = xchgRate;
  }

  public CurrencyExchange5()
  {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
  {
    // Only tags in the parent element's namespace are considered. Each branch is taken only when
    // parser.allowChild accepts its position arguments, so a known tag in a rejected position
    // falls through to null.
    if (parser.isParentUri(uri))
    {
      if ("SrcCcy".equals(localName) && parser.allowChild(0))
        return this.srcCcy = new ActiveOrHistoricCurrencyCode();
      else if ("TrgtCcy".equals(localName) && parser.allowChild(1))
        return this.trgtCcy = new ActiveOrHistoricCurrencyCode();
      else if ("UnitCcy".equals(localName) && parser.allowChild(0, 2))
        return this.unitCcy = new ActiveOrHistoricCurrencyCode();
      else if ("XchgRate".equals(localName) && parser.allowChild(0, 3))
        return this.xchgRate = new BaseOneRate();
      else if ("CtrctId".equals(localName) && parser.allowChild(4))
        return this.ctrctId = new Max35Text();
      else if ("QtnDt".equals(localName) && parser.allowChild(3, 5))
        return this.qtnDt = new ISODateTime();
    }

    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException
  {
    // 3 is the position XchgRate is accepted at, the later of the two fields the constructor
    // requires.
    parser.checkLastMandatory(3);
  }

  @Override
  protected void printValue(EbicsPrintStream ps)
  {
    // The print order matches the order in which createChild accepts the children.
    ps.printElement(null, "SrcCcy", this.srcCcy);
    ps.printElement(null, "TrgtCcy", this.trgtCcy);
    ps.printElement(null, "UnitCcy", this.unitCcy);
    ps.printElement(null, "XchgRate", this.xchgRate);
    ps.printElement(null, "CtrctId", this.ctrctId);
    ps.printElement(null, "QtnDt", this.qtnDt);
  }
}
