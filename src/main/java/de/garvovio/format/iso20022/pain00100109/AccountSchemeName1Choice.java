package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Auswahl 1:
 * AccountSchemeName1Choice requires exactly one of the following elements:
 * <ul>
 * <li>Cd (mandatory)</li>
 * <li>Prtry (mandatory)</li>
 * </ul>
 */
public class AccountSchemeName1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;



    /**
     * <p>
     * Auswahl 1:
     * AccountSchemeName1Choice_C1 requires exactly one of the following elements:
     * <ul>
     * <li>Cd (mandatory)</li>
     * <li>Prtry (mandatory)</li>
     * </ul>
     */
    public static class AccountSchemeName1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Factory for choice from elementName and element object.
         *
         * @param elementName
         * @param element
         */
        protected AccountSchemeName1Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }

        /**
         * Get element Cd.
         *
         * @return Cd
         */
        public ExternalAccountIdentification1Code getCd() { return get(ExternalAccountIdentification1Code.class, "Cd"); }

        /**
         * Factory for choice from Cd.
         *
         * @param cd
         * @return
         */
        public static AccountSchemeName1Choice_C1 fromCd(ExternalAccountIdentification1Code cd) {
            return new AccountSchemeName1Choice_C1("Cd", cd);
        }

        /**
         * Get element Prtry.
         *
         * @return Prtry
         */
        public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }

        /**
         * Factory for choice from Prtry.
         *
         * @param prtry
         * @return
         */
        public static AccountSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
            return new AccountSchemeName1Choice_C1("Prtry", prtry);
        }


        /**
         * Default constructor.
         */
        public AccountSchemeName1Choice_C1() { }



        /**
         * Accepts Cd or Prtry only in the parent's namespace; any other name returns false, so the
         * outer element does not open a choice wrapper.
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

        /**
         * The choice has no tag of its own: Cd or Prtry appears directly inside
         * AccountSchemeName1Choice.
         */
        protected boolean isSubSequence() {
            return true;
        }

        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    // Cd and Prtry compete for the same slot 0, which enforces exactly one
                    // alternative.
                    if (parser.allowChild(0)) {
                        return setElement(localName, new ExternalAccountIdentification1Code());
                    }
                }
                if ("Prtry".equals(localName)) {
                    if (parser.allowChild(0)) {
                        return setElement(localName, new Max35Text());
                    }
                }
            }
            return null;
        }

        /**
         * Rejects the element if neither Cd nor Prtry was read into slot 0.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }


    private AccountSchemeName1Choice_C1 choice1;


    /**
     * Get choice1.
     *
     * @return {@link AccountSchemeName1Choice_C1}
     */
    public AccountSchemeName1Choice_C1 getChoice1() {
        return choice1;
    }


    /**
     * Constructor taking mandatory attributes and elements.
     */
    public AccountSchemeName1Choice(AccountSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    /**
     * Default constructor.
     */
    public AccountSchemeName1Choice() { }


    /**
     * The wrapper is created lazily when the first Cd or Prtry child is seen, and is remembered in
     * choice1 for printing.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (AccountSchemeName1Choice_C1.matches(parser, uri, localName)) {
            if (parser.allowChild(0)) {
                return (choice1 = new AccountSchemeName1Choice_C1());
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Delegates to the chosen child; this throws if choice1 was never set through the constructor
     * or by parsing.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
