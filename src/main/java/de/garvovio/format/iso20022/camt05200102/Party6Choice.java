/*
 * Models a choice between organisation identification, OrgId, and private identification, PrvtId.
 * The outer createChild uses the static matches test to spot either name and creates an empty
 * Party6Choice_C1 wrapper. The wrapper's createChild builds an OrganisationIdentification4 or a
 * PersonIdentification5 and stores it under its element name through setElement. For building by
 * hand, fromOrgId and fromPrvtId create the wrapper for the one-argument constructor. printValue
 * delegates to the wrapper, which prints the chosen child.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the single chosen alternative under its element name. getOrgId and getPrvtId each ask
     * get for their own class and name.
     */
    public static class Party6Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        protected Party6Choice_C1 (String elementName,EbicsElement element) {
            super (elementName,element);
        }

        public OrganisationIdentification4 getOrgId() { return get(OrganisationIdentification4.class,"OrgId"); }
        public static Party6Choice_C1 fromOrgId(OrganisationIdentification4 orgId) { return new Party6Choice_C1("OrgId",orgId); }

        public PersonIdentification5 getPrvtId() { return get(PersonIdentification5.class,"PrvtId"); }
        public static Party6Choice_C1 fromPrvtId(PersonIdentification5 prvtId) { return new Party6Choice_C1("PrvtId",prvtId); }

        public Party6Choice_C1 () { }
    
        /**
         * Checks only the namespace and the name, without consulting allowChild, so the outer
         * createChild still runs the position check.
         */
        static boolean matches (ElementParser parser,String uri,String localName) {
            if (parser.isParentUri(uri)) {
                if ("OrgId".equals(localName)) { return true; }
                if ("PrvtId".equals(localName)) { return true; }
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
                // Both alternatives use position 0 because they share one slot. The new child is
                // passed to setElement, and what setElement returns is returned to the parser.
                if ("OrgId".equals(localName) && parser.allowChild(0)) { return  setElement(localName, new OrganisationIdentification4()); }
                if ("PrvtId".equals(localName) && parser.allowChild(0)) { return  setElement(localName, new PersonIdentification5()); }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Position 0, the single choice slot, is given as the last mandatory one.
            parser.checkLastMandatory(0);
        }
    }

    @SuppressWarnings("hiding")
    private Party6Choice_C1 choice1;
    public Party6Choice_C1 getChoice1() { return choice1; }

    /**
     * Basic constructor with all obligatory fields.
     */
    public Party6Choice (Party6Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public Party6Choice () {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // If the element is neither OrgId nor PrvtId in the parent namespace, or allowChild
        // rejects position 0, no wrapper is made and null is returned.
        if (Party6Choice_C1.matches(parser,uri, localName) && parser.allowChild(0)) { return choice1 = new Party6Choice_C1(); } 
        return null;
    }

    @Override
    protected void endElement (ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue (EbicsPrintStream ps) { 
        // choice1 must be non-null here, set by parsing or by the one-argument constructor.
        choice1.printValue(ps);
    }
}
