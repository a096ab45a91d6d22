/*
 * Holds a two-part identifier: an Id text, which the one-argument constructor requires, and an
 * optional issuer text. createChild recognises only Id and Issr in the parent namespace, giving
 * them the single position indexes 0 and 1. printValue writes them back in that same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GenericIdentification3 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    private Max35Text id;
    /**
     * The only optional part, set through setIssr or by parsing an Issr child.
     */
    private Max35Text issr;
    
    public Max35Text getId()
    {return id;}
    
    public Max35Text getIssr()
    {return issr;}
    public void setIssr(Max35Text issr)
    {this.issr = issr;}
    
    public GenericIdentification3(Max35Text id)
    {
        this.id = id;
    }
    
    public GenericIdentification3()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(namespaceURI))
        {
            if ("Id".equals(localName) && parser.allowChild(0)) return id = new Max35Text();
            // Issr passes a single index, 1, unlike the two-index form used for the last child of
            // the three-field identification types.
            if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException
    {parser.checkLastMandatory(0);}
    
    @Override
    protected void printValue(EbicsPrintStream s)
    {
        s.printElement(null, "Id", id);
        s.printElement(null, "Issr", issr);
    }
}
