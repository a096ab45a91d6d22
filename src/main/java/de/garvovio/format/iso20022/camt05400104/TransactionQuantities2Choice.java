/*
 * Models a choice among three quantity forms, named Qty, OrgnlAndCurFaceAmt and Prtry. When
 * parsing, the outer createChild uses the static matches test to spot any of the three names and
 * stores a new holder in choice1. The holder's own createChild then builds the concrete element
 * for that name and records it through setElement. To build a value by hand, pick a from factory
 * and pass its result to the one-argument constructor. When writing, printValue hands everything
 * to the holder.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionQuantities2Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps the selected alternative under its element name. Each getter looks it up with the same
     * literal it was stored under, so a renamed element must change in the factory, the getter and
     * createChild together.
     */
    public static class TransactionQuantities2Choice_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;
        
        protected TransactionQuantities2Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        
        public FinancialInstrumentQuantityChoice getQty() {
            return get(FinancialInstrumentQuantityChoice.class, "Qty");
        }
        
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
         * Must list the same names as createChild below. The outer class calls this test before it
         * creates the holder, so a name added only to createChild would never reach the holder.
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
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
            // Each alternative checks slot 0, because all three share the one choice position.
            if ("Qty".equals(localName) && parser.allowChild(0)) {
                return setElement(localName, new FinancialInstrumentQuantityChoice()); }
            if ("OrgnlAndCurFaceAmt".equals(localName) && parser.allowChild(0)) {
                return setElement(localName, new OriginalAndCurrentQuantities1()); }
            if ("Prtry".equals(localName) && parser.allowChild(0)) {
                return setElement(localName, new ProprietaryQuantity1()); }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Checks slot 0, the same index passed to allowChild when the alternative was
            // accepted.
            parser.checkLastMandatory(0);
            
        }
    }
    
    private TransactionQuantities2Choice_C1 choice1;

    public TransactionQuantities2Choice_C1 getChoice1() {
        return choice1;
    }

    public TransactionQuantities2Choice(TransactionQuantities2Choice_C1 choice1) {
            this.choice1 = choice1;
    }

    public TransactionQuantities2Choice() {
    }
    
        @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // For example, a Prtry tag in the parent's namespace passes matches, and the new empty
        // holder is both kept in choice1 and returned to the parser.
        if (TransactionQuantities2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return (choice1 = new TransactionQuantities2Choice_C1()); }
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
