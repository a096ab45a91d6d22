/*
 * Holds a generic financial identifier: a Max35Text Id, which the one-argument constructor
 * requires, plus an optional scheme name choice and an issuer. createChild fills each field when a
 * child with the matching name in the parent namespace is allowed at its position, and returns
 * null for anything else. printValue emits the three fields in the same Id, SchmeNm, Issr order,
 * so parsed and printed sequences line up.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GenericFinancialIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    private Max35Text id;
    private FinancialIdentificationSchemeName1Choice schmeNm;
    private Max35Text issr;
    
    public Max35Text getId()
    {return id;}
    
    public FinancialIdentificationSchemeName1Choice getSchmeNm()
    {return schmeNm;}
    public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm)
    {this.schmeNm = schmeNm;}
    
    public Max35Text getIssr()
    {return issr;}
    public void setIssr(Max35Text issr)
    {this.issr = issr;}
    
    public GenericFinancialIdentification1(Max35Text id)
    {
        this.id = id;
    }
    
    public GenericFinancialIdentification1()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(namespaceURI))
        {
            // Position indexes run 0, 1, then 0 and 2 for Issr, mirroring the order printValue
            // writes.
            if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new FinancialIdentificationSchemeName1Choice();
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
