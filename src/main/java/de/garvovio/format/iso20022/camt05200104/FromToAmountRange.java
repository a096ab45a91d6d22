package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Represents an amount range made of a lower boundary FrAmt and an upper boundary ToAmt, both of
 * the same boundary type. The fields are set either by the two-argument constructor or by parsing
 * in slot order, FrAmt in slot 0 and then ToAmt in slot 1. Output writes FrAmt before ToAmt.
 */
public class FromToAmountRange extends EbicsElement{
    private static final long serialVersionUID = 1L;

    /**
     * Neither boundary has a setter, so after construction it changes only through parsing.
     */
    private AmountRangeBoundary1 frAmt;
    public AmountRangeBoundary1 getFrAmt() {return frAmt;}

    private AmountRangeBoundary1 toAmt;
    public AmountRangeBoundary1 getToAmt() {return toAmt;}

    public FromToAmountRange(AmountRangeBoundary1 frAmt, AmountRangeBoundary1 toAmt) {
        this.frAmt = frAmt;
        this.toAmt = toAmt;
    }

    public FromToAmountRange() {
        super();
    }

    /**
     * FrAmt requests slot 0 and ToAmt requests slot 1, which follows the schema order of lower
     * then upper boundary.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("FrAmt".equals(localName)  && parser.allowChild(0)) {return frAmt = new AmountRangeBoundary1();}
            if ("ToAmt".equals(localName)  && parser.allowChild(1)) {return toAmt = new AmountRangeBoundary1();}
        }
        return null;
    }

    /**
     * Passes 1, the ToAmt slot, as the last slot to checkLastMandatory.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "FrAmt", frAmt);
        ps.printElement(null, "ToAmt", toAmt);
    }
}
