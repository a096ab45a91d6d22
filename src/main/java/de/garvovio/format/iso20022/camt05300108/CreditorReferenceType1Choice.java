/*
 * Wraps a choice between a Cd value of type DocumentType3Code and a Prtry text. Parsing runs in
 * two steps. First, the outer createChild asks the static matches test whether the child name is
 * one of the alternatives and, if so, creates a CreditorReferenceType1Choice_C1 holder. Then the
 * holder's createChild files the actual child with setElement. Printing defers to that holder.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    private CreditorReferenceType1Choice_C1 choice1;

    /**
     * Keeps one alternative keyed by its element name. The public factories fromCd and fromPrtry
     * fill it in code, and the getters look it up by class and name.
     */
    public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;
        
        protected CreditorReferenceType1Choice_C1(final String elementName, final EbicsElement element) {
            super(elementName, element);
        }
        public DocumentType3Code getCd() {
            return get(DocumentType3Code.class, "Cd");
        }
        public static CreditorReferenceType1Choice_C1 fromCd(final DocumentType3Code cd) {
            return new CreditorReferenceType1Choice_C1("Cd", cd);
        }
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }
        public static CreditorReferenceType1Choice_C1 fromPrtry(final Max35Text prtry) {
            return new CreditorReferenceType1Choice_C1("Prtry", prtry);
        }
        public CreditorReferenceType1Choice_C1() {
        }
        /**
         * Only the namespace and the two names are tested here, and the position check is left to
         * the caller's allowChild.
         */
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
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
        @Override
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                final String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Cd and Prtry share slot 0, since the holder carries only one of them.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new DocumentType3Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(final ElementParser parser) throws SAXException {
            // Passes slot 0, the only slot the holder uses.
            parser.checkLastMandatory(0);;
        }
    }

    public CreditorReferenceType1Choice_C1 getChoice1() {
        return choice1;
    }

    public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public CreditorReferenceType1Choice() {
    }
    
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        // A second matching name that the parser accepts replaces choice1 with a new, empty
        // holder.
        if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new CreditorReferenceType1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // choice1 is read without a null check. An instance made with the empty constructor must
        // therefore be parsed, or built through the other constructor, before printing.
        choice1.printValue(ps);
    }
}
