/*
 * Pairs a type text with a currency amount as a price. Parsing goes through createChild, which
 * creates and stores the child for each recognised name, and then endElement, which checks the
 * mandatory children on close. printValue writes both back, type first and then price.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryPrice2 extends EbicsElement {
    private static final long serialVersionUID = 1;

    private Max35Text tp;
    /**
     * Neither field has a setter; both are set only by the constructor or by parsing.
     */
    private ActiveOrHistoricCurrencyAndAmount pric;

    public Max35Text getTp() {
        return tp;
    }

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
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if(parser.isParentUri(uri))
        {
            if("Tp".equals(localName) && parser.allowChild(0))
                return tp = new Max35Text();
            if("Pric".equals(localName) && parser.allowChild(1))
                return pric = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 is pric, the later of the two constructor values.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Pric", pric);
    }

}
