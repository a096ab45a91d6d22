/*
 * Wraps a two-way choice between a Cd child and a Prtry child. The nested C1 class, a
 * ChoiceElement, keeps whichever alternative is present under its element name. fromCd and
 * fromPrtry build it in code, and getCd and getPrtry read it back through get with the expected
 * class. During parsing, the outer createChild uses C1.matches to recognise either name and stores
 * a new empty C1 as choice1, while C1's own createChild builds the Cd or Prtry object and records
 * it with setElement. printValue adds no output of its own and delegates to choice1.
 */
package de.garvovio.format.iso20022.pain00200103;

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
            super(elementName,element);
        }

        public ExternalPersonIdentification1Code getCd(){
            return get(ExternalPersonIdentification1Code.class, "Cd");
        }

        /**
         * The name string passed here must be the same one getCd looks up, otherwise get cannot
         * find the stored object.
         */
        public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
            return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry(){
            return get(Max35Text.class, "Prtry");
        }

        public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
            return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
        }

        public PersonIdentificationSchemeName1Choice_C1() {}

        /**
         * Checks only the namespace and the two names, so the outer class can call it before
         * claiming slot 0.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if(parser.isParentUri(uri)) {
                if("Cd".equals(localName))
                    return true;
                if("Prtry".equals(localName))
                    return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
                throws SAXException {
            if(parser.isParentUri(uri)) {
                // Both alternatives are gated by the same slot 0, and setElement files the new
                // object under the local name just matched.
                if("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalPersonIdentification1Code());
                else if("Prtry".equals(localName) && parser.allowChild(0))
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

    public PersonIdentificationSchemeName1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName)
            throws SAXException {
        // Recognised names create a fresh C1, which replaces any earlier choice1.
        if(PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new PersonIdentificationSchemeName1Choice_C1();
        else
            return null;
    }

    /**
     * Runs when this element closes and passes slot 0, the only slot, which createChild fills with
     * choice1.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 must be set before printing: after the no-arg constructor with no parse it is
        // null, and this call throws NullPointerException.
        choice1.printValue(ps);

    }
}
