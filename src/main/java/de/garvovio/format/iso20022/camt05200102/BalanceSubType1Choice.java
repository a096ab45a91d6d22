/*
 * Element for a balance sub type given either as a Cd code or as Prtry text. The outer class
 * delegates to the nested choice: it creates a BalanceSubType1Choice_C1 only when matches accepts
 * the child's name. The choice then stores whichever alternative arrives, under its element name.
 * Printing calls the choice's printValue directly rather than wrapping it, so only the chosen Cd
 * or Prtry element is written.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the sub type of the balance.
 *
 */

public class BalanceSubType1Choice
    extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds one alternative, set by name through fromCd, through fromPrtry or through setElement
     * during parsing.
     */
    public static class BalanceSubType1Choice_C1
        extends ChoiceElement
    {
        private static final long serialVersionUID = 1L;

        protected BalanceSubType1Choice_C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }

        public ExternalBalanceSubType1Code getCd() { return get(ExternalBalanceSubType1Code.class, "Cd"); }

        public static BalanceSubType1Choice_C1 fromCd(ExternalBalanceSubType1Code cd)
        {
            return new BalanceSubType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() { return get(Max35Text.class, "Prtry"); }

        public static BalanceSubType1Choice_C1 fromPrtry(Max35Text prtry)
        {
            return new BalanceSubType1Choice_C1("Prtry", prtry);
        }

        public BalanceSubType1Choice_C1() { }

        /**
         * Lets the outer createChild test a name before creating the choice. Only Cd or Prtry in
         * the parent's namespace returns true.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if (parser.isParentUri(uri))
            {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() { return true; }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
        {
            if (parser.isParentUri(uri))
            {
                // Both alternatives use index 0 because they fill the same single slot.
                if ("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalBalanceSubType1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException
        {
            parser.checkLastMandatory(0);
        }

    }

    private BalanceSubType1Choice_C1 choice1;

    public BalanceSubType1Choice_C1 getChoice1() { return choice1; }

    public BalanceSubType1Choice(BalanceSubType1Choice_C1 choice1)
    {
        this.choice1 = choice1;
    }

    public BalanceSubType1Choice() { }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // The namespace test happens inside matches, so an element from another namespace also
        // returns null here.
        if (BalanceSubType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new BalanceSubType1Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // choice1 must be set, by the constructor or by parsing, before this runs.
        choice1.printValue(ps);
    }
}
