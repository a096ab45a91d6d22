/*
 * Models an exchange record of three currency codes, a BaseOneRate, and two further values,
 * CtrctId and QtnDt. The constructor takes SrcCcy and XchgRate, and the other four fields have
 * setters. Parsing fills the fields from child elements by name, and printValue writes them back
 * in six fixed slots.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyExchange5 extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * The three currency fields share one type, so only the element name tells them apart, and a
     * swap of SrcCcy and TrgtCcy would not be caught by the compiler.
     */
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

    public void setTrgtCcy(final ActiveOrHistoricCurrencyCode trgtCcy) {
        this.trgtCcy = trgtCcy;
    }

    public ActiveOrHistoricCurrencyCode getUnitCcy() {
        return unitCcy;
    }

    public void setUnitCcy(final ActiveOrHistoricCurrencyCode unitCcy) {
        this.unitCcy = unitCcy;
    }

    public BaseOneRate getXchgRate() {
        return xchgRate;
    }

    public Max35Text getCtrctId() {
        return ctrctId;
    }

    public void setCtrctId(final Max35Text ctrctId) {
        this.ctrctId = ctrctId;
    }

    public ISODateTime getQtnDt() {
        return qtnDt;
    }

    public void setQtnDt(final ISODateTime qtnDt) {
        this.qtnDt = qtnDt;
    }

    public CurrencyExchange5(ActiveOrHistoricCurrencyCode srcCcy, BaseOneRate xchgRate) {
        this.srcCcy = srcCcy;
        this.xchgRate = xchgRate;
    }

    public CurrencyExchange5() {
    }
    
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        // Slots run SrcCcy 0, TrgtCcy 1, UnitCcy 2, XchgRate 3, CtrctId 4, QtnDt 5, in print
        // order. Where two numbers are passed, the first is 0 up to XchgRate and 3 after it, which
        // are the slots of the two constructor fields.
        if (parser.isParentUri(uri)) {
            if ("SrcCcy".equals(localName) && parser.allowChild(0)) {
                return srcCcy = new ActiveOrHistoricCurrencyCode();
            }
            if ("TrgtCcy".equals(localName) && parser.allowChild(1)) {
                return trgtCcy = new ActiveOrHistoricCurrencyCode();
            }
            if ("UnitCcy".equals(localName) && parser.allowChild(0, 2)) {
                return unitCcy = new ActiveOrHistoricCurrencyCode();
            }
            if ("XchgRate".equals(localName) && parser.allowChild(0, 3)) {
                return xchgRate = new BaseOneRate();
            }
            if ("CtrctId".equals(localName) && parser.allowChild(4)) {
                return ctrctId = new Max35Text();
            }
            if ("QtnDt".equals(localName) && parser.allowChild(3, 5)) {
                return qtnDt = new ISODateTime();
            }
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // 3 is the slot of XchgRate, the later of the two constructor fields, so this number moves
        // if a field is inserted before XchgRate.
        parser.checkLastMandatory(3);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // Every child is written with a null namespace, in the same order as the slots.
        ps.printElement(null, "SrcCcy", srcCcy);
        ps.printElement(null, "TrgtCcy", trgtCcy);
        ps.printElement(null, "UnitCcy", unitCcy);
        ps.printElement(null, "XchgRate", xchgRate);
        ps.printElement(null, "CtrctId", ctrctId);
        ps.printElement(null, "QtnDt", qtnDt);
        
    }
}
