/*
 * Wraps an either/or element whose single child is named Cd (a DocumentType5Code) or Prtry (a
 * Max35Text). The outer class holds one ReferredDocumentType1Choice_C1, and the nested class
 * stores whichever alternative was chosen under its element name through ChoiceElement. Parsing
 * goes through the outer createChild, which asks the nested static matches method whether the name
 * belongs to the choice and then builds a C1 that creates the real child. Printing delegates
 * straight to the nested element, so no extra wrapper tag is written for the choice itself.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Keeps exactly one of the two alternatives, keyed by its element name. getCd and getPrtry
     * read back through ChoiceElement.get using the same name strings that the from methods and
     * createChild store.
     */
    public static class ReferredDocumentType1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        public DocumentType5Code getCd() {
            return get(DocumentType5Code.class, "Cd");
        }

        /**
         * Builds a choice already holding the Cd alternative, e.g. fromCd(code) stores code under
         * "Cd", so getCd returns it.
         */
        public static ReferredDocumentType1Choice_C1 fromCd(DocumentType5Code cd) {
            return new ReferredDocumentType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ReferredDocumentType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new ReferredDocumentType1Choice_C1("Prtry", prtry);
        }

        protected ReferredDocumentType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ReferredDocumentType1Choice_C1() {
        }

        /**
         * Returning true marks this choice as part of the surrounding sequence rather than a
         * separately tagged element, which fits the outer printValue calling this object's
         * printValue directly.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Checks only namespace and local name and does not consult the parser's position state.
         * This lets the outer class decide membership before calling allowChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    return true;
                } else if ("Prtry".equals(localName)) {
                    return true;
                }
            }
            return false;
        }


        /**
         * Both alternatives use position 0 because they are mutually exclusive and fill the same
         * slot. setElement records the name and the new child, replacing any earlier choice.
         */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new DocumentType5Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        /**
         * Verifies that the mandatory slot at position 0 was filled before the element closes.
         */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    /**
     * Set either through the constructor or by parsing. It must be non-null before printValue
     * runs, because printValue calls it directly and would throw a NullPointerException otherwise.
     */
    private ReferredDocumentType1Choice_C1 choice1;

    public ReferredDocumentType1Choice_C1 getChoice1() {
        return choice1;
    }


    public ReferredDocumentType1Choice(ReferredDocumentType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ReferredDocumentType1Choice() {
    }

    /**
     * A Cd or Prtry name in the parent's namespace creates the nested choice, which receives the
     * actual child next. Any other name returns null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (ReferredDocumentType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ReferredDocumentType1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
