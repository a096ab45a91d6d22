/*
 * Models an XML choice whose content is one of two tags: Cd holding a DocumentType5Code, or Prtry
 * holding a Max35Text. The outer element hands parsing to the nested
 * ReferredDocumentType1Choice_C1. Its createChild first asks the static matches method whether the
 * tag belongs to the choice, then creates the C1 holder, which stores whichever tag arrives
 * through setElement under its tag name. Both levels call checkLastMandatory(0) when their element
 * ends. printValue hands straight over to choice1 rather than writing a named element for the
 * holder.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1Choice
        extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the one alternative that was chosen, keyed by its tag name. fromCd and fromPrtry build
     * a filled holder for writing, while the no-argument constructor makes an empty one for
     * parsing.
     */
    public static class ReferredDocumentType1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected ReferredDocumentType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Looks the element up under the name Cd. What comes back when Prtry was the one chosen is
         * decided by ChoiceElement.get.
         */
        public DocumentType5Code getCd() {
            return get(DocumentType5Code.class, "Cd");
        }

        static public ReferredDocumentType1Choice_C1 fromCd(DocumentType5Code cd) {
            return new ReferredDocumentType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        static public ReferredDocumentType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new ReferredDocumentType1Choice_C1("Prtry", prtry);
        }

        public ReferredDocumentType1Choice_C1() {
        }

        /**
         * Lets the outer element recognise a choice tag before any holder exists. It checks only
         * the namespace and the local name, not order or count.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    return true;
                }
                if ("Prtry".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Both alternatives ask allowChild for slot 0, because they compete for the same single
         * position.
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
         * Runs the parser's mandatory check for slot 0, the slot both alternatives fill.
         */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }
    /**
     * Stays null until parsing meets Cd or Prtry, or until the one-argument constructor sets it.
     * It must be set before printValue, which calls it without a null check.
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
