/*
 * Models an element whose content is exactly one of two alternatives: an aggregated transaction
 * block (Aggtd) or an individual transaction (Indv). The outer class holds a single wrapper,
 * choice1. When parsing meets either name, it creates that wrapper, and the wrapper's createChild
 * then builds the concrete CardAggregated2 or CardIndividualTransaction2 and records it with its
 * element name through setElement. Printing is delegated to the wrapper, so choice1 must be set,
 * through the constructor or a parse, before printValue is called.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardTransaction3Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Wrapper for the two alternatives. Each getter asks ChoiceElement.get for the stored element
     * by class and name, and each static from method builds a wrapper already holding one
     * alternative.
     */
    public static class CardTransaction3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Protected so that outside code builds wrappers through fromAggtd or fromIndv, which pair
         * the right element name with the right type.
         */
        protected CardTransaction3Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        public CardAggregated2 getAggtd() {
            return get(CardAggregated2.class, "Aggtd");
        }
        /**
         * For example, fromAggtd(x) stores x under "Aggtd", and getAggtd then looks it up by
         * CardAggregated2.class and that name.
         */
        public static CardTransaction3Choice_C1 fromAggtd(CardAggregated2 aggtd) {
            return new CardTransaction3Choice_C1("Aggtd", aggtd);
        }
        public CardIndividualTransaction2 getIndv() {
            return get(CardIndividualTransaction2.class, "Indv");
        }
        public static CardTransaction3Choice_C1 fromIndv(CardIndividualTransaction2 indv) {
            return new CardTransaction3Choice_C1("Indv", indv);
        }

        public CardTransaction3Choice_C1() {
        }

        /**
         * Used by the outer createChild to decide whether a start tag opens this choice. It
         * accepts only Aggtd or Indv in the parent's namespace and does not consult allowChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Aggtd".equals(localName)) {
                    return true;
                }
                if ("Indv".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returning true marks the wrapper as a subsequence handled by ChoiceElement, which fits
         * the wrapper having no tag of its own in printValue.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Both alternatives use position 0, since only one of them may occupy the choice.
         * setElement records the name and returns the new object for the parser to fill.
         */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Aggtd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new CardAggregated2());
                }
                if ("Indv".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new CardIndividualTransaction2());
                }
            }
            return null;
        }

        /**
         * Calls checkLastMandatory(0) when the wrapper ends, tying the closing check to the single
         * alternative's position.
         */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Null until the constructor or a parse sets it. printValue dereferences it directly.
     */
    private CardTransaction3Choice_C1 choice1;

    public CardTransaction3Choice_C1 getChoice1() {
        return choice1;
    }


    public CardTransaction3Choice(CardTransaction3Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    public CardTransaction3Choice() {
    }


    /**
     * Creates an empty wrapper when matches accepts the name and position 0 is allowed. Returning
     * it lets the wrapper's own createChild choose the concrete alternative.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (CardTransaction3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new CardTransaction3Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * No tag is printed for the wrapper itself. The chosen alternative prints directly inside this
     * element, and a null choice1 throws a NullPointerException here.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
