/*
 * Models a scheme-name choice between a code (Cd) and a proprietary name (Prtry), built by parsing
 * or by the fromCd and fromPrtry factories. The outer createChild uses C1.matches to spot either
 * name under the parent namespace and stores a new, empty C1 in choice1. That C1's createChild
 * ties the element name to a new typed child through setElement. The getters look the child up by
 * name, and printValue hands output to choice1, so choice1 must be set before printing.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSchemeName1Choice extends EbicsElement
{
    
    /**
     * Pairs the chosen child with the element name it was stored under; getCd and getPrtry use
     * that name as the lookup key.
     */
    public static class OrganisationIdentificationSchemeName1Choice_C1 extends ChoiceElement
    {
        
        protected OrganisationIdentificationSchemeName1Choice_C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }

        public ExternalOrganisationIdentification1Code getCd()
        {
            return get(ExternalOrganisationIdentification1Code.class, "Cd");
        }

        /**
         * Uses the name Cd, the key that getCd reads, so code-built and parsed choices are stored
         * the same way.
         */
        public static OrganisationIdentificationSchemeName1Choice_C1 fromCd(
                ExternalOrganisationIdentification1Code cd)
        {
            return new OrganisationIdentificationSchemeName1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry()
        {
            return get(Max35Text.class, "Prtry");
        }

        /**
         * Uses the name Prtry, matching the key that getPrtry reads.
         */
        public static OrganisationIdentificationSchemeName1Choice_C1 fromPrtry(
                Max35Text prtry)
        {
            return new OrganisationIdentificationSchemeName1Choice_C1("Prtry", prtry);
        }

        public OrganisationIdentificationSchemeName1Choice_C1()
        {
        }
        private static final long serialVersionUID = 1L;

        /**
         * Static, so the outer element can test the name before creating C1. A child from another
         * namespace never matches.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if(parser.isParentUri(uri)) {            
                if("Cd".equals(localName)) {return true;}
                if("Prtry".equals(localName)) {return true;}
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
            if(parser.isParentUri(uri)) {
                // Both alternatives pass 0 to allowChild, because they compete for the same place.
                if("Cd".equals(localName) && parser.allowChild(0)) {return setElement(localName, new ExternalOrganisationIdentification1Code());}
                // A Prtry value is a Max35Text, so it must be 1 to 35 characters long when it
                // closes; a 36-character name throws at that point.
                if("Prtry".equals(localName) && parser.allowChild(0)) {return setElement(localName, new Max35Text());}
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException
        {
            parser.checkLastMandatory(0);
        }
    }

    public OrganisationIdentificationSchemeName1Choice_C1 getChoice1()
    {
        return choice1;
    }

    public OrganisationIdentificationSchemeName1Choice(OrganisationIdentificationSchemeName1Choice_C1 choice1)
    {
        this.choice1 = choice1;
    }

    public OrganisationIdentificationSchemeName1Choice()
    {
    }
    private static final long serialVersionUID = 1L;
    private OrganisationIdentificationSchemeName1Choice_C1 choice1;

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // The assignment and the return happen together, so getChoice1 sees the same wrapper the
        // parser fills.
        if(OrganisationIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {return choice1 = new OrganisationIdentificationSchemeName1Choice_C1();}
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Delegates the closing check for index 0 to the parser, the index used when choice1 was
        // created.
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps)
    {
        // Writes no tag of its own; only the chosen alternative is printed.
        choice1.printValue(ps);
    }
}
