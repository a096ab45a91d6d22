/*
 * Holds an identification whose Id is exactly four alphanumeric characters, together with an
 * issuer and an optional scheme name, and converts it between XML and objects. createChild stores
 * each recognised child in its field, endElement asks the parser to check the mandatory part, and
 * printValue writes Id, Issr, SchmeNm in that order. Here the constructor sets two fields, Id and
 * Issr, so the issuer comes second rather than last.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class GenericIdentification20 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Exact4AlphaNumericText id;

    private Max35Text issr;

    private Max35Text schmeNm;


    public Exact4AlphaNumericText getId()
    {
        return id;
    }


    public Max35Text getIssr()
    {
        return issr;
    }


    public Max35Text getSchmeNm()
    {
        return schmeNm;
    }


    public void setSchmeNm(Max35Text schmeNm)
    {
        this.schmeNm = schmeNm;
    }


    /**
     * Both arguments have no setter, so an object built for printing must receive them here.
     */
    public GenericIdentification20(Exact4AlphaNumericText id, Max35Text issr)
    {
        this.id = id;
        this.issr = issr;
    }


    public GenericIdentification20()
    {}


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            // The positions 0, 1 and 2 follow the Id, Issr, SchmeNm order that printValue also
            // uses.
            if("Id".equals(localName) && parser.allowChild(0))
                return id = new Exact4AlphaNumericText();
            if("Issr".equals(localName) && parser.allowChild(1))
                return issr = new Max35Text();
            if("SchmeNm".equals(localName) && parser.allowChild(2))
                return schmeNm = new Max35Text();
        }

        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Passes 1, the position of Issr, which is the last field the constructor sets.
        parser.checkLastMandatory(1);
    }


    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Issr", issr);
        ps.printElement(null, "SchmeNm", schmeNm);
    }

}
