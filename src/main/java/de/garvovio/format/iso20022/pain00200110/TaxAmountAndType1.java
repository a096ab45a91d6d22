/*
 * Pairs a tax amount type with the amount itself. Tp is read at position 0 and Amt at position 1.
 * endElement checks position 1 as the last mandatory one, and printValue writes Tp then Amt.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountAndType1 extends EbicsElement {
 
    private static final long serialVersionUID = 1L;

    // -- Data members
    private TaxAmountType1Choice tp;
    public TaxAmountType1Choice getTp() {
        return tp;
    }
    public void setTp(TaxAmountType1Choice tp) {
        this.tp = tp;
    }

    /**
     * There is no setter, so amt comes only from the one-argument constructor or from parsing.
     */
    private ActiveOrHistoricCurrencyAndAmount amt;
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    // -- Constructors
    public TaxAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }
    public TaxAmountAndType1() {
    }

    // -- Overrides
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0))
                return tp = new TaxAmountType1Choice();
            if ("Amt".equals(localName) && parser.allowChild(-1, 1))
                return amt = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 1 belongs to Amt, the value the constructor requires.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Amt", amt);
     }

}
