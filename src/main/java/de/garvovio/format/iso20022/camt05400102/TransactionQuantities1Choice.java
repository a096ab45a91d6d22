/*
 * Models a transaction quantity given either as a FinancialInstrumentQuantityChoice under Qty or
 * as a ProprietaryQuantity1 under Prtry, wrapped in one inner choice object. During parsing, the
 * outer createChild only tests the tag name with matches and creates the wrapper. The wrapper's
 * own createChild creates the concrete value and records it with setElement. Printing is delegated
 * to the wrapper in the same way. The static fromQty and fromPrtry factories build the wrapper
 * with its element name already set.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionQuantities1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;
    
    public static class TransactionQuantities1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        
        public FinancialInstrumentQuantityChoice getQty() { return get(FinancialInstrumentQuantityChoice.class, "Qty"); }
        /**
         * Each factory pairs the value with the tag name that the matching getter later looks up,
         * so a wrapper built with fromQty answers getQty.
         */
        public static TransactionQuantities1Choice_C1 fromQty(FinancialInstrumentQuantityChoice qty) { return new TransactionQuantities1Choice_C1("Qty", qty); }
        public ProprietaryQuantity1 getPrtry() { return get(ProprietaryQuantity1.class, "Prtry"); }
        public static TransactionQuantities1Choice_C1 fromPrtry(ProprietaryQuantity1 prtry) { return new TransactionQuantities1Choice_C1("Prtry", prtry); }
        
        protected TransactionQuantities1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        
        public TransactionQuantities1Choice_C1() {
        }
        
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Qty".equals(localName)) { return true; }
                if ("Prtry".equals(localName)) { return true; }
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
                // Both alternatives are single values checked with allowChild(0), unlike the price
                // choice, whose Prtry is a list.
                if ("Qty".equals(localName) && parser.allowChild(0)) { return setElement(localName, new FinancialInstrumentQuantityChoice()); }
                if ("Prtry".equals(localName) && parser.allowChild(0)) { return setElement(localName, new ProprietaryQuantity1()); }
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }
    
    private TransactionQuantities1Choice_C1 choice1;
    public TransactionQuantities1Choice_C1 getChoice1() { return choice1; }
    public TransactionQuantities1Choice(TransactionQuantities1Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    public TransactionQuantities1Choice() {
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // A name accepted by matches but refused by allowChild(0) leaves choice1 unchanged and
        // returns null.
        if (TransactionQuantities1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) { return choice1 = new TransactionQuantities1Choice_C1(); }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be set, by the constructor or by parsing, before printing; otherwise this
        // call throws NullPointerException.
        choice1.printValue(ps);
    }
}
