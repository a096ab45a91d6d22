/*
 * Holds an amount range as two AmountRangeBoundary1 children, FrAmt then ToAmt, built by the
 * two-argument constructor or filled while parsing. createChild accepts the names only under the
 * parent's URI, at positions 0 and 1, and printValue writes them in that same order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FromToAmountRange1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private AmountRangeBoundary1 frAmt;

    public AmountRangeBoundary1 getFrAmt()
    {
        return frAmt;
    }

    private AmountRangeBoundary1 toAmt;

    public AmountRangeBoundary1 getToAmt()
    {
        return toAmt;
    }

    public FromToAmountRange1(AmountRangeBoundary1 frAmt, AmountRangeBoundary1 toAmt)
    {
        this.frAmt = frAmt;
        this.toAmt = toAmt;
    }

    public FromToAmountRange1()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("FrAmt".equals(localName) &&  parser.allowChild(0))
            {
                return frAmt = new AmountRangeBoundary1();
            }
            if ("ToAmt".equals(localName) &&  parser.allowChild(1))
            {
                return toAmt = new AmountRangeBoundary1();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Passes 1, the slot of ToAmt, which is the later of the two children the full constructor
        // takes, rather than 0 as in classes with a single such child.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "FrAmt", frAmt);
        ps.printElement(null, "ToAmt", toAmt);
    }

}
