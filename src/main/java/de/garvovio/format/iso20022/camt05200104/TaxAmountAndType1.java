/*
 * Pairs a type choice with an amount: createChild fills Tp at position 0 and Amt at position 1,
 * endElement passes position 1 to checkLastMandatory, and printValue writes Tp then Amt.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private TaxAmountType1Choice tp;
    private ActiveOrHistoricCurrencyAndAmount amt;

    public TaxAmountType1Choice getTp() {
        return tp;
    }
    public void setTp(TaxAmountType1Choice tp) {
        this.tp = tp;
    }
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }
    /**
     * The amount has only this constructor and no setter, and it is the position-1 element that
     * endElement names to checkLastMandatory.
     */
    public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }
    public TaxAmountAndType1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            // Tp yields a TaxAmountType1Choice, which in turn holds either a Cd code or a Prtry
            // text.
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new TaxAmountType1Choice();
            if ("Amt".equals(localName) && parser.allowChild(-1, 1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Amt", amt);
    }
}
