/*
 * Models a choice between a code (Cd) and a proprietary text (Prtry) as an EbicsElement that wraps
 * a single ReportingSource1Choice_C1. During parsing, the outer createChild creates an empty C1
 * when a Cd or Prtry name appears in the parent namespace, and C1's own createChild makes the
 * value and stores it in ChoiceElement under its element name. To build one by hand, create the C1
 * with fromCd or fromPrtry and pass it to the one-argument constructor. printValue passes output
 * straight to the held C1.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReportingSource1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    public static class ReportingSource1Choice_C1 extends ChoiceElement {
    
        private static final long serialVersionUID = 1L;
    
        protected ReportingSource1Choice_C1(String element, EbicsElement ebicsElement) {
            super(element, ebicsElement);
        }
        
        public ExternalReportingSource1Code getCd() {
            return get(ExternalReportingSource1Code.class, "Cd");
        }
        
        /**
         * Uses "Cd" as the element name, the same key getCd reads and the key createChild stores
         * under when parsing.
         */
        public static ReportingSource1Choice_C1 fromCd(ExternalReportingSource1Code cd) {
            return new ReportingSource1Choice_C1("Cd", cd);
        }
        
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }
        
        public static ReportingSource1Choice_C1 fromPrtry(Max35Text prtry) {
            return new ReportingSource1Choice_C1("Prtry", prtry);
        }
        
        public ReportingSource1Choice_C1() {
        }
        
        /**
         * Looks only at namespace and name, not position, so the outer createChild pairs it with
         * allowChild(0) before it starts the choice.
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
         * Both alternatives use index 0 because only one of them fills the single slot. setElement
         * stores the new value under its local name, which is the key the getters look up, and its
         * result goes back to the parser.
         */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalReportingSource1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Index 0 is the slot that either alternative takes.
            parser.checkLastMandatory(0);
        }
        
    }

    private ReportingSource1Choice_C1 choice1;
    
    public ReportingSource1Choice_C1 getChoice1() {
        return choice1;
    }
    
    public ReportingSource1Choice(ReportingSource1Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public ReportingSource1Choice() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The choice counts as child 0 of the outer element, whichever alternative appears.
        if (ReportingSource1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ReportingSource1Choice_C1();
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    /**
     * choice1 must be set, by the constructor or by parsing; the output is exactly what the chosen
     * alternative prints.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
    
}
