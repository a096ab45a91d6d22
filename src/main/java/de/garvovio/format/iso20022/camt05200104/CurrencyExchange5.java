package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Describes currency conversion details.
 */
public class CurrencyExchange5 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyCode srcCcy;

    private ActiveOrHistoricCurrencyCode trgtCcy;

    private ActiveOrHistoricCurrencyCode unitCcy;

    private BaseOneRate xchgRate;

    private Max35Text ctrctId;

    private ISODateTime qtnDt;

    /**
     * Takes SrcCcy and XchgRate, the only children without setters. TrgtCcy, UnitCcy, CtrctId and
     * QtnDt each have their own setter.
     */
    public CurrencyExchange5(final ActiveOrHistoricCurrencyCode srcCcy, final BaseOneRate xchgRate) {
        super();
        this.srcCcy = srcCcy;
        this.xchgRate = xchgRate;
    }

    public CurrencyExchange5() {
        super();
    }

    /**
     * Positions follow printValue order: SrcCcy 0, TrgtCcy 1, UnitCcy 2, XchgRate 3, CtrctId 4,
     * QtnDt 5.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("SrcCcy".equals(localName) && parser.allowChild(0)) {
                srcCcy = new ActiveOrHistoricCurrencyCode();
                return srcCcy;
            }
            if ("TrgtCcy".equals(localName) && parser.allowChild(1)) {
                trgtCcy = new ActiveOrHistoricCurrencyCode();
                return trgtCcy;
            }
            // UnitCcy (0, 2), XchgRate (0, 3) and QtnDt (3, 5) pass two positions, while SrcCcy,
            // TrgtCcy and CtrctId pass one. The first value differs between these calls, so keep
            // each pair as written when reordering.
            if ("UnitCcy".equals(localName) && parser.allowChild(0, 2)) {
                unitCcy = new ActiveOrHistoricCurrencyCode();
                return unitCcy;
            }
            if ("XchgRate".equals(localName) && parser.allowChild(0, 3)) {
                xchgRate = new BaseOneRate();
                return xchgRate;
            }
            if ("CtrctId".equals(localName) && parser.allowChild(4)) {
                ctrctId = new Max35Text();
                return ctrctId;
            }
            if ("QtnDt".equals(localName) && parser.allowChild(3, 5)) {
                qtnDt = new ISODateTime();
                return qtnDt;
            }
        }
        return null;
    }

    /**
     * Passes 3, the position of XchgRate, although CtrctId and QtnDt may follow it.
     */
    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        parser.checkLastMandatory(3);
    }

    /**
     * Go to SrcCcy element.
     *
     * @return SrcCcy element if set or null otherwise
     */
    public ActiveOrHistoricCurrencyCode getSrcCcy() {
        return srcCcy;
    }

    /**
     * Go to TrgtCcy element.
     *
     * @return TrgtCcy element if set or null otherwise
     */
    public ActiveOrHistoricCurrencyCode getTrgtCcy() {
        return trgtCcy;
    }
    /**
     * Set TrgtCcy element.
     *
     * @param trgtCcy TrgtCcy element
     */
    public void setTrgtCcy(final ActiveOrHistoricCurrencyCode trgtCcy) {
        this.trgtCcy = trgtCcy;
    }

    /**
     * Go to UnitCcy element.
     *
     * @return UnitCcy element if set or null otherwise
     */
    public ActiveOrHistoricCurrencyCode getUnitCcy() {
        return unitCcy;
    }
    /**
     * Set UnitCcy element.
     *
     * @param unitCcy UnitCcy element
     */
    public void setUnitCcy(final ActiveOrHistoricCurrencyCode unitCcy) {
        this.unitCcy = unitCcy;
    }

    /**
     * Go to XchgRate element.
     *
     * @return XchgRate element if set or null otherwise
     */
    public BaseOneRate getXchgRate() {
        return xchgRate;
    }

    /**
     * Go to CtrctId element.
     *
     * @return CtrctId element if set or null otherwise
     */
    public Max35Text getCtrctId() {
        return ctrctId;
    }
    /**
     * Set CtrctId element.
     *
     * @param ctrctId CtrctId element
     */
    public void setCtrctId(final Max35Text ctrctId) {
        this.ctrctId = ctrctId;
    }

    /**
     * Go to QtnDt element.
     *
     * @return QtnDt element if set or null otherwise
     */
    public ISODateTime getQtnDt() {
        return qtnDt;
    }
    /**
     * Set QtnDt element.
     *
     * @param qtnDt QtnDt element
     */
    public void setQtnDt(final ISODateTime qtnDt) {
        this.qtnDt = qtnDt;
    }

    /**
     * The six children are written in the same order as their positions 0 to 5 in createChild.
     */
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "SrcCcy", srcCcy);
        ps.printElement(null, "TrgtCcy", trgtCcy);
        ps.printElement(null, "UnitCcy", unitCcy);
        ps.printElement(null, "XchgRate", xchgRate);
        ps.printElement(null, "CtrctId", ctrctId);
        ps.printElement(null, "QtnDt", qtnDt);
    }
}
