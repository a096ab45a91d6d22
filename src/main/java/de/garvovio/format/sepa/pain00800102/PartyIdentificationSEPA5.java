/*
 * Holds a party name, from the constructor or from parsing, and a postal address that can also be
 * set later. createChild maps Nm and PstlAdr to new Max70Text and PostalAddressSEPA objects,
 * stores each and returns it. endElement has the parser check index 0 as the element closes.
 * printValue writes Nm before PstlAdr, the same order as the indices 0 and 1 used when parsing.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA5 extends EbicsElement
{
    
    public PartyIdentificationSEPA5(Max70Text nm)
    {
        this.nm = nm;
    }

    public PartyIdentificationSEPA5()
    {
    }
    private static final long serialVersionUID = 1L;

    public Max70Text getNm()
    {
        return nm;
    }
    private Max70Text nm;    

    public PostalAddressSEPA getPstlAdr()
    {
        return pstlAdr;
    }

    public void setPstlAdr(PostalAddressSEPA pstlAdr)
    {
        this.pstlAdr = pstlAdr;
    }
    private PostalAddressSEPA pstlAdr;    

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri)) {
            // The Max70Text enforces its own 1 to 70 length when it closes, not here.
            if("Nm".equals(localName) && parser.allowChild(0)) {return this.nm = new Max70Text();}
            if("PstlAdr".equals(localName) && parser.allowChild(1)) {return this.pstlAdr = new PostalAddressSEPA();}
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(0);
    }

    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
    }
}
