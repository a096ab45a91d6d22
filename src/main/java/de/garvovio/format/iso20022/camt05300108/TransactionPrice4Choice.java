/*
 * Represents an element whose content is one of two alternatives: a single deal price or a list of
 * proprietary prices. The outer class holds one nested holder. createChild builds that holder when
 * a matching tag arrives, and the holder builds the actual alternative and stores it under its tag
 * name. Printing goes through the holder, and both levels check at the element end that sequence
 * position 0 was reached.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between a deal price and proprietary prices of a transaction.
 */
public class TransactionPrice4Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Null until parsing or the value constructor sets it. printValue calls it directly, so it
     * must be set before printing.
     */
    private TransactionPrice4Choice_C1 choice1;

    /**
     * Holds one alternative together with the tag name it was stored under. The getters ask the
     * ChoiceElement base for the stored element by tag name and expected class.
     */
    public static class TransactionPrice4Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected TransactionPrice4Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public Price7 getDealPric() {
            return get(Price7.class, "DealPric");
        }

        /**
         * Builds content without parsing. The price is paired with the name DealPric, which
         * printing and getDealPric use.
         */
        public static TransactionPrice4Choice_C1 fromDealPric(Price7 dealPric) {
            return new TransactionPrice4Choice_C1("DealPric", dealPric);
        }

        public ChoiceList<ProprietaryPrice2> getPrtrys() {
            // Passing the raw ChoiceList class gives an unchecked conversion to the typed list, so
            // the item type is not checked at this point.
            return get(ChoiceList.class, "Prtry");
        }

        public static TransactionPrice4Choice_C1 fromPrtrys(ChoiceList<ProprietaryPrice2> prtrys) {
            return new TransactionPrice4Choice_C1("Prtry", prtrys);
        }

        public TransactionPrice4Choice_C1() {
            super();
        }

        /**
         * Used by the outer createChild before any holder exists. It answers on namespace and tag
         * name only and does not consult the parser's sequence position.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("DealPric".equals(localName)) {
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
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives check position 0 because they share one slot in the sequence.
                if ("DealPric".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Price7());
                }
                // Prtry is stored as a ChoiceList built from the item class and the tag name, not
                // as a single ProprietaryPrice2. It uses allowOrIsChild, whereas DealPric uses
                // allowChild.
                if ("Prtry".equals(localName) && parser.allowOrIsChild(0)) {
                    return setElement(localName, new ChoiceList<ProprietaryPrice2>(ProprietaryPrice2.class, localName));
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Sequence element 0 must have been reached
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Choice content element.
     */
    public TransactionPrice4Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Initialize TransactionPrice4Choice with the provided values.
     */
    public TransactionPrice4Choice(TransactionPrice4Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Initialize TransactionPrice4Choice.
     */
    public TransactionPrice4Choice() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // The name test alone is not enough: the holder is created only when the parser also
        // accepts position 0.
        if (TransactionPrice4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new TransactionPrice4Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Sequence element 0 must have been reached
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Emits only what the holder prints. No tag is written here for the holder itself.
        choice1.printValue(ps);
    }
}
