/*
 * Holds an amount range (Amt), an optional credit/debit indicator and a currency, which are parsed
 * child by child and printed in the order Amt, CdtDbtInd, Ccy. Amt and Ccy are the required
 * children: they have no setters and come only from the two-argument constructor or from parsing.
 * endElement passes 2, Ccy's position, to checkLastMandatory.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CurrencyAndAmountRange2 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private ImpliedCurrencyAmountRangeChoice amt;

    private CreditDebitCode cdtDbtInd;

    private ActiveOrHistoricCurrencyCode ccy;

    public ImpliedCurrencyAmountRangeChoice getAmt() {
        return amt;
    }

    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    public void setCdtDbtInd(CreditDebitCode aValue) {
        cdtDbtInd = aValue;
    }

    public ActiveOrHistoricCurrencyCode getCcy() {
        return ccy;
    }

    public CurrencyAndAmountRange2(ImpliedCurrencyAmountRangeChoice amt, ActiveOrHistoricCurrencyCode ccy) {
        this.amt = amt;
        this.ccy = ccy;
    }

    public CurrencyAndAmountRange2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Amt".equals(localName) && parser.allowChild(0))
                return amt = new ImpliedCurrencyAmountRangeChoice();
            if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
                return cdtDbtInd = new CreditDebitCode();
            // Ccy gets two indices. 0 is the position of Amt, the last required child before it,
            // and 2 is its own position, because the optional CdtDbtInd at position 1 may or may
            // not sit between them.
            if ("Ccy".equals(localName) && parser.allowChild(0, 2))
                return ccy = new ActiveOrHistoricCurrencyCode();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(2);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "Ccy", ccy);
    }
}
