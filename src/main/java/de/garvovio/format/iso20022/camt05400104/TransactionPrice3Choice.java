/*
 * Holds one of two alternatives, a deal price or a list of proprietary prices, wrapped in the
 * nested choice element. During parsing the outer createChild uses the static matches test to see
 * whether a child name belongs to the choice, then creates an empty TransactionPrice3Choice_C1,
 * whose own createChild builds either a Price2 or a ChoiceList of ProprietaryPrice2 and records it
 * under the element name. printValue hands all writing to the stored choice. When built in code,
 * fromDealPric or fromPrtrys produce a choice already holding the given value under its name.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice between a deal price and a list of proprietary prices.
 */
public class TransactionPrice3Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * The getters look up the stored value by class and by the same element name used when it was
     * set, DealPric or Prtry.
     */
    public static class TransactionPrice3Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        
        protected TransactionPrice3Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public Price2 getDealPric() {
            return this.get(Price2.class, "DealPric");
        }

        public static TransactionPrice3Choice_C1 fromDealPric(Price2 dealPric) {
            return new TransactionPrice3Choice_C1("DealPric", dealPric);
        }

        public ChoiceList<ProprietaryPrice2> getPrtrys() {
            return this.get(ChoiceList.class, "Prtry");
        }

        public static TransactionPrice3Choice_C1 fromPrtrys(ChoiceList<ProprietaryPrice2> prtrys) {
            return new TransactionPrice3Choice_C1("Prtry", prtrys);
        }

        public TransactionPrice3Choice_C1() {
        }

        /**
         * Only answers whether the name is one of the two alternatives in the parent namespace; it
         * creates nothing, leaving creation to createChild of the new choice object.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("DealPric".equals(localName)) {
                    return true;
                } else if ("Prtry".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * {@inheritDoc}
         */
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * {@inheritDoc}
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("DealPric".equals(localName)) {
                    // Both alternatives use position 0 because either one fills the same slot;
                    // Prtry uses allowOrIsChild because its entries are collected into one
                    // ChoiceList.
                    if (parser.allowChild(0)) {
                        return this.setElement(localName, new Price2());
                    }
                } else if ("Prtry".equals(localName)) {
                    if (parser.allowOrIsChild(0)) {
                        return this.setElement(localName, new ChoiceList<ProprietaryPrice2>(ProprietaryPrice2.class, localName));
                    }
                }
            }
            return null;
        }

        /**
         * {@inheritDoc}
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private TransactionPrice3Choice_C1 choice1;

    public TransactionPrice3Choice_C1 getChoice1() {
        return choice1;
    }

    public TransactionPrice3Choice(TransactionPrice3Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public TransactionPrice3Choice() {
    }

    /**
     * {@inheritDoc}
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        // A name that fails matches never reaches the nested element, and null is returned.
        if (TransactionPrice3Choice_C1.matches(parser, uri, localName)) {
            if (parser.allowChild(0)) {
                return this.choice1 = new TransactionPrice3Choice_C1();
            }
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected void endElement(ElementParser parser) throws SAXException {
        // Position 0 is the single choice slot, the only child this element has.
        parser.checkLastMandatory(0);
    }

    /**
     * {@inheritDoc}
     */
    protected void printValue(EbicsPrintStream ps){
        this.choice1.printValue(ps);
    }

}
