/*
 * Holds the kind of a discount amount as one of two alternatives: an
 * ExternalDiscountAmountType1Code under Cd or a Max35Text under Prtry. The outer createChild uses
 * the nested class's matches to spot either name in the parent namespace and then opens a new
 * inner choice object. That object's createChild builds the chosen value and stores it with its
 * name through setElement. Printing delegates entirely to the inner object, so the outer element
 * adds no child of its own.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DiscountAmountType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public static class DiscountAmountType1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected DiscountAmountType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Looks up the Cd branch by class and element name, using the same name fromCd stores.
         */
        public ExternalDiscountAmountType1Code getCd() {
            return get(ExternalDiscountAmountType1Code.class, "Cd");
        }

        /**
         * Factories like this one and fromPrtry tie the value to its element name, which printing
         * and the getters then rely on.
         */
        public static DiscountAmountType1Choice_C1 fromCd(ExternalDiscountAmountType1Code cd) {
            return new DiscountAmountType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static DiscountAmountType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new DiscountAmountType1Choice_C1("Prtry", prtry);
        }
        public DiscountAmountType1Choice_C1() {
        }
        /**
         * Must accept exactly the names this class's createChild can build; a name accepted here
         * but not there would open an inner object that then creates no child.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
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
                // Both branches ask for slot 0 because the two alternatives share one position.
                if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalDiscountAmountType1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private DiscountAmountType1Choice_C1 choice1;

    public DiscountAmountType1Choice_C1 getChoice1() {
        return choice1;
    }

    public DiscountAmountType1Choice(DiscountAmountType1Choice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }
    
    public DiscountAmountType1Choice() {
    }
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The new inner object is both stored in choice1 and returned, so parsing continues inside
        // it.
        if (DiscountAmountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new DiscountAmountType1Choice_C1();
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Throws NullPointerException unless choice1 was set by the constructor or by parsing.
        choice1.printValue(ps);
    }
}
