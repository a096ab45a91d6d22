/*
 * Binds an account identification that is either an IBAN or an Othr identification, held in a
 * nested choice object. The outer createChild uses the static matches test to open the choice
 * wrapper when either name appears. The wrapper's own createChild then stores the concrete branch
 * through setElement under its local name. Output goes through the wrapper's printValue, so the
 * branch element is written directly inside the outer element with no extra tag for the wrapper.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPAMandate extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Holds one of two alternatives keyed by element name. getIBAN and getOthr ask the base class
     * for the element stored under "IBAN" or "Othr", and the from factories build a wrapper that
     * already holds one branch.
     */
    public static class AccountIdentificationSEPAMandate_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        public IBAN2007Identifier getIBAN() {
            return get(IBAN2007Identifier.class, "IBAN");
        }

        public static AccountIdentificationSEPAMandate_C1 fromIBAN(IBAN2007Identifier iBAN) {
            return new AccountIdentificationSEPAMandate_C1("IBAN", iBAN);
        }

        public GenericAccountIdentificationSEPA getOthr() {
            return get(GenericAccountIdentificationSEPA.class, "Othr");
        }

        public static AccountIdentificationSEPAMandate_C1 fromOthr(GenericAccountIdentificationSEPA othr) {
            return new AccountIdentificationSEPAMandate_C1("Othr", othr);
        }

        protected AccountIdentificationSEPAMandate_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public AccountIdentificationSEPAMandate_C1() {
        }

        /**
         * Must accept exactly the names that the wrapper's createChild handles, so the outer
         * element never opens a wrapper that then rejects its child. Adding a branch means
         * changing both places.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("IBAN".equals(localName)) {
                    return true;
                }
                if ("Othr".equals(localName)) {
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
                if ("IBAN".equals(localName)) {
                    // Both branches pass index 0 because they are alternatives for the same single
                    // position.
                    if (parser.allowChild(0)) {
                        return setElement(localName, new IBAN2007Identifier());
                    }
                }
                if ("Othr".equals(localName)) {
                    if (parser.allowChild(0)) {
                        return setElement(localName, new GenericAccountIdentificationSEPA());
                    }
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private AccountIdentificationSEPAMandate_C1 choice1;

    public AccountIdentificationSEPAMandate_C1 getChoice1() {
        return choice1;
    }

    public AccountIdentificationSEPAMandate(AccountIdentificationSEPAMandate_C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountIdentificationSEPAMandate() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The choice wrapper is created without checking an element name of its own, since matches
        // decides which names it answers to.
        if (AccountIdentificationSEPAMandate_C1.matches(parser, uri, localName)) {
            if (parser.allowChild(0)) {
                return choice1 = new AccountIdentificationSEPAMandate_C1();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
