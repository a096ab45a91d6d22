/*
 * Carries a proprietary price, made up of a type text and a currency amount, as a tree node.
 * createChild builds and stores Tp or Pric on a name match, endElement runs the closing check, and
 * printValue writes them in that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryPrice2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Set only by the two-argument constructor or by parsing a Tp element; no setter exists.
     */
    private Max35Text tp;
    public Max35Text getTp() {
        return tp;
    }

    private ActiveOrHistoricCurrencyAndAmount pric;
    public ActiveOrHistoricCurrencyAndAmount getPric() {
        return pric;
    }

    public ProprietaryPrice2(Max35Text tp, ActiveOrHistoricCurrencyAndAmount pric) {
        this.tp = tp;
        this.pric = pric;
    }

    public ProprietaryPrice2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new Max35Text();
            // The object is stored in pric before it is returned, so getPric yields the instance
            // the parser fills.
            if ("Pric".equals(localName) && parser.allowChild(1)) return pric = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is the same one passed to allowChild for Pric.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Pric", pric);
    }
}
