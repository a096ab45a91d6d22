/*
 * Represents a party identified either by an organisation identification or by a private
 * identification, held in the single alternative object choice1. The nested Party2Choice_C1
 * carries whichever alternative is present, together with the element name it was stored under.
 * matches lets the outer class recognise either name before it creates the holder, and printing is
 * delegated entirely to choice1.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party2Choice extends EbicsRootElement
{
    private static final long serialVersionUID = 1;

    /**
     * Stores one alternative together with the element name it was created under. Code builds one
     * with fromOrgId or fromPrvtId, and the parser uses the public no-argument constructor and
     * createChild.
     */
    public static class Party2Choice_C1 extends ChoiceElement
    {
        private static final long serialVersionUID = 1;

        protected Party2Choice_C1(String elementName, EbicsElement element)
        {
            super(elementName, element);
        }

        public OrganisationIdentification2 getOrgId()
        {
            // Reads through ChoiceElement.get using the same name 'OrgId' under which fromOrgId
            // and createChild store the element.
            return get(OrganisationIdentification2.class, "OrgId");
        }

        public static Party2Choice_C1 fromOrgId(OrganisationIdentification2 orgId)
        {
            return new Party2Choice_C1("OrgId", orgId);
        }
        public PersonIdentification3 getPrvtId()
        {
            return get(PersonIdentification3.class, "PrvtId");
        }

        public static Party2Choice_C1 fromPrvtId(PersonIdentification3 prvtId)
        {
            return new Party2Choice_C1("PrvtId", prvtId);
        }

        public Party2Choice_C1()
        {
        }

        /**
         * Checks only the namespace and the name, without asking the parser about position. This
         * lets the outer createChild test for either alternative before it creates the holder.
         */
        static boolean matches(ElementParser parser, String uri, String localName)
        {
            if (parser.isParentUri(uri))
            {
                if ("OrgId".equals(localName))
                    return true;

                if ("PrvtId".equals(localName))
                    return true;
            }
            return false;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser,
                                           String uri,
                                           String localName,
                                           String name)
            throws SAXException
        {
            if (parser.isParentUri(uri))
            {
                if ("OrgId".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new OrganisationIdentification2());

                if ("PrvtId".equals(localName) && parser.allowOrIsChild(0))
                    return setElement(localName, new PersonIdentification3());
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

    public String name()
    {
        return "Party2Choice";
    }

    protected void addNamespaceDecls(EbicsPrintStream ps)
    {
    }

    private Party2Choice_C1 choice1;
    public Party2Choice_C1 getChoice1()
    {
        return choice1;
    }

    public Party2Choice(Party2Choice_C1 choice1)
    {
        this.choice1 = choice1;
    }

    public Party2Choice()
    {
    }

    protected EbicsElement createChild(ElementParser parser,
                                       String uri,
                                       String localName,
                                       String name)
        throws SAXException
    {
        // For an OrgId or PrvtId element, a fresh holder is stored in choice1 and returned,
        // provided allowChild(0) accepts it at this point. Any other element yields null.
        if (Party2Choice_C1.matches(parser, uri, localName))
        {
            if (parser.allowChild(0))
                return choice1 = new Party2Choice_C1();
        }
        return null;
    }

    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Index 0 is choice1, the only child position this element numbers.
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps)
    {
        // choice1 is dereferenced directly, so it must have been set by the constructor or by
        // parsing before printing.
        choice1.printValue(ps);	}
}
