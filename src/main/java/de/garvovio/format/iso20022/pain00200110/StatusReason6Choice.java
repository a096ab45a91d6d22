/*
 * Models a status reason given either as a code or as proprietary text, and keeps the chosen one
 * in a nested choice object. When reading, the outer createChild uses the static matches test to
 * spot a Cd or Prtry element in the parent namespace and stores a new empty choice in choice1. The
 * choice's own createChild keys on the same two names and keeps whichever element it builds.
 * Writing hands everything to the choice, so the outer element adds no children of its own.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StatusReason6Choice extends EbicsElement {
 
    private static final long serialVersionUID = 1L;
    
    /**
     * Holds Cd or Prtry under its element name. For writing, build one with fromCd or fromPrtry,
     * which pass that name and the value to the base constructor.
     */
    public static class StatusReason6Choice_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;

        protected StatusReason6Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        /**
         * Looks up the value stored under the name Cd through the base class, typed as the code
         * class.
         */
        public ExternalStatusReason1Code getCd() {
            return get(ExternalStatusReason1Code.class, "Cd");
        }
        public static StatusReason6Choice_C1 fromCd(ExternalStatusReason1Code cd) {
            return new StatusReason6Choice_C1("Cd", cd);
        }
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }
        public static StatusReason6Choice_C1 fromPrtry(Max35Text prtry) {
            return new StatusReason6Choice_C1("Prtry", prtry);
        }
        
        
        public StatusReason6Choice_C1() {
        }
        /**
         * Pure name test: true for Cd or Prtry in the parent namespace, false for any other name
         * or namespace. The outer createChild uses it to decide before it creates a choice.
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
            // Both alternatives pass position 0 to allowChild, so they compete for the same slot.
            // The new element is stored through setElement under its local name.
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalStatusReason1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Checks position 0, the slot that Cd and Prtry share, as mandatory when the choice
            // closes.
            parser.checkLastMandatory(0);
        }
        
    }
    
    public StatusReason6Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Stays null after the no-argument constructor until parsing meets Cd or Prtry.
     */
    private StatusReason6Choice_C1 choice1;

    
    public StatusReason6Choice(StatusReason6Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    public StatusReason6Choice() {
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
            String localName, String name) throws SAXException {
        // A choice is created only for a name that matches accepts and that allowChild permits at
        // position 0. Anything else returns null.
        if (StatusReason6Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new StatusReason6Choice_C1();
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output is whatever the choice prints, with no wrapper added by this class.
        choice1.printValue(ps);
    }
}
