/*
 * Represents an account scheme name given either as a Cd code or as a Prtry text, carried by a
 * nested ChoiceElement wrapper. Parsing first checks, through the wrapper's static matches, that
 * an incoming name in the parent's namespace is one of the two. It then creates an empty wrapper,
 * which builds and records the concrete child in its own createChild. Printing is delegated to the
 * wrapper, and messages built in code use fromCd or fromPrtry.
 */
package de.garvovio.format.iso20022.pain00100103;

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
         * Reached through the fromCd and fromPrtry factories, which fix the key string to match
         * the element type passed in.
         */
        protected AccountSchemeName1Choice_C1(String k, EbicsElement v) {
            super(k,v);
        }

        public ExternalAccountIdentification1Code getCd()   { 
            return get(ExternalAccountIdentification1Code.class, "Cd"); 
        }
        public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code v) { 
            return new AccountSchemeName1Choice_C1("Cd", v); 
        }

        public Max35Text getPrtry()   { 
            return get(Max35Text.class, "Prtry"); 
        }
        public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text v) { 
            return new AccountSchemeName1Choice_C1("Prtry", v); 
        }

        public AccountSchemeName1Choice_C1() { super(); }

        /**
         * Static, because the outer element must decide before any wrapper instance exists.
         * Unknown names, or names in another namespace, give false.
         */
        static boolean matches(ElementParser p, String uri, String name) {
            if (p.isParentUri(uri)) {
              if ("Cd".equals(name)) return true;
              if ("Prtry".equals(name)) return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() { return true; }

        @Override
        protected EbicsElement createChild(ElementParser p, String uri, String name, String qName) throws SAXException {
            if (p.isParentUri(uri)) {
                // Either alternative is admitted for slot 0. setElement records the new child
                // under the received name and returns it.
                if ("Cd".equals(name) && p.allowChild(0)) {
                    return setElement(name, new ExternalAccountIdentification1Code());
                }
                if ("Prtry".equals(name) && p.allowChild(0)) {
                    return setElement(name, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser p) throws SAXException {
            p.checkLastMandatory(0);
        }
    }

    private AccountSchemeName1Choice_C1 choice1;

    public AccountSchemeName1Choice_C1 getChoice1() { return choice1; }

    public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountSchemeName1Choice() { super(); }

    @Override
    protected EbicsElement createChild(ElementParser p, String uri, String name, String qName) throws SAXException {
        // The new wrapper is kept in choice1 and also returned as the child.
        if (AccountSchemeName1Choice_C1.matches(p, uri, name) && p.allowChild(0)) {
            return choice1 = new AccountSchemeName1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException {
        p.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
