/*
 * Wraps an either-or choice between aggregated card data (Aggtd) and one individual card
 * transaction (Indv). While parsing, the outer element recognises either name through matches,
 * creates an empty inner choice and hands the element to it. The inner choice's createChild then
 * builds the chosen child and records it with setElement under its field name. In code, the static
 * fromAggtd and fromIndv factories build the inner choice, which is passed to the outer
 * constructor; printing delegates entirely to that inner choice.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * {@link Camt05400108.Tx} Further set of data describing the card transaction.
 */
public class CardTransaction3Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class CardTransaction3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected CardTransaction3Choice_C1(String fieldName, EbicsElement element) {
            super(fieldName, element);
        }

        /**
         * Looks up the stored element by class and field name through ChoiceElement.get; what it
         * returns for the other alternative is decided by that base class.
         */
        public CardAggregated2 getAggtd() {
            return get(CardAggregated2.class, "Aggtd");
        }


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
         * Checks only the parent URI and the name, without asking the parser for permission, so
         * the outer createChild can decide to open the inner choice before any child exists.
         */
        static boolean matches(ElementParser parser, String parentUri, String name) {
            if (parser.isParentUri(parentUri)) {
                if ("Aggtd".equals(name)) {
                    return true;
                } else if ("Indv".equals(name)) {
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
        protected EbicsElement createChild(ElementParser parser, String parentUri, String name,
                String qName) throws SAXException {
            if (parser.isParentUri(parentUri)) {
                // Both alternatives ask for position 0 because they fill the same single slot.
                if ("Aggtd".equals(name) && parser.allowChild(0)) {
                    return setElement("Aggtd", new CardAggregated2());
                } else if ("Indv".equals(name) && parser.allowChild(0)) {
                    return setElement("Indv", new CardIndividualTransaction2());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private CardTransaction3Choice_C1 choice1;

    public CardTransaction3Choice_C1 getChoice1() {
        return choice1;
    }

    public CardTransaction3Choice(CardTransaction3Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    public CardTransaction3Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String parentUri, String name,
            String qName) throws SAXException {
        // Because matches is tested first, allowChild is consulted only for a name that one of the
        // alternatives can accept.
        if (CardTransaction3Choice_C1.matches(parser, parentUri, name) && parser.allowChild(0)) {
            return choice1 = new CardTransaction3Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the only child position this element defines, and it is filled by the inner
        // choice.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream printer) {
        // choice1 must be set before printing, since it is dereferenced without a check; the outer
        // element writes no wrapper element of its own.
        choice1.printValue(printer);
    }
}
