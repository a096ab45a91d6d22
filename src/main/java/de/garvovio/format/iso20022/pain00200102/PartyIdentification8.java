/*
 * Describes a party by name, postal address, identification choice and country of residence.
 * createChild fills the four fields from child elements, and printValue writes them back in the
 * same order. No endElement is overridden, so the class adds no mandatory check of its own.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification8 extends EbicsRootElement
{
    private static final long serialVersionUID = 1;

    public String name()
    {
        return "PartyIdentification8";
    }

    protected void addNamespaceDecls(EbicsPrintStream ps)
    {
    }

    private Max70Text nm;
    private PostalAddress1 pstlAdr;
    private Party2Choice id;
    private CountryCode ctryOfRes;

    public Max70Text getNm()
    {
        return nm;
    }

    public void setNm(Max70Text nm)
    {
        this.nm = nm;
    }

    public PostalAddress1 getPstlAdr()
    {
        return pstlAdr;
    }

    public void setPstlAdr(PostalAddress1 pstlAdr)
    {
        this.pstlAdr = pstlAdr;
    }

    public Party2Choice getId()
    {
        return id;
    }

    public void setId(Party2Choice id)
    {
        this.id = id;
    }

    public CountryCode getCtryOfRes()
    {
        return ctryOfRes;
    }

    public void setCtryOfRes(CountryCode ctryOfRes)
    {
        this.ctryOfRes = ctryOfRes;
    }

    protected EbicsElement createChild(ElementParser parser,
                                       String uri,
                                       String localName,
                                       String name)
        throws SAXException
    {
        // Nm is position 0, and the second index passed to allowChild counts 1, 2, 3 for PstlAdr,
        // Id and CtryOfRes, the order printValue uses.
        if (parser.isParentUri(uri))
        {
            if ("Nm".equals(localName) && parser.allowChild(0))
                return nm = new Max70Text();

            if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1))
                return pstlAdr = new PostalAddress1();

            if ("Id".equals(localName) && parser.allowChild(-1, 2))
                return id = new Party2Choice();

            if ("CtryOfRes".equals(localName) && parser.allowChild(-1, 3))
                return ctryOfRes = new CountryCode();
        }
        return null;
    }

    /**
     * The fixed order Nm, PstlAdr, Id, CtryOfRes mirrors the indexes in createChild, so parsed and
     * printed documents keep the same child sequence.
     */
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Nm", nm);
        ps.printElement(null, "PstlAdr", pstlAdr);
        ps.printElement(null, "Id", id);
        ps.printElement(null, "CtryOfRes", ctryOfRes);
    }
}
