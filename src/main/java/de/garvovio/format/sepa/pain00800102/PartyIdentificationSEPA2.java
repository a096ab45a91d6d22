/*
 * Holds a party with a name (Nm), a postal address (PstlAdr) and a PartySEPAChoice Id. The name
 * comes from the constructor or from parsing, while the other two can also be set later. During
 * parsing, createChild maps each child name to a new typed object, stores it in its field and
 * returns it to the parser. endElement has the parser check index 0 once the element closes, and
 * printValue writes Nm, PstlAdr and Id in that order.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement
{
    
    public PartyIdentificationSEPA2(Max70Text nm)
    {
        this.nm = nm;
    }

    public PartyIdentificationSEPA2()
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

    public PartySEPAChoice getId()
    {
        return id;
    }

    public void setId(PartySEPAChoice id)
    {
        this.id = id;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri)) {
            if("Nm".equals(localName) && parser.allowChild(0)) {return this.nm = new Max70Text();}
            // Each child passes its own indices to allowChild. Changing them changes what the
            // parser accepts, not how this method matches names.
            if("PstlAdr".equals(localName) && parser.allowChild(1)) {return this.pstlAdr = new PostalAddressSEPA();}
            if("Id".equals(localName) && parser.allowChild(0, 2)) {return this.id = new PartySEPAChoice();}
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Only index 0, the index Nm is created under, is handed to the parser's closing check.
        parser.checkLastMandatory(0);
    }

    private PartySEPAChoice id;    

    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Id", id);
    }
}
