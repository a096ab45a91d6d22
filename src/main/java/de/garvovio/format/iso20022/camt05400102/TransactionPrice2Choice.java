/*
 * Models a price that is either one deal price or a list of proprietary prices, held in a single
 * inner choice object. The outer element only tests whether a tag name belongs to the choice,
 * creates the TransactionPrice2Choice_C1 wrapper and delegates printing to it. The wrapper's own
 * createChild creates the actual value and stores it under its element name through setElement.
 * Code can also build the choice directly with fromDealPric or fromPrtrys and pass it to the
 * constructor.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TransactionPrice2Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;
    
    /**
     * Stores the chosen alternative together with its element name, through setElement or the
     * protected constructor; the getters fetch it by class and that name.
     */
    public static class TransactionPrice2Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        
        public ActiveOrHistoricCurrencyAndAmount getDealPric() { return get(ActiveOrHistoricCurrencyAndAmount.class, "DealPric"); }
        public static TransactionPrice2Choice_C1 fromDealPric(ActiveOrHistoricCurrencyAndAmount dealPric) { return new TransactionPrice2Choice_C1("DealPric", dealPric); }
        public ChoiceList<ProprietaryPrice2> getPrtrys() { return get(ChoiceList.class, "Prtry"); }
        public static TransactionPrice2Choice_C1 fromPrtrys(ChoiceList<ProprietaryPrice2> prtrys) { return new TransactionPrice2Choice_C1("Prtry", prtrys); }
        
        protected TransactionPrice2Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        
        public TransactionPrice2Choice_C1() {
        }
        
        /**
         * Checks names only, not parser state; keep its names in step with createChild below,
         * since the outer element creates a wrapper for every name this accepts.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("DealPric".equals(localName)) { return true; }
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
                if ("DealPric".equals(localName) && parser.allowChild(0)) { return setElement(localName, new ActiveOrHistoricCurrencyAndAmount()); }
                // Unlike DealPric, Prtry is checked with allowOrIsChild and stored as a ChoiceList
                // built from ProprietaryPrice2 and the tag name.
                if ("Prtry".equals(localName) && parser.allowOrIsChild(0)) { return setElement(localName, new ChoiceList<ProprietaryPrice2>(ProprietaryPrice2.class, localName)); }
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }
    
    private TransactionPrice2Choice_C1 choice1;
    public TransactionPrice2Choice_C1 getChoice1() { return choice1; }
    public TransactionPrice2Choice(TransactionPrice2Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    public TransactionPrice2Choice() {
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (TransactionPrice2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) { return choice1 = new TransactionPrice2Choice_C1(); }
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
