/*
 * Wraps one Id child of type PartySEPA2, set by the constructor or created by createChild when an
 * Id element arrives in the parent namespace. endElement asks the parser to check index 0 as the
 * element closes, and printValue writes the child back as Id.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA3 extends EbicsElement
{
    public PartyIdentificationSEPA3(PartySEPA2 id)
    {
        this.id = id;
    }

    public PartyIdentificationSEPA3()
    {
    }
    private static final long serialVersionUID = 1L;
    private PartySEPA2 id;    

    public PartySEPA2 getId()
    {
        return id;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri)) {
            // Returns the stored child so the parser fills it; any other name yields null.
            if("Id".equals(localName) && parser.allowChild(0)) {return this.id = new PartySEPA2();}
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
        ps.printElement(null, "Id", id);
    }
}
