/*
 * Holds an identification with an Id, a party type code, an issuer party type code and a short
 * name, and converts it between XML and objects. createChild matches each child in the parent's
 * namespace and stores the new object, endElement asks the parser to check the mandatory part, and
 * printValue writes Id, Tp, Issr and ShrtNm in that order. Only Id is set by a constructor and
 * lacks a setter; the three others can be set afterwards.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class GenericIdentification32 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text id;

    private PartyType3Code tp;

    /**
     * The issuer is a PartyType4Code, a different type from tp's PartyType3Code, even though both
     * are codes.
     */
    private PartyType4Code issr;

    private Max35Text shrtNm;


    public Max35Text getId()
    {
        return id;
    }


    public PartyType3Code getTp()
    {
        return tp;
    }


    public void setTp(PartyType3Code tp)
    {
        this.tp = tp;
    }


    public PartyType4Code getIssr()
    {
        return issr;
    }


    public void setIssr(PartyType4Code issr)
    {
        this.issr = issr;
    }


    public Max35Text getShrtNm()
    {
        return shrtNm;
    }


    public void setShrtNm(Max35Text shrtNm)
    {
        this.shrtNm = shrtNm;
    }


    public GenericIdentification32(Max35Text id)
    {
        this.id = id;
    }


    public GenericIdentification32()
    {}


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            if("Id".equals(localName) && parser.allowChild(0))
                return id = new Max35Text();
            // The positions 0 to 3 handed to allowChild follow the field order; Tp passes one
            // argument, while Issr and ShrtNm each pass 0 before their own position.
            if("Tp".equals(localName) && parser.allowChild(1))
                return tp = new PartyType3Code();
            if("Issr".equals(localName) && parser.allowChild(0, 2))
                return issr = new PartyType4Code();
            if("ShrtNm".equals(localName) && parser.allowChild(0, 3))
                return shrtNm = new Max35Text();
        }

        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Passes 0, the position of Id, the only field the constructor sets.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // Writes in the same order as the positions used during parsing.
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Tp", tp);
        ps.printElement(null, "Issr", issr);
        ps.printElement(null, "ShrtNm", shrtNm);
    }

}
