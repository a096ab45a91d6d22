/*
 * Wraps one choice between two alternatives, a code element Cd or a free-text element Prtry, both
 * in the parent's namespace. During parsing, the outer createChild opens the nested choice when
 * matches recognises the child name, and the nested createChild stores the parsed element together
 * with its name through setElement. When writing, printValue hands straight over to the nested
 * choice. For programmatic building, the fromCd and fromPrtry factories create the nested choice,
 * and the outer constructor takes it.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialIdentificationSchemeName1Choice extends EbicsElement{
    private static final long serialVersionUID = 1L;

    // Complex Type Choice
    public static class FinancialIdentificationSchemeName1Choice_C1 extends ChoiceElement {
        private static final long serialVersionUID = 1L;
        /**
         * Pairs the chosen alternative's element name with its element; it is protected, so
         * callers outside the class build choices through fromCd or fromPrtry, which pass the
         * matching name.
         */
        protected FinancialIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Looks the element up by the name "Cd" and the expected class; the name is what separates
         * the two alternatives.
         */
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
            super();
        }

        /**
         * Tests only the namespace and the local name, without calling allowChild, so the outer
         * createChild can use it to decide whether this child opens the choice; it is true only
         * for Cd or Prtry.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {return true;}
                if ("Prtry".equals(localName)) {return true;}
            }
            return false;
        }
        /**
         * Returns true for the base class's sub-sequence check; in line with this, the outer
         * printValue writes the choice's content with no element name of its own.
         */
        @Override
        protected boolean isSubSequence() {return true;}

        /**
         * Both alternatives pass slot 0 to allowChild because they fill the same single position;
         * setElement records the local name with the new element and returns that element for the
         * parser to fill.
         */
        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName) && parser.allowChild(0)) {return this.setElement(localName, new ExternalFinancialInstitutionIdentification1Code());}
                if ("Prtry".equals(localName) && parser.allowChild(0)) {return this.setElement(localName, new Max35Text());}
            }
            return null;
        }

        /**
         * Calls checkLastMandatory with slot 0, the one slot shared by Cd and Prtry, when the
         * choice element ends.
         */
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }

    /**
     * Stays null after the no-argument constructor until a Cd or Prtry child is parsed, and
     * printValue calls into it, so it has to be set before printing.
     */
    private FinancialIdentificationSchemeName1Choice_C1 choice1;
    public FinancialIdentificationSchemeName1Choice_C1 getChoice1() {return choice1;}

    public FinancialIdentificationSchemeName1Choice(FinancialIdentificationSchemeName1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public FinancialIdentificationSchemeName1Choice() {
        super();
    }

    /**
     * Creates a fresh nested choice in slot 0 only when the child name is Cd or Prtry and the
     * parser allows it; any other child gets null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (FinancialIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {return choice1 = new FinancialIdentificationSchemeName1Choice_C1();}
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    /**
     * Delegates to the nested choice without writing a wrapper element.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }
}
