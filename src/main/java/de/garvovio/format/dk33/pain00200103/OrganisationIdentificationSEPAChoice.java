/*
 * Models an organisation identification given either as a BIC or BEI or as another generic
 * identification. The outer element holds one C1 choice object. When a start tag for either
 * alternative arrives, the outer createChild creates an empty C1 and returns it, and the C1's own
 * createChild builds the actual child and records it under its tag name. Printing passes straight
 * to the C1 and adds nothing of its own.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPAChoice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stores the chosen alternative as a tag name paired with one element. The names used by the
     * factories, createChild and the getters must match exactly; for example, fromOthr stores
     * under "Othr" and getOthr reads under "Othr".
     */
    public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public AnyBICIdentifier getBICOrBEI() {
            return get(AnyBICIdentifier.class, "BICOrBEI");
        }

        public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier bICOrBEI) {
            return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", bICOrBEI);
        }

        public GenericOrganisationIdentification1 getOthr() {
            return get(GenericOrganisationIdentification1.class, "Othr");
        }

        public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 othr) {
            return new OrganisationIdentificationSEPAChoice_C1("Othr", othr);
        }

        public OrganisationIdentificationSEPAChoice_C1() {
        }

        /**
         * Lets the outer element decide whether a tag belongs to this choice before any C1 exists;
         * a tag from another namespace never matches.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("BICOrBEI".equals(localName))
                    return true;
                if ("Othr".equals(localName))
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
                // Both alternatives are checked against position 0, since they share one slot.
                if ("BICOrBEI".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new AnyBICIdentifier());
                if ("Othr".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new GenericOrganisationIdentification1());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private OrganisationIdentificationSEPAChoice_C1 choice1;
        public OrganisationIdentificationSEPAChoice_C1 getChoice1() {
            return choice1;
        }

    public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1) {
        this.choice1 = choice1;
    }

    public OrganisationIdentificationSEPAChoice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return this.choice1 = new OrganisationIdentificationSEPAChoice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be set, by the constructor or by parsing, before printing; a null value
        // here throws NullPointerException.
        choice1.printValue(ps);
    }
}
