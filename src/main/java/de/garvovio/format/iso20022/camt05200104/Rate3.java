/*
 * Holds a rate type choice and an optional validity range. During parsing, createChild creates and
 * stores each recognised child and endElement checks the mandatory content on close. printValue
 * writes the type before the range.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Rate3 extends EbicsElement {
    private static final long serialVersionUID = 1;

    /**
     * This field is set only by the constructor or by parsing; vldtyRg alone has a setter.
     */
    private RateType4Choice tp;
    private CurrencyAndAmountRange2 vldtyRg;

    public RateType4Choice getTp() {
        return tp;
    }

    public CurrencyAndAmountRange2 getVldtyRg() {
        return vldtyRg;
    }

    public void setVldtyRg(CurrencyAndAmountRange2 vldtyRg) {
        this.vldtyRg = vldtyRg;
    }

    public Rate3(RateType4Choice tp) {
        this.tp = tp;
    }

    public Rate3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if(parser.isParentUri(uri))
        {
            // The new choice starts empty, and its own createChild fills it as the nested elements
            // arrive.
            if("Tp".equals(localName) && parser.allowChild(0))
                return tp = new RateType4Choice();
            if("VldtyRg".equals(localName) && parser.allowChild(1))
                return vldtyRg = new CurrencyAndAmountRange2();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is tp, the only value the non-empty constructor takes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "VldtyRg", vldtyRg);
    }

}
