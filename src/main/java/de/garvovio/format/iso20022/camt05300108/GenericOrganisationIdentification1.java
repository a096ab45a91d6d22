/*
 * Holds an organisation identifier: an Id text, which the one-argument constructor requires, plus
 * an optional OrganisationIdentificationSchemeName1Choice and an issuer text. Parsing routes each
 * child through createChild, which stores it in the matching field and returns it, or returns null
 * for unknown names or other namespaces. printValue writes Id, SchmeNm and Issr in the order used
 * for parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GenericOrganisationIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    private Max35Text id;
    /**
     * Typed as an organisation-specific scheme choice, which separates this class from the person
     * and account variants.
     */
    private OrganisationIdentificationSchemeName1Choice schmeNm;
    private Max35Text issr;
    
    public Max35Text getId()
    {return id;}
    
    public OrganisationIdentificationSchemeName1Choice getSchmeNm()
    {return schmeNm;}
    public void setSchmeNm(OrganisationIdentificationSchemeName1Choice schmeNm)
    {this.schmeNm = schmeNm;}
    
    public Max35Text getIssr()
    {return issr;}
    public void setIssr(Max35Text issr)
    {this.issr = issr;}
    
    public GenericOrganisationIdentification1(Max35Text id)
    {
        this.id = id;
    }
    
    public GenericOrganisationIdentification1()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(namespaceURI))
        {
            // The allowChild indexes are 0, 1, then 0 and 2, tying each name to its slot in the
            // sequence.
            if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new OrganisationIdentificationSchemeName1Choice();
            if ("Issr".equals(localName) && parser.allowChild(0, 2)) return issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException
    {parser.checkLastMandatory(0);}
    
    @Override
    protected void printValue(EbicsPrintStream s)
    {
        s.printElement(null, "Id", id);
        s.printElement(null, "SchmeNm", schmeNm);
        s.printElement(null, "Issr", issr);
    }
}
