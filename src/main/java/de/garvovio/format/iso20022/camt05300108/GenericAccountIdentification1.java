/*
 * Holds a generic account identifier: an Id text, which the one-argument constructor requires,
 * plus an optional scheme name choice and an issuer text. Parsing fills the fields through
 * createChild as matching children arrive. printValue writes them back in the order Id, SchmeNm,
 * Issr. The id has no setter, so it comes only from the constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GenericAccountIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Uses the Max34Text type, not the Max35Text type used for issr.
     */
    private Max34Text id;
    private AccountSchemeName1Choice schmeNm;
    private Max35Text issr;
    
    public Max34Text getId()
    {return id;}
    
    public AccountSchemeName1Choice getSchmeNm()
    {return schmeNm;}
    public void setSchmeNm(AccountSchemeName1Choice schmeNm)
    {this.schmeNm = schmeNm;}
    
    public Max35Text getIssr()
    {return issr;}
    public void setIssr(Max35Text issr)
    {this.issr = issr;}
    
    public GenericAccountIdentification1(Max34Text id)
    {
        this.id = id;
    }
    
    public GenericAccountIdentification1()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(namespaceURI))
        {
            // The indexes given to allowChild follow the element order Id, SchmeNm, Issr. Issr
            // passes both 0 and 2 instead of a single index.
            if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max34Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new AccountSchemeName1Choice();
            if ("Issr".equals(localName) && parser.allowChild(0, 2)) return issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException
    {parser.checkLastMandatory(0);}
    
    /**
     * Fields are written under their element names with a null namespace argument and in the same
     * order the parser indexes them. Optional fields that were never set reach printElement as
     * null.
     */
    @Override
    protected void printValue(EbicsPrintStream s)
    {
        s.printElement(null, "Id", id);
        s.printElement(null, "SchmeNm", schmeNm);
        s.printElement(null, "Issr", issr);
    }
}
