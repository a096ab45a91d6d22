/*
 * Parses and prints an element whose content is exactly one of two alternatives, a Cd code or a
 * Prtry text. The outer createChild applies the nested class's static matches test to each child
 * tag, opens an empty choice wrapper on a hit and returns it. The wrapper's own createChild then
 * stores the concrete child under its tag name through setElement, and printValue hands output to
 * the wrapper.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice
        extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds whichever alternative was seen, stored under its element name, so one object can carry
     * either branch.
     */
    public static class FinancialIdentificationSchemeName1Choice_C1
            extends ChoiceElement
    {
        private static final long serialVersionUID = 1L;

        protected FinancialIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }


        public ExternalFinancialInstitutionIdentification1Code getCd() {
            return get(ExternalFinancialInstitutionIdentification1Code.class, "Cd");
        }


        public static FinancialIdentificationSchemeName1Choice_C1 fromCd(ExternalFinancialInstitutionIdentification1Code cd) {
            return new FinancialIdentificationSchemeName1Choice_C1("Cd", cd);
        }


        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }


        public static FinancialIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
            return new FinancialIdentificationSchemeName1Choice_C1("Prtry", prtry);
        }


        public FinancialIdentificationSchemeName1Choice_C1() {
        }


        /**
         * Checks only the namespace and tag name, not child order. The outer createChild adds the
         * allowChild test before it commits to a wrapper.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName))
                    return true;
                if ("Prtry".equals(localName))
                    return true;
            }
            return false;
        }


        @Override
        protected boolean isSubSequence() {
            return true;
        }


        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
                throws SAXException
        {
            if (parser.isParentUri(uri)) {
                // Both alternatives are offered to allowChild under the same index 0, the single
                // slot they compete for. Any other tag falls through to null.
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalFinancialInstitutionIdentification1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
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


    /**
     * Stays null until parsing meets a matching tag or the one-argument constructor supplies it.
     */
    private FinancialIdentificationSchemeName1Choice_C1 choice1;


    public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {
        return choice1;
    }


    public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }


    public FinancialIdentificationSchemeName1Choice() {
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            choice1 = new FinancialIdentificationSchemeName1Choice_C1();
            return choice1;
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser)
            throws SAXException
    {
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Delegates straight to the wrapper, so printing requires choice1 to have been set first
        // by parsing or by the constructor.
        choice1.printValue(ps);
    }
}
