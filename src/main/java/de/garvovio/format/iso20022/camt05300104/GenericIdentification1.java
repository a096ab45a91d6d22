/*
 * Holds a generic identification with an Id, a scheme name and an issuer, all three as Max35Text,
 * and converts it between XML and objects. createChild builds the matching child in the parent's
 * namespace and keeps it in a field, and endElement asks the parser to check the mandatory part.
 * printValue writes Id, SchmeNm and Issr in that order. Id is the only field a constructor sets
 * and the only one without a setter.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class GenericIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text id;

    private Max35Text schmeNm;

    private Max35Text issr;


    public Max35Text getId()
    {
        return id;
    }


    public Max35Text getSchmeNm()
    {
        return schmeNm;
    }


    public void setSchmeNm(Max35Text schmeNm)
    {
        this.schmeNm = schmeNm;
    }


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
    {}


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        // Children in any other namespace, or with any other local name, are not created and the
        // method returns null.
        if(parser.isParentUri(uri))
        {
            if("Id".equals(localName) && parser.allowChild(0))
                return id = new Max35Text();
            // Unlike the scheme-name choice objects in similar classes, SchmeNm here is plain
            // text.
            if("SchmeNm".equals(localName) && parser.allowChild(1))
                return schmeNm = new Max35Text();
            if("Issr".equals(localName) && parser.allowChild(0, 2))
                return issr = new Max35Text();
        }

        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Passes 0, the position of Id, the last field the constructor sets.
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
