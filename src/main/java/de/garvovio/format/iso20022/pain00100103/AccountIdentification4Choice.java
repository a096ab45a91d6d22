/*
 * Models an account identification that carries one of two alternatives, an IBAN or a generic Othr
 * identification, held by a nested ChoiceElement wrapper. When parsing, the outer createChild uses
 * the wrapper's static matches test to decide whether an incoming name belongs to the choice, and
 * then creates an empty wrapper. The wrapper's own createChild builds the concrete child and
 * records it by name. When writing, all output is delegated to the wrapper.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class AccountIdentification4Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Protected, so code outside the package and its subclasses builds instances through
         * fromIBAN and fromOthr, each of which pairs the key string with its matching element
         * type.
         */
        protected AccountIdentification4Choice_C1(String k, EbicsElement v) {
            super(k,v);
        }

        public IBAN2007Identifier getIBAN()   { 
            return get(IBAN2007Identifier.class, "IBAN"); 
        }
        public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier v) { 
            return new AccountIdentification4Choice_C1("IBAN", v); 
        }

        public GenericAccountIdentification1 getOthr()   { 
            return get(GenericAccountIdentification1.class, "Othr"); 
        }
        public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 v) { 
            return new AccountIdentification4Choice_C1("Othr", v); 
        }

        public AccountIdentification4Choice_C1() { super(); }

        /**
         * Called by the outer createChild before any wrapper instance exists. It accepts only IBAN
         * or Othr in the parent's namespace, so any other name makes the outer createChild return
         * null.
         */
        static boolean matches(ElementParser p, String uri, String name) {
            if (p.isParentUri(uri)) {
              if ("IBAN".equals(name)) return true;
              if ("Othr".equals(name)) return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() { return true; }

        @Override
        protected EbicsElement createChild(ElementParser p, String uri, String name, String qName) throws SAXException {
            if (p.isParentUri(uri)) {
                // Both alternatives are admitted for the same slot 0. setElement records the fresh
                // child under the received name and returns it as the child.
                if ("IBAN".equals(name) && p.allowChild(0)) {
                    return setElement(name, new IBAN2007Identifier());
                }
                if ("Othr".equals(name) && p.allowChild(0)) {
                    return setElement(name, new GenericAccountIdentification1());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser p) throws SAXException {
            p.checkLastMandatory(0);
        }
    }

    private AccountIdentification4Choice_C1 choice1;

    public AccountIdentification4Choice_C1 getChoice1() { return choice1; }

    public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountIdentification4Choice() { super(); }

    @Override
    protected EbicsElement createChild(ElementParser p, String uri, String name, String qName) throws SAXException {
        // The empty wrapper is stored in choice1 as well as returned, so getChoice1 and printValue
        // see the parsed alternative.
        if (AccountIdentification4Choice_C1.matches(p, uri, name) && p.allowChild(0)) {
            return choice1 = new AccountIdentification4Choice_C1();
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
