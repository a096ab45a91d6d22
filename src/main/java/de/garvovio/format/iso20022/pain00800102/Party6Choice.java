/*
 * Models an element that names a party by one of two alternatives, an organisation identification
 * OrgId or a private identification PrvtId, held in a nested choice wrapper. Parsing first passes
 * through the outer createChild, which creates the wrapper only for a matching tag. The wrapper's
 * createChild then stores the chosen child through setElement, and getOrgId or getPrvtId fetch it
 * by class and name. Printing goes entirely through the wrapper kept in choice1.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "Party6Choice"
 */
public class Party6Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Besides the no-argument constructor used during parsing, wrappers are built by fromOrgId and
     * fromPrvtId, since the two-argument constructor is protected.
     */
    public static class Party6Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected Party6Choice_C1(final String elementName, final EbicsElement element) {
            super(elementName, element);
        }

        public OrganisationIdentification4 getOrgId() {
            return get(OrganisationIdentification4.class, "OrgId");
        }

        /**
         * Pairs the given object with the name OrgId, the key getOrgId uses.
         */
        public static Party6Choice_C1 fromOrgId(final OrganisationIdentification4 orgId) {
            return new Party6Choice_C1("OrgId", orgId);
        }

        public PersonIdentification5 getPrvtId() {
            return get(PersonIdentification5.class, "PrvtId");
        }

        public static Party6Choice_C1 fromPrvtId(final PersonIdentification5 prvtId) {
            return new Party6Choice_C1("PrvtId", prvtId);
        }

        public Party6Choice_C1() {
        }

        /**
         * A pure name test the outer class runs before creating a wrapper. Only OrgId and PrvtId
         * in the parent namespace give true.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
            if (parser.isParentUri(uri)) {
                if ("OrgId".equals(localName))
                    return true;
                if ("PrvtId".equals(localName))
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

            // OrgId and PrvtId share index 0. Whichever is accepted is recorded by setElement
            // under its local name and returned for the parser to fill.
            if ("OrgId".equals(localName) && parser.allowChild(0))
                return setElement(localName, new OrganisationIdentification4());

            if ("PrvtId".equals(localName) && parser.allowChild(0))
                return setElement(localName, new PersonIdentification5());

            return null;
        }

        @Override
        protected void endElement(final ElementParser parser) throws SAXException {
            // The mandatory check uses index 0, the single slot of the two alternatives.
            parser.checkLastMandatory(0);
        }


    }

    /**
     * Null after the no-argument constructor until createChild assigns it. printValue calls it
     * unchecked, so a value must be present before printing.
     */
    private Party6Choice_C1 choice1;

    public Party6Choice_C1 getChoice1() {
        return choice1;
    }

    public Party6Choice(final Party6Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public Party6Choice() {
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                                       final String name) throws SAXException {
        // matches is evaluated first, so allowChild(0) is not called for tags other than OrgId or
        // PrvtId, and those return null.
        if (!Party6Choice_C1.matches(parser, uri, localName) || !parser.allowChild(0))
            return null;
        return this.choice1 = new Party6Choice_C1();
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // Checks index 0, where the wrapper sits.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
