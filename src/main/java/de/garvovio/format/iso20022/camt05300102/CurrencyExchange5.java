/*
 * Models a currency exchange detail with a required source currency SrcCcy and rate XchgRate. It
 * also has an optional target currency, unit currency, contract id and quotation date-time. The
 * two required fields have no setters and enter only through the two-argument constructor or
 * through parsing. createChild maps each child name to a new typed object kept in its field, and
 * printValue writes all six fields in the same order the names are tested.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyExchange5
  extends EbicsElement
{
  private static final long serialVersionUID = 1L;

  private ActiveOrHistoricCurrencyCode srcCcy;

  public ActiveOrHistoricCurrencyCode getSrcCcy()
  {
    return srcCcy;
  }

  private ActiveOrHistoricCurrencyCode trgtCcy;

  public ActiveOrHistoricCurrencyCode getTrgtCcy()
  {
    return trgtCcy;
  }

  public void setTrgtCcy(ActiveOrHistoricCurrencyCode trgtCcy)
  {
    this.trgtCcy = trgtCcy;
  }

  private ActiveOrHistoricCurrencyCode unitCcy;

  public ActiveOrHistoricCurrencyCode getUnitCcy()
  {
    return unitCcy;
  }

  public void setUnitCcy(ActiveOrHistoricCurrencyCode unitCcy)
  {
    this.unitCcy = unitCcy;
  }

  private BaseOneRate xchgRate;

  public BaseOneRate getXchgRate()
  {
    return xchgRate;
  }

  private Max35Text ctrctId;

  public Max35Text getCtrctId()
  {
    return ctrctId;
  }

  public void setCtrctId(Max35Text ctrctId)
  {
    this.ctrctId = ctrctId;
  }

  private ISODateTime qtnDt;

  public ISODateTime getQtnDt()
  {
    return qtnDt;
  }

  public void setQtnDt(ISODateTime qtnDt)
  {
    this.qtnDt = qtnDt;
  }

  /**
   * Takes only the two children that lack setters.
   */
  public CurrencyExchange5(ActiveOrHistoricCurrencyCode srcCcy, BaseOneRate xchgRate)
  {
    this.srcCcy = srcCcy;
    this.xchgRate = xchgRate;
  }

  public CurrencyExchange5()
  {
  }

  /**
   * Each branch passes its own position, 0 to 5, to allowChild. UnitCcy and XchgRate also pass 0,
   * the position of SrcCcy, and QtnDt also passes 3, the position of XchgRate. A name outside the
   * parent's namespace, or one not listed here, gives null.
   */
  protected EbicsElement createChild(
    ElementParser parser,
    String uri,
    String localName,
    String name)
    throws SAXException
  {
    if (parser.isParentUri(uri))
    {
      if ("SrcCcy".equals(localName) && parser.allowChild(0))
      {
        return srcCcy = new ActiveOrHistoricCurrencyCode();
      }
      if ("TrgtCcy".equals(localName) && parser.allowChild(1))
      {
        return trgtCcy = new ActiveOrHistoricCurrencyCode();
      }
      if ("UnitCcy".equals(localName) && parser.allowChild(0, 2))
      {
        return unitCcy = new ActiveOrHistoricCurrencyCode();
      }
      if ("XchgRate".equals(localName) && parser.allowChild(0, 3))
      {
        return xchgRate = new BaseOneRate();
      }
      if ("CtrctId".equals(localName) && parser.allowChild(4))
      {
        return ctrctId = new Max35Text();
      }
      if ("QtnDt".equals(localName) && parser.allowChild(3, 5))
      {
        return qtnDt = new ISODateTime();
      }
    }
    return null;
  }

  /**
   * Index 3 is the position of XchgRate, the later of the two required children.
   */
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
