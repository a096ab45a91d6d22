/*
 * A balance type given as one choice between a BalanceType12Code (Cd) and a proprietary text
 * (Prtry), built the same way as BalanceSubType1Choice but with a different code type. The nested
 * BalanceType5Choice_C1 keeps the chosen alternative under its element name and offers typed
 * getters and fromCd or fromPrtry factories. The outer createChild creates an empty C1 whenever
 * its static matches check accepts the incoming name. Printing hands straight to that choice's
 * printValue.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BalanceType5Choice extends EbicsElement
{
    private static final long serialVersionUID=1L;

    public static class BalanceType5Choice_C1 extends ChoiceElement
    {
        private static final long serialVersionUID=1L;

        protected BalanceType5Choice_C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }

        public BalanceType12Code getCd()
        {
            return get(BalanceType12Code.class, "Cd");
        }

        public static BalanceType5Choice_C1 fromCd(BalanceType12Code cd)
        {
            return new BalanceType5Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry()
        {
            return get(Max35Text.class, "Prtry");
        }

        public static BalanceType5Choice_C1 fromPrtry(Max35Text prtry)
        {
            return new BalanceType5Choice_C1("Prtry", prtry);
        }

        public BalanceType5Choice_C1()
        {
        }

        /**
         * Accepts only Cd and Prtry in the parent namespace; because the outer createChild joins
         * this test and allowChild with a short-circuit &&, allowChild is consulted only for a
         * matching name.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if(parser.isParentUri(uri))
            {
                if("Cd".equals(localName))
                    return true;
                if("Prtry".equals(localName))
                    return true;
            }

            return false;
        }

        @Override
        protected boolean isSubSequence()
        {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
        {
            if(parser.isParentUri(uri))
            {
                // Cd and Prtry both use position 0 since only one of them may appear; setElement
                // files the element under the local name that getCd and getPrtry read back.
                if("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new BalanceType12Code());
                if("Prtry".equals(localName) && parser.allowChild(0))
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

    private BalanceType5Choice_C1 choice1;

    public BalanceType5Choice_C1 getChoice1()
    {
        return choice1;
    }

    public BalanceType5Choice(BalanceType5Choice_C1 choice1)
    {
        this.choice1=choice1;
    }

    public BalanceType5Choice()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(BalanceType5Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1=new BalanceType5Choice_C1();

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
        // Throws NullPointerException if choice1 was never set by the constructor or by parsing.
        choice1.printValue(ps);
    }
}
