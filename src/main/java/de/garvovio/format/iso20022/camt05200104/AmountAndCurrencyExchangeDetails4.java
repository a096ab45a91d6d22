/*
 * A typed amount made of a Tp text, an amount and an optional currency exchange, read during
 * parsing at positions 0, 1 and 2 and printed in that same order. Tp and Amt come only from the
 * two-argument constructor or from parsing, since neither has a setter, while CcyXchg can be set
 * afterwards.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndCurrencyExchangeDetails4 extends EbicsElement
{
    private static final long serialVersionUID=1L;

    public AmountAndCurrencyExchangeDetails4(Max35Text tp, ActiveOrHistoricCurrencyAndAmount amt)
    {
        this.tp=tp;
        this.amt=amt;
    }

    public AmountAndCurrencyExchangeDetails4()
    {
    }

    private Max35Text tp;

    public Max35Text getTp()
    {
        return tp;
    }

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


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            if("Tp".equals(localName) && parser.allowChild(0))
                return tp=new Max35Text();
            if("Amt".equals(localName) && parser.allowChild(1))
                return amt=new ActiveOrHistoricCurrencyAndAmount();
            if("CcyXchg".equals(localName) && parser.allowChild(2))
                return ccyXchg=new CurrencyExchange5();
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Names position 1, the Amt slot, as the last mandatory child, one slot further than in
        // AmountAndCurrencyExchangeDetails3 because Tp comes first; CcyXchg at position 2 lies
        // beyond it.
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
