/*
 * Holds a discount amount with an optional type. Amt is required and is set only by the
 * constructor or by parsing, while Tp has a setter. createChild stores each child as its element
 * starts, endElement passes Amt's position 1 to checkLastMandatory, and printValue writes Tp
 * before Amt.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountAndType1 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private DiscountAmountType1Choice tp;

    private ActiveOrHistoricCurrencyAndAmount amt;

    public DiscountAmountType1Choice getTp() {
        return tp;
    }

    public void setTp(DiscountAmountType1Choice aValue) {
        tp = aValue;
    }

    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    public DiscountAmountAndType1(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }

    public DiscountAmountAndType1() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0))
                return tp = new DiscountAmountType1Choice();
            // Amt gives -1 as the last required position before it, because the only earlier
            // child, Tp at position 0, is optional. It also passes its own position, 1.
            if ("Amt".equals(localName) && parser.allowChild(-1, 1))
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
