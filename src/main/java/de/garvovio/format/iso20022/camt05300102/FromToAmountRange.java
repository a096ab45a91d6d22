/*
 * Parses and prints an amount range as a FrAmt boundary followed by a ToAmt boundary, both of the
 * same boundary type. createChild admits FrAmt at child index 0 and ToAmt at index 1. endElement
 * passes index 1, the last declared position, to checkLastMandatory, and printValue writes FrAmt
 * before ToAmt.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FromToAmountRange
        extends EbicsElement
{
    private static final long serialVersionUID = 1L;


    private AmountRangeBoundary1 frAmt;


    public AmountRangeBoundary1 getFrAmt() {
        return frAmt;
    }


    private AmountRangeBoundary1 toAmt;


    public AmountRangeBoundary1 getToAmt() {
        return toAmt;
    }


    /**
     * Builds a range for writing. There are no setters, so this constructor and parsing are the
     * only ways to fill the two fields.
     */
    public FromToAmountRange(AmountRangeBoundary1 frAmt, AmountRangeBoundary1 toAmt) {
        this.frAmt = frAmt;
        this.toAmt = toAmt;
    }


    public FromToAmountRange() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri)) {
            if ("FrAmt".equals(localName) && parser.allowChild(0)) {
                frAmt = new AmountRangeBoundary1();
                return frAmt;
            }
            if ("ToAmt".equals(localName) && parser.allowChild(1)) {
                toAmt = new AmountRangeBoundary1();
                return toAmt;
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser)
            throws SAXException
    {
        parser.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FrAmt", frAmt);
        ps.printElement(null, "ToAmt", toAmt);
    }
}
