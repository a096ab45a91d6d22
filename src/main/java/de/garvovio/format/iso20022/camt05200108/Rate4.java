/*
 * Describes a rate as a type choice plus a validity range that may be left unset, as a tree node.
 * createChild creates and stores Tp or VldtyRg when those names are parsed, endElement runs the
 * closing check, and printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Rate4 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Has no setter, so it is set only through the one-argument constructor or by parsing a Tp
     * element.
     */
    private RateType4Choice tp;
    public RateType4Choice getTp() {
        return tp;
    }

    private ActiveOrHistoricCurrencyAndAmountRange2 vldtyRg;
    public ActiveOrHistoricCurrencyAndAmountRange2 getVldtyRg() {
        return vldtyRg;
    }

    /**
     * VldtyRg is the only field that can be replaced after construction.
     */
    public void setVldtyRg(ActiveOrHistoricCurrencyAndAmountRange2 vldtyRg) {
        this.vldtyRg = vldtyRg;
    }

    public Rate4(RateType4Choice tp) {
        this.tp = tp;
    }

    public Rate4() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new RateType4Choice();
            if ("VldtyRg".equals(localName) && parser.allowChild(1)) return vldtyRg = new ActiveOrHistoricCurrencyAndAmountRange2();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passes 0, the index that createChild uses for Tp, not the 1 used for VldtyRg.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "VldtyRg", vldtyRg);
    }
}
