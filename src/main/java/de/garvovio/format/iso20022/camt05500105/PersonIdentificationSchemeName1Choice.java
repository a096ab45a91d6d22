/*
 * Parses and prints an element whose content is one of two alternatives, Cd or Prtry, held in a
 * nested choice object. During parsing, the outer createChild first asks the static matches method
 * whether the element name is one of the two, and only then creates the inner choice object. The
 * inner createChild stores the actual child through setElement under its element name. On output,
 * printValue hands over to the inner choice. Both classes call checkLastMandatory(0) in
 * endElement.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Name of the identification scheme, in a coded form as published in an external list.
 * 
 */
public class PersonIdentificationSchemeName1Choice
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;
    /**
     * Stays null until parsing creates it or the one-argument constructor sets it; it must be set
     * before printValue runs.
     */
    private PersonIdentificationSchemeName1Choice_C1 choice1;

    public static class PersonIdentificationSchemeName1Choice_C1
        extends ChoiceElement
    {

        private static final long serialVersionUID = 1L;

        protected PersonIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalPersonIdentification1Code getCd() {
            // Reads the alternative stored under the name Cd through the inherited get.
            return get(ExternalPersonIdentification1Code.class, "Cd");
        }

        /**
         * The name passed here must be the same string that matches and createChild use, so a
         * built value prints like a parsed one.
         */
        public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code element) {
            return new PersonIdentificationSchemeName1Choice_C1("Cd", element);
        }

        /**
         * Name of the identification scheme, in a free text form.
         * 
         */
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        /**
         * Name of the identification scheme, in a free text form.
         * 
         */
        public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text element) {
            return new PersonIdentificationSchemeName1Choice_C1("Prtry", element);
        }

        /**
         * Used by the outer createChild during parsing; the chosen element is filled in later by
         * setElement.
         */
        public PersonIdentificationSchemeName1Choice_C1() {
        }

        /**
         * Lets the outer class test a name before creating the choice object. Any other name, or a
         * name outside the parent namespace, returns false.
         */
        static boolean matches(ElementParser parser, String namespaceURI, String localName) {
            if (parser.isParentUri(namespaceURI)) {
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

        protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
            if (parser.isParentUri(namespaceURI)) {
                // Both alternatives claim position 0 in allowChild.
                if ("Cd".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName, new ExternalPersonIdentification1Code());
                }
                if ("Prtry".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        protected void endElement(ElementParser parser) throws SAXException {
            // Checks position 0, the single position both alternatives share.
            parser.checkLastMandatory(0);
        }

    }

    public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
        return choice1;
    }

    public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public PersonIdentificationSchemeName1Choice() {
    }

    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
        // When matches is false, choice1 is left unchanged and null is returned.
        if (PersonIdentificationSchemeName1Choice_C1 .matches(parser, namespaceURI, localName)&&parser.allowChild(0)) {
            return choice1 = new PersonIdentificationSchemeName1Choice_C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream printer) {
        // Writes the inner alternative directly, with no wrapping element of its own.
        choice1 .printValue(printer);
    }

}
