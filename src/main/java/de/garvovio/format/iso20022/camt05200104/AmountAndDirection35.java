/*
 * A non-negative amount paired with a credit or debit indicator, both read during parsing at
 * positions 0 and 1 and printed as Amt, then CdtDbtInd. Neither field has a setter, so outside
 * parsing both are fixed by the two-argument constructor.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndDirection35 extends EbicsElement
{
    private static final long serialVersionUID=1L;

    public AmountAndDirection35(NonNegativeDecimalNumber amt, CreditDebitCode cdtDbtInd)
    {
        this.amt=amt;
        this.cdtDbtInd=cdtDbtInd;
    }

    public AmountAndDirection35()
    {
    }

    private NonNegativeDecimalNumber amt;

    public NonNegativeDecimalNumber getAmt()
    {
        return amt;
    }

    private CreditDebitCode cdtDbtInd;

    public CreditDebitCode getCdtDbtInd()
    {
        return cdtDbtInd;
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            if("Amt".equals(localName) && parser.allowChild(0))
                return amt=new NonNegativeDecimalNumber();
            if("CdtDbtInd".equals(localName) && parser.allowChild(1))
                return cdtDbtInd=new CreditDebitCode();
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Names position 1, the CdtDbtInd slot, as the last mandatory child; with only two slots,
        // no optional child follows it.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    }
}
