/*
 * Wraps a choice between two alternatives, Cd (a code) or Prtry (a text), inside the mandatory
 * holder choice1. While parsing, the outer createChild uses the static matches method to see
 * whether a child name belongs to the choice, and creates the holder. The holder's own createChild
 * stores whichever alternative appears through setElement, under its element name. The typed
 * getters read it back by class and name. Printing delegates to the holder, so no element is
 * written for choice1 itself.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Type for ServiceLevel8Choice
 */
public class ServiceLevel8Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Instances are built either by the fromCd or fromPrtry factories, which pass the same names
     * that matches and createChild use, or empty by the parser.
     */
    public static class ServiceLevel8Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected ServiceLevel8Choice_C1(String elementName,
                EbicsElement element) {
            super(elementName, element);
        }

        public ExternalServiceLevel1Code getCd() {
            return get(ExternalServiceLevel1Code.class, "Cd");
        }

        public static ServiceLevel8Choice_C1 fromCd(
                ExternalServiceLevel1Code cd) {
            return new ServiceLevel8Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ServiceLevel8Choice_C1 fromPrtry(Max35Text prtry) {
            return new ServiceLevel8Choice_C1("Prtry", prtry);
        }

        public ServiceLevel8Choice_C1() {
        }

        /**
         * Only checks the namespace and the name, with no parser state, so the outer class can
         * call it before any holder exists.
         */
        static boolean matches(ElementParser parser, String uri,
                String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    return true;
                }
                if ("Prtry".equals(localName)) {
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
        protected EbicsElement createChild(ElementParser parser, String uri,
                String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives check the same index 0, so they compete for one slot, which
                // fits a choice of exactly one.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalServiceLevel1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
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
     * Mandatory: printValue dereferences it, so it must be set through the constructor or by
     * parsing before the object is printed. The no-argument constructor leaves it null.
     */
    private ServiceLevel8Choice_C1 choice1; // No. 1, Card. 1..1
    public ServiceLevel8Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * @param choice1 Mandatory, SubSequence (Card. 1..1)
     */
    public ServiceLevel8Choice(ServiceLevel8Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ServiceLevel8Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // Accepts only names that matches recognises, and returns a new empty holder for slot 0.
        if (ServiceLevel8Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ServiceLevel8Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Calls the holder's printValue directly instead of printElement, so the chosen Cd or Prtry
     * element appears at this level with no extra wrapper.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
