/*
 * Models an account scheme name given either as a code (Cd) or as proprietary text (Prtry), held
 * in the nested choice C1. Parsing happens in two steps. The outer createChild opens an empty C1
 * when matches accepts the tag, and C1's createChild stores the concrete element under its name
 * with setElement. Printing delegates to C1. To build one by hand, call fromCd or fromPrtry and
 * pass the C1 to the constructor.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;


    /**
     * Holds a single alternative keyed by its element name. Each getter asks the ChoiceElement for
     * the element under its own type and name.
     */
    public static class C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalAccountIdentification1Code getCd() {
            return get(ExternalAccountIdentification1Code.class, "Cd");
        }

        /**
         * Binds the code to the name Cd, which getCd uses for its lookup.
         */
        public static C1 fromCd(ExternalAccountIdentification1Code cd) {
            return new C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static C1 fromPrtry(Max35Text prtry) {
            return new C1("Prtry", prtry);
        }

        public C1() {
        }

        /*package*/ static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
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
                // Cd and Prtry share allowChild index 0, and whichever matches is kept through
                // setElement.
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalAccountIdentification1Code());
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

    private C1 choice1;

    public C1 getChoice1() {
        return choice1;
    }

    public AccountSchemeName1Choice(C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountSchemeName1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The start tag passes through C1.matches here and later through C1.createChild, so the
        // two name lists must agree.
        if (C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
    	parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 is dereferenced directly and must be set before printing. Calling printValue
        // instead of printElement means no element name is written for C1 here.
        choice1.printValue(ps);
    }
 
}
