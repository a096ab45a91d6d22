/*
 * Holds a currency exchange description with six children, of which only SrcCcy and XchgRate are
 * taken by the non-empty constructor and have no setter. Parsing goes through createChild and
 * endElement. createChild creates an empty child object for each recognised element name, stores
 * it in its field and hands it back to the parser to fill. endElement runs the mandatory check
 * once the element closes. printValue writes the children in the fixed order SrcCcy, TrgtCcy,
 * UnitCcy, XchgRate, CtrctId, QtnDt.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyExchange5 extends EbicsElement {

  private static final long serialVersionUID = 1L;

  private de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode srcCcy;
  private de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode trgtCcy;
  private de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode unitCcy;
  private de.garvovio.format.iso20022.camt05400108.BaseOneRate xchgRate;
  private de.garvovio.format.iso20022.camt05400108.Max35Text ctrctId;
  private de.garvovio.format.iso20022.camt05400108.ISODateTime qtnDt;

  /**
   * Sets only the two children that have no setter; TrgtCcy, UnitCcy, CtrctId and QtnDt stay null
   * until their setters are called.
   */
  public CurrencyExchange5(de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode srcCcy,
      de.garvovio.format.iso20022.camt05400108.BaseOneRate xchgRate) {
    this.srcCcy = srcCcy;
    this.xchgRate = xchgRate;
  }

  public CurrencyExchange5() {
    super();
  }

  public de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode getSrcCcy() {
    return this.srcCcy;
  }

  public de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode getTrgtCcy() {
    return this.trgtCcy;
  }

  public void setTrgtCcy(de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode value) {
    this.trgtCcy = value;
  }

  public de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode getUnitCcy() {
    return this.unitCcy;
  }

  public void setUnitCcy(de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode value) {
    this.unitCcy = value;
  }

  public de.garvovio.format.iso20022.camt05400108.BaseOneRate getXchgRate() {
    return this.xchgRate;
  }

  public de.garvovio.format.iso20022.camt05400108.Max35Text getCtrctId() {
    return this.ctrctId;
  }

  public void setCtrctId(de.garvovio.format.iso20022.camt05400108.Max35Text value) {
    this.ctrctId = value;
  }

  public de.garvovio.format.iso20022.camt05400108.ISODateTime getQtnDt() {
    return this.qtnDt;
  }

  public void setQtnDt(de.garvovio.format.iso20022.camt05400108.ISODateTime value) {
    this.qtnDt = value;
  }

  /**
   * For each name, the last number given to allowChild equals that child's zero-based place in the
   * printed order, from 0 for SrcCcy to 5 for QtnDt. UnitCcy, XchgRate and QtnDt pass a second,
   * lower number before it. A name that matches nothing, or that allowChild turns down, yields
   * null and leaves every field as it was.
   */
  protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
    if (parser.isParentUri(namespaceURI)) {
      if ("SrcCcy".equals(localName) && parser.allowChild(0)) {
        this.srcCcy = new de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode();
        return this.srcCcy;
      } else if ("TrgtCcy".equals(localName) && parser.allowChild(1)) {
        this.trgtCcy = new de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode();
        return this.trgtCcy;
      } else if ("UnitCcy".equals(localName) && parser.allowChild(0, 2)) {
        this.unitCcy = new de.garvovio.format.iso20022.camt05400108.ActiveOrHistoricCurrencyCode();
        return this.unitCcy;
      } else if ("XchgRate".equals(localName) && parser.allowChild(0, 3)) {
        this.xchgRate = new de.garvovio.format.iso20022.camt05400108.BaseOneRate();
        return this.xchgRate;
      } else if ("CtrctId".equals(localName) && parser.allowChild(4)) {
        this.ctrctId = new de.garvovio.format.iso20022.camt05400108.Max35Text();
        return this.ctrctId;
      } else if ("QtnDt".equals(localName) && parser.allowChild(3, 5)) {
        this.qtnDt = new de.garvovio.format.iso20022.camt05400108.ISODateTime();
        return this.qtnDt;
      }
    }
    return null;
  }

  protected void endElement(ElementParser parser) throws SAXException {
    // 3 is the place of XchgRate, the later of the two children the constructor requires, in the
    // order used by createChild.
    parser.checkLastMandatory(3);
  }

  /**
   * Changing this order changes the XML written, so it must stay in step with the positions used
   * in createChild.
   */
  protected void printValue(EbicsPrintStream ps) {
    ps.printElement(null, "SrcCcy", this.srcCcy);
    ps.printElement(null, "TrgtCcy", this.trgtCcy);
    ps.printElement(null, "UnitCcy", this.unitCcy);
    ps.printElement(null, "XchgRate", this.xchgRate);
    ps.printElement(null, "CtrctId", this.ctrctId);
    ps.printElement(null, "QtnDt", this.qtnDt);
  }
}
