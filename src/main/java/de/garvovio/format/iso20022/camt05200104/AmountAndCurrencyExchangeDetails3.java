/*
 * An amount with an optional currency exchange, parsed from an Amt child at position 0 and a
 * CcyXchg child at position 1 and printed back in that order. Amt can also be supplied through the
 * one-argument constructor, while CcyXchg has a setter.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails3 extends EbicsElement
{
    private static final long serialVersionUID=1L;

    private ActiveOrHistoricCurrencyAndAmount amt;

    public ActiveOrHistoricCurrencyAndAmount getAmt()
    {
        return amt;
    }

    private CurrencyExchange5 ccyXchg;

    public CurrencyExchange5 getCcyXchg()
    {
        return ccyXchg;
    }

    public void setCcyXchg(CurrencyExchange5 ccyXchg)
    {
        this.ccyXchg=ccyXchg;
    }

    /**
     * Builds the element directly for output, with ccyXchg left null until setCcyXchg is called.
     */
    public AmountAndCurrencyExchangeDetails3(ActiveOrHistoricCurrencyAndAmount amt)
    {
        this.amt=amt;
    }

    public AmountAndCurrencyExchangeDetails3()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            if("Amt".equals(localName) && parser.allowChild(0))
                return amt=new ActiveOrHistoricCurrencyAndAmount();
            if("CcyXchg".equals(localName) && parser.allowChild(1))
                return ccyXchg=new CurrencyExchange5();
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Names position 0, the Amt slot, as the last mandatory child; CcyXchg at position 1 lies
        // beyond it.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CcyXchg", ccyXchg);
    }
}
