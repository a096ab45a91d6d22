/*
 * Holds an identification source given either as a code under Cd or as proprietary text under
 * Prtry. The outer element keeps one nested choice object. Its createChild first asks the static
 * matches helper whether the tag is one of the two alternatives, then creates the nested choice,
 * which creates the typed value and records it under its tag name with setElement. Code can also
 * build the choice directly with the fromCd and fromPrtry factories. printValue hands printing
 * straight to the nested object, so this class prints no tag of its own around it.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class IdentificationSource3Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Stores exactly one alternative as a tag name and element pair. Getters read the element back
     * by class and tag name through get.
     */
    public static class IdentificationSource3Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        /**
         * Protected, so callers outside the package or subclasses go through fromCd or fromPrtry,
         * which fix the tag name to match the value type.
         */
        protected IdentificationSource3Choice_C1(String tagName, EbicsElement element) {
            super(tagName, element);
        }

        public ExternalFinancialInstrumentIdentificationType1Code getCd() {
            return get(ExternalFinancialInstrumentIdentificationType1Code.class, "Cd");
        }

        /**
         * Pairs the code with the tag "Cd", which getCd uses to read it back.
         */
        public static IdentificationSource3Choice_C1 fromCd(ExternalFinancialInstrumentIdentificationType1Code value) {
            return new IdentificationSource3Choice_C1("Cd", value);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        /**
         * Pairs the text with the tag "Prtry", which getPrtry uses to read it back.
         */
        public static IdentificationSource3Choice_C1 fromPrtry(Max35Text value) {
            return new IdentificationSource3Choice_C1("Prtry", value);
        }

        public IdentificationSource3Choice_C1() {
        }

        /**
         * Checks only the namespace and the tag name, without allowChild, so the outer element can
         * decide whether to open the nested choice before any child is counted.
         */
        static boolean matches(ElementParser p, String namespaceURI, String localName)
        {
            if (p.isParentUri(namespaceURI))
            {
                if ("Cd".equals(localName))
                {
                    return true;
                }
                if ("Prtry".equals(localName))
                {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returning true marks this nested element as a sub-sequence for the parser framework.
         */
        @Override
        protected boolean isSubSequence()
        {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException
        {
            if (p.isParentUri(namespaceURI))
            {
                // Both alternatives use index 0, so either one fills the single slot that
                // endElement then requires.
                if ("Cd".equals(localName) && p.allowChild(0))
                {
                    return setElement(localName, new ExternalFinancialInstrumentIdentificationType1Code());
                }
                if ("Prtry".equals(localName) && p.allowChild(0))
                {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser p) throws SAXException
        {
            p.checkLastMandatory(0);
        }
    }

    /**
     * Null until the constructor or parsing sets it.
     */
    private IdentificationSource3Choice_C1 choice1;

    public IdentificationSource3Choice_C1 getChoice1() {
        return choice1;
    }

    public IdentificationSource3Choice(IdentificationSource3Choice_C1 choice1)
    {
        this.choice1 = choice1;
    }

    public IdentificationSource3Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser p, String namespaceURI, String localName, String qName) throws SAXException
    {
        // The tag is matched before allowChild(0) is consulted, so a foreign tag never takes up
        // the slot.
        if (IdentificationSource3Choice_C1.matches(p, namespaceURI, localName) && p.allowChild(0))
        {
            return (choice1=new IdentificationSource3Choice_C1());
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser p) throws SAXException
    {
        p.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream p)
    {
        // Requires choice1 to be set, by the constructor or by parsing, because it is used here
        // without a null check.
        choice1.printValue(p);
    }
}
