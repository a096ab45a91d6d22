/*
 * Models an account identification that holds one of two children, an IBAN or an Othr element,
 * wrapped in a nested choice object. While parsing, the outer createChild first asks the nested
 * class's matches whether the incoming namespace and name belong to the choice. If so, it opens an
 * empty choice, whose own createChild then builds the concrete child and records its name through
 * setElement. When printing, the outer element hands straight over to the choice's printValue.
 * Code can also build the value directly with fromIBAN or fromOthr and pass it to the constructor.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Auswahl 1:
 * AccountIdentification4Choice requires exactly one of the following elements:
 * <ul>
 * <li>IBAN (mandatory)</li>
 * <li>Othr (mandatory)</li>
 * </ul>
 */
public class AccountIdentification4Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;



    /**
     * <p>
     * Auswahl 1:
     * AccountIdentification4Choice_C1 requires exactly one of the following elements:
     * <ul>
     * <li>IBAN (mandatory)</li>
     * <li>Othr (mandatory)</li>
     * </ul>
     */
    public static class AccountIdentification4Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Factory for choice from elementName and element object.
         *
         * @param elementName
         * @param element
         */
        protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) { super(elementName, element); }

        /**
         * Get element IBAN.
         *
         * @return IBAN
         */
        public IBAN2007Identifier getIBAN() { return get(IBAN2007Identifier.class, "IBAN"); }

        /**
         * Factory for choice from IBAN.
         *
         * @param iBAN
         * @return
         */
        public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN) {
            // Stores the child under the name "IBAN", the same string getIBAN looks it up by, so
            // the two literals must stay equal.
            return new AccountIdentification4Choice_C1("IBAN", iBAN);
        }

        /**
         * Get element Othr.
         *
         * @return Othr
         */
        public GenericAccountIdentification1 getOthr() { return get(GenericAccountIdentification1.class, "Othr"); }

        /**
         * Factory for choice from Othr.
         *
         * @param othr
         * @return
         */
        public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr) {
            // Like fromIBAN, the stored name "Othr" must match the one getOthr passes to get.
            return new AccountIdentification4Choice_C1("Othr", othr);
        }


        /**
         * Default constructor.
         */
        public AccountIdentification4Choice_C1() { }



        /**
         * Only inspects namespace and local name and creates nothing, so the outer element can
         * decide whether to open a choice before any child exists; a foreign namespace or any name
         * other than IBAN or Othr gives false.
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

        protected boolean isSubSequence() {
            return true;
        }

        /**
         * Both alternatives ask allowChild for slot 0 because they share one position; the
         * accepted child is registered under its local name via setElement and returned, while any
         * other name or namespace returns null.
         */
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("IBAN".equals(localName)) {
                    if (parser.allowChild(0)) {
                        return setElement(localName, new IBAN2007Identifier());
                    }
                }
                if ("Othr".equals(localName)) {
                    if (parser.allowChild(0)) {
                        return setElement(localName, new GenericAccountIdentification1());
                    }
                }
            }
            return null;
        }

        /**
         * Slot 0 is the one position both alternatives share, so it is the only slot handed to
         * checkLastMandatory when the choice closes.
         */
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }


    /**
     * Stays null after the default constructor until the other constructor or createChild assigns
     * it.
     */
    private AccountIdentification4Choice_C1 choice1;


    /**
     * Get choice1.
     *
     * @return {@link AccountIdentification4Choice_C1}
     */
    public AccountIdentification4Choice_C1 getChoice1() {
        return choice1;
    }


    /**
     * Constructor taking mandatory attributes and elements.
     */
    public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    /**
     * Default constructor.
     */
    public AccountIdentification4Choice() { }


    /**
     * The empty choice is stored in choice1 before being returned, so the parser fills that very
     * instance with the IBAN or Othr child that follows.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (AccountIdentification4Choice_C1.matches(parser, uri, localName)) {
            if (parser.allowChild(0)) {
                return (choice1 = new AccountIdentification4Choice_C1());
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Writes no wrapper of its own and only emits the choice's content; choice1 must be non-null
     * here because it is dereferenced directly.
     */
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }

}
