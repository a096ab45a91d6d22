/*
 * Models a choice between a code under "Cd" and a free-text value under "Prtry", wrapped in an
 * outer element that holds one nested choice object in choice1. While parsing, the outer
 * createChild uses the static matches test to decide whether an incoming element belongs to the
 * choice, then creates an empty wrapper and stores it. The wrapper's own createChild then builds
 * the chosen child through setElement. When building in code, a caller makes the wrapper with
 * fromCd or fromPrtry and passes it to the one-argument constructor, and printing hands off to
 * that wrapper.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSchemeName1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Holds whichever alternative was chosen, keyed by its element name; the name given at
     * construction is the key that getCd and getPrtry later pass to get, so the strings "Cd" and
     * "Prtry" must stay identical in the factories, getters and createChild.
     */
    public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected PersonIdentificationSchemeName1Choice_C1(String elementName,
                de.garvovio.ebics.schema.EbicsElement element) {
            super(elementName, element);
        }

        public ExternalPersonIdentification1Code getCd() {
            return get(ExternalPersonIdentification1Code.class, "Cd");
        }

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
         * Tests the same namespace and the same two names as createChild below, but without asking
         * the parser's permission, so the outer element can decide to create the wrapper before
         * any child exists; a name added to one method must be added to the other.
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

        /**
         * Both names pass the same index to allowChild because they compete for one slot; a name
         * outside the parent namespace, or one not listed here, yields null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri,
                String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,new ExternalPersonIdentification1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName,new Max35Text());
                }
            }
            return null;
        }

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

    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName)
                && parser.allowChild(0)) {
            return this.choice1 = new PersonIdentificationSchemeName1Choice_C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
	protected void printValue(EbicsPrintStream ps) {
    	// Requires choice1 to be set, by the constructor or by parsing, because the call goes
    	// straight to it.
    	choice1.printValue(ps);
	}
}
