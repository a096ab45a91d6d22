/*
 * Element for one end of an amount range: a boundary amount and a YesNoIndicator. createChild
 * creates BdryAmt at index 0 and Incl at index 1 in their fields. endElement runs the parser's
 * mandatory check up to index 1. printValue writes both back in that order.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Range defined by an amount; inclusive or not.
 *
 */

public class AmountRangeBoundary1
    extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private ImpliedCurrencyAndAmount bdryAmt;

    public ImpliedCurrencyAndAmount getBdryAmt() { return bdryAmt; }

    private YesNoIndicator incl;

    public YesNoIndicator getIncl() { return incl; }

    /**
     * Both fields have getters only, so they are set here or by parsing.
     */
    public AmountRangeBoundary1(ImpliedCurrencyAndAmount bdryAmt, YesNoIndicator incl)
    {
        this.bdryAmt = bdryAmt;
        this.incl = incl;
    }

    public AmountRangeBoundary1() { }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("BdryAmt".equals(localName) && parser.allowChild(0)) return bdryAmt = new ImpliedCurrencyAndAmount();
            if ("Incl".equals(localName) && parser.allowChild(1)) return incl = new YesNoIndicator();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Index 1 is Incl, the second of the two children.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "BdryAmt", bdryAmt);
        ps.printElement(null, "Incl", incl);
    }
}
