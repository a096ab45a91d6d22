/*
 * Models an element that holds exactly one of two alternatives, Cd or Prtry, wrapped in the nested
 * ServiceLevel8Choice_C1. When reading, the outer createChild first asks the static matches
 * whether the tag is one of the two names. If so, it creates an empty C1, which reports itself as
 * a sub-sequence and builds the chosen element in its own createChild through setElement. Writing
 * delegates to choice1, and the outer printValue adds nothing of its own.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel8Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;
    public static class ServiceLevel8Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected ServiceLevel8Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalServiceLevel1Code getCd() {
            return get(ExternalServiceLevel1Code.class, "Cd");
        }

        /**
         * Each factory pairs the element with the tag name under which it is stored and later read
         * back by the getters.
         */
        public static ServiceLevel8Choice_C1 fromCd(ExternalServiceLevel1Code cd) {
            return new ServiceLevel8Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ServiceLevel8Choice_C1 fromPrtry(Max35Text prtry) {
            return new ServiceLevel8Choice_C1("Prtry", prtry);
        }

        public ServiceLevel8Choice_C1() {}

        /**
         * Static and free of side effects, so the outer class can test a tag before any C1 exists.
         * It must list the same two names that createChild accepts.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() { return true; }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives use index 0 because they compete for the same single slot.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalServiceLevel1Code());
                } else if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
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
     * [1..1]: the no-arg constructor leaves it null until parsing creates it, and the other
     * constructor takes one built by fromCd or fromPrtry.
     */
    private ServiceLevel8Choice_C1 choice1; // [1..1]

    public ServiceLevel8Choice_C1 getChoice1() {
        return choice1;
    }

    public ServiceLevel8Choice(ServiceLevel8Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ServiceLevel8Choice() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (ServiceLevel8Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ServiceLevel8Choice_C1();
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Checks through the parser the mandatory slot at index 0, the choice, when the element
        // closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
