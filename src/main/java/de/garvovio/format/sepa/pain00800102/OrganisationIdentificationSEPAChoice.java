/*
 * Models an XML choice between a BICOrBEI identifier and an Othr organisation identification,
 * built either by parsing or through the C1 factory methods. While parsing, the outer createChild
 * asks C1.matches whether a child name is one of the two alternatives under the parent namespace;
 * if so, it stores a new, empty C1 in choice1. C1's own createChild binds the element name and a
 * new typed child with setElement, and the typed getters read it back by that name. printValue
 * hands output to choice1, so choice1 must be set before printing.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPAChoice extends EbicsElement
{
    
    /**
     * Pairs the chosen alternative with the element name it was stored under, which the getters
     * use as the lookup key.
     */
    public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement
    {
        
        protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }

        public AnyBICIdentifier getBICOrBEI()
        {
            return get(AnyBICIdentifier.class, "BICOrBEI");
        }

        /**
         * Uses the name BICOrBEI, the same key that getBICOrBEI reads, so a choice built in code
         * and a parsed one are stored alike.
         */
        public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(
                AnyBICIdentifier bICOrBEI)
        {
            return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", bICOrBEI);
        }

        public GenericOrganisationIdentification1 getOthr()
        {
            return get(GenericOrganisationIdentification1.class, "Othr");
        }

        /**
         * Uses the name Othr, the key that getOthr reads.
         */
        public static OrganisationIdentificationSEPAChoice_C1 fromOthr(
                GenericOrganisationIdentification1 othr)
        {
            return new OrganisationIdentificationSEPAChoice_C1("Othr", othr);
        }

        public OrganisationIdentificationSEPAChoice_C1()
        {
        }
        private static final long serialVersionUID = 1L;

        /**
         * Static, so the outer element can test a child name before any C1 exists. A child from
         * another namespace never matches, even if its local name does.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if(parser.isParentUri(uri)) {            
                if("BICOrBEI".equals(localName)) {return true;}
                if("Othr".equals(localName)) {return true;}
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
                // Both alternatives pass 0 to allowChild, since they share one place in the
                // choice. Each new child is returned so the parser fills it.
                if("BICOrBEI".equals(localName) && parser.allowChild(0)) {return setElement(localName, new AnyBICIdentifier());}
                if("Othr".equals(localName) && parser.allowChild(0)) {return setElement(localName, new GenericOrganisationIdentification1());}
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException
        {
            // Hands the closing check for index 0, the index both alternatives use, to the parser.
            parser.checkLastMandatory(0);
        }
    }

    public OrganisationIdentificationSEPAChoice_C1 getChoice1()
    {
        return choice1;
    }

    public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1)
    {
        this.choice1 = choice1;
    }

    public OrganisationIdentificationSEPAChoice()
    {
    }
    private static final long serialVersionUID = 1L;
    private OrganisationIdentificationSEPAChoice_C1 choice1;

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // Assigning and returning in one expression means getChoice1 sees the same wrapper the
        // parser goes on to fill.
        if(OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {return choice1 = new OrganisationIdentificationSEPAChoice_C1();}
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps)
    {
        // Writes nothing of its own; the output comes from the alternative that C1 holds.
        choice1.printValue(ps);
    }
}
