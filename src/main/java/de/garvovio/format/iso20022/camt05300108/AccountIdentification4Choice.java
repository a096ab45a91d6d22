/*
 * Holds a choice between an IBAN and an Othr account identification, kept as one inner choice
 * object that carries whichever alternative applies. While parsing, the outer createChild asks the
 * static matches whether the incoming child is IBAN or Othr in the parent namespace, then stores a
 * new empty inner choice in choice1 and returns it. The inner createChild records the concrete
 * child under its local name through setElement. To build one by hand, pass fromIBAN or fromOthr
 * to the one-argument constructor. Printing delegates straight to choice1, so choice1 must be set
 * first.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for AccountIdentification4Choice complex type.
 * 
 * <pre>
 * &lt;complexType name="AccountIdentification4Choice">
 *   &lt;choice>
 *     &lt;element name="IBAN" type="IBAN2007Identifier"/>
 *     &lt;element name="Othr" type="GenericAccountIdentification1"/>
 *   &lt;/choice>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
public class AccountIdentification4Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;

    public static class AccountIdentification4Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        /**
         * Protected, so outside code gets an instance through fromIBAN or fromOthr, which fix the
         * element name to one of the two alternatives.
         */
        protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        // IBAN2007Identifier; 0, 1
        public IBAN2007Identifier getIBAN() {
            // Looks the held element up by the name IBAN and the expected type, so it fits a
            // choice made with IBAN.
            return get(IBAN2007Identifier.class, "IBAN");
        }

        // IBAN2007Identifier; 0, 1
        public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN) {
            return new AccountIdentification4Choice_C1("IBAN", iBAN);
        }

        // GenericAccountIdentification1; 0, 1
        public GenericAccountIdentification1 getOthr() {
            return get(GenericAccountIdentification1.class, "Othr");
        }

        // GenericAccountIdentification1; 0, 1
        public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr) {
            return new AccountIdentification4Choice_C1("Othr", othr);
        }

        public AccountIdentification4Choice_C1() {
            super();
        }

        /**
         * Checks only the name and the namespace, not the position; the outer createChild adds the
         * allowChild check once the name is known.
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
                // Both alternatives pass the same position 0, matching the single slot of the
                // choice.
                if ("IBAN".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new IBAN2007Identifier());
                }
                else if ("Othr".equals(localName) && parser.allowChild(0)) {
                    return setElement(localName, new GenericAccountIdentification1());
                }
            }
            // Any other name, or either name in another namespace, yields null here.
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    // AccountIdentification4Choice_C1; 1, 1
    private AccountIdentification4Choice_C1 choice1;

    // AccountIdentification4Choice_C1; 1, 1
    public AccountIdentification4Choice_C1 getChoice1() {
        return choice1;
    }

    // AccountIdentification4Choice_C1; 1, 1
    public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountIdentification4Choice() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The inner choice starts empty here; its own createChild is what stores the IBAN or Othr
        // element.
        if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return (choice1 = new AccountIdentification4Choice_C1());
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // A NullPointerException follows if choice1 was never set, for example after the
        // no-argument constructor with no parsing.
        choice1.printValue(ps);
    }

}
