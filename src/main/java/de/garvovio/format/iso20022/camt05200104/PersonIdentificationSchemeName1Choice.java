/*
 * Holds a choice between a scheme-name code and a proprietary text, kept in a nested subsequence
 * class that stores whichever alternative was parsed or built. When Cd or Prtry arrives in the
 * parent namespace, the outer createChild creates an empty wrapper and keeps it as choice1. The
 * wrapper's createChild then creates the concrete element and records it by name through
 * setElement. In code, fromCd or fromPrtry wraps an element and the outer value constructor takes
 * the wrapper.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type "PersonIdentificationSchemeName1Choice"
 */
public class PersonIdentificationSchemeName1Choice extends EbicsElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    // -------------------------------------------------------------------------
    /**
     * Subsequence PersonIdentificationSchemeName1Choice_C1
     */
    public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1;

        /**
         * Value constructor for selecting appropriate choice
         */
        protected PersonIdentificationSchemeName1Choice_C1(final String elementName, final EbicsElement element) {
            // Protected; outside code uses fromCd or fromPrtry, which supply the element name that
            // getCd and getPrtry later look up.
            super(elementName, element);
        }

        /**
         * Element Cd
         */
        public ExternalPersonIdentification1Code getCd() {
            // Reads the element stored under the name Cd, whether it came from fromCd or from
            // parsing a Cd child.
            return get(ExternalPersonIdentification1Code.class, "Cd");
        }

        public static PersonIdentificationSchemeName1Choice_C1 fromCd(final ExternalPersonIdentification1Code cd) {
            return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
        }

        /**
         * Element Prtry
         */
        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(final Max35Text prtry) {
            return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
        }

        /**
         * Initialisation as Subsequence
         */
        public PersonIdentificationSchemeName1Choice_C1() {
            // Empty wrapper used during parsing; createChild fills in the alternative later.
            super();
        }

        // -------------------------------------------------------------------------
        static boolean matches(final ElementParser parser, final String uri, final String localName) {
            // Checks only namespace and name, not the parser position, so the outer createChild
            // can test for the start of the choice before a wrapper exists.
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
            // Marks the wrapper as a subsequence of the outer element rather than a tagged
            // element; the outer printValue likewise prints it without a tag.
            return true;
        }

        @Override
        protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                final String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // Both alternatives share position 0. setElement stores the new element together
                // with its tag name, and its result goes back to the parser.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalPersonIdentification1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        // -------------------------------------------------------------------------
        @Override
        protected void endElement(final ElementParser parser) throws SAXException {
            // Checked with position 0, the position both alternatives use.
            parser.checkLastMandatory(0);
        }
    }

    private PersonIdentificationSchemeName1Choice_C1 choice1;

    public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
        return choice1;
    }

    // -------------------------------------------------------------------------
    public PersonIdentificationSchemeName1Choice(final PersonIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public PersonIdentificationSchemeName1Choice() {
        super();
    }

    // -------------------------------------------------------------------------
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        // A wrapper is created only for Cd or Prtry in the parent namespace when the parser allows
        // position 0; anything else returns null.
        if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new PersonIdentificationSchemeName1Choice_C1();
        }
        return null;
    }

    // -------------------------------------------------------------------------
    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    // -------------------------------------------------------------------------
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // Writes the chosen alternative with no enclosing tag; if choice1 was never set, this
        // throws a NullPointerException.
        choice1.printValue(ps);
    }

}
