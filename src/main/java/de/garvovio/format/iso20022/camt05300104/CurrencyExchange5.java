/*
 * Describes a currency exchange in which the source currency and the rate are required, while the
 * target and unit currency, the contract id and the quotation date-time are optional. Required
 * values come only from the two-argument constructor or from parsing; optional ones also have
 * setters. createChild creates and stores each child as its element starts, and endElement passes
 * 3 (XchgRate) to checkLastMandatory. printValue writes the six children in the order of their
 * positions, 0 to 5.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyExchange5 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private ActiveOrHistoricCurrencyCode srcCcy;

    private ActiveOrHistoricCurrencyCode trgtCcy;

    private ActiveOrHistoricCurrencyCode unitCcy;

    private BaseOneRate xchgRate;

    private Max35Text ctrctId;

    private ISODateTime qtnDt;

    public ActiveOrHistoricCurrencyCode getSrcCcy() {
        return srcCcy;
    }

    public ActiveOrHistoricCurrencyCode getTrgtCcy() {
        return trgtCcy;
    }

    public void setTrgtCcy(ActiveOrHistoricCurrencyCode aValue) {
        trgtCcy = aValue;
    }

    public ActiveOrHistoricCurrencyCode getUnitCcy() {
        return unitCcy;
    }

    public void setUnitCcy(ActiveOrHistoricCurrencyCode aValue) {
        unitCcy = aValue;
    }

    public BaseOneRate getXchgRate() {
        return xchgRate;
    }

    public Max35Text getCtrctId() {
        return ctrctId;
    }

    public void setCtrctId(Max35Text aValue) {
        ctrctId = aValue;
    }

    public ISODateTime getQtnDt() {
        return qtnDt;
    }

    public void setQtnDt(ISODateTime aValue) {
        qtnDt = aValue;
    }

    public CurrencyExchange5(ActiveOrHistoricCurrencyCode srcCcy, BaseOneRate xchgRate) {
        this.srcCcy = srcCcy;
        this.xchgRate = xchgRate;
    }

    public CurrencyExchange5() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("SrcCcy".equals(localName) && parser.allowChild(0))
                return srcCcy = new ActiveOrHistoricCurrencyCode();
            if ("TrgtCcy".equals(localName) && parser.allowChild(1))
                return trgtCcy = new ActiveOrHistoricCurrencyCode();
            // A child that follows an optional sibling gets two indices: the last required
            // position before it, and its own. UnitCcy gets 0 (SrcCcy) and 2, because TrgtCcy at
            // position 1 is optional.
            if ("UnitCcy".equals(localName) && parser.allowChild(0, 2))
                return unitCcy = new ActiveOrHistoricCurrencyCode();
            // XchgRate likewise pairs SrcCcy's 0 with its own 3, because UnitCcy at position 2 may
            // be absent.
            if ("XchgRate".equals(localName) && parser.allowChild(0, 3))
                return xchgRate = new BaseOneRate();
            if ("CtrctId".equals(localName) && parser.allowChild(4))
                return ctrctId = new Max35Text();
            // QtnDt pairs 3, the required XchgRate, with its own 5, since the optional CtrctId at
            // position 4 may sit between them.
            if ("QtnDt".equals(localName) && parser.allowChild(3, 5))
                return qtnDt = new ISODateTime();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "SrcCcy", srcCcy);
        ps.printElement(null, "TrgtCcy", trgtCcy);
        ps.printElement(null, "UnitCcy", unitCcy);
        ps.printElement(null, "XchgRate", xchgRate);
        ps.printElement(null, "CtrctId", ctrctId);
        ps.printElement(null, "QtnDt", qtnDt);
    }
}
