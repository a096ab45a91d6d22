/*
 * Pairs an amount with a transfer currency code, and both are mandatory. Parsing creates each
 * child from its XML name, closing runs the last-mandatory check at position 1, and printing
 * writes Amt and then CcyOfTrf.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EquivalentAmount extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Element<br>
     * Java name: 'amt'<br>
     * XML path: 'Amt'<br>
     * Mandatory: yes<br>
     */
    private CurrencyAndAmount amt;
    /**
     * Element<br>
     * Java name: 'ccyOfTrf'<br>
     * XML path: 'CcyOfTrf'<br>
     * Mandatory: yes<br>
     */
    private CurrencyCode ccyOfTrf;

    public CurrencyAndAmount getAmt() {
        return amt;
    }

    public CurrencyCode getCcyOfTrf() {
        return ccyOfTrf;
    }

    /**
     * Use this constructor to build a message for output. The no-argument constructor leaves both
     * fields null for parsing to fill.
     */
    public EquivalentAmount(CurrencyAndAmount amt, CurrencyCode ccyOfTrf) {

        this.amt = amt;
        this.ccyOfTrf = ccyOfTrf;
    }

    public EquivalentAmount() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

        // Amt takes position 0 and CcyOfTrf takes position 1, which matches the print order. A
        // name from another namespace, or a child the parser refuses, yields null.
        if (parser.isParentUri(uri)) {
            if ("Amt".equals(localName)) {
                if (parser.allowChild(0))
                    return amt = new CurrencyAndAmount();
            } else if ("CcyOfTrf".equals(localName)) {
                if (parser.allowChild(1))
                    return ccyOfTrf = new CurrencyCode();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {

        // check last mandatory
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {

        // This order must follow the positions used in createChild so that the written output
        // parses back.
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CcyOfTrf", ccyOfTrf);
    }
}
