/*
 * Represents content that is either an OrgId or a PrvtId, both themselves choice types, kept in a
 * nested ChoiceElement holder. The outer createChild uses the static matches test to spot either
 * name and then creates the holder. The holder's createChild records the alternative with
 * setElement under its name. Code can also build a value with fromOrgId or fromPrvtId and pass it
 * to the constructor. Printing delegates to the holder.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPAChoice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the chosen alternative under its element name. getOrgId and getPrvtId pass the
     * expected name to get, and the from factories fix that name at construction.
     */
    public static class PartySEPAChoice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public OrganisationIdentificationSEPAChoice getOrgId() {
            return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
        }

        public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice orgId) {
            return new PartySEPAChoice_C1("OrgId", orgId);
        }

        public PersonIdentificationSEPA1Choice getPrvtId() {
            return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
        }

        public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice prvtId) {
            return new PartySEPAChoice_C1("PrvtId", prvtId);
        }

        public PartySEPAChoice_C1() {
        }

        /**
         * Lists the same two names that createChild accepts, so the outer element only builds a
         * holder for a child the holder will recognize.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri))
                if ("OrgId".equals(localName))
                    return true;
                else if ("PrvtId".equals(localName))
                    return true;
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException {
            // OrgId and PrvtId both pass index 0 because either one fills the same single slot. A
            // URI failing isParentUri returns null.
            if (parser.isParentUri(uri))
                if ("OrgId".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new OrganisationIdentificationSEPAChoice());
                else if ("PrvtId".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new PersonIdentificationSEPA1Choice());
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Once the holder closes, index 0 is checked as mandatory, whichever alternative
            // filled it.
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
        // Only a matching name creates the holder; any other child gets null.
        if (PartySEPAChoice_C1.matches(parser, uri, localName))
            if (parser.allowChild(0))
                return choice1 = new PartySEPAChoice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be set before printing, either by the constructor or by parsing. A
        // default-constructed instance left unparsed throws NullPointerException here.
        choice1.printValue(ps);
    }
}
