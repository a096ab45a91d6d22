/*
 * One boundary of an amount range: an amount and a yes/no indicator, read during parsing at
 * positions 0 and 1 and printed as BdryAmt, then Incl. The fields have no setters, so outside
 * parsing both are fixed by the two-argument constructor.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountRangeBoundary1 extends EbicsElement
{
    private static final long serialVersionUID=1L;

    public AmountRangeBoundary1(ImpliedCurrencyAndAmount bdryAmt, YesNoIndicator incl)
    {
        this.bdryAmt=bdryAmt;
        this.incl=incl;
    }

    public AmountRangeBoundary1()
    {
    }

    private ImpliedCurrencyAndAmount bdryAmt;

    public ImpliedCurrencyAndAmount getBdryAmt()
    {
        return bdryAmt;
    }

    private YesNoIndicator incl;

    public YesNoIndicator getIncl()
    {
        return incl;
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            if("BdryAmt".equals(localName) && parser.allowChild(0))
                return bdryAmt=new ImpliedCurrencyAndAmount();
            if("Incl".equals(localName) && parser.allowChild(1))
                return incl=new YesNoIndicator();
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Names position 1, the Incl slot, as the last mandatory child, so both BdryAmt and Incl
        // fall at or before it.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "BdryAmt", bdryAmt);
        ps.printElement(null, "Incl", incl);
    }
}
