package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Rate or amount associated with the price.
 */
public class PriceRateOrAmount3Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Represents the value of a choice of an element in a sequence of
     * mutually excluding elements. Only one value can exist simultaneously.
     */
    public static class PriceRateOrAmount3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected PriceRateOrAmount3Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Rate associated with the price.
         * Returns null if the value is not a rate.
         */
        public PercentageRate getRate() {
            return get(PercentageRate.class, "Rate");
        }

        /**
         * Creates a value of this choice with the given rate.
         */
        public static PriceRateOrAmount3Choice_C1 fromRate(PercentageRate rate) {
            return new PriceRateOrAmount3Choice_C1("Rate", rate);
        }

        /**
         * Amount associated with the price.
         * Returns null if the value is not an amount.
         */
        public ActiveOrHistoricCurrencyAnd13DecimalAmount getAmt() {
            return get(ActiveOrHistoricCurrencyAnd13DecimalAmount.class, "Amt");
        }

        /**
         * Creates a value of this choice with the given amount.
         */
        public static PriceRateOrAmount3Choice_C1 fromAmt(ActiveOrHistoricCurrencyAnd13DecimalAmount amt) {
            return new PriceRateOrAmount3Choice_C1("Amt", amt);
        }

        /**
         * Creates an empty choice element.
         */
        public PriceRateOrAmount3Choice_C1() {
        }

        /**
         * Used by the outer class to decide, before creating the choice, whether the incoming
         * element starts it; it checks only name and namespace, not order.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (!parser.isParentUri(uri))
                return false;
            if ("Rate".equals(localName))
                return true;
            if ("Amt".equals(localName))
                return true;
            return false;
        }

        /**
         * Treated as a sequence nested inside the outer element rather than an element of its own,
         * so Rate or Amt stands directly in the parent without a wrapper tag.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (!parser.isParentUri(uri))
                return null;

            // Rate and Amt both take position 0, so only one of them can be accepted; setElement
            // records which name was chosen.
            if ("Rate".equals(localName) && parser.allowChild(0))
                return setElement(localName, new PercentageRate());

            if ("Amt".equals(localName) && parser.allowChild(0))
                return setElement(localName, new ActiveOrHistoricCurrencyAnd13DecimalAmount());

            return null;
        }

        /**
         * Requires that one of the two alternatives was actually read.
         */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Contains the value of the element currently existing in this choice.
     */
    private PriceRateOrAmount3Choice_C1 choice1;

    /**
     * Contains the value of the element currently existing in this choice.
     */
    public PriceRateOrAmount3Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Creates a value of this choice whose value is the given choice.
     */
    public PriceRateOrAmount3Choice(PriceRateOrAmount3Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Creates an empty choice element.
     */
    public PriceRateOrAmount3Choice() {
    }

    /**
     * The choice object is created on the first matching element and then fills itself from that
     * element.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (PriceRateOrAmount3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new PriceRateOrAmount3Choice_C1();
        return null;
    }

    /**
     * An empty PriceRateOrAmount3Choice is rejected because the single choice at position 0 is
     * mandatory.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Prints only the chosen inner element; it assumes choice1 is set, so an instance built with
     * the empty constructor and never filled fails here with a null reference.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
