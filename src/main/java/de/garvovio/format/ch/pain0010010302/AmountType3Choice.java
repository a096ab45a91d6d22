/*
 * Models a payment amount given either as an instructed amount with currency or as an equivalent
 * amount, held in a nested choice object. Callers build the choice with fromInstdAmt or
 * fromEqvtAmt and pass it to the constructor. During parsing, the outer createChild returns an
 * empty choice for a matching start tag, and the choice's own createChild then builds the named
 * child. Writing goes only through the choice, so choice1 must be set before printValue runs.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the amount of the payment instruction in the document.
 */
public class AmountType3Choice extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    
    
    // Choice
    public static class AmountType3Choice_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;
        
        protected AmountType3Choice_C1(String elementName, EbicsElement element) { super(elementName,element); }
        
        // Element InstdAmt
        
        /**
         * Amount of money to be moved between the debtor and creditor, before deduction of charges, expressed in the currency as ordered by the initiating party.
         */
        public ActiveOrHistoricCurrencyAndAmount getInstdAmt() { return get(ActiveOrHistoricCurrencyAndAmount.class,"InstdAmt"); }
        
        /**
         * The name stored with the value is the same string that getInstdAmt and getEqvtAmt pass
         * to get.
         */
        public static AmountType3Choice_C1 fromInstdAmt(ActiveOrHistoricCurrencyAndAmount instdAmt) { return new AmountType3Choice_C1("InstdAmt",instdAmt);  }
        
        // Element EqvtAmt
        
        public EquivalentAmount2 getEqvtAmt() { return get(EquivalentAmount2.class,"EqvtAmt"); }
        
        public static AmountType3Choice_C1 fromEqvtAmt(EquivalentAmount2 eqvtAmt) { return new AmountType3Choice_C1("EqvtAmt",eqvtAmt);  }
        
        
        public AmountType3Choice_C1() {
        }
        
        // choice handling
        
        static boolean matches(ElementParser parser,String uri,String localName) {
            // Both names must be in the parent's namespace. This list mirrors createChild below,
            // so whatever the outer element accepts, the choice can build.
            if ( parser.isParentUri(uri) ) {
                if ( "InstdAmt".equals(localName) ) return true;
                if ( "EqvtAmt".equals(localName) ) return true;
            }
            return false;
        }
        
        @Override
        protected boolean isSubSequence() {
            return true;
        }
        
        @Override
        protected EbicsElement createChild(ElementParser parser,String uri,String sName,String qName) throws SAXException {
            if ( parser.isParentUri(uri) ){
                if ( "InstdAmt".equals(sName) && parser.allowChild(0) ) {
                    // An InstdAmt child is an ActiveOrHistoricCurrencyAndAmount, so its parsed
                    // amount goes through that type's range and digit checks, and its Ccy
                    // attribute is required.
                    return setElement(sName,new ActiveOrHistoricCurrencyAndAmount());
                }
                if ( "EqvtAmt".equals(sName) && parser.allowChild(0) ) {
                    return setElement(sName,new EquivalentAmount2());
                }
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }
    
    
    
    
    private AmountType3Choice_C1 choice1;
    
    public AmountType3Choice_C1 getChoice1() { return choice1; }
    
    public AmountType3Choice(AmountType3Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public AmountType3Choice() {
    }
    
    // child handling
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser,String uri,String sName,String qName) throws SAXException {
        // Each matching start tag makes a new choice, which replaces any earlier one and is
        // returned to the parser.
        if ( AmountType3Choice_C1.matches(parser,uri,sName) && parser.allowChild(0) ) {
            choice1 = new AmountType3Choice_C1();
            return choice1;
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    // writing
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Nothing is printed around the choice; its content stands in for this element.
        choice1.printValue(ps);
    }
}
