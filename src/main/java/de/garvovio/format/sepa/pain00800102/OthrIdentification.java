/*
 * Wraps a single Id child whose code is checked against an allowed-value set when it closes.
 * Parsing fills id through createChild, or the constructor sets it, and printValue writes it back
 * as an Id element.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OthrIdentification extends EbicsElement
{
    public OthrIdentification(OthrIdentificationCode id)
    {
        this.id = id;
    }

    public OthrIdentification()
    {
    }
    private static final long serialVersionUID = 1L;
    private OthrIdentificationCode id;    

    public OthrIdentificationCode getId()
    {
        return id;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri)) {
            // Returns the new code so the parser fills it. Any other name or namespace yields
            // null.
            if("Id".equals(localName) && parser.allowChild(0)) {return this.id = new OthrIdentificationCode();}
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
