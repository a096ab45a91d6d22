/*
 * Holds up to four children describing a rate: a unit currency, the rate itself, a rate type and a
 * contract identifier. Each can be set through its setter or created by the parser in createChild.
 * printValue writes them in the same order as positions 0 to 3 in createChild.
 */
package de.garvovio.format.iso20022.pain00100108;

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

    /**
     * UnitCcy is checked with allowChild(0), while the later three pass -1 together with their
     * position 1, 2 or 3. Any tag outside the parent's namespace, or not among the four names,
     * gets null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String local, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("UnitCcy".equals(local) && parser.allowChild(0)) {
                return unitCcy = new ActiveOrHistoricCurrencyCode();
            } else if ("XchgRate".equals(local) && parser.allowChild(-1, 1)) {
                return xchgRate = new BaseOneRate();
            } else if ("RateTp".equals(local) && parser.allowChild(-1, 2)) {
                return rateTp = new ExchangeRateType1Code();
            } else if ("CtrctId".equals(local) && parser.allowChild(-1, 3)) {
                return ctrctId = new Max35Text();
            }
        }
        return null;
    }

    /**
     * This class has no endElement override, so it makes no last-mandatory check of its own;
     * printValue passes each field, set or not, to printElement.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "UnitCcy", unitCcy);
        ps.printElement(null, "XchgRate", xchgRate);
        ps.printElement(null, "RateTp", rateTp);
        ps.printElement(null, "CtrctId", ctrctId);
    }
}
