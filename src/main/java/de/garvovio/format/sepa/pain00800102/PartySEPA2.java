/*
 * Wraps a single PrvtId child of type PersonIdentificationSEPA2, set by the constructor or created
 * during parsing when a PrvtId element arrives in the parent namespace. endElement has the parser
 * check index 0 on closing, and printValue writes the child back under PrvtId.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPA2 extends EbicsElement
{
    public PartySEPA2(PersonIdentificationSEPA2 prvtId)
    {
        this.prvtId = prvtId;
    }

    public PartySEPA2()
    {
    }
    private static final long serialVersionUID = 1L;

    public PersonIdentificationSEPA2 getPrvtId()
    {
        return prvtId;
    }
    private PersonIdentificationSEPA2 prvtId;    

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri)) {
            // Returning the stored child lets the parser fill it; other names and namespaces get
            // null.
            if("PrvtId".equals(localName) && parser.allowChild(0)) {return this.prvtId = new PersonIdentificationSEPA2();}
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
        ps.printElement(null, "PrvtId", prvtId);
    }
}
