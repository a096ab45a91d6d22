/*
 * Wraps a choice between a coded identification source, Cd, and a proprietary one, Prtry, and
 * converts it between XML and objects. The outer element holds one inner choice object. Its
 * createChild uses the inner class's static matches test to decide whether an incoming name
 * belongs to the choice, then creates the inner object. The inner object's own createChild stores
 * whichever alternative arrives, under its element name, through setElement. For printing, the
 * outer printValue hands off to the inner choice. The fromCd and fromPrtry factories build the
 * inner object for output, recording the element name along with the value.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class IdentificationSource3Choice extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    public static class IdentificationSource3Choice_C1 extends ChoiceElement
    {
        private static final long serialVersionUID = 1L;

        /**
         * Reads the alternative through the base class's get, by class and by the name Cd; callers
         * use the getter that matches the alternative that was set.
         */
        public ExternalFinancialInstrumentIdentificationType1Code getCd()
        {
            return get(ExternalFinancialInstrumentIdentificationType1Code.class, "Cd");
        }

        /**
         * Passes the element name Cd to the constructor together with the value, which ties the
         * value to that alternative.
         */
        public static IdentificationSource3Choice_C1 fromCd(ExternalFinancialInstrumentIdentificationType1Code cd)
        {
            return new IdentificationSource3Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry()
        {
            return get(Max35Text.class, "Prtry");
        }

        public static IdentificationSource3Choice_C1 fromPrtry(Max35Text prtry)
        {
            return new IdentificationSource3Choice_C1("Prtry", prtry);
        }


        protected IdentificationSource3Choice_C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }


        public IdentificationSource3Choice_C1()
        {}


        /**
         * Package-level check used by the outer createChild; it accepts either alternative's name
         * in the parent's namespace without consulting the parser's position rules.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if(parser.isParentUri(uri))
            {
                if("Cd".equals(localName)) return true;
                if("Prtry".equals(localName)) return true;
            }
            return false;
        }


        /**
         * Always returns true for this choice.
         */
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
                // Both alternatives use position 0, since only one of them fills the choice.
                if("Cd".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new ExternalFinancialInstrumentIdentificationType1Code());
                if("Prtry".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new Max35Text());
            }

            return null;
        }


        @Override
        protected void endElement(ElementParser parser) throws SAXException
        {
            // Passes 0, the single position that both alternatives share.
            parser.checkLastMandatory(0);
        }
    }


    private IdentificationSource3Choice_C1 choice1;


    public IdentificationSource3Choice_C1 getChoice1()
    {
        return choice1;
    }


    public IdentificationSource3Choice(IdentificationSource3Choice_C1 choice1)
    {
        this.choice1 = choice1;
    }


    public IdentificationSource3Choice()
    {}


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // The inner object is created here, while the alternative inside it is filled by the inner
        // class's own createChild.
        if(IdentificationSource3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
            return choice1 = new IdentificationSource3Choice_C1();

        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Passes 0, the position of the one inner choice.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // The outer element writes nothing of its own and hands off to the inner choice. choice1
        // must be set before printing, because a null choice1 makes this call throw
        // NullPointerException.
        choice1.printValue(ps);
    }
}
