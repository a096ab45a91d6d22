package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** Set of elements used to provide details on the period and amount of the tax record. */
public class TaxRecordDetails2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

     /** Provide details of the period for which the tax is paid. */
    private TaxPeriod2 prd;
    public TaxPeriod2 getPrd() { return prd; }
    public void setPrd(TaxPeriod2 value) { prd = value; }

     /** Total amount of money reported in the tax record details. */
    private ActiveOrHistoricCurrencyAndAmount amt;
    public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }

    /** Creates an instance of the <code>TaxRecordDetails2</code> class. */
    public TaxRecordDetails2(ActiveOrHistoricCurrencyAndAmount amt) { this.amt = amt; }

    /** Creates an instance of the <code>TaxRecordDetails2</code> class. */
    public TaxRecordDetails2() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Prd".equals(localName) && parser.allowChild(0))
                return prd = new TaxPeriod2();
            // Amt may follow Prd or open the element directly, since Prd is optional.
            if ("Amt".equals(localName) && parser.allowChild(-1, 1))
                return amt = new ActiveOrHistoricCurrencyAndAmount();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Amt is the mandatory last child, so the element is rejected if parsing ends before it is
        // seen.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Output order matches the parse order, so printed XML reads back through createChild
        // unchanged.
        ps.printElement(null, "Prd", prd);
        ps.printElement(null, "Amt", amt);
    }
}
