/*
 * Holds an Id text, a PercentageRate and an amount: createChild maps Id, Rate and Amt in the
 * parent's namespace to positions 0, 1 and 2 and stores each new instance in its field, and
 * printValue writes them in the same order. There is no endElement override, so checkLastMandatory
 * is never called here.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxCharges2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private Max35Text id;
    private PercentageRate rate;
    private ActiveOrHistoricCurrencyAndAmount amt;

    public Max35Text getId() {
        return id;
    }
    public void setId(Max35Text id) {
        this.id = id;
    }
    public PercentageRate getRate() {
        return rate;
    }
    public void setRate(PercentageRate rate) {
        this.rate = rate;
    }
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }
    public void setAmt(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            // Each branch both stores the new object and returns it, so the instance handed back
            // during parsing is the same one the getter later returns and printValue writes.
            if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
            if ("Rate".equals(localName) && parser.allowChild(-1, 1)) return rate = new PercentageRate();
            if ("Amt".equals(localName) && parser.allowChild(-1, 2)) return amt = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Rate", rate);
        ps.printElement(null, "Amt", amt);
    }
}
