/*
 * Models an account identification that is either an IBAN or an Other block. The outer node holds
 * a single AccountIdentification4Choice_C1. While parsing, the outer createChild makes an empty C1
 * when a child named IBAN or Othr appears in the parent namespace. The C1's own createChild then
 * creates the matching element and records it with setElement under its name. Hand-built instances
 * come from fromIBAN or fromOthr passed to the one-argument constructor, and printValue simply
 * delegates to the C1.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Beschreibt AccountIdentification4Choice.
 */
public class AccountIdentification4Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the chosen alternative as a name-plus-element pair through ChoiceElement. The
     * protected constructor is the path fromIBAN and fromOthr use to fill it.
     */
    public static class AccountIdentification4Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Erzeugt eine gefüllte Choice.
         * @param elementName der Name der Element innerhalb der Choice
         * @param element das Element
         */
        protected AccountIdentification4Choice_C1 (String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Name: International Bank Account Number
         * Cardinality: 1..1
         */
        public IBAN2007Identifier getIBAN () {
            // Looks up the element stored under the name "IBAN", typed as IBAN2007Identifier. This
            // string must match the one used by fromIBAN and createChild.
            return get(IBAN2007Identifier.class, "IBAN");
        }

        /**
         * Name: International Bank Account Number
         * Cardinality: 1..1
         */
        public static AccountIdentification4Choice_C1 fromIBAN (IBAN2007Identifier iBAN) {
            // Stores the identifier under "IBAN", the same name getIBAN and createChild use, so a
            // built choice reads back like a parsed one.
            return new AccountIdentification4Choice_C1("IBAN", iBAN);
        }

        /**
         * Name: Other
         * Cardinality: 1..1
         */
        public GenericAccountIdentification1 getOthr () {
            return get(GenericAccountIdentification1.class, "Othr");
        }

        /**
         * Name: Other
         * Cardinality: 1..1
         */
        public static AccountIdentification4Choice_C1 fromOthr (GenericAccountIdentification1 othr) {
            return new AccountIdentification4Choice_C1("Othr", othr);
        }

        /**
         * Erzeugt eine leere Choice.
         */
        public AccountIdentification4Choice_C1() {}

        /**
         * Static, so the outer createChild can test a child name before any C1 exists. It accepts
         * only IBAN and Othr, and only in the parent namespace.
         */
        static boolean matches (ElementParser parser, String uri, String localName) {
            if(parser.isParentUri(uri)) {
                if("IBAN".equals(localName)) return true;
                if("Othr".equals(localName)) return true;
            }
            return false;
        }

        /**
         * Bestimmt, ob die Choice eine implizite Sequence ist.
         * @return <code>true</code> falls eine Sequence vorliegt
         */
        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Both alternatives pass index 0 to allowChild, so they compete for the one position. An
         * unknown name or a foreign namespace falls through to null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
            if(parser.isParentUri(uri)) {
                if("IBAN".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new IBAN2007Identifier());
                }

                if("Othr".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new GenericAccountIdentification1());
                }
            }
            return null;
        }

        /**
         * Hands index 0, the slot both alternatives use, to checkLastMandatory when the choice
         * closes.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }


    /**
     * Stays null after the no-argument constructor until createChild sees IBAN or Othr. printValue
     * dereferences it without a check, so printing such an empty instance throws
     * NullPointerException.
     */
    private AccountIdentification4Choice_C1 choice1;
    public AccountIdentification4Choice_C1 getChoice1 () {
        return choice1;
    }


    /**
     * Erzeugt eine gefüllte Choice.
     */
    public AccountIdentification4Choice (AccountIdentification4Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Erzeugt eine leere Choice.
     */
    public AccountIdentification4Choice() {}


    /**
     * Creates a fresh, empty C1 for a matching child and stores it in choice1, replacing any
     * earlier one. Names that matches rejects make this return null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if(AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new AccountIdentification4Choice_C1();

        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    /**
     * Adds nothing of its own, so the written content is exactly the C1's chosen IBAN or Othr
     * element.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
