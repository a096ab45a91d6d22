/*
 * Models an element that holds one of two alternatives, a Cd code or a Prtry text, through a
 * nested choice wrapper. On parsing, the outer createChild asks the wrapper's matches whether the
 * tag is Cd or Prtry in the parent namespace. If allowed, it creates a fresh wrapper and keeps it
 * in choice1. The wrapper's own createChild then builds the chosen child and stores it through
 * setElement under its local name. The typed getters read it back by class and name, and printing
 * is delegated entirely to the wrapper.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "OrganisationIdentificationSchemeName1Choice"
 */
public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * The two-argument constructor is protected, so outside code builds a filled wrapper through
     * fromCd or fromPrtry. An empty one for parsing comes from the public no-argument constructor.
     */
    public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected OrganisationIdentificationSchemeName1Choice_C1(final String elementName,
                                                                 final EbicsElement element) {
            super(elementName, element);
        }

        public ExternalOrganisationIdentification1Code getCd() {
            return get(ExternalOrganisationIdentification1Code.class, "Cd");
        }

        /**
         * Tags the given code with the element name Cd, the same name getCd later passes to get.
         */
        public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(
                final ExternalOrganisationIdentification1Code cd) {
            return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(final Max35Text prtry) {
            return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
        }

        public OrganisationIdentificationSchemeName1Choice_C1() {
        }

        /**
         * Static and without side effects, so the outer class can test a tag before creating any
         * wrapper. A name other than Cd or Prtry, or a foreign namespace, gives false.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                                           final String name) throws SAXException {
            if (!parser.isParentUri(uri))
                return null;

            // Both alternatives pass the same index 0 to allowChild. setElement records the local
            // name with the new child, and its result is returned for the parser to fill.
            if ("Cd".equals(localName) && parser.allowChild(0))
                return setElement(localName, new ExternalOrganisationIdentification1Code());

            if ("Prtry".equals(localName) && parser.allowChild(0))
                return setElement(localName, new Max35Text());

            return null;
        }

        @Override
        protected void endElement(final ElementParser parser) throws SAXException {
            // Applies the mandatory check at index 0, the slot both alternatives share.
            parser.checkLastMandatory(0);
        }


    }

    /**
     * Stays null until the one-argument constructor or createChild sets it. printValue
     * dereferences it without a check, so it must be set before printing.
     */
    private OrganisationIdentificationSchemeName1Choice_C1 choice1;

    public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
        return choice1;
    }

    public OrganisationIdentificationSchemeName1Choice(final OrganisationIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public OrganisationIdentificationSchemeName1Choice() {
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                                       final String name) throws SAXException {
        // Because of the short-circuiting ||, allowChild(0) is reached only for Cd or Prtry tags.
        // Every other tag returns null without touching the parser.
        if (!OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) || !parser.allowChild(0))
            return null;
        return this.choice1 = new OrganisationIdentificationSchemeName1Choice_C1();
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Checks index 0, the slot the wrapper occupies.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
