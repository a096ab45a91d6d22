/*
 * Represents a scheme name that may only be proprietary text (Prtry). The outer createChild
 * recognises Prtry through the nested class's matches, creates an empty choice and returns it. The
 * choice's createChild then stores the Max35Text through setElement. endElement at both levels
 * checks index 0, and printValue delegates entirely to the choice.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice_GBIC extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public static class PersonIdentificationSchemeName1Choice_GBIC_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected PersonIdentificationSchemeName1Choice_GBIC_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        /**
         * This is the only factory, since Prtry is the single alternative this choice admits.
         */
        public static PersonIdentificationSchemeName1Choice_GBIC_C1 fromPrtry(Max35Text prtry) {
            return new PersonIdentificationSchemeName1Choice_GBIC_C1("Prtry", prtry);
        }

        public PersonIdentificationSchemeName1Choice_GBIC_C1() {
        }

        /**
         * A Cd tag does not match here, so the outer createChild returns null for it.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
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
                // Passes the tag name with the new value; getPrtry hands the same name to get.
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

    private PersonIdentificationSchemeName1Choice_GBIC_C1 choice1;

    public PersonIdentificationSchemeName1Choice_GBIC_C1 getChoice1() {
        return choice1;
    }

    public PersonIdentificationSchemeName1Choice_GBIC(PersonIdentificationSchemeName1Choice_GBIC_C1 choice1) {
        this.choice1 = choice1;
    }

    /** default constructor for parsing */
    public PersonIdentificationSchemeName1Choice_GBIC() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Index 0 here is the whole choice, and endElement's check of index 0 covers it.
        if (PersonIdentificationSchemeName1Choice_GBIC_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new PersonIdentificationSchemeName1Choice_GBIC_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 has to be set before printing, or this call throws NullPointerException.
        choice1.printValue(ps);
    }

}
