package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Wraps a choice between a percentage rate and an amount; exactly one is held through choice1.
 */
public class PriceRateOrAmountChoice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Choice group holding either Rate or Amt under the element name it was built with.
     */
    public static class PriceRateOrAmountChoice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Get percentage rate. <br/>
         * This method getting the element "Rate" from the element "choice 1". The internal element is of type {@link PercentageRate}.
         *
         * @return The Rate (PercentageRate).
         */
        public PercentageRate getRate() {
            return get(PercentageRate.class, "Rate");
        }

        /**
         * Set choice1 with the sub-element {@link #getRate}.
         *
         * @param rate
         *            PercentageRate to set.
         */
        public static PriceRateOrAmountChoice_C1 fromRate(PercentageRate rate) {
            return new PriceRateOrAmountChoice_C1("Rate", rate);
        }

        /**
         * Get amount of money. <br/>
         * This method getting the element "Amt" from the element "choice 1". The internal element is of type {@link ActiveOrHistoricCurrencyAnd13DecimalAmount}.
         *
         * @return The Amt (ActiveOrHistoricCurrencyAnd13DecimalAmount).
         */
        public ActiveOrHistoricCurrencyAnd13DecimalAmount getAmt() {
            return get(ActiveOrHistoricCurrencyAnd13DecimalAmount.class, "Amt");
        }

        /**
         * Set choice1 with the sub-element {@link #getAmt}.
         *
         * @param amt
         *            ActiveOrHistoricCurrencyAnd13DecimalAmount to set.
         */
        public static PriceRateOrAmountChoice_C1 fromAmt(ActiveOrHistoricCurrencyAnd13DecimalAmount amt) {
            return new PriceRateOrAmountChoice_C1("Amt", amt);
        }

        /**
         * Constructor on the first element of the choicegroup. <br/>
         * This constructor is used to create choice elements. Users will generally use one of the static methods like {@link #fromRate}.
         */
        protected PriceRateOrAmountChoice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /** Empty constructor */
        public PriceRateOrAmountChoice_C1() {
        }

        /**
         * Lets the outer element recognize, before creating this group, whether the child name
         * belongs to it.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Rate".equals(localName)) {
                    return true;
                }
                if ("Amt".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * The group is a sub-sequence, so its children are parsed as direct children of the outer
         * element rather than inside a wrapper element.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives take position 0, so only one of them is accepted.
                if ("Rate".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new PercentageRate());
                }
                if ("Amt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ActiveOrHistoricCurrencyAnd13DecimalAmount());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // One of the alternatives must have been seen before the group closes.
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Element: choice 1. <br/>
     * Type: {@link PriceRateOrAmountChoice_C1}
     */
    private PriceRateOrAmountChoice_C1 choice1;

    /**
     * Get element "choice 1".
     *
     * @return The choice1 .
     */
    public PriceRateOrAmountChoice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Constructor with an XML-mandatory element.<br/>
     *
     * @param choice1
     *            the choice1.
     */
    public PriceRateOrAmountChoice(PriceRateOrAmountChoice_C1 choice1) {
        this.choice1 = choice1;
    }

    public PriceRateOrAmountChoice() {
    }

    /**
     * A Rate or Amt child starts the choice group; no other child is accepted.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (PriceRateOrAmountChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new PriceRateOrAmountChoice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // The choice itself is mandatory.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The group prints its single child directly, without a wrapper element; choice1 must be
        // set, or this throws a NullPointerException.
        choice1.printValue(ps);
    }
}
