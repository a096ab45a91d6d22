/*
 * Holds a garnishment type as a GarnishmentType1Choice given to the constructor, plus an issuer
 * text Issr with a setter. createChild builds each child when its local name matches under the
 * parent's URI at positions 0 and 1. endElement checks position 0, and printValue writes CdOrPrtry
 * before Issr.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GarnishmentType1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * No setter exists for cdOrPrtry; after construction it changes only when parsing creates a
     * new choice.
     */
    private GarnishmentType1Choice cdOrPrtry;

    public GarnishmentType1Choice getCdOrPrtry()
    {
        return cdOrPrtry;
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

    public GarnishmentType1(GarnishmentType1Choice cdOrPrtry)
    {
        this.cdOrPrtry = cdOrPrtry;
    }

    public GarnishmentType1()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("CdOrPrtry".equals(localName) &&  parser.allowChild(0))
            {
                return cdOrPrtry = new GarnishmentType1Choice();
            }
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
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "Issr", issr);
    }

}
