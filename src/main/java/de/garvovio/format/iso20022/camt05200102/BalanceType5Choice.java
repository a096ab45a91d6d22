/*
 * Holds one of two alternative children, Cd or Prtry, through a nested wrapper kept in choice1.
 * Parsing runs in two steps: the outer createChild asks the wrapper's static matches about the
 * tag, then creates an empty wrapper and returns it. The wrapper's own createChild then builds the
 * value object and stores it with setElement. Printing runs the other way, with the outer
 * printValue handing over to the wrapper.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Camt.052 element BalanceType5Choice
 */
public class BalanceType5Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;
    /**
     * Set only by the tag/value constructor or during parsing, since there is no setter; after the
     * no-argument constructor it stays null until a Cd or Prtry tag is parsed.
     */
    private BalanceType5Choice_C1 choice1;

    /**
     * Choice 1 of element BalanceType5Choice
     */
    public static class BalanceType5Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        /**
         * A sub-sequence
         *
         */
        protected BalanceType5Choice_C1(String name, EbicsElement value) {
            // Stores the tag name with its value; fromCd and fromPrtry fix the name so it matches
            // the key the getters look up.
            super(name, value);
        }

        /**
         * Camt.052 element Cd
         */
        public BalanceType12Code getCd() {
            return get(BalanceType12Code.class, "Cd");
        }

        /**
         * Creates an object setting {@link #getCd()}.
         */
        public static BalanceType5Choice_C1 fromCd(BalanceType12Code cd) {
            return new BalanceType5Choice_C1("Cd", cd);
        }

        /**
         * A simple string
         */
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        /**
         * Creates an object setting {@link #getPrtry()}.
         */
        public static BalanceType5Choice_C1 fromPrtry(Max35Text prtry) {
            return new BalanceType5Choice_C1("Prtry", prtry);
        }

        public BalanceType5Choice_C1() {
            // intentionally empty
        }

        /**
         * Returns true only for the tags Cd and Prtry, and only when isParentUri accepts the
         * namespace; any other tag or namespace gives false.
         */
        static boolean matches(ElementParser parser, String uri, String name) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(name)) {
                    return true;
                }
                if ("Prtry".equals(name)) {
                    return true;
                }
            }

            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String tag, String name) throws SAXException {
            // Tests the same two tags as matches, and both branches pass the same index 0 to
            // allowChild. The new object is stored by setElement under its tag and returned to be
            // filled.
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(tag)) {
                    if (parser.allowChild(0)) {
                        return setElement(tag, new BalanceType12Code());
                    }
                }
                if ("Prtry".equals(tag)) {
                    if (parser.allowChild(0)) {
                        return setElement(tag, new Max35Text());
                    }
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Choice 1 of element BalanceType5Choice
     */
    public BalanceType5Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Creates BalanceType5Choice using tag/value.
     *
     * @param choice1 the choice1 to set
     */
    public BalanceType5Choice(BalanceType5Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Creates BalanceType5Choice element.
     */
    public BalanceType5Choice() {
        // intentionally empty
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String name, String qname) throws SAXException {
        // Only Cd or Prtry lead to a wrapper; a new wrapper replaces any earlier one in choice1.
        if (BalanceType5Choice_C1.matches(parser, uri, name)) {
            if (parser.allowChild(0)) {
                choice1 = new BalanceType5Choice_C1();
                return choice1;
            }
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream out) {
        // choice1 must be set before printing, because it is dereferenced without a null check.
        choice1.printValue(out);
    }
}
