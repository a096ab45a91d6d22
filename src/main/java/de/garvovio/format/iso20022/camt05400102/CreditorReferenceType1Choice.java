/*
 * Types a creditor reference either by a document type code (Cd) or by proprietary text (Prtry),
 * held in a nested choice object. The outer createChild uses the nested static matches test to
 * create that object for either tag. Its own createChild then builds the concrete element and
 * stores it under the tag name with setElement. Hand-built values come from fromCd or fromPrtry
 * passed to the constructor, and printValue hands output to the stored choice.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stores the chosen alternative as a tag name plus element in the ChoiceElement base, so getCd
     * and getPrtry are lookups by name and type.
     */
    public static class CreditorReferenceType1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public DocumentType3Code getCd() {
            return get(DocumentType3Code.class, "Cd");
        }

        public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) {
            return new CreditorReferenceType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new CreditorReferenceType1Choice_C1("Prtry", prtry);
        }

        public CreditorReferenceType1Choice_C1() {
        }

        /**
         * Shares its two names with createChild below; adding an alternative means updating both.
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

        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass position 0, so they occupy the same slot in the parser's
                // order check.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new DocumentType3Code());
                }

                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }

            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }
    
    private CreditorReferenceType1Choice_C1 choice1;

    public CreditorReferenceType1Choice_C1 getChoice1() {
        return choice1;
    }

    public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public CreditorReferenceType1Choice() {
    }

    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The wrapper is created only when matches accepts the tag and allowChild(0) permits it;
        // anything else returns null.
        if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new CreditorReferenceType1Choice_C1();
        }

        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * choice1 has to be set, by the constructor or by parsing, before this is called.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
