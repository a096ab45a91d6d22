/*
 * Holds a choice between a coded Cd scheme name and a free-text Prtry one, kept as one inner
 * choice object. During parsing, the outer createChild uses matches to recognise Cd or Prtry in
 * the parent namespace, stores a new empty inner choice in choice1 and returns it. The inner
 * createChild then stores the concrete element through setElement under its local name. Built by
 * hand, an instance comes from fromCd or fromPrtry passed to the one-argument constructor.
 * printValue hands everything to choice1, which therefore must not be null.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class AccountSchemeName1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Protected; fromCd and fromPrtry are the public ways to create a filled choice with the
         * right element name.
         */
        protected AccountSchemeName1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        // ExternalAccountIdentification1Code; 0, 1
        public ExternalAccountIdentification1Code getCd() {
            return get(ExternalAccountIdentification1Code.class, "Cd");
        }

        // ExternalAccountIdentification1Code; 0, 1
        public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code cd) {
            return new AccountSchemeName1Choice_C1("Cd", cd);
        }

        // Max35Text; 0, 1
        public Max35Text getPrtry() {
            // Reads the element stored under Prtry as Max35Text, so it fits a choice made with
            // fromPrtry or parsed from a Prtry child.
            return get(Max35Text.class, "Prtry");
        }

        // Max35Text; 0, 1
        public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
            return new AccountSchemeName1Choice_C1("Prtry", prtry);
        }

        public AccountSchemeName1Choice_C1() {
            super();
        }

        /**
         * Checks name and namespace only; position is checked by allowChild in the outer
         * createChild.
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
                // Cd and Prtry both use position 0, since only one of them fills the choice's
                // single slot.
                if ("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalAccountIdentification1Code());
                }
                else if ("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            // Unknown names or namespaces fall through to null.
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    // AccountSchemeName1Choice_C1; 1, 1
    private AccountSchemeName1Choice_C1 choice1;

    // AccountSchemeName1Choice_C1; 1, 1
    public AccountSchemeName1Choice_C1 getChoice1() {
        return choice1;
    }

    // AccountSchemeName1Choice_C1; 1, 1
    public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountSchemeName1Choice() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The inner choice is created empty; it is filled by its own createChild, not here.
        if (AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return (choice1 = new AccountSchemeName1Choice_C1());
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Throws a NullPointerException if choice1 is still null, as after the no-argument
        // constructor with no parsing.
        choice1.printValue(ps);
    }

}
