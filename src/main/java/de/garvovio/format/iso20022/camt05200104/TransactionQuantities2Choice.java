/*
 * Models an element whose content is exactly one of three alternatives: Qty, OrgnlAndCurFaceAmt or
 * Prtry. The outer class holds a single nested choice holder. While parsing, the outer createChild
 * creates that holder when the incoming name is one of the three. The holder's own createChild
 * then builds the concrete alternative and stores it under its name through setElement. In code, a
 * value is wrapped with one of the static from methods and passed to the outer constructor, and
 * printing delegates entirely to that holder.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionQuantities2Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * The holder keeps one alternative keyed by its element name, so each getter finds a value
     * only if that same name was used to store it.
     */
    public static class TransactionQuantities2Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected TransactionQuantities2Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public FinancialInstrumentQuantityChoice getQty() {
            return get(FinancialInstrumentQuantityChoice.class, "Qty");
        }

        /**
         * The name literal here is the same key that getQty reads, so the two have to change
         * together.
         */
        public static TransactionQuantities2Choice_C1 fromQty(FinancialInstrumentQuantityChoice qty) {
            return new TransactionQuantities2Choice_C1("Qty", qty);
        }

        public OriginalAndCurrentQuantities1 getOrgnlAndCurFaceAmt() {
            return get(OriginalAndCurrentQuantities1.class, "OrgnlAndCurFaceAmt");
        }

        public static TransactionQuantities2Choice_C1 fromOrgnlAndCurFaceAmt(OriginalAndCurrentQuantities1 orgnlAndCurFaceAmt) {
            return new TransactionQuantities2Choice_C1("OrgnlAndCurFaceAmt", orgnlAndCurFaceAmt);
        }

        public ProprietaryQuantity1 getPrtry() {
            return get(ProprietaryQuantity1.class, "Prtry");
        }

        public static TransactionQuantities2Choice_C1 fromPrtry(ProprietaryQuantity1 prtry) {
            return new TransactionQuantities2Choice_C1("Prtry", prtry);
        }

        public TransactionQuantities2Choice_C1() {
        }

        /**
         * This is a pure name test with no parser-state check, which lets the outer createChild
         * decide whether to open the holder. Its three names must stay equal to those handled in
         * createChild below. For example, a Qty element in a different namespace fails isParentUri
         * and yields false.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Qty".equals(localName)) {
                    return true;
                }
                if ("OrgnlAndCurFaceAmt".equals(localName)) {
                    return true;
                }
                if ("Prtry".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Every branch passes index 0 to allowChild, because the three names compete for the same
         * single slot. An unknown name or a foreign namespace returns null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Qty".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new FinancialInstrumentQuantityChoice());
                }
                if ("OrgnlAndCurFaceAmt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new OriginalAndCurrentQuantities1());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ProprietaryQuantity1());
                }
            }
            return null;
        }

        /**
         * Requires slot 0 to have been filled, so a holder that ended without any alternative is
         * caught here by the parser.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Null until it is given to the constructor or set by createChild during parsing.
     */
    private TransactionQuantities2Choice_C1 choice1;

    public TransactionQuantities2Choice_C1 getChoice1() {
        return choice1;
    }

    public TransactionQuantities2Choice(TransactionQuantities2Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public TransactionQuantities2Choice() {
    }

    /**
     * Returns the empty holder, not the concrete alternative, which only the holder's createChild
     * constructs. A later match goes through the same allowChild(0) check before choice1 is
     * replaced.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (TransactionQuantities2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new TransactionQuantities2Choice_C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Writes nothing of its own and needs choice1 to be set; the output is whatever the chosen
     * alternative prints.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
