package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Generic price type.
 */
public class Price7 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Specifies whether the price is expressed as a yield (for example, a rate) or as a value (for example, an amount or a percentage).
     */
    private YieldedOrValueType1Choice tp;

    /**
     * Specifies whether the price is expressed as a yield (for example, a rate) or as a value (for example, an amount or a percentage).
     */
    public YieldedOrValueType1Choice getTp() {
        return tp;
    }

    /**
     * Value of the price.
     */
    private PriceRateOrAmount3Choice val;

    /**
     * Value of the price.
     */
    public PriceRateOrAmount3Choice getVal() {
        return val;
    }

    /**
     * Creates a new instance initialized with the given mandatory values.
     */
    public Price7(YieldedOrValueType1Choice tp, PriceRateOrAmount3Choice val) {
        this.tp = tp;
        this.val = val;
    }

    /**
     * Creates a new instance.
     */
    public Price7() {
    }

    /**
     * Tp must come at position 0 and Val at position 1, each at most once and in that order.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (!parser.isParentUri(uri))
            return null;

        if ("Tp".equals(localName) && parser.allowChild(0))
            return tp = new YieldedOrValueType1Choice();

        if ("Val".equals(localName) && parser.allowChild(1))
            return val = new PriceRateOrAmount3Choice();

        return null;
    }

    /**
     * Fails unless the sequence reached its last mandatory child, index 1; a Price7 without Val is
     * rejected.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Val", val);
    }
}
