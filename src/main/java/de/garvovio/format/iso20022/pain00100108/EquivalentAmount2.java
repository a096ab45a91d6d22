/*
 * Pairs an amount with a transfer currency as two children in a fixed order. The parser path
 * creates Amt at position 0 and CcyOfTrf at position 1, each only when its local name is in the
 * parent's namespace and allowChild accepts the position. endElement then checks position 1, the
 * last mandatory one, and printValue writes both children in the same order.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EquivalentAmount2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private ActiveOrHistoricCurrencyAndAmount amt;
    private ActiveOrHistoricCurrencyCode ccyOfTrf;

    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    public ActiveOrHistoricCurrencyCode getCcyOfTrf() {
        return ccyOfTrf;
    }

    public EquivalentAmount2(ActiveOrHistoricCurrencyAndAmount amt, ActiveOrHistoricCurrencyCode ccyOfTrf) {
        this.amt = amt;
        this.ccyOfTrf = ccyOfTrf;
    }

    public EquivalentAmount2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String local, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Amt".equals(local) && parser.allowChild(0)) {
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            } else if ("CcyOfTrf".equals(local) && parser.allowChild(1)) {
                return ccyOfTrf = new ActiveOrHistoricCurrencyCode();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Passing 1 names the last position that must be present, so an element that ends after
        // Amt alone can fail here.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CcyOfTrf", ccyOfTrf);
    }
}
