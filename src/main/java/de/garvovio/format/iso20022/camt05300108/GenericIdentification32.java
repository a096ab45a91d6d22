/*
 * Holds a party identifier: an Id text, which the one-argument constructor requires, plus an
 * optional type code, issuer code and short name. Tp and Issr are typed as two different code
 * classes, PartyType3Code and PartyType4Code. createChild assigns each field as its named child
 * arrives, using position indexes that follow the order Id, Tp, Issr, ShrtNm. printValue writes
 * the four fields in that same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GenericIdentification32 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    private Max35Text id;
    private PartyType3Code tp;
    /**
     * The issuer is a PartyType4Code, not free text as in the other identification types.
     */
    private PartyType4Code issr;
    private Max35Text shrtNm;
    
    public Max35Text getId()
    {return id;}
    
    public PartyType3Code getTp()
    {return tp;}
    public void setTp(PartyType3Code tp)
    {this.tp = tp;}
    
    public PartyType4Code getIssr()
    {return issr;}
    public void setIssr(PartyType4Code issr)
    {this.issr = issr;}
    
    public Max35Text getShrtNm()
    {return shrtNm;}
    public void setShrtNm(Max35Text shrtNm)
    {this.shrtNm = shrtNm;}
    
    public GenericIdentification32(Max35Text id)
    {
        this.id = id;
    }
    
    public GenericIdentification32()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(namespaceURI))
        {
            // Tp passes the single index 1, while Issr and ShrtNm pass 0 with their positions 2
            // and 3.
            if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
            if ("Tp".equals(localName) && parser.allowChild(1)) return tp = new PartyType3Code();
            if ("Issr".equals(localName) && parser.allowChild(0, 2)) return issr = new PartyType4Code();
            if ("ShrtNm".equals(localName) && parser.allowChild(0, 3)) return shrtNm = new Max35Text();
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
        s.printElement(null, "Tp", tp);
        s.printElement(null, "Issr", issr);
        s.printElement(null, "ShrtNm", shrtNm);
    }
}
