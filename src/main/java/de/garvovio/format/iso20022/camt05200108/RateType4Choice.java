/*
 * Models a rate type that is either a percentage rate or an "other" text, kept in one nested
 * choice holder. During parsing, the outer createChild makes an empty holder when a Pctg or Othr
 * element from the parent namespace arrives. The holder reports itself as a sub-sequence, and its
 * own createChild builds the branch element through setElement. For output, printValue hands
 * straight to the holder, so only the chosen branch is written.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * RateTypeChoice.
 */
public class RateType4Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * Stores a single branch under its element name, and the getters read it back by that name and
     * the expected class.
     */
    public static class RateType4Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;
    
        protected  RateType4Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        
        /**
         * Percentage rate used for the calculation or applied for the 
         * purpose of the transaction.
         */
        public PercentageRate getPctg() {
            return get(PercentageRate.class, "Pctg");
        }
    
        /**
         * Creates a choice using the Pctg element.
         * @param Pctg Percentage rate used for the calculation or applied for the 
         * purpose of the transaction.
         */
        public static RateType4Choice_C1 fromPctg(PercentageRate Pctg) {
            // The name given here must match the one getPctg passes to get, or the stored value
            // cannot be read back.
            return new RateType4Choice_C1("Pctg", Pctg);
        }
    
        /**
         * Other type of rate.
         */
        public Max35Text getOthr() {
            return get(Max35Text.class, "Othr");
        }
    
        /**
         * Creates a choice using the Othr element.
         * @param Othr Other type of rate.
         */
        public static RateType4Choice_C1 fromOthr(Max35Text Othr) {
            return new RateType4Choice_C1("Othr", Othr);
        }
        
        public RateType4Choice_C1() {
        }
        
        /**
         * Checks only the namespace and the local name. The outer createChild still calls
         * allowChild(0) itself, so a match here does not mean the child is accepted.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Pctg".equals(localName)) return true;
                if ("Othr".equals(localName)) return true;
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
            if (parser.isParentUri(uri)) {
                // Both branches use position 0, so either name fills the same single slot of the
                // holder.
                if ("Pctg".equals(localName) && parser.allowChild(0)) return setElement(localName, new PercentageRate());
                if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Uses position 0, the one slot both branches fill, when the holder closes.
            parser.checkLastMandatory(0);   
        }
    }

    /**
     * Null until the one-argument constructor sets it or createChild assigns it during parsing.
     */
    private RateType4Choice_C1 choice1;
    public RateType4Choice_C1 getChoice1() {
        return choice1;
    }

    public RateType4Choice(RateType4Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public RateType4Choice() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // Returns a fresh, empty holder rather than the branch element. The PercentageRate or
        // Max35Text is created afterwards by the holder's own createChild.
        if (RateType4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new RateType4Choice_C1();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must already be set: on a default-constructed instance with nothing parsed, this
        // call throws NullPointerException.
        choice1.printValue(ps);
    }

}
