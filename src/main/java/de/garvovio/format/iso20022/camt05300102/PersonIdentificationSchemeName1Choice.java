/*
 * Chooses between a code element (Cd) and a Max35Text (Prtry) to name a person identification
 * scheme. The outer element keeps one PersonIdentificationSchemeName1Choice_C1. During parsing,
 * createChild calls matches on the incoming name and creates an empty C1, whose own createChild
 * then builds the Cd or Prtry value and records it with setElement. When building by hand, fromCd
 * or fromPrtry return a filled C1 for the constructor. Printing is delegated to the C1, and this
 * element writes no wrapper of its own.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Reads the stored value back under the name Cd through the inherited get, typed as
         * ExternalPersonIdentification1Code.
         */
        public ExternalPersonIdentification1Code getCd() {
            return get(ExternalPersonIdentification1Code.class, "Cd");
        }

        /**
         * Factory for the Cd alternative; the name string given here is the one getCd looks up, so
         * the two must stay identical.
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
         * Checks only the namespace and whether the name is Cd or Prtry; acceptance by position is
         * left to the caller's allowChild.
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
                // Both alternatives use position 0, since only one of them fills the slot.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalPersonIdentification1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // Marks position 0, the sole slot, as the last mandatory one.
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

    public PersonIdentificationSchemeName1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // A Cd or Prtry start creates the C1 in slot 0; other names return null.
        if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new PersonIdentificationSchemeName1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Requires choice1 to be set, because its content is written directly as this element's
        // body.
        choice1.printValue(ps);
    }

}
