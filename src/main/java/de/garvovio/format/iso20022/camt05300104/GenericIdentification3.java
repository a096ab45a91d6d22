/*
 * Holds a two-part identification, an Id and an optional issuer, both Max35Text, and converts it
 * between XML and objects. createChild creates each child in the parent's namespace and stores it,
 * endElement asks the parser to check the mandatory part, and printValue writes Id then Issr.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class GenericIdentification3 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text id;

    private Max35Text issr;


    public Max35Text getId()
    {
        return id;
    }


    public Max35Text getIssr()
    {
        return issr;
    }


    public void setIssr(Max35Text issr)
    {
        this.issr = issr;
    }


    public GenericIdentification3(Max35Text id)
    {
        this.id = id;
    }


    public GenericIdentification3()
    {}


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            if("Id".equals(localName) && parser.allowChild(0))
                return id = new Max35Text();
            // Issr takes position 1, right after Id at 0.
            if("Issr".equals(localName) && parser.allowChild(1))
                return issr = new Max35Text();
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
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Issr", issr);
    }

}
