/*
 * Describes an exchange rate as unit currency, rate, rate type and contract id, each in its own
 * field with a getter and setter. Parsing fills the fields as createChild sees UnitCcy, XchgRate,
 * RateTp and CtrctId, and printValue writes them back in that order. There is no constructor
 * taking values and no endElement override, so instances built in code get their values only
 * through the setters.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ExchangeRate1 extends EbicsElement {
  private static final long serialVersionUID = 1L;
  
  private ActiveOrHistoricCurrencyCode unitCcy;
  private BaseOneRate xchgRate;
  private ExchangeRateType1Code rateTp;
  private Max35Text ctrctId;

  public ActiveOrHistoricCurrencyCode getUnitCcy() {
    return unitCcy;
  }
  
  public void setUnitCcy(ActiveOrHistoricCurrencyCode unitCcy) {
    this.unitCcy = unitCcy;
  }

  public BaseOneRate getXchgRate() {
    return xchgRate;
  }
  
  public void setXchgRate(BaseOneRate xchgRate) {
    this.xchgRate = xchgRate;
  }
  
  public ExchangeRateType1Code getRateTp() {
    return rateTp;
  }
  
  public void setRateTp(ExchangeRateType1Code rateTp) {
    this.rateTp = rateTp;
  }
  
  public Max35Text getCtrctId() {
    return ctrctId;
  }
  
  public void setCtrctId(Max35Text ctrctId) {
    this.ctrctId = ctrctId;
  }


  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    // UnitCcy passes index 0 alone to allowChild. The other three pass -1 first and then their own
    // position, 1, 2 or 3. An unmatched tag or a refused position returns null.
    if (parser.isParentUri(uri)) {
      if ("UnitCcy".equals(localName)) {
        if (parser.allowChild(0)) {
          return unitCcy = new ActiveOrHistoricCurrencyCode();
        }
      }
      else if ("XchgRate".equals(localName)) {
        if (parser.allowChild(-1, 1)) {
          return xchgRate = new BaseOneRate();
        }
      }
      else if ("RateTp".equals(localName)) {
        if (parser.allowChild(-1, 2)) {
          return rateTp = new ExchangeRateType1Code();
        }
      }
      else if ("CtrctId".equals(localName)) {
        if (parser.allowChild(-1, 3)) {
          return ctrctId = new Max35Text();
        }
      }
    }
    return null;
  }
  
  protected void printValue(EbicsPrintStream ps) {
    // The output order follows the positions checked in createChild, from 0 up to 3.
    ps.printElement(null, "UnitCcy", unitCcy);
    ps.printElement(null, "XchgRate", xchgRate);
    ps.printElement(null, "RateTp", rateTp);
    ps.printElement(null, "CtrctId", ctrctId);
  }

}
