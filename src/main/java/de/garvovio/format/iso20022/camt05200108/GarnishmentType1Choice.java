/*
 * Carries a garnishment type as one of two alternatives: a code Cd of type
 * ExternalGarnishmentType1Code or a free text Prtry of type Max35Text. The outer class keeps a
 * single GarnishmentType1Choice_C1. During parsing, its createChild uses the nested matches to
 * decide whether an element belongs to the choice and then creates the holder. The holder's own
 * createChild builds the Cd or Prtry value and records it under its name through setElement, and
 * printing delegates entirely to the holder.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1Choice extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private GarnishmentType1Choice_C1 choice1;

    public GarnishmentType1Choice_C1 getChoice1()
    {
        return choice1;
    }

    public GarnishmentType1Choice(GarnishmentType1Choice_C1 choice1)
    {
        this.choice1 = choice1;
    }

    public GarnishmentType1Choice()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (GarnishmentType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
        {
            return choice1 = new GarnishmentType1Choice_C1();
        }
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
        // There is no null check, so choice1 must have been set by the one-argument constructor or
        // by parsing before printing.
        choice1.printValue(ps);
    }
    
    public static class GarnishmentType1Choice_C1 extends ChoiceElement
    {
        private static final long serialVersionUID = 1L;

        public ExternalGarnishmentType1Code getCd()
        {
            return get(ExternalGarnishmentType1Code.class, "Cd");
        }

        /**
         * Builds a holder already set to the Cd alternative, ready for the one-argument
         * constructor of the outer class; fromPrtry does the same for Prtry.
         */
        public static GarnishmentType1Choice_C1 fromCd(ExternalGarnishmentType1Code cd)
        {
            return new GarnishmentType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry()
        {
            return get(Max35Text.class, "Prtry");
        }

        public static GarnishmentType1Choice_C1 fromPrtry(Max35Text prtry)
        {
            return new GarnishmentType1Choice_C1("Prtry", prtry);
        }

        
        
        protected GarnishmentType1Choice_C1(String elementName, EbicsElement child)
        {
            super(elementName, child);
        }

        public GarnishmentType1Choice_C1()
        {
        }

        /**
         * Only the URI and names are checked here, not position; the position check happens in the
         * outer createChild through allowChild(0).
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if (parser.isParentUri(uri))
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

        @Override
        protected boolean isSubSequence()
        {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
        {
            if (parser.isParentUri(uri))
            {
                // Both alternatives use position 0, the same index the outer class uses for the
                // holder itself.
                if ("Cd".equals(localName) && parser.allowChild(0))
                {
                    return setElement(localName, new ExternalGarnishmentType1Code());
                }
                if ("Prtry".equals(localName) && parser.allowChild(0))
                {
                    return setElement(localName, new Max35Text());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException
        {
            parser.checkLastMandatory(0);
        }

    }

}
