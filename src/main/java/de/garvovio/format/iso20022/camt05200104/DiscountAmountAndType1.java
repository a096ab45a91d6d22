package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Amount and type of discount applied to the payment amount.
 */
public class DiscountAmountAndType1 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private DiscountAmountType1Choice tp;

    private ActiveOrHistoricCurrencyAndAmount amt;

    /**
     * Takes only Amt; Tp is optional and set through setTp.
     */
    public DiscountAmountAndType1(final ActiveOrHistoricCurrencyAndAmount amt) {
        super();
        this.amt = amt;
    }

    public DiscountAmountAndType1() {
        super();
    }

    /**
     * Tp is at position 0. Amt passes -1 and 1 to allowChild.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                tp = new DiscountAmountType1Choice();
                return tp;
            }
            if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
                amt = new ActiveOrHistoricCurrencyAndAmount();
                return amt;
            }
        }
        return null;
    }

    /**
     * Passes 1, the position of Amt.
     */
    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        parser.checkLastMandatory(1);
    }

    /**
     * Go to Tp element.
     *
     * @return Tp element if set or null otherwise
     */
    public DiscountAmountType1Choice getTp() {
        return tp;
    }
    /**
     * Set Tp element.
     *
     * @param tp Tp element
     */
    public void setTp(final DiscountAmountType1Choice tp) {
        this.tp = tp;
    }

    /**
     * Go to Amt element.
     *
     * @return Amt element if set or null otherwise
     */
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }

    /**
     * Tp is written before Amt, in the same order as the parse positions.
     */
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Amt", amt);
    }
}
