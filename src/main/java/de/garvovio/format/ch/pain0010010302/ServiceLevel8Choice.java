/*
 * Wraps a choice between a Cd child (ExternalServiceLevel1Code) and a Prtry child (Max35Text). The
 * outer class holds one ServiceLevel8Choice_C1, and the nested class keeps the chosen alternative
 * under its element name through ChoiceElement. During parsing, the outer createChild uses the
 * nested static matches method to recognize either name, then creates the C1 that builds the
 * actual child. Printing hands off to the nested element with no tag of its own.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel8Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stores only one alternative at a time. The getters look it up by the same "Cd" or "Prtry"
     * name that fromCd, fromPrtry and createChild use to store it.
     */
    public static class ServiceLevel8Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        public ExternalServiceLevel1Code getCd() {
            return get(ExternalServiceLevel1Code.class, "Cd");
        }

        public static ServiceLevel8Choice_C1 fromCd(ExternalServiceLevel1Code cd) {
            return new ServiceLevel8Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        /**
         * Creates a choice that already holds the Prtry alternative, e.g. fromPrtry(text) makes
         * getPrtry return text.
         */
        public static ServiceLevel8Choice_C1 fromPrtry(Max35Text prtry) {
            return new ServiceLevel8Choice_C1("Prtry", prtry);
        }

        protected ServiceLevel8Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ServiceLevel8Choice_C1() {
        }

        /**
         * Returns true, which marks the choice as part of the surrounding sequence. This matches
         * the outer printValue delegating here instead of opening a wrapper tag.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Checks only the namespace and the name, with no parser state, so the outer class can
         * test membership before calling allowChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    return true;
                } else if ("Prtry".equals(localName)) {
                    return true;
                }
            }
            return false;
        }


        /**
         * Both alternatives share position 0 because only one of them may appear. setElement
         * records the child under its name and returns it for filling.
         */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalServiceLevel1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        /**
         * Requires the slot at position 0 to be filled by the time the element closes.
         */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    /**
     * Must be set, by the constructor or by parsing, before printing. printValue dereferences it
     * without a null check and would throw a NullPointerException.
     */
    private ServiceLevel8Choice_C1 choice1;

    public ServiceLevel8Choice_C1 getChoice1() {
        return choice1;
    }


    public ServiceLevel8Choice(ServiceLevel8Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ServiceLevel8Choice() {
    }

    /**
     * Either choice name in the parent's namespace creates a fresh C1 and stores it in choice1.
     * Other names return null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (ServiceLevel8Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ServiceLevel8Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
