/*
 * Holds a choice between two identification children, OrgId and PrvtId. The outer createChild asks
 * C1.matches whether a tag belongs to the choice and, if so, creates an empty C1 as the child.
 * C1.createChild then builds the chosen identification and records it under its tag name through
 * setElement. Printing delegates straight to C1, so no tag of C1's own is written.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class Party38Choice_SDD_Reversal extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * The protected named constructor is reached through fromOrgId or fromPrvtId, which pair the
     * element with the matching child name.
     */
    public static class C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected C1(String childName, EbicsElement element) {
            super(childName, element);
        }

        /**
         * Asks the ChoiceElement base for the element stored under the name OrgId, typed as
         * OrganisationIdentification29_SDD_Reversal.
         */
        public OrganisationIdentification29_SDD_Reversal getOrgId() {
            return this.get(OrganisationIdentification29_SDD_Reversal.class, "OrgId");
        }

        public static C1 fromOrgId(OrganisationIdentification29_SDD_Reversal orgId) {
            return new C1("OrgId", orgId);
        }

        public PersonIdentification13_SDD_Reversal getPrvtId() {
            return this.get(PersonIdentification13_SDD_Reversal.class, "PrvtId");
        }

        public static C1 fromPrvtId(PersonIdentification13_SDD_Reversal prvtId) {
            return new C1("PrvtId", prvtId);
        }

        public C1() {
        }

        /**
         * Static, so the outer element can test a tag before any C1 exists. It is true only for
         * OrgId or PrvtId in the parent's namespace.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("OrgId".equals(localName)) {
                    return true;
                }
                if ("PrvtId".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws org.xml.sax.SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives are checked with the same index 0.
                if ("OrgId".equals(localName) && parser.allowChild(0)) {
                    return this.setElement(localName, new OrganisationIdentification29_SDD_Reversal());
                } else if ("PrvtId".equals(localName) && parser.allowChild(0)) {
                    return this.setElement(localName, new PersonIdentification13_SDD_Reversal());
                }
            }
            return null;
        }

        protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
            parser.checkLastMandatory(0);
        }
    }

    private C1 choice;

    public C1 getChoice1() {
        return this.choice;
    }

    /**
     * The choice passed here is what printValue later delegates to.
     */
    public Party38Choice_SDD_Reversal(C1 choice) {
        this.choice = choice;
    }

    public Party38Choice_SDD_Reversal() {
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws org.xml.sax.SAXException {
        if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice = new C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps) {
        // Throws NullPointerException if neither the constructor nor parsing has set choice.
        choice.printValue(ps);
    }
}
