/*
 * Wraps a two-way choice between a Cd child and a Prtry child, in the same layout as the other
 * choice class here. The nested C1 class, a ChoiceElement, stores one alternative keyed by its
 * element name. The static factories build it from a DocumentType5Code or a Max35Text, and the
 * typed getters fetch it again through get. During parsing, the outer createChild checks
 * C1.matches and then allowChild(0) before it stores a new empty C1 in choice1. The C1 then
 * creates the concrete child and records it with setElement. Printing is delegated entirely to
 * choice1.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class ReferredDocumentType1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected ReferredDocumentType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName,element);
        }

        public DocumentType5Code getCd(){
            return get(DocumentType5Code.class,"Cd");
        }

        /**
         * Uses the protected constructor with the literal name Cd, which is the same key getCd
         * passes to get.
         */
        public static ReferredDocumentType1Choice_C1 fromCd(DocumentType5Code cd) {
            return new ReferredDocumentType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry(){
            return get(Max35Text.class, "Prtry");
        }

        public static ReferredDocumentType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new ReferredDocumentType1Choice_C1("Prtry", prtry);
        }

        public ReferredDocumentType1Choice_C1() {}

        /**
         * Checks only the namespace and the two names and claims no slot, so the outer createChild
         * can call it before allowChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if(parser.isParentUri(uri)) {
                if("Cd".equals(localName))
                    return true;
                if("Prtry".equals(localName))
                    return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if(parser.isParentUri(uri)) {
                // Both alternatives share slot 0, and setElement keeps the new object under the
                // matched local name.
                if("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new DocumentType5Code());
                else if("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private ReferredDocumentType1Choice_C1 choice1;

    public ReferredDocumentType1Choice_C1 getChoice1() {
        return choice1;
    }

    public ReferredDocumentType1Choice(ReferredDocumentType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ReferredDocumentType1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        if(ReferredDocumentType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new ReferredDocumentType1Choice_C1();
        else
            return null;
    }

    /**
     * Passes slot 0, the single slot holding choice1, to the parser's checkLastMandatory when the
     * element closes.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Requires choice1 to be non-null: a wrapper made with the no-arg constructor and never
        // parsed throws NullPointerException here.
        choice1.printValue(ps);

    }
}
