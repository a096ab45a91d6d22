/*
 * Holds a two-part identification: a Max35Text Id taken by the constructor and a Max35Text issuer
 * with a setter. createChild creates Id at position 0 and Issr at position 1 when the element is
 * under the parent's URI. endElement checks position 0, and printValue writes Id then Issr.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericIdentification3 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text id;

    public Max35Text getId()
    {
        return id;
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

    public GenericIdentification3(Max35Text id)
    {
        this.id = id;
    }

    public GenericIdentification3()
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
            // Issr here uses the one-argument allowChild(1), since it directly follows Id with no
            // scheme name in between.
            if ("Issr".equals(localName) &&  parser.allowChild(1))
            {
                return issr = new Max35Text();
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Id", id);
        ps.printElement(null, "Issr", issr);
    }

}
