/*
 * Holds an identification as three Max35Text children: Id taken by the constructor, and SchmeNm
 * and Issr set afterwards or parsed. createChild maps each local name under the parent's URI to a
 * new Max35Text stored in its field, checking positions 0, 1 and 2 in turn. endElement checks
 * position 0, and printValue emits Id, SchmeNm and Issr.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text id;

    public Max35Text getId()
    {
        return id;
    }

    /**
     * All three fields share the type Max35Text, so in createChild only the local name decides
     * which field a child lands in.
     */
    private Max35Text schmeNm;

    public Max35Text getSchmeNm()
    {
        return schmeNm;
    }

    public void setSchmeNm(Max35Text schmeNm)
    {
        this.schmeNm = schmeNm;
    }

    private Max35Text issr;

    public Max35Text getIssr()
    {
        return issr;
    }

    public void setIssr(Max35Text issr)
    {
        this.issr = issr;
    }

    public GenericIdentification1(Max35Text id)
    {
        this.id = id;
    }

    public GenericIdentification1()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("Id".equals(localName) &&  parser.allowChild(0))
            {
                return id = new Max35Text();
            }
            if ("SchmeNm".equals(localName) &&  parser.allowChild(1))
            {
                return schmeNm = new Max35Text();
            }
            if ("Issr".equals(localName) &&  parser.allowChild(0,2))
            {
                return issr = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Position 0 is the Id slot, the only child the constructor takes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }

}
