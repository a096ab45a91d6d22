/*
 * Pairs a type choice with an amount. createChild fills tp at position 0 and amt at position 1,
 * endElement checks position 1 through checkLastMandatory, and printValue writes Tp before Amt.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public TaxAmountType1Choice getTp() {
        return tp;
    }

    public void setTp(TaxAmountType1Choice tp) {
        this.tp = tp;
    }

    /**
     * There is no setter for amt; it comes from the constructor or from parsing.
     */
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    /**
     * Takes the amount, the child at the position endElement checks. tp stays null until it is set
     * or parsed.
     */
    public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }

    public TaxAmountAndType1() {
    }

    
    private TaxAmountType1Choice tp;
    
    private ActiveOrHistoricCurrencyAndAmount amt;

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if("Tp".equals(localName) && parser.allowChild(0))
                return tp = new TaxAmountType1Choice();

            if("Amt".equals(localName) && parser.allowChild(-1, 1))
                return amt = new ActiveOrHistoricCurrencyAndAmount();

        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Amt", amt);
    }
}
