/*
 * Holds an OrgId-or-PrvtId choice with the same two identification types and the same logic as
 * Party38Choice_SDD_Reversal, as a separate class. The outer createChild uses C1.matches to decide
 * whether a tag opens the choice and creates an empty C1 when it does. C1.createChild builds the
 * chosen identification and stores it under its tag name through setElement. printValue hands
 * writing to C1 without adding a tag of its own.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class Party38Choice_SDD_Reversal_3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * The protected named constructor is used through fromOrgId and fromPrvtId, which tag the
     * element with its child name.
     */
    public static class C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected C1(String childName, EbicsElement element) {
            super(childName, element);
        }

        public OrganisationIdentification29_SDD_Reversal getOrgId() {
            return this.get(OrganisationIdentification29_SDD_Reversal.class, "OrgId");
        }

        public static C1 fromOrgId(OrganisationIdentification29_SDD_Reversal orgId) {
            return new C1("OrgId", orgId);
        }

        /**
         * Asks the ChoiceElement base for the element stored under the name PrvtId, typed as
         * PersonIdentification13_SDD_Reversal.
         */
        public PersonIdentification13_SDD_Reversal getPrvtId() {
            return this.get(PersonIdentification13_SDD_Reversal.class, "PrvtId");
        }

        public static C1 fromPrvtId(PersonIdentification13_SDD_Reversal prvtId) {
            return new C1("PrvtId", prvtId);
        }

        public C1() {
        }

        /**
         * Static, so it can be called before a C1 exists. It is true only for OrgId or PrvtId in
         * the parent's namespace.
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
                // Both alternatives are checked with index 0, so either one alone fills the
                // choice's single position.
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

    public Party38Choice_SDD_Reversal_3(C1 choice) {
        this.choice = choice;
    }

    public Party38Choice_SDD_Reversal_3() {
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws org.xml.sax.SAXException {
        // The tag is screened first, so a non-matching tag never creates an empty C1.
        if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice = new C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Throws NullPointerException if neither the constructor nor parsing has set choice.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice.printValue(ps);
    }
}
