/*
 * Describes one boundary of an amount range: an amount with no currency attribute and a yes/no
 * flag. Both are set either by the constructor or by parsing at positions 0 and 1. endElement
 * hands position 1 to the parser. printValue writes the amount before the flag.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountRangeBoundary1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private ImpliedCurrencyAndAmount bdryAmt;
    private YesNoIndicator incl;

    public ImpliedCurrencyAndAmount getBdryAmt()
    {
        return this.bdryAmt;
    }

    public YesNoIndicator getIncl()
    {
        return this.incl;
    }

    /**
     * The no-argument constructor below is the one used when parsing; this one sets both values
     * for code-built output.
     */
    public AmountRangeBoundary1(ImpliedCurrencyAndAmount bdryAmt, YesNoIndicator incl)
    {
        this.bdryAmt = bdryAmt;
        this.incl = incl;
    }

    public AmountRangeBoundary1()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("BdryAmt".equals(localName) && parser.allowChild(0))
                return bdryAmt = new ImpliedCurrencyAndAmount();
            if ("Incl".equals(localName) && parser.allowChild(1))
                return incl = new YesNoIndicator();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Position 1 is Incl, the flag, the second of the two children the constructor takes.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "BdryAmt", bdryAmt);
        ps.printElement(null, "Incl", incl);
    }

}
