/*
 * Element that holds a typed amount: a Tp label, the amount and optional exchange details.
 * createChild creates each child in its field and returns it for the parser to fill. endElement
 * runs the parser's mandatory check up to index 1. printValue writes Tp, Amt and CcyXchg in that
 * order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides details on the amount and type of currency.
 *
 */

public class AmountAndCurrencyExchangeDetails4
    extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Type of amount.
     *
     * Type of amount.
     */
    private Max35Text tp;

    public Max35Text getTp() { return tp; }

    /**
     * Amount in a specified currency.
     *
     * Amount in a specified currency.
     */
    private ActiveOrHistoricCurrencyAndAmount amt;

    public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }

    /**
     * Details of the exchange currency.
     *
     * Details of the exchange currency.
     */
    private CurrencyExchange5 ccyXchg;

    public CurrencyExchange5 getCcyXchg() { return ccyXchg; }

    public void setCcyXchg(CurrencyExchange5 ccyXchg) { this.ccyXchg = ccyXchg; }

    /**
     * Only ccyXchg has a setter, so outside parsing this constructor is the sole way to set tp and
     * amt.
     */
    public AmountAndCurrencyExchangeDetails4(Max35Text tp, ActiveOrHistoricCurrencyAndAmount amt)
    {
        this.tp = tp;
        this.amt = amt;
    }

    public AmountAndCurrencyExchangeDetails4() { }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // Tp, Amt and CcyXchg take indices 0, 1 and 2, the same order printValue uses. A name
            // from another namespace, or any other name, yields null.
            if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new Max35Text();
            if ("Amt".equals(localName) && parser.allowChild(1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
            if ("CcyXchg".equals(localName) && parser.allowChild(2)) return ccyXchg = new CurrencyExchange5();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Index 1 matches Amt, the last child the constructor takes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CcyXchg", ccyXchg);
    }
}
