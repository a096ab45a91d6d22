package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Range of amount, including the currency and the debit/credit indicator.
 */
public class CurrencyAndAmountRange2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private ImpliedCurrencyAmountRangeChoice amt;

    private CreditDebitCode cdtDbtInd;

    private ActiveOrHistoricCurrencyCode ccy;

    /**
     * Takes Amt and Ccy, the two children with no setter. CdtDbtInd is set through setCdtDbtInd.
     */
    public CurrencyAndAmountRange2(final ImpliedCurrencyAmountRangeChoice amt, final ActiveOrHistoricCurrencyCode ccy) {
        super();
        this.amt = amt;
        this.ccy = ccy;
    }

    public CurrencyAndAmountRange2() {
        super();
    }

    /**
     * Positions follow printValue order: Amt 0, CdtDbtInd 1, Ccy 2.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name)
    throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Amt".equals(localName) && parser.allowChild(0)) {
                amt = new ImpliedCurrencyAmountRangeChoice();
                return amt;
            }
            if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
                cdtDbtInd = new CreditDebitCode();
                return cdtDbtInd;
            }
            // Ccy is checked with two positions (0, 2), while Amt and CdtDbtInd each pass a single
            // one.
            if ("Ccy".equals(localName) && parser.allowChild(0, 2)) {
                ccy = new ActiveOrHistoricCurrencyCode();
                return ccy;
            }
        }
        return null;
    }

    /**
     * Passes 2, the position of Ccy, the last child in the sequence.
     */
    @Override
    protected void endElement(final ElementParser parser)
    throws SAXException {
        parser.checkLastMandatory(2);
    }

    /**
     * Go to Amt element.
     *
     * @return Amt element if set or null otherwise
     */
    public ImpliedCurrencyAmountRangeChoice getAmt() {
        return amt;
    }

    /**
     * Go to CdtDbtInd element.
     *
     * @return CdtDbtInd element if set or null otherwise
     */
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }
    /**
     * Set CdtDbtInd element.
     *
     * @param cdtDbtInd CdtDbtInd element
     */
    public void setCdtDbtInd(final CreditDebitCode cdtDbtInd) {
        this.cdtDbtInd = cdtDbtInd;
    }

    /**
     * Go to Ccy element.
     *
     * @return Ccy element if set or null otherwise
     */
    public ActiveOrHistoricCurrencyCode getCcy() {
        return ccy;
    }

    /**
     * Output order is Amt, CdtDbtInd, Ccy; it must match the positions used in createChild.
     */
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "Ccy", ccy);
    }
}
