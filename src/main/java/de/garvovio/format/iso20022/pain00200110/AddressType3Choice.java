/*
 * Models an address type given either as a code or as a proprietary identification. The outer node
 * keeps a single AddressType3Choice_C1. During parsing, the outer createChild makes an empty C1
 * once Cd or Prtry appears in the parent namespace. The C1's createChild then builds an
 * AddressType2Code or a GenericIdentification30 and records it with setElement. Built instances
 * come from fromCd or fromPrtry wrapped in the one-argument constructor, and printValue hands
 * everything to the C1.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Beschreibt AddressType3Choice.
 */
public class AddressType3Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Holds the present alternative as a name-plus-element pair through ChoiceElement. The
     * protected constructor is used by fromCd and fromPrtry.
     */
    public static class AddressType3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Erzeugt eine gefüllte Choice.
         * @param elementName der Name der Element innerhalb der Choice
         * @param element das Element
         */
        protected AddressType3Choice_C1 (String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Name: Code
         * Cardinality: 1..1
         */
        public AddressType2Code getCd () {
            // Reads the element stored under "Cd" as AddressType2Code. That string must equal the
            // name fromCd and createChild store.
            return get(AddressType2Code.class, "Cd");
        }

        /**
         * Name: Code
         * Cardinality: 1..1
         */
        public static AddressType3Choice_C1 fromCd (AddressType2Code cd) {
            // Builds the code alternative. A parsed Cd is limited to the six values of
            // AddressType2Code, but this factory performs no such check itself.
            return new AddressType3Choice_C1("Cd", cd);
        }

        /**
         * Name: Proprietary
         * Cardinality: 1..1
         */
        public GenericIdentification30 getPrtry () {
            // Reads the element stored under "Prtry" as GenericIdentification30, matching the name
            // used by fromPrtry and createChild.
            return get(GenericIdentification30.class, "Prtry");
        }

        /**
         * Name: Proprietary
         * Cardinality: 1..1
         */
        public static AddressType3Choice_C1 fromPrtry (GenericIdentification30 prtry) {
            return new AddressType3Choice_C1("Prtry", prtry);
        }

        /**
         * Erzeugt eine leere Choice.
         */
        public AddressType3Choice_C1() {}

        /**
         * Static, so it can be called from the outer createChild before any C1 exists. It is true
         * only for Cd or Prtry in the parent namespace.
         */
        static boolean matches (ElementParser parser, String uri, String localName) {
            if(parser.isParentUri(uri)) {
                if("Cd".equals(localName)) return true;
                if("Prtry".equals(localName)) return true;
            }
            return false;
        }

        /**
         * Bestimmt, ob die Choice eine implizite Sequence ist.
         * @return <code>true</code> falls eine Sequence vorliegt
         */
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Both alternatives request index 0 from allowChild and so share one position. Other names
         * or namespaces return null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
            if(parser.isParentUri(uri)) {
                if("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new AddressType2Code());
                }

                if("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new GenericIdentification30());
                }
            }
            return null;
        }

        /**
         * Gives checkLastMandatory the slot 0 that both alternatives use.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }


    /**
     * Null after the empty constructor until a matching child is parsed. printValue uses it
     * without a null check, so an empty instance throws NullPointerException on printing.
     */
    private AddressType3Choice_C1 choice1;
    public AddressType3Choice_C1 getChoice1 () {
        return choice1;
    }


    /**
     * Erzeugt eine gefüllte Choice.
     */
    public AddressType3Choice (AddressType3Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Erzeugt eine leere Choice.
     */
    public AddressType3Choice() {}


    /**
     * A matching child creates a new empty C1, overwriting any earlier choice1. Non-matching names
     * return null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if(AddressType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new AddressType3Choice_C1();

        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    /**
     * Writes nothing of its own, so the output is exactly the C1's Cd or Prtry element.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
