/*
 * Wraps an account scheme name that is either a code (Cd) or a proprietary text (Prtry). The outer
 * class holds one C1 choice object, created when a Cd or Prtry tag is matched, and C1 stores the
 * actual child under its element name through setElement. Printing delegates to C1, so the chosen
 * alternative appears directly inside this element with no tag of its own for the choice.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice
    extends EbicsElement
{

    private final static long serialVersionUID = 1L;

    /**
     * Both alternatives share position 0, so only one fills the slot. get reads the child back by
     * class and name, and fromCd and fromPrtry build a C1 already holding one alternative.
     */
    public static class C1
        extends ChoiceElement
    {

        private final static long serialVersionUID = 1L;

        protected C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        public ExternalAccountIdentification1Code getCd() {
            return get(ExternalAccountIdentification1Code.class, "Cd");
        }

        public static C1 fromCd(ExternalAccountIdentification1Code cd) {
            return new C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static C1 fromPrtry(Max35Text prtry) {
            return new C1("Prtry", prtry);
        }

        public C1() {
            super();
        }

        /**
         * Recognises the choice's first tag from namespace and local name alone, before any C1
         * instance exists.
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

        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
        {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName, new ExternalAccountIdentification1Code());
                }
                if ("Prtry".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName, new Max35Text());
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

    public AccountSchemeName1Choice(C1 choice1) {
        this.choice1 = choice1;
    }

    public AccountSchemeName1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        // With &&, allowChild runs only once matches has accepted Cd or Prtry; any other tag
        // returns null without asking the parser.
        if (C1 .matches(parser, uri, localName)&&parser.allowChild(0)) {
            return this.choice1 = new C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Index 0 is the choice, the single mandatory child of this element.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        this.choice1 .printValue(ps);
    }

}
