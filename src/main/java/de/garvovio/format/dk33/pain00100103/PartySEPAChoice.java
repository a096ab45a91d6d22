/*
 * Wraps a two-way choice between an OrganisationIdentificationSEPAChoice under OrgId and a
 * PersonIdentificationSEPA1Choice under PrvtId. Parsing takes two steps. First, the outer
 * createChild asks PartySEPAChoice_C1.matches whether the child is OrgId or PrvtId and, if so,
 * returns a new empty C1. Then C1's own createChild builds the matching element and records it
 * with setElement under its local name. Code that builds a value by hand uses fromOrgId or
 * fromPrvtId and passes the result to the constructor. Printing is handed to the held choice.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPAChoice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Holds the chosen alternative as an element name plus element. getOrgId and getPrvtId look it
     * up through get by class and name.
     */
    public static class PartySEPAChoice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public OrganisationIdentificationSEPAChoice getOrgId() {
            return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
        }

        public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice value) {
            return new PartySEPAChoice_C1("OrgId", value);
        }

        public PersonIdentificationSEPA1Choice getPrvtId() {
            return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
        }

        public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice value) {
            return new PartySEPAChoice_C1("PrvtId", value);
        }

        public PartySEPAChoice_C1() {
        }

        /**
         * Checks only the namespace and local name, not the position, so the outer createChild
         * adds its own allowChild test.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("OrgId".equals(localName)) return true;
                if ("PrvtId".equals(localName)) return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass index 0 because they share a single position. Whichever
                // one appears is stored with setElement under its local name.
                if ("OrgId".equals(localName) && parser.allowChild(0)) return setElement(localName, new OrganisationIdentificationSEPAChoice());
                else if ("PrvtId".equals(localName) && parser.allowChild(0)) return setElement(localName, new PersonIdentificationSEPA1Choice());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // 0 is the position that OrgId and PrvtId share.
            parser.checkLastMandatory(0);
        }
    }

    private PartySEPAChoice_C1 choice1;

    public PartySEPAChoice_C1 getChoice1() {
        return choice1;
    }

    public PartySEPAChoice(PartySEPAChoice_C1 choice1) {
        this.choice1 = choice1;
    }

    public PartySEPAChoice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Each allowed match replaces choice1 with a new C1 that has no alternative set yet.
        // getChoice1 returns null until parsing or the constructor sets it.
        if (PartySEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new PartySEPAChoice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // No element of its own is written around the choice. The output is whatever
        // choice1.printValue produces.
        choice1.printValue(ps);
    }

}
