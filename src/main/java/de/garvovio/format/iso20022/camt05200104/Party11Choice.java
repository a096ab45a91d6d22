/*
 * Holds one choice between an organisation identification and a person identification, kept in a
 * nested subsequence class that stores whichever alternative was parsed or built. When OrgId or
 * PrvtId arrives in the parent namespace, the outer createChild creates an empty Party11Choice_C1
 * and keeps it as choice1. The nested createChild creates the concrete element and records it
 * under its name through setElement. In code, fromOrgId or fromPrvtId wraps an element, and the
 * outer value constructor takes that wrapper.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type "Party11Choice"
 */
public class Party11Choice extends EbicsElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    // -------------------------------------------------------------------------
    /**
     * Subsequence Party11Choice_C1
     */
    public static class Party11Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1;

        /**
         * Value constructor for selecting appropriate choice
         */
        protected Party11Choice_C1(final String elementName, final EbicsElement element) {
            // Protected; outside code uses fromOrgId or fromPrvtId, which pass the matching
            // element name along with the element.
            super(elementName, element);
        }

        /**
         * Element OrgId
         */
        public OrganisationIdentification8 getOrgId() {
            // Reads the element stored under the name OrgId, whether it came from fromOrgId or
            // from parsing an OrgId child.
            return get(OrganisationIdentification8.class, "OrgId");
        }

        public static Party11Choice_C1 fromOrgId(final OrganisationIdentification8 orgId) {
            return new Party11Choice_C1("OrgId", orgId);
        }

        /**
         * Element PrvtId
         */
        public PersonIdentification5 getPrvtId() {
            return get(PersonIdentification5.class, "PrvtId");
        }

        public static Party11Choice_C1 fromPrvtId(final PersonIdentification5 prvtId) {
            return new Party11Choice_C1("PrvtId", prvtId);
        }

        /**
         * Initialisation as Subsequence
         */
        public Party11Choice_C1() {
            super();
        }

        // -------------------------------------------------------------------------
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
            // Tests only namespace and name, not the parser position, so the outer createChild can
            // check for the start of the choice before any wrapper exists.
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
            // Marks the wrapper as a subsequence of the outer element rather than a tagged
            // element; the outer printValue likewise prints it without a tag.
            return true;
        }

        @Override
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                final String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives share position 0. setElement stores the new element with its
                // tag name so that getOrgId and getPrvtId can find it, and its result goes back to
                // the parser.
                if ("OrgId".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new OrganisationIdentification8());
                }
                if ("PrvtId".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new PersonIdentification5());
                }
            }
            return null;
        }

        // -------------------------------------------------------------------------
        @Override
        protected void endElement(final ElementParser parser) throws SAXException {
            // Checked with position 0, the position both alternatives use.
            parser.checkLastMandatory(0);
        }
    }

    private Party11Choice_C1 choice1;

    public Party11Choice_C1 getChoice1() {
        return choice1;
    }

    // -------------------------------------------------------------------------
    public Party11Choice(final Party11Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public Party11Choice() {
        super();
    }

    // -------------------------------------------------------------------------
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        // A wrapper is created only when matches recognises OrgId or PrvtId and the parser allows
        // position 0; anything else returns null.
        if (Party11Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new Party11Choice_C1();
        }
        return null;
    }

    // -------------------------------------------------------------------------
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    // -------------------------------------------------------------------------
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // Prints the chosen alternative with no enclosing tag; if choice1 was never set, this
        // throws a NullPointerException.
        choice1.printValue(ps);
    }

}
