/*
 * Wraps an either-or between a document type code Cd and the text Prtry, kept in a nested
 * ChoiceElement subclass. During parsing, the outer createChild calls the static matches test and,
 * when the name fits, creates the holder and stores it in choice1. The holder's createChild then
 * builds the selected child and registers it under its local name with setElement. Code can also
 * assemble the holder with fromCd or fromPrtry and pass it to the one-argument constructor.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <cd> DocumentType3Code <br/>
 * <prtry> Max35Text
 * 
 */
public class CreditorReferenceType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the selected alternative with its element name; getCd and getPrtry return it by class
     * and name.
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
         * Tests only namespace and local name, with no allowChild call, so the parent can detect a
         * choice before any holder exists.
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


        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives claim slot 0 from allowChild, because Cd and Prtry occupy the
                // same position.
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
        protected void endElement(ElementParser parser) throws SAXException {
            // Passes 0, the slot both alternatives share.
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


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The holder is kept in choice1 before being returned, so getChoice1 and printValue find
        // it after parsing.
        if (CreditorReferenceType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new CreditorReferenceType1Choice_C1();
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 has to be set by the constructor or by parsing; if it is null this call throws
        // NullPointerException.
        choice1.printValue(ps);
    }

}
