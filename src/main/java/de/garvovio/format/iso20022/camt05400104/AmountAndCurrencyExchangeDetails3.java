/*
 * Pairs a currency amount with an optional currency-exchange child. createChild matches the names
 * Amt and CcyXchg within the parent's namespace at positions 0 and 1, and stores the result in the
 * field. endElement hands the parser position 0, and printValue writes both children in that same
 * order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails3 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount amt;
    private CurrencyExchange5 ccyXchg;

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

    /**
     * Builds the element in code with the amount the parser treats as the last required child. The
     * parent creates it through the no-argument constructor during parsing.
     */
    public AmountAndCurrencyExchangeDetails3(ActiveOrHistoricCurrencyAndAmount amt)
    {
        this.amt = amt;
    }

    public AmountAndCurrencyExchangeDetails3()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("Amt".equals(localName) && parser.allowChild(0))
                return amt = new ActiveOrHistoricCurrencyAndAmount();
            if ("CcyXchg".equals(localName) && parser.allowChild(1))
                return ccyXchg = new CurrencyExchange5();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Position 0 is Amt, the only child the constructor takes; CcyXchg at position 1 lies past
        // it.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CcyXchg", ccyXchg);
    }

}
