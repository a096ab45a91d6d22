/*
 * Element that pairs an amount with optional exchange details. During parsing, createChild builds
 * the matching child object, stores it in its field and returns it so the parser can fill it.
 * endElement then runs the parser's mandatory check. printValue writes the children back in the
 * same order, Amt before CcyXchg.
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

public class AmountAndCurrencyExchangeDetails3
    extends EbicsElement
{
    private static final long serialVersionUID = 1L;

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

    public AmountAndCurrencyExchangeDetails3(ActiveOrHistoricCurrencyAndAmount amt)
    {
        this.amt = amt;
    }

    /**
     * Leaves amt null until a parsed Amt child is created.
     */
    public AmountAndCurrencyExchangeDetails3() { }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // Only children in the parent's namespace are accepted; any other name or namespace
        // returns null.
        if (parser.isParentUri(uri))
        {
            // The indices 0 and 1 passed to allowChild follow the print order of Amt and CcyXchg.
            if ("Amt".equals(localName) && parser.allowChild(0)) return amt = new ActiveOrHistoricCurrencyAndAmount();
            if ("CcyXchg".equals(localName) && parser.allowChild(1)) return ccyXchg = new CurrencyExchange5();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CcyXchg", ccyXchg);
    }
}
