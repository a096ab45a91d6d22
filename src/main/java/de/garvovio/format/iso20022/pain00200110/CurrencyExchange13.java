/*
 * Describes a currency exchange with source and target currencies, a rate, and an optional unit
 * currency. createChild assigns each child by local name at a fixed position from 0 to 3.
 * endElement checks the mandatory part, and printValue writes the four children back in the same
 * order. The three mandatory values come only from the constructor or from parsing; only UnitCcy
 * has a setter.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type : CurrencyExchange13<br>
 * Exchange rate of the currency exchange.<br>
 * 
 * </p>
 */
public class CurrencyExchange13 extends EbicsElement {
  private static final long serialVersionUID = 1L;

  private ActiveCurrencyCode srcCcy;

  /**
   * Type 'ActiveCurrencyCode' is mandatory
   */
  public ActiveCurrencyCode getSrcCcy() {
    return srcCcy;
  }

  private ActiveCurrencyCode trgtCcy;

  /**
   * Type 'ActiveCurrencyCode' is mandatory
   */
  public ActiveCurrencyCode getTrgtCcy() {
    return trgtCcy;
  }

  private BaseOneRate xchgRate;

  /**
   * Type 'BaseOneRate' is mandatory
   */
  public BaseOneRate getXchgRate() {
    return xchgRate;
  }

  private ActiveCurrencyCode unitCcy;

  /**
   * Type 'ActiveCurrencyCode' is optional
   */
  public ActiveCurrencyCode getUnitCcy() {
    return unitCcy;
  }

  public void setUnitCcy(ActiveCurrencyCode unitCcy) {
    this.unitCcy = unitCcy;
  }

  public CurrencyExchange13(ActiveCurrencyCode srcCcy, ActiveCurrencyCode trgtCcy, BaseOneRate xchgRate) {
    this.srcCcy = srcCcy;
    this.trgtCcy = trgtCcy;
    this.xchgRate = xchgRate;
  }

  public CurrencyExchange13() {
  }

  @Override
  protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    if (parser.isParentUri(uri)) {
      if ("SrcCcy".equals(localName)) {
        if (parser.allowChild(0)) {
          // SrcCcy is position 0, TrgtCcy 1, XchgRate 2 and UnitCcy 3. An unknown name returns
          // null, and the child is not stored.
          return srcCcy = new ActiveCurrencyCode();
        }
      }
      else if ("TrgtCcy".equals(localName)) {
        if (parser.allowChild(1)) {
          return trgtCcy = new ActiveCurrencyCode();
        }
      }
      else if ("XchgRate".equals(localName)) {
        if (parser.allowChild(2)) {
          return xchgRate = new BaseOneRate();
        }
      }
      else if ("UnitCcy".equals(localName)) {
        if (parser.allowChild(3)) {
          return unitCcy = new ActiveCurrencyCode();
        }
      }
    }
    return null;
  }

  @Override
  protected void endElement(ElementParser parser) throws SAXException {
    // 2 is XchgRate, the last mandatory child; UnitCcy at 3 may be absent.
    parser.checkLastMandatory(2);
  }

  @Override
  protected void printValue(EbicsPrintStream ps) {
    // This order must match the parse positions so that printed output reads back the same way.
    ps.printElement(null, "SrcCcy", srcCcy);
    ps.printElement(null, "TrgtCcy", trgtCcy);
    ps.printElement(null, "XchgRate", xchgRate);
    ps.printElement(null, "UnitCcy", unitCcy);
  }
}
