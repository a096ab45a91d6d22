/*
 * Represents an element whose content is one of three alternatives: a quantity, an original and
 * current face amount, or a proprietary quantity. The outer class keeps one nested holder. Parsing
 * creates the holder when a tag matches any of the three names, and the holder then stores the
 * chosen object under that tag name. Printing goes through the holder, and both levels check at
 * the element end that sequence position 0 was reached.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of quantities in a securities transaction.
 */
public class TransactionQuantities3Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Null until parsing or the value constructor sets it. printValue calls it directly, so it
     * must be set before printing.
     */
    private TransactionQuantities3Choice_C1 choice1;

    /**
     * Unlike the price choice, all three alternatives here are single objects and none is a list.
     * Each getter asks the ChoiceElement base for the stored element by tag name and expected
     * class.
     */
    public static class TransactionQuantities3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected TransactionQuantities3Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public FinancialInstrumentQuantity1Choice getQty() {
            return get(FinancialInstrumentQuantity1Choice.class, "Qty");
        }

        /**
         * The factories build content without parsing. Each one pairs the object with the tag name
         * that printing and the matching getter use. For example, fromQty(q) stores q under Qty,
         * and getQty then looks it up under that same name.
         */
        public static TransactionQuantities3Choice_C1 fromQty(FinancialInstrumentQuantity1Choice qty) {
            return new TransactionQuantities3Choice_C1("Qty", qty);
        }

        public OriginalAndCurrentQuantities1 getOrgnlAndCurFaceAmt() {
            return get(OriginalAndCurrentQuantities1.class, "OrgnlAndCurFaceAmt");
        }

        public static TransactionQuantities3Choice_C1 fromOrgnlAndCurFaceAmt(OriginalAndCurrentQuantities1 orgnlAndCurFaceAmt) {
            return new TransactionQuantities3Choice_C1("OrgnlAndCurFaceAmt", orgnlAndCurFaceAmt);
        }

        public ProprietaryQuantity1 getPrtry() {
            return get(ProprietaryQuantity1.class, "Prtry");
        }

        public static TransactionQuantities3Choice_C1 fromPrtry(ProprietaryQuantity1 prtry) {
            return new TransactionQuantities3Choice_C1("Prtry", prtry);
        }

        public TransactionQuantities3Choice_C1() {
            super();
        }

        /**
         * Used by the outer createChild before any holder exists. It checks namespace and name
         * against the three tags only, with no sequence check.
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

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // All three branches use position 0, so the alternatives share one sequence slot.
                // Whichever tag the parser accepts is stored through setElement under its own
                // name.
                if ("Qty".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new FinancialInstrumentQuantity1Choice());
                }
                if ("OrgnlAndCurFaceAmt".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new OriginalAndCurrentQuantities1());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ProprietaryQuantity1());
                }
            }
            // A tag with another name or namespace gets no child object inside the holder.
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
    public TransactionQuantities3Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Initialize TransactionQuantities3Choice with the provided values.
     */
    public TransactionQuantities3Choice(TransactionQuantities3Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Initialize TransactionQuantities3Choice.
     */
    public TransactionQuantities3Choice() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // The name test alone is not enough: the holder is created only when the parser also
        // accepts position 0 for this element.
        if (TransactionQuantities3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new TransactionQuantities3Choice_C1();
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
