/*
 * Pairs an amount that carries its own currency attribute with a separate currency-of-transfer
 * code, and reads or writes both as XML children. createChild passes index 0 to allowChild for Amt
 * and index 1 for CcyOfTrf, and endElement runs the mandatory check with index 1. printValue
 * writes Amt before CcyOfTrf.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class EquivalentAmount extends EbicsRootElement {
    private static final long serialVersionUID = 1L;

    @Override
    public String name() {
        return "EquivalentAmount";
    }

    @Override
    protected void addNamespaceDecls(EbicsPrintStream ps) {
    }

    private CurrencyAndAmount amt;
    private CurrencyCode ccyOfTrf;

    public CurrencyAndAmount getAmt() {
        return amt;
    }

    public CurrencyCode getCcyOfTrf() {
        return ccyOfTrf;
    }

    /**
     * Neither field has a setter, so this constructor and parsing are the only ways to set them.
     */
    public EquivalentAmount(CurrencyAndAmount amt, CurrencyCode ccyOfTrf) {
        this.amt = amt;
        this.ccyOfTrf = ccyOfTrf;
    }

    public EquivalentAmount() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Each recognised name replaces its field with a new empty value that the parser then
        // fills. Names that are unlisted or outside the parent's namespace yield null.
        if (parser.isParentUri(uri)) {
            if ("Amt".equals(localName) && parser.allowChild(0)) {
                return amt = new CurrencyAndAmount();
            }
            if ("CcyOfTrf".equals(localName) && parser.allowChild(1)) {
                return ccyOfTrf = new CurrencyCode();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CcyOfTrf", ccyOfTrf);
    }
}
