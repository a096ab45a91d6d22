/*
 * Models a choice between a code, Cd, and a proprietary text, Prtry, for a scheme name. Parsing
 * works on two levels. The outer createChild uses the static matches test to spot either name and
 * creates an empty C1 wrapper. The wrapper's own createChild builds the chosen child and stores it
 * under its element name through setElement. To build one by hand, use fromCd or fromPrtry and
 * pass the result to the one-argument constructor. Printing goes straight to the wrapper.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps whichever alternative was set, keyed by its element name. Each getter calls get with
     * its own class and name, and each from factory stores its argument under the matching name.
     */
    public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        protected OrganisationIdentificationSchemeName1Choice_C1 (String elementName,EbicsElement element) {
            super (elementName,element);
        }

        public ExternalOrganisationIdentification1Code getCd() { return get(ExternalOrganisationIdentification1Code.class,"Cd"); }
        public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) { return new OrganisationIdentificationSchemeName1Choice_C1("Cd",cd); }

        public Max35Text getPrtry() { return get(Max35Text.class,"Prtry"); }
        public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) { return new OrganisationIdentificationSchemeName1Choice_C1("Prtry",prtry); }

        public OrganisationIdentificationSchemeName1Choice_C1 () { }
    
        /**
         * Tests only the namespace and the local name, without calling allowChild, so the position
         * check stays with the outer createChild.
         */
        static boolean matches (ElementParser parser,String uri,String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) { return true; }
                if ("Prtry".equals(localName)) { return true; }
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
                // Both alternatives pass position 0 because they share one slot. What is returned
                // is the result of setElement after it stores the child under localName.
                if ("Cd".equals(localName) && parser.allowChild(0)) { return  setElement(localName, new ExternalOrganisationIdentification1Code()); }
                if ("Prtry".equals(localName) && parser.allowChild(0)) { return  setElement(localName, new Max35Text()); }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Position 0, the only slot used here, is given as the last mandatory one.
            parser.checkLastMandatory(0);
        }
    }

    @SuppressWarnings("hiding")
    private OrganisationIdentificationSchemeName1Choice_C1 choice1;
    public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() { return choice1; }

    /**
     * Basic constructor with all obligatory fields.
     */
    public OrganisationIdentificationSchemeName1Choice (OrganisationIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public OrganisationIdentificationSchemeName1Choice () {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // A C1 is created only when matches sees Cd or Prtry in the parent namespace and
        // allowChild accepts position 0. Otherwise the method returns null.
        if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser,uri, localName) && parser.allowChild(0)) { return choice1 = new OrganisationIdentificationSchemeName1Choice_C1(); } 
        return null;
    }

    @Override
    protected void endElement (ElementParser parser) throws SAXException {
        // Position 0 is the single choice slot, so one alternative must have been read.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue (EbicsPrintStream ps) { 
        // choice1 must be set, by parsing or by the one-argument constructor, before printing. The
        // wrapper then prints the chosen child itself.
        choice1.printValue(ps);
    }
}
