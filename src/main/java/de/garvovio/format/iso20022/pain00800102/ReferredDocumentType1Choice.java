/*
 * Represents a document type given either as a DocumentType5Code or as a proprietary Max35Text.
 * The outer element owns one nested ChoiceElement, which the outer createChild creates whenever a
 * Cd or Prtry tag arrives in the parent's namespace. The nested createChild then stores the
 * concrete child under its tag name through setElement. Both levels ask the parser at their end to
 * check the mandatory child at position 0. Printing passes straight through to the nested choice.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class ReferredDocumentType1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected ReferredDocumentType1Choice_C1(final String elementName, final EbicsElement element) { super(elementName, element); }

        /**
         * Each getter reads the stored element by tag name and class. fromCd and fromPrtry create
         * a choice that already holds one alternative, so a value can be built directly rather
         * than from parsed input.
         */
        public DocumentType5Code getCd() { return get(DocumentType5Code.class, "Cd"); }
        public static ReferredDocumentType1Choice_C1 fromCd(final DocumentType5Code cd) { return new ReferredDocumentType1Choice_C1("Cd", cd); }

        public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
        public static ReferredDocumentType1Choice_C1 fromPrtry(final Max35Text prtry) { return new ReferredDocumentType1Choice_C1("Prtry", prtry); }

        public ReferredDocumentType1Choice_C1() { super(); }

        /**
         * Name-only test used by the outer createChild. Positional rules are left to allowChild,
         * both there and inside the nested choice.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }

        @Override protected boolean isSubSequence() { return true; }

        @Override
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Cd and Prtry both use index 0 because they are alternatives for the same single
                // slot.
                if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new DocumentType5Code());
                if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }
        @Override protected void endElement(final ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }
    }

    private ReferredDocumentType1Choice_C1 choice1;

    public ReferredDocumentType1Choice_C1 getChoice1() { return choice1; }
    public ReferredDocumentType1Choice(final ReferredDocumentType1Choice_C1 choice1) { this.choice1 = choice1; }

    public ReferredDocumentType1Choice() { super(); }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (ReferredDocumentType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ReferredDocumentType1Choice_C1();
        return null;
    }
    @Override protected void endElement(final ElementParser parser) throws SAXException { parser.checkLastMandatory(0); }

    @Override
    protected void printValue(final EbicsPrintStream ps) { this.choice1.printValue(ps); }

}
