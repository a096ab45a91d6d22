/*
 * Models a document type as either a code or a proprietary text, kept in one nested choice holder.
 * When a Cd or Prtry element from the parent namespace arrives, the outer createChild stores a
 * new, empty holder in choice1. The holder, marked as a sub-sequence, then builds the
 * DocumentType6Code or Max35Text through setElement. printValue writes only through the holder, so
 * the output has just the chosen branch.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ReferredDocumentTypeChoice.
 */
public class ReferredDocumentType3Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;
    
    /**
     * Keeps one branch keyed by its element name, and getCd and getPrtry look it up by that name
     * and the expected class.
     */
    public static class ReferredDocumentType3Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;
    
        protected  ReferredDocumentType3Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }
        
        /**
         * Type of referred document expressed as a code.
         */
        public DocumentType6Code getCd() {
            return get(DocumentType6Code.class, "Cd");
        }
    
        /**
         * Creates a choice using the Cd element.
         * @param Cd Type of referred document expressed as a code.
         */
        public static ReferredDocumentType3Choice_C1 fromCd(DocumentType6Code Cd) {
            // "Cd" must match the name getCd uses, or a value set here cannot be read back.
            return new ReferredDocumentType3Choice_C1("Cd", Cd);
        }
    
        /**
         * Proprietary type of referred document.
         */
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }
    
        /**
         * Creates a choice using the Prtry element.
         * @param Prtry Proprietary type of referred document.
         */
        public static ReferredDocumentType3Choice_C1 fromPrtry(Max35Text Prtry) {
            // "Prtry" likewise must match the name getPrtry passes to get.
            return new ReferredDocumentType3Choice_C1("Prtry", Prtry);
        }
        
        public ReferredDocumentType3Choice_C1() {
        }
        
        /**
         * Tests only the namespace and the name. Whether the child is accepted is decided by the
         * allowChild(0) call in the outer createChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }
    
        @Override
        protected boolean isSubSequence() {
            return true;
        }
        
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri,
                String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both names use position 0, so the holder fills one slot whichever branch
                // arrives.
                if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new DocumentType6Code());
                if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Checks that same position 0 when the holder closes.
            parser.checkLastMandatory(0);   
        }
    }

    /**
     * Null until the one-argument constructor sets it or parsing assigns it in createChild.
     */
    private ReferredDocumentType3Choice_C1 choice1;
    public ReferredDocumentType3Choice_C1 getChoice1() {
        return choice1;
    }

    public ReferredDocumentType3Choice(ReferredDocumentType3Choice_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public ReferredDocumentType3Choice() {
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // Returns the empty holder, not a branch element. The branch itself is created later by
        // the holder's own createChild.
        if (ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new ReferredDocumentType3Choice_C1();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Requires choice1 to be set: on a default-constructed instance with nothing parsed, this
        // throws NullPointerException.
        choice1.printValue(ps);
    }

}
