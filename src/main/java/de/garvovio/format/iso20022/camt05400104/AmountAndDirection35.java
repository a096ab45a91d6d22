/*
 * Pairs a non-negative decimal amount with a credit or debit code. Both are filled by parsing at
 * positions 0 and 1, or given together to the constructor. Neither has a setter. endElement passes
 * position 1, the code, to the parser. printValue writes the amount first and the code second.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndDirection35 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private NonNegativeDecimalNumber amt;
    private CreditDebitCode cdtDbtInd;

    public NonNegativeDecimalNumber getAmt()
    {
        return this.amt;
    }

    public CreditDebitCode getCdtDbtInd()
    {
        return this.cdtDbtInd;
    }

    public AmountAndDirection35(NonNegativeDecimalNumber amt, CreditDebitCode cdtDbtInd)
    {
        this.amt = amt;
        this.cdtDbtInd = cdtDbtInd;
    }

    public AmountAndDirection35()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // A matching name is accepted only if the parser allows it at that position; otherwise
            // the method returns null.
            if ("Amt".equals(localName) && parser.allowChild(0))
                return amt = new NonNegativeDecimalNumber();
            if ("CdtDbtInd".equals(localName) && parser.allowChild(1))
                return cdtDbtInd = new CreditDebitCode();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Position 1 is CdtDbtInd, the second of the two children the constructor takes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
    }

}
