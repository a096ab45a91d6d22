/*
 * Pairs an amount (Amt), required by the one-argument constructor, with a type choice (Tp) that is
 * set afterwards through setTp. Both are parsed and printed in the order Tp, then Amt.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountAndType1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private DiscountAmountType1Choice tp;
    public DiscountAmountType1Choice getTp() {
        return tp;
    }

    public void setTp(DiscountAmountType1Choice tp) {
        this.tp = tp;
    }

    private ActiveOrHistoricCurrencyAndAmount amt;
    
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }
    
    public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
        super();
        this.amt = amt;
    }
    public DiscountAmountAndType1() {
    }
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Tp passes the single index 0 while Amt passes -1 and then 1; that 1 is Amt's
            // position and also the index endElement gives to checkLastMandatory.
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new DiscountAmountType1Choice();
            if ("Amt".equals(localName) && parser.allowChild(-1, 1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Tp is written before Amt, matching the positions used in createChild.
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Amt", amt);
    }
}
