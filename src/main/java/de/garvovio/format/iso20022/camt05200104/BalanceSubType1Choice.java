/*
 * A balance sub-type given as one choice between a code (Cd) and a proprietary text (Prtry). The
 * nested BalanceSubType1Choice_C1 holds whichever alternative is present under its element name
 * and exposes typed getters and factory methods for both. The outer element recognises Cd or Prtry
 * through the static matches check, creates an empty C1 for it, and on output delegates straight
 * to that choice's printValue.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BalanceSubType1Choice extends EbicsElement
{
    private static final long serialVersionUID=1L;

    public static class BalanceSubType1Choice_C1 extends ChoiceElement
    {
        private static final long serialVersionUID=1L;

        /**
         * Protected, so outside code builds a filled choice through fromCd or fromPrtry, each of
         * which passes the matching element name.
         */
        protected BalanceSubType1Choice_C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }

        public ExternalBalanceSubType1Code getCd()
        {
            return get(ExternalBalanceSubType1Code.class, "Cd");
        }

        public static BalanceSubType1Choice_C1 fromCd(ExternalBalanceSubType1Code cd)
        {
            return new BalanceSubType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry()
        {
            return get(Max35Text.class, "Prtry");
        }

        public static BalanceSubType1Choice_C1 fromPrtry(Max35Text prtry)
        {
            return new BalanceSubType1Choice_C1("Prtry", prtry);
        }

        public BalanceSubType1Choice_C1()
        {
        }

        /**
         * Package-level test used by the outer createChild before it creates a C1; it accepts only
         * the names Cd and Prtry in the parent namespace.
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
                // Both alternatives ask for position 0 because they share one slot; setElement
                // stores the new element under its local name, the same name the typed getters
                // look up.
                if("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalBalanceSubType1Code());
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

    private BalanceSubType1Choice_C1 choice1;

    public BalanceSubType1Choice_C1 getChoice1()
    {
        return choice1;
    }

    public BalanceSubType1Choice(BalanceSubType1Choice_C1 choice1)
    {
        this.choice1=choice1;
    }

    public BalanceSubType1Choice()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(BalanceSubType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1=new BalanceSubType1Choice_C1();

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
        // choice1 must be set, by the constructor or by parsing, before printing; otherwise this
        // call throws NullPointerException.
        choice1.printValue(ps);
    }
}
