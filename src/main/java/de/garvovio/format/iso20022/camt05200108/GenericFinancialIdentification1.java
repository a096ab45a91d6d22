/*
 * Holds a generic identification made of a Max35Text Id taken by the constructor, plus a
 * FinancialIdentificationSchemeName1Choice scheme name and a Max35Text issuer, both settable.
 * Parsing fills the fields through createChild at positions 0, 1 and 2 when the element sits under
 * the parent's URI. endElement checks position 0, and printValue writes the three children in that
 * order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private Max35Text id;

    public Max35Text getId()
    {
        return id;
    }

    /**
     * Unlike GenericIdentification1, where SchmeNm is plain text, the scheme name here is a choice
     * element with its own parsing and printing.
     */
    private FinancialIdentificationSchemeName1Choice schmeNm;

    public FinancialIdentificationSchemeName1Choice getSchmeNm()
    {
        return schmeNm;
    }

    public void setSchmeNm(FinancialIdentificationSchemeName1Choice schmeNm)
    {
        this.schmeNm = schmeNm;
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

    public GenericFinancialIdentification1(Max35Text id)
    {
        this.id = id;
    }

    public GenericFinancialIdentification1()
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
            if ("SchmeNm".equals(localName) &&  parser.allowChild(1))
            {
                return schmeNm = new FinancialIdentificationSchemeName1Choice();
            }
            if ("Issr".equals(localName) &&  parser.allowChild(0,2))
            {
                return issr = new Max35Text();
            }
        }
        // Unknown names, or any name under a different namespace URI, return null.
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
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }

}
