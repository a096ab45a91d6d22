/*
 * Models a choice between a code (Cd) and a proprietary text (Prtry) for an organisation
 * identification scheme name. The outer element owns a single C1 wrapper, which the outer
 * createChild creates when the parser meets Cd or Prtry. The wrapper's own createChild then builds
 * the concrete value and records it under the tag name. Printing delegates entirely to the
 * wrapper, so choice1 must be set before printValue is called, either by parsing or by the
 * one-argument constructor.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * The chosen alternative. It stays null after the no-argument constructor until parsing
     * creates it.
     */
    private OrganisationIdentificationSchemeName1Choice_C1 choice1;

    public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalOrganisationIdentification1Code getCd() {
            return this.get(ExternalOrganisationIdentification1Code.class,"Cd");
        }

        /**
         * Pairs the value with the tag name Cd, so getCd and printing find it under that name. Use
         * fromPrtry for the other alternative.
         */
        public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(ExternalOrganisationIdentification1Code cd) {
            return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return this.get(Max35Text.class,"Prtry");
        }

        public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
            return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
        }

        public OrganisationIdentificationSchemeName1Choice_C1() {
            super();
        }

        /**
         * Only tests the namespace and the local name and creates nothing. This lets the outer
         * element decide whether to open a wrapper before any child object exists.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }

            protected boolean isSubSequence() {return true;}

            protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
                if (parser.isParentUri(uri)) {
                    // Both alternatives ask for slot 0, the same position, since only one of Cd or
                    // Prtry is taken. setElement stores the new object under its tag name and
                    // returns it for further parsing.
                    if ("Cd".equals(localName) && parser.allowChild(0)) return this.setElement(localName, new ExternalOrganisationIdentification1Code());
                    if ("Prtry".equals(localName) && parser.allowChild(0)) return this.setElement(localName, new Max35Text());
                }
                return null;
            }

            protected void endElement(ElementParser parser) throws SAXException {
                // Runs when the wrapper closes and checks against slot 0, the only slot the
                // alternatives use.
                parser.checkLastMandatory(0);
            }

    }

    public OrganisationIdentificationSchemeName1Choice_C1 getChoice1() {
        return this.choice1;
    }

    public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1=choice1;
    }

    public OrganisationIdentificationSchemeName1Choice() {
        super();
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        // Assigns a fresh wrapper only when the tag is Cd or Prtry in the parent namespace and
        // slot 0 is allowed. Any other tag returns null and leaves choice1 unchanged.
        if (OrganisationIdentificationSchemeName1Choice_C1.matches(parser,uri,localName) && parser.allowChild(0)) return this.choice1=new OrganisationIdentificationSchemeName1Choice_C1();
            return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        // All output comes from the wrapper; this element adds nothing of its own.
        choice1.printValue(ps);
    }

}
