/*
 * Holds a party's name (Nm, a Max70Text) and a PartySEPA2 Id, set through setters or by parsing.
 * createChild builds the matching child, stores it and returns it to the parser, and printValue
 * writes Nm then Id.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA4 extends EbicsElement
{
    
    public PartyIdentificationSEPA4()
    {
    }
    private static final long serialVersionUID = 1L;

    private Max70Text nm;    
    private PartySEPA2 id;    

    public Max70Text getNm()
    {
        return nm;
    }

    public void setNm(Max70Text nm)
    {
        this.nm = nm;
    }

    public PartySEPA2 getId()
    {
        return id;
    }

    public void setId(PartySEPA2 id)
    {
        this.id = id;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri)) {
            if("Nm".equals(localName) && parser.allowChild(0)) {return this.nm = new Max70Text();}
            // Id passes -1 and 1 to allowChild while Nm passes 0. There is no endElement override
            // here, so this class adds no closing check.
            if("Id".equals(localName) && parser.allowChild(-1, 1)) {return this.id = new PartySEPA2();}
        }
        return null;
    }

    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "Id", id);
    }
}
