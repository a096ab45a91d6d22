/*
 * Models an organisation identification scheme name, which holds one of two alternatives: a code
 * under Cd or a proprietary text under Prtry. When parsing, the outer createChild uses the nested
 * choice class's static matches test to spot either tag, then creates the choice object and stores
 * it in choice1. The choice object's own createChild then builds the Cd or Prtry value and stores
 * it under that tag name. When writing, fromCd or fromPrtry builds a choice that is passed to the
 * one-argument constructor, and printValue hands output straight to that choice.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>OrganisationIdentificationSchemeName1Choice</p>
 */
public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps the chosen alternative under its tag name. Each getter looks the value up by the same
     * literal name that its factory and createChild use, so renaming one of these strings without
     * the others breaks the lookup.
     */
    public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * elementName is the tag the value is stored under. It must be Cd or Prtry for the getters
         * to find the value again.
         */
        protected OrganisationIdentificationSchemeName1Choice_C1(final String elementName, final EbicsElement element) {
            super(elementName, element);
        }

        public ExternalOrganisationIdentification1Code getCd() {
            return get(ExternalOrganisationIdentification1Code.class, "Cd");
        }

        public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(final ExternalOrganisationIdentification1Code CD) {
            return new OrganisationIdentificationSchemeName1Choice_C1("Cd", CD);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(final Max35Text PRTRY) {
            return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", PRTRY);
        }

        public OrganisationIdentificationSchemeName1Choice_C1() {
        }

        /**
         * Tests only the namespace and local name and creates nothing, so the outer createChild
         * can decide whether the choice starts before any child object exists.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localname) {

            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localname)) {
                    return true;
                }
                if ("Prtry".equals(localname)) {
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
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localname, final String qname)
                throws SAXException {

            if (parser.isParentUri(uri)) {
                // Both alternatives pass index 0 to allowChild, because either one fills the same
                // position of the choice.
                if ("Cd".equals(localname) && parser.allowChild(0)) {
                    return setElement(localname, new ExternalOrganisationIdentification1Code());
                }
                if ("Prtry".equals(localname) && parser.allowChild(0)) {
                    return setElement(localname, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(final ElementParser parser) throws SAXException {
            // Closing the choice checks position 0, the single slot that Cd or Prtry fills.
            parser.checkLastMandatory(0);
        }
    }

    /* Sequence OrganisationIdentificationSchemeName1Choice */

    /* Choice 1 */

    public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
        return this.choice1;
    }

    /**
     * Used when building output. printValue calls choice1 without a null check, so the choice
     * passed here must not be null.
     */
    public OrganisationIdentificationSchemeName1Choice(final OrganisationIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    private OrganisationIdentificationSchemeName1Choice_C1 choice1;

    public OrganisationIdentificationSchemeName1Choice() {
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localname, final String qname)
            throws SAXException {

        // The choice occupies position 0 of the outer sequence. A new choice object replaces any
        // earlier one held in choice1.
        if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localname) && parser.allowChild(0)) {
            return (this.choice1 = new OrganisationIdentificationSchemeName1Choice_C1());
        }

        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // Requires choice1 to be set, either by the one-argument constructor or by parsing. The
        // no-argument constructor leaves it null.
        this.choice1.printValue(ps);
    }
}
