/*
 * Holds a one-way choice that admits only PrvtId, built as PersonIdentification13_SDD_Reversal_2.
 * C1.matches screens each tag for the outer createChild, which creates an empty C1 when the tag
 * fits. C1.createChild builds the identification and stores it via setElement under the tag name.
 * printValue delegates to C1, so no wrapping tag is written for it.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class Party38Choice_SDD_Reversal_2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected C1(String childName, EbicsElement element) {
            super(childName, element);
        }

        public PersonIdentification13_SDD_Reversal_2 getPrvtId() {
            return this.get(PersonIdentification13_SDD_Reversal_2.class, "PrvtId");
        }

        /**
         * Public route to a filled C1, since the named constructor is protected; the element is
         * stored under PrvtId.
         */
        public static C1 fromPrvtId(PersonIdentification13_SDD_Reversal_2 prvtId) {
            return new C1("PrvtId", prvtId);
        }

        public C1() {
        }

        /**
         * Only a PrvtId tag in the parent's namespace matches. Any other tag makes the outer
         * createChild return null.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri) && "PrvtId".equals(localName)) {
                return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws org.xml.sax.SAXException {
            // The namespace, the name and the parser's allowChild(0) must all hold; otherwise the
            // method returns null.
            if (parser.isParentUri(uri) && "PrvtId".equals(localName) && parser.allowChild(0)) {
                return this.setElement(localName, new PersonIdentification13_SDD_Reversal_2());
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

    public Party38Choice_SDD_Reversal_2(C1 choice) {
        this.choice = choice;
    }

    public Party38Choice_SDD_Reversal_2() {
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

    /**
     * Throws NullPointerException if neither the constructor nor parsing has set choice.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice.printValue(ps);
    }
}
