/*
 * Models a tax amount type given either as a code or as proprietary text, and keeps the chosen one
 * in a nested choice object. The outer createChild uses the static matches test to spot Cd or
 * Prtry in the parent namespace and stores a new empty choice in choice1. The choice's own
 * createChild keys on the same two names and stores the built element through setElement. Printing
 * hands everything to the choice, with no wrapper from this class.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxAmountType1Choice extends EbicsElement {
 
    private static final long serialVersionUID = 1L;
    
    /**
     * Holds Cd or Prtry under its element name. Writers build one with fromCd or fromPrtry, which
     * pass that name and the value to the base constructor.
     */
    public static class TaxAmountType1Choice_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;

        protected TaxAmountType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        /**
         * Looks up the value stored under Cd through the base class, typed as the tax amount code
         * class.
         */
        public ExternalTaxAmountType1Code getCd() {
            return get(ExternalTaxAmountType1Code.class, "Cd");
        }
        public static TaxAmountType1Choice_C1 fromCd(ExternalTaxAmountType1Code cd) {
            return new TaxAmountType1Choice_C1("Cd", cd);
        }
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }
        public static TaxAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new TaxAmountType1Choice_C1("Prtry", prtry);
        }
        public TaxAmountType1Choice_C1() {
        }
        /**
         * Pure name test: true for Cd or Prtry in the parent namespace, otherwise false. The outer
         * createChild calls it before creating a choice.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName))
                    return true;
                if ("Prtry".equals(localName))
                    return true;
            }
            return false;
        }
        @Override
        protected boolean isSubSequence() {
            return true;
        }
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, 
                String localName, String name) throws SAXException {
            // Both names pass position 0 to allowChild because they are alternatives for one slot.
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalTaxAmountType1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Checks the shared slot at position 0 as mandatory when the choice closes.
            parser.checkLastMandatory(0);
        }
    }
    
    public TaxAmountType1Choice_C1 getChoice1() {
        return choice1;
    }
    /**
     * Stays null after the no-argument constructor until parsing meets Cd or Prtry.
     */
    private TaxAmountType1Choice_C1 choice1;
    
    
    // -- Constructors
    public TaxAmountType1Choice(TaxAmountType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    public TaxAmountType1Choice() {
    }

    // -- Overrides
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
            String localName, String name) throws SAXException {
        // Only a name accepted by matches and allowed at position 0 creates the choice; any other
        // name gives null.
        if (TaxAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new TaxAmountType1Choice_C1();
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
