/*
 * Models the name of an organisation identification scheme, given either as a code (Cd) or as
 * proprietary text of type Max35Text (Prtry). The outer element keeps one C1 choice object. Its
 * createChild creates an empty C1 for either tag and returns it, and the C1's createChild then
 * builds the child and records it with its tag name through setElement. Printing passes straight
 * to the C1.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Holds whichever of Cd or Prtry was chosen as a name and element pair. fromCd and fromPrtry
     * build it directly for output, using the same names that the getters read back.
     */
    public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalOrganisationIdentification1Code getCd() {
            return get(ExternalOrganisationIdentification1Code.class, "Cd");
        }

        public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
            return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
            return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
        }

        public OrganisationIdentificationSchemeName1Choice_C1() {
        }

        /**
         * Static, so the outer createChild can test a tag before any C1 exists; only Cd and Prtry
         * in the parent's namespace return true.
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
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives use position 0 because they fill the same single slot.
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalOrganisationIdentification1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Index 0 refers to that single slot, whichever alternative filled it.
            parser.checkLastMandatory(0);
        }
    }

    private OrganisationIdentificationSchemeName1Choice_C1 choice1;
        public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
            return choice1;
        }

    public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public OrganisationIdentificationSchemeName1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return this.choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Throws NullPointerException when choice1 was never set by the constructor or by parsing.
        choice1.printValue(ps);
    }
}
