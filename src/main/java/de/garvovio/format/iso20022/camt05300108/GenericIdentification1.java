/*
 * Holds a generic identifier made of three plain texts: Id, which the one-argument constructor
 * requires, and an optional scheme name and issuer. Unlike the neighbouring identification types,
 * SchmeNm here is a Max35Text, not a choice element. createChild assigns each field as its named
 * child arrives and returns null for unknown names. printValue writes the fields back in the Id,
 * SchmeNm, Issr order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GenericIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    private Max35Text id;
    /**
     * A free text under SchmeNm, parsed as a Max35Text just like Id and Issr.
     */
    private Max35Text schmeNm;
    private Max35Text issr;
    
    public Max35Text getId()
    {return id;}
    
    public Max35Text getSchmeNm()
    {return schmeNm;}
    public void setSchmeNm(Max35Text schmeNm)
    {this.schmeNm = schmeNm;}
    
    public Max35Text getIssr()
    {return issr;}
    public void setIssr(Max35Text issr)
    {this.issr = issr;}
    
    public GenericIdentification1(Max35Text id)
    {
        this.id = id;
    }
    
    public GenericIdentification1()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(namespaceURI))
        {
            // allowChild gets index 0 for Id and 1 for SchmeNm, while Issr passes 0 and 2.
            if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(1)) return schmeNm = new Max35Text();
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
