/*
 * Represents a person identification scheme name given either as a code (Cd) or as proprietary
 * text (Prtry). The outer element owns one nested choice object. Its createChild uses the nested
 * class's matches test to spot either tag, creates an empty choice and hands it back, and the
 * choice's own createChild then stores the actual value through setElement. printValue writes
 * nothing itself and defers to the choice.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stores one alternative together with its element name through the ChoiceElement base
     * constructor.
     */
    public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalPersonIdentification1Code getCd() {
            return get(ExternalPersonIdentification1Code.class, "Cd");
        }

        /**
         * These static factories are how callers pick an alternative outside parsing. Each one
         * passes the matching tag name along with the value.
         */
        public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
            return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
            return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
        }

        public PersonIdentificationSchemeName1Choice_C1() {
        }

        /**
         * Tests the tag alone, without allowChild, so the outer class can decide whether this
         * choice applies before it creates one.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName))
                    return true;
                if ("Prtry".equals(localName))
                    return true;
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
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalPersonIdentification1Code());
                // Both alternatives use index 0, since they occupy the same slot in the choice.
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private PersonIdentificationSchemeName1Choice_C1 choice1;

    public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
        return choice1;
    }

    public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /** default constructor for parsing */
    public PersonIdentificationSchemeName1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The whole choice sits at index 0, which endElement checks as the last required child.
        if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new PersonIdentificationSchemeName1Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be set, by the constructor or by parsing, before printing; otherwise this
        // call throws NullPointerException.
        choice1.printValue(ps);
    }

}
