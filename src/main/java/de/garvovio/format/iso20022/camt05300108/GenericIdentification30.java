/*
 * Holds an identifier whose Id is an Exact4AlphaNumericText and whose issuer and optional scheme
 * name are texts. The two-argument constructor requires both id and issr, and the order here is
 * Id, Issr, SchmeNm, with the issuer second, unlike the other identification types. createChild
 * assigns fields in that order, and printValue writes them back identically.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GenericIdentification30 extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    private Exact4AlphaNumericText id;
    private Max35Text issr;
    /**
     * The only optional field, placed last in the sequence.
     */
    private Max35Text schmeNm;
    
    public Exact4AlphaNumericText getId()
    {return id;}
    
    public Max35Text getIssr()
    {return issr;}
    
    public Max35Text getSchmeNm()
    {return schmeNm;}
    public void setSchmeNm(Max35Text schmeNm)
    {this.schmeNm = schmeNm;}
    
    public GenericIdentification30(Exact4AlphaNumericText id, Max35Text issr)
    {
        this.id = id;
        this.issr = issr;
    }
    
    public GenericIdentification30()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        if (parser.isParentUri(namespaceURI))
        {
            // Each child passes a single index, 0, 1 and 2, in the sequence order.
            if ("Id".equals(localName) && parser.allowChild(0)) return id = new Exact4AlphaNumericText();
            if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
            if ("SchmeNm".equals(localName) && parser.allowChild(2)) return schmeNm = new Max35Text();
        }
        return null;
    }

    /**
     * Passes index 1, the position of Issr, unlike the 0 used by types that need only Id. This
     * matches the constructor requiring both id and issr.
     */
    @Override
    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException
    {parser.checkLastMandatory(1);}
    
    @Override
    protected void printValue(EbicsPrintStream s)
    {
        s.printElement(null, "Id", id);
        s.printElement(null, "Issr", issr);
        s.printElement(null, "SchmeNm", schmeNm);
    }
}
