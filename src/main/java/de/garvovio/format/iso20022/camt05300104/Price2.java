package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Price with both Tp and Val mandatory, in that order.
 */
public class Price2 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Element: Provides details on the currency and amount of a price. <br/>
     * Type: {@link YieldedOrValueType1Choice}
     */
    private YieldedOrValueType1Choice tp;

    /**
     * Element: Amount of money. <br/>
     * Type: {@link PriceRateOrAmountChoice}
     */
    private PriceRateOrAmountChoice val;

    /**
     * Get provides details on the currency and amount of a price. <br/>
     * This method returns the child element {@link #tp}.
     *
     * @return The Tp (YieldedOrValueType1Choice).
     */
    public YieldedOrValueType1Choice getTp() {
        return tp;
    }

    /**
     * Get amount of money. <br/>
     * This method returns the child element {@link #val}.
     *
     * @return The Val (PriceRateOrAmountChoice).
     */
    public PriceRateOrAmountChoice getVal() {
        return val;
    }

    /**
     * Constructor with all elements that are XML-mandatory.<br/>
     * <br/>
     * Here is the documentation of the elements to be set:
     * <ul>
     * <li>tp: Provides details on the currency and amount of a price.<br/>
     * </li>
     * <li>val: Amount of money.<br/>
     * </li>
     * </ul>
     *
     * @param tp
     *            The Tp (YieldedOrValueType1Choice).
     * @param val
     *            The Val (PriceRateOrAmountChoice).
     */
    public Price2(YieldedOrValueType1Choice tp, PriceRateOrAmountChoice val) {
        this.tp = tp;
        this.val = val;
    }

    /**
     * Empty constructor can be used to instantiate an element to parse the XML into it.<br/>
     * All XML-mandatory elements are unset.
     */
    public Price2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Tp is position 0 and must come first.
            if ("Tp".equals(localName) && parser.allowChild(0)) {
                return tp = new YieldedOrValueType1Choice();
            }
            // Val is only accepted directly after Tp.
            if ("Val".equals(localName) && parser.allowChild(1)) {
                return val = new PriceRateOrAmountChoice();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Val (position 1) is the last mandatory child, so both must be present.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Val", val);
    }
}
