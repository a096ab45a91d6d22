/*
 * Models an either-or between an organisation identification (OrgId) and a private person
 * identification (PrvtId). The outer element holds one Party6Choice_C1. While parsing, createChild
 * asks matches whether the incoming name is OrgId or PrvtId and, if so, creates an empty C1. The
 * C1's own createChild then builds the chosen child and records it under its name through
 * setElement. For building by hand, fromOrgId or fromPrvtId return a filled C1 to pass to the
 * constructor. printValue hands output straight to the C1, so the choice writes no wrapper element
 * of its own.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public static class Party6Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected Party6Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Reads the stored child back under the name OrgId through the inherited get, typed as
         * OrganisationIdentification4.
         */
        public OrganisationIdentification4 getOrgId() {
            return get(OrganisationIdentification4.class, "OrgId");
        }

        public static Party6Choice_C1 fromOrgId(OrganisationIdentification4 orgId) {
            return new Party6Choice_C1("OrgId", orgId);
        }

        public PersonIdentification5 getPrvtId() {
            return get(PersonIdentification5.class, "PrvtId");
        }

        public static Party6Choice_C1 fromPrvtId(PersonIdentification5 prvtId) {
            return new Party6Choice_C1("PrvtId", prvtId);
        }

        public Party6Choice_C1() {
        }

        /**
         * Tests only the namespace and local name, without consulting allowChild, so the outer
         * element can decide on the choice before any C1 exists.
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

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass position 0 because they share one slot; setElement
                // records which name was taken.
                if ("OrgId".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new OrganisationIdentification4());
                }
                if ("PrvtId".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new PersonIdentification5());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private Party6Choice_C1 choice1;

    public Party6Choice_C1 getChoice1() {
        return choice1;
    }

    public Party6Choice(Party6Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public Party6Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // An OrgId or PrvtId start creates the C1 in slot 0; every other name returns null.
        if (Party6Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new Party6Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 is dereferenced without a check, so it must be set before printing.
        choice1.printValue(ps);
    }

}
