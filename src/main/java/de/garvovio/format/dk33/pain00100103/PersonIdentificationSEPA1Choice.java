/*
 * Wraps a choice between a DateAndPlaceOfBirth under DtAndPlcOfBirth and a
 * GenericPersonIdentification1 under Othr. Parsing is split into two steps. First, the outer
 * createChild uses PersonIdentificationSEPA1Choice_C1.matches to accept either name and returns a
 * new empty C1. Then C1's own createChild builds the chosen element and stores it with setElement
 * under its local name. A value built by hand comes from fromDtAndPlcOfBirth or fromOthr and is
 * passed to the constructor. Printing is handed to that held choice.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the chosen alternative as an element name plus element. Each getter asks get for its
     * own class and name.
     */
    public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected PersonIdentificationSEPA1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
            return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
        }

        public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth value) {
            return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", value);
        }

        public GenericPersonIdentification1 getOthr() {
            return get(GenericPersonIdentification1.class, "Othr");
        }

        public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 value) {
            return new PersonIdentificationSEPA1Choice_C1("Othr", value);
        }

        public PersonIdentificationSEPA1Choice_C1() {
        }

        /**
         * Tests only the namespace and name, so position checking is left to the allowChild call
         * in the outer createChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("DtAndPlcOfBirth".equals(localName)) return true;
                if ("Othr".equals(localName)) return true;
            }
            return false;
        }

        /**
         * Returns true, which marks this choice as a sub-sequence for the ChoiceElement base
         * class.
         */
        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives pass index 0 because they share one position. Whichever one
                // appears is recorded with setElement.
                if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) return setElement(localName, new DateAndPlaceOfBirth());
                else if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericPersonIdentification1());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            // 0 is the position that DtAndPlcOfBirth and Othr share.
            parser.checkLastMandatory(0);
        }
    }

    private PersonIdentificationSEPA1Choice_C1 choice1;

    public PersonIdentificationSEPA1Choice_C1 getChoice1() {
        return choice1;
    }

    public PersonIdentificationSEPA1Choice(PersonIdentificationSEPA1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public PersonIdentificationSEPA1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Each allowed match replaces choice1 with a new empty C1. getChoice1 returns null until
        // parsing or the constructor sets it.
        if (PersonIdentificationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new PersonIdentificationSEPA1Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // No wrapper element is written here. The output is exactly what choice1.printValue
        // writes.
        choice1.printValue(ps);
    }

}
