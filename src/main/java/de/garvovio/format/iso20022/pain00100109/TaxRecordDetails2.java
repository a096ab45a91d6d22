/*
 * Pairs an optional tax period with an amount, at positions 0 and 1. createChild fills both while
 * parsing, and endElement then asks the parser to check the last mandatory position.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails2 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    private TaxPeriod2 prd;
    private ActiveOrHistoricCurrencyAndAmount amt;
    public TaxPeriod2 getPrd() {
        return prd;
    }
    public void setPrd(TaxPeriod2 prd) {
        this.prd = prd;
    }
    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }
    /**
     * Sets only the amount. Since there is no setAmt, this constructor or parsing is the only way
     * to fill amt; the period can be added later through setPrd.
     */
    public TaxRecordDetails2(ActiveOrHistoricCurrencyAndAmount amt) {
        this.amt = amt;
    }
    public TaxRecordDetails2() {}
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(parser.isParentUri(uri)) {
            if("Prd".equals(localName) && parser.allowChild(0))
                return this.prd = new TaxPeriod2();
            if("Amt".equals(localName) && parser.allowChild(-1, 1))
                return this.amt = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }
    /**
     * Runs after all children are read. It passes 1, the position of Amt, to checkLastMandatory,
     * and does not call the superclass endElement.
     */
    @Override
    protected void endElement(ElementParser parser)
            throws SAXException {
        parser.checkLastMandatory(1);

    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Prd", this.prd);
        ps.printElement(null, "Amt", this.amt);
    }

}
