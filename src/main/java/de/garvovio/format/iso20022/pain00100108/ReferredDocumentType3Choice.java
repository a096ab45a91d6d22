/*
 * Wraps a document-type choice named CdOrPrtry, which holds either a DocumentType6Code under Cd or
 * a Max35Text under Prtry. During parsing, the outer element opens a
 * ReferredDocumentType3Choice_C1 container when it sees either tag, and the container then creates
 * the typed value and stores it with its tag name through setElement. Printing goes straight
 * through to the container, and fromCd/fromPrtry build an already filled container for code that
 * creates documents.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Class for a choice of the element 'CdOrPrtry' introduced by type
 * 'ReferredDocumentType3Choice'.
 */
public class ReferredDocumentType3Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Choice element container
     */
    public static class ReferredDocumentType3Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        protected ReferredDocumentType3Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }
        /**
         * Uses the name Cd as the lookup key in the superclass's get, typed as DocumentType6Code.
         */
        public DocumentType6Code getCd() { return get(DocumentType6Code.class, "Cd"); }
        public static ReferredDocumentType3Choice_C1 fromCd(DocumentType6Code cd) { return new ReferredDocumentType3Choice_C1("Cd", cd); }
        public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }
        /**
         * Stores the text under the name Prtry, so getPrtry reads it back and getCd looks under a
         * different key.
         */
        public static ReferredDocumentType3Choice_C1 fromPrtry(Max35Text prtry) { return new ReferredDocumentType3Choice_C1("Prtry", prtry); }
        public ReferredDocumentType3Choice_C1() { super(); }
        /**
         * Used before a container exists, so it checks only namespace and tag. Tags in another
         * namespace never match.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) { return true;}
                if ("Prtry".equals(localName)) { return true; }
            }
            return false;
        }
        protected boolean isSubSequence() { return true; } // parts of extra sequence
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both tags ask allowChild for position 0, because Cd and Prtry compete for one
                // slot.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new DocumentType6Code());
                } else
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                } else
                return null;
            }
            return null;
        }
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * choice
     */
    private ReferredDocumentType3Choice_C1 choice1;
    /**
     * Stays null until a matching child is parsed or the one-argument constructor supplies a
     * container.
     */
    public ReferredDocumentType3Choice_C1 getChoice1() { return choice1; }
    /**
     * Only the first of the choice elements must be set; the other following
     * elements of the choice are NULL.
     */
    public ReferredDocumentType3Choice(ReferredDocumentType3Choice_C1 choice1) { this.choice1 = choice1; }

    public ReferredDocumentType3Choice() { super(); }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // A tag that fails matches, or is refused by allowChild(0), falls through to null.
        if (ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ReferredDocumentType3Choice_C1();
        } else
        // This element was not handled by this method
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        // Called at the closing tag so that a missing mandatory container at position 0 is caught.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Prints only what the container holds; choice1 must not be null at this point.
        choice1.printValue(ps);
    }

}
