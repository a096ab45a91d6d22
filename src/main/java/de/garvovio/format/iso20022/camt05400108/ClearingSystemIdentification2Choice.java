package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/** 
 * Choice of format for the clearing system identification.
 **/
public class ClearingSystemIdentification2Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /** 
     * Choice of format for the clearing system identification.
     **/
    public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        /**
         * Creates an instance of this subsequence.
         *
         * @param elementName
         *   Internal name of the element that defines this subsequence instance.
         * @param element
         *   Element that defines this subsequence instance.
         */
        protected ClearingSystemIdentification2Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Returns the value of {@code Cd}.
         *
         * @return
         *   The value of {@code Cd}, or {@code null} if not set or another
         *   property of this subsequence is set.
         */
        public ExternalClearingSystemIdentification1Code getCd() {
            // Returns null unless this instance was built or parsed with Cd.
            return get(ExternalClearingSystemIdentification1Code.class, "Cd");
        }

        /**
         * Creates an instance with the property {@code Cd}.
         * 
         * @param cd
         *   Short identification used to specify a clearing system.
         */
        public static ClearingSystemIdentification2Choice_C1 fromCd(ExternalClearingSystemIdentification1Code cd) {
            return new ClearingSystemIdentification2Choice_C1("Cd", cd);
        }

        /**
         * Returns the value of {@code Prtry}.
         *
         * @return
         *   The value of {@code Prtry}, or {@code null} if not set or another
         *   property of this subsequence is set.
         */
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        /**
         * Creates an instance with the property {@code Prtry}.
         * 
         * @param prtry
         *   Proprietary identification of a clearing system, in a free text form.
         */
        public static ClearingSystemIdentification2Choice_C1 fromPrtry(Max35Text prtry) {
            return new ClearingSystemIdentification2Choice_C1("Prtry", prtry);
        }

        /**
         * Creates an empty {@link ClearingSystemIdentification2Choice_C1}.
         */
        public ClearingSystemIdentification2Choice_C1() {
        }

        /**
         * Returns {@code true} if the given URI and local name are used for a
         * child element of this subsequence.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            // Only tests namespace and name, not position; the outer class uses it to decide
            // whether to create this subsequence at all.
            if(parser.isParentUri(uri)) {
                if("Cd".equals(localName)) return true;
                if("Prtry".equals(localName)) return true;
            }
            return false;
        }

        /** {@inheritDoc} */
        @Override protected boolean isSubSequence() { return true; }

        /** {@inheritDoc} */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if(parser.isParentUri(uri)) {
                // Both branches check index 0 because Cd and Prtry are alternatives for the same
                // slot; a second one there is rejected by allowChild.
                if("Cd".equals(localName) && parser.allowChild(0)) {
                    // setElement records the child under its local name, which is the key later
                    // read by get.
                    return setElement(localName, new ExternalClearingSystemIdentification1Code());
                }
                if("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        /** {@inheritDoc} */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Fails if neither Cd nor Prtry was read.
            parser.checkLastMandatory(0);
        }

    }

    /**
     * Property of the {@link ClearingSystemIdentification2Choice} element.
     */
    private ClearingSystemIdentification2Choice_C1 choice1;

    /**
     * Subsequence {@code ClearingSystemIdentification2Choice_C1} of this {@link ClearingSystemIdentification2Choice} element.
     */
    public ClearingSystemIdentification2Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Creates an instance with the sequence 
     * {@code ClearingSystemIdentification2Choice_C1} given as object.
     */
    public ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Creates an empty {@link ClearingSystemIdentification2Choice}.
     */
    public ClearingSystemIdentification2Choice() {
    }

    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The choice has no wrapper element of its own: the Cd or Prtry tag opens the subsequence,
        // which then receives that same tag as its first child.
        if(ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ClearingSystemIdentification2Choice_C1();
        }
        return null;
    }

    /** {@inheritDoc} */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Fails if the choice is still empty when this element closes.
        parser.checkLastMandatory(0);
    }

    /** {@inheritDoc} */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Prints the chosen child directly with no enclosing tag; choice1 must be set first, as
        // null here throws NullPointerException.
        choice1.printValue(ps);
    }

}
