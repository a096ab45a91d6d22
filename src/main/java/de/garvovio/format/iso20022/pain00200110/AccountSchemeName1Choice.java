/*
 * Models an account scheme name that is either a code or a proprietary text. The outer node keeps
 * a single AccountSchemeName1Choice_C1. During parsing, the outer createChild makes an empty C1
 * once a Cd or Prtry child appears in the parent namespace. The C1's createChild then builds an
 * ExternalAccountIdentification1Code or a Max35Text and records it with setElement. Built
 * instances come from fromCd or fromPrtry wrapped by the one-argument constructor, and printValue
 * delegates entirely to the C1.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Beschreibt AccountSchemeName1Choice.
 */
public class AccountSchemeName1Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Stores whichever alternative is present as a name-plus-element pair through ChoiceElement.
     * fromCd and fromPrtry fill it through the protected constructor.
     */
    public static class AccountSchemeName1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Erzeugt eine gefüllte Choice.
         * @param elementName der Name der Element innerhalb der Choice
         * @param element das Element
         */
        protected AccountSchemeName1Choice_C1 (String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Name: Code
         * Cardinality: 1..1
         */
        public ExternalAccountIdentification1Code getCd () {
            // Fetches the element stored under "Cd" as ExternalAccountIdentification1Code. The
            // string has to agree with the name fromCd and createChild store.
            return get(ExternalAccountIdentification1Code.class, "Cd");
        }

        /**
         * Name: Code
         * Cardinality: 1..1
         */
        public static AccountSchemeName1Choice_C1 fromCd (ExternalAccountIdentification1Code cd) {
            return new AccountSchemeName1Choice_C1("Cd", cd);
        }

        /**
         * Name: Proprietary
         * Cardinality: 1..1
         */
        public Max35Text getPrtry () {
            // Fetches the element stored under "Prtry" as Max35Text. The string has to match the
            // name fromPrtry and createChild use.
            return get(Max35Text.class, "Prtry");
        }

        /**
         * Name: Proprietary
         * Cardinality: 1..1
         */
        public static AccountSchemeName1Choice_C1 fromPrtry (Max35Text prtry) {
            return new AccountSchemeName1Choice_C1("Prtry", prtry);
        }

        /**
         * Erzeugt eine leere Choice.
         */
        public AccountSchemeName1Choice_C1() {}

        /**
         * Static, so the outer createChild can call it before a C1 exists. It returns true only
         * for Cd or Prtry in the parent's namespace.
         */
        static boolean matches (ElementParser parser, String uri, String localName) {
            if(parser.isParentUri(uri)) {
                if("Cd".equals(localName)) return true;
                if("Prtry".equals(localName)) return true;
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
         * Both names use index 0 with allowChild, so they share one position. A child with any
         * other name, or from another namespace, yields null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
            if(parser.isParentUri(uri)) {
                if("Cd".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new ExternalAccountIdentification1Code());
                }

                if("Prtry".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        /**
         * Passes the shared slot 0 to checkLastMandatory when the choice ends.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }


    /**
     * Null until a matching child is parsed or the filled constructor is used. printValue calls
     * into it directly, so printing an empty instance throws NullPointerException.
     */
    private AccountSchemeName1Choice_C1 choice1;
    public AccountSchemeName1Choice_C1 getChoice1 () {
        return choice1;
    }


    /**
     * Erzeugt eine gefüllte Choice.
     */
    public AccountSchemeName1Choice (AccountSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    /**
     * Erzeugt eine leere Choice.
     */
    public AccountSchemeName1Choice() {}


    /**
     * A new empty C1 is created for a matching child and replaces any earlier choice1. Anything
     * else returns null.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if(AccountSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new AccountSchemeName1Choice_C1();

        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }


    /**
     * Output is exactly what the C1 holds, either the Cd or the Prtry element.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
