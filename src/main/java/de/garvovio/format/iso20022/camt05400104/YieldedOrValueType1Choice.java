/*
 * Models a two-way choice between Yldd, a YesNoIndicator, and ValTp, a PriceValueType1Code. The
 * outer createChild recognises either name through the static matches test and stores a new holder
 * in choice1. The holder's createChild then builds the concrete element and records it under its
 * name with setElement. For hand-built values, one of the two from factories feeds the
 * one-argument constructor. printValue delegates all output to the holder.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class YieldedOrValueType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stores whichever alternative was chosen under its element name. getYldd and getValTp read it
     * back using the same literals.
     */
    public static class YieldedOrValueType1Choice_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;
        
        protected YieldedOrValueType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        
        public YesNoIndicator getYldd() {
            return get(YesNoIndicator.class, "Yldd");
        }
        
        public static YieldedOrValueType1Choice_C1 fromYldd(YesNoIndicator yldd) {
            return new YieldedOrValueType1Choice_C1("Yldd", yldd); 
        }
        
        public PriceValueType1Code getValTp() {
            return get(PriceValueType1Code.class, "ValTp");
        }
        
        public static YieldedOrValueType1Choice_C1 fromValTp(PriceValueType1Code valTp) {
            return new YieldedOrValueType1Choice_C1("ValTp", valTp); 
        }
        
        public YieldedOrValueType1Choice_C1() {
        }
        
        /**
         * The outer class checks this before it creates the holder, so these two names must stay
         * identical to those tested in createChild below.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Yldd".equals(localName)) {
                    return true;
                }
                if ("ValTp".equals(localName)) {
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
            // Both alternatives pass slot 0, since they occupy the single choice position.
            if ("Yldd".equals(localName) && parser.allowChild(0)) {
                return setElement(localName, new YesNoIndicator()); }
            if ("ValTp".equals(localName) && parser.allowChild(0)) {
                return setElement(localName, new PriceValueType1Code()); }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Checks the same slot 0 that allowChild used when the alternative was accepted.
            parser.checkLastMandatory(0);
            
        }
    }
    
    private YieldedOrValueType1Choice_C1 choice1;

    public YieldedOrValueType1Choice_C1 getChoice1() {
        return choice1;
    }

    public YieldedOrValueType1Choice(YieldedOrValueType1Choice_C1 choice1) {
            this.choice1 = choice1;
    }

    public YieldedOrValueType1Choice() {
    }
    
        @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // For example, a ValTp tag in the parent's namespace passes matches, and the fresh holder
        // is both kept in choice1 and returned to the parser. Tags with other names give null.
        if (YieldedOrValueType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return (choice1 = new YieldedOrValueType1Choice_C1()); }
        return null;

    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Checks slot 0, the index under which the holder was allowed above.
        parser.checkLastMandatory(0);
        
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
