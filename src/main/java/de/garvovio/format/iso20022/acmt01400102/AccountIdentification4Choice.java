/*
 * Wraps an account identifier that is either an IBAN or an Othr identification. The outer class
 * holds one C1, a ChoiceElement that keeps the chosen child under its element name. Parsing
 * creates C1 as soon as an IBAN or Othr tag is matched, and C1 then creates and stores the actual
 * child through setElement. Printing delegates straight to C1, so no extra tag for the choice is
 * written between the outer element and IBAN or Othr.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice
    extends EbicsElement
{

    private final static long serialVersionUID = 1L;

    /**
     * Both alternatives are accepted at position 0, so whichever arrives first fills the one slot.
     * Each getter passes the expected class and element name to get. The static from methods build
     * a C1 that already holds one alternative under its name.
     */
    public static class C1
        extends ChoiceElement
    {

        private final static long serialVersionUID = 1L;

        protected C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public IBAN2007Identifier getIBAN() {
            return get(IBAN2007Identifier.class, "IBAN");
        }

        public static C1 fromIBAN(IBAN2007Identifier iban) {
            return new C1("IBAN", iban);
        }

        public GenericAccountIdentification1 getOthr() {
            return get(GenericAccountIdentification1.class, "Othr");
        }

        public static C1 fromOthr(GenericAccountIdentification1 othr) {
            return new C1("Othr", othr);
        }

        public C1() {
            super();
        }

        /**
         * Lets the outer class recognise the first tag of the choice before any C1 exists; it only
         * inspects namespace and name and creates nothing.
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

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
        {
            if (parser.isParentUri(uri)) {
                if ("IBAN".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName, new IBAN2007Identifier());
                }
                if ("Othr".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName, new GenericAccountIdentification1());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser)
            throws SAXException
        {
            parser.checkLastMandatory(0);
        }

    }

    private C1 choice1;

    public C1 getChoice1() {
        return this.choice1;
    }

    public AccountIdentification4Choice(C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountIdentification4Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        // Because && short-circuits, allowChild is only consulted when the tag is IBAN or Othr in
        // the parent namespace; for any other tag the parser is not asked at all.
        if (C1 .matches(parser, uri, localName)&&parser.allowChild(0)) {
            return this.choice1 = new C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Index 0 is the choice itself, the one and only mandatory child of this element.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        this.choice1 .printValue(ps);
    }

}
