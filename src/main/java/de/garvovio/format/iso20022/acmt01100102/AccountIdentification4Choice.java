/*
 * Models an account identification that is either an IBAN or another identification, held in the
 * nested choice C1. The outer element creates an empty C1 only when matches sees IBAN or Othr in
 * the parent namespace. C1's createChild then stores the actual element under its name through
 * setElement. Printing goes straight to C1's printValue. Code that builds a value by hand calls
 * fromIBAN or fromOthr and passes the result to the constructor.
 */
package de.garvovio.format.iso20022.acmt01100102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {
    private static final long serialVersionUID = 1L;


    /**
     * Keeps the one alternative that was chosen, together with its element name. getIBAN and
     * getOthr ask the ChoiceElement for the element under their own type and name.
     */
    public static class C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;

        protected C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public IBAN2007Identifier getIBAN() {
            return get(IBAN2007Identifier.class, "IBAN");
        }

        /**
         * Pairs the IBAN element with the name IBAN, the same name that getIBAN later asks for.
         */
        public static C1 fromIBAN(IBAN2007Identifier iBAN) {
            return new C1("IBAN", iBAN);
        }

        public GenericAccountIdentification1 getOthr() {
            return get(GenericAccountIdentification1.class, "Othr");
        }

        public static C1 fromOthr(GenericAccountIdentification1 othr) {
            return new C1("Othr", othr);
        }

        public C1() {
        }

        /*package*/ static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("IBAN".equals(localName)) return true;
                if ("Othr".equals(localName)) return true;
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
                // Both alternatives pass the same allowChild index 0, and each one stores its
                // element through setElement instead of a dedicated field.
                if ("IBAN".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new IBAN2007Identifier());
                if ("Othr".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new GenericAccountIdentification1());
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

    public AccountIdentification4Choice(C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountIdentification4Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The same start tag is tested here by C1.matches and again by C1.createChild, so both
        // methods must list the same names.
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
        // choice1 must be set before printing because it is dereferenced directly. Calling
        // printValue rather than printElement means C1 adds no element name of its own here.
        choice1.printValue(ps);
    }
 
}
