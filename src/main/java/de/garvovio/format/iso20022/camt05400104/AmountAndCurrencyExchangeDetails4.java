/*
 * Holds a type text, a currency amount and an optional currency exchange, parsed in that order at
 * positions 0, 1 and 2. The parent collects one of these for each proprietary amount. createChild
 * stores each accepted child in its field and returns it to the parser. endElement passes position
 * 1 to the parser, and printValue writes the three children in the same order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails4 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Tp and amt have no setters, so they are set only by the two-argument constructor or by
     * parsing; ccyXchg can also be set later.
     */
    private Max35Text tp;
    private ActiveOrHistoricCurrencyAndAmount amt;
    private CurrencyExchange5 ccyXchg;

    public Max35Text getTp()
    {
        return this.tp;
    }

    public ActiveOrHistoricCurrencyAndAmount getAmt()
    {
        return this.amt;
    }

    public CurrencyExchange5 getCcyXchg()
    {
        return this.ccyXchg;
    }

    public void setCcyXchg(CurrencyExchange5 ccyXchg)
    {
        this.ccyXchg = ccyXchg;
    }

    public AmountAndCurrencyExchangeDetails4(Max35Text tp, ActiveOrHistoricCurrencyAndAmount amt)
    {
        this.tp = tp;
        this.amt = amt;
    }

    public AmountAndCurrencyExchangeDetails4()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // The positions 0, 1 and 2 must stay in step with the print order below and with the
            // index given in endElement.
            if ("Tp".equals(localName) && parser.allowChild(0))
                return tp = new Max35Text();
            if ("Amt".equals(localName) && parser.allowChild(1))
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            if ("CcyXchg".equals(localName) && parser.allowChild(2))
                return ccyXchg = new CurrencyExchange5();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Position 1 is Amt, the last of the two children that the constructor takes.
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
