/*
 * Models a return reason that is either a code (Cd) or a proprietary text (Prtry), held as a
 * single ReturnReason5Choice_C1 inside an EbicsElement. When a Cd or Prtry name turns up in the
 * parent namespace, parsing creates an empty C1 in the outer createChild, and C1's createChild
 * then makes and stores the value keyed by that name. When built in code, fromCd or fromPrtry
 * produces the C1 for the one-argument constructor. Printing delegates entirely to the C1.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReturnReason5Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    public static class ReturnReason5Choice_C1 extends ChoiceElement {
    
        private static final long serialVersionUID = 1L;
    
        protected ReturnReason5Choice_C1(String element, EbicsElement ebicsElement) {
            super(element, ebicsElement);
        }
        
        public ExternalReturnReason1Code getCd() {
            return get(ExternalReturnReason1Code.class, "Cd");
        }
        
        /**
         * Keys the value by "Cd", matching both getCd and the name createChild stores it under.
         */
        public static ReturnReason5Choice_C1 fromCd(ExternalReturnReason1Code cd) {
            return new ReturnReason5Choice_C1("Cd", cd);
        }
        
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }
        
        public static ReturnReason5Choice_C1 fromPrtry(Max35Text prtry) {
            return new ReturnReason5Choice_C1("Prtry", prtry);
        }
        
        public ReturnReason5Choice_C1() {
        }
        
        /**
         * A pure name test, with no order check, used by the outer createChild together with
         * allowChild(0).
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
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
        
        /**
         * Cd and Prtry both claim index 0, since either one fills the only slot; setElement
         * records the value under the local name the getters use and returns it to the parser.
         */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalReturnReason1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Index 0 is the single slot either alternative occupies.
            parser.checkLastMandatory(0);
        }
        
    }

    private ReturnReason5Choice_C1 choice1;
    
    public ReturnReason5Choice_C1 getChoice1() {
        return choice1;
    }
    
    public ReturnReason5Choice(ReturnReason5Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public ReturnReason5Choice() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Either alternative is treated as child 0 of the outer element.
        if (ReturnReason5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ReturnReason5Choice_C1();
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    /**
     * choice1 has to be set, by constructor or by parsing, before printing; nothing is written
     * beyond what the alternative prints.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
    
}
