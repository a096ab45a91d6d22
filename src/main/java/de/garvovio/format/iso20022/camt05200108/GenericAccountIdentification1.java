/*
 * Identifies an account by a Max34Text Id given to the constructor, with a scheme name and an
 * issuer that can be set afterwards. createChild turns each recognized child name under the
 * parent's URI into a new field value at positions 0, 1 and 2. endElement checks position 0, and
 * printValue writes Id, SchmeNm and Issr in that order.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Id is a Max34Text here, whereas the other generic identification classes in this package use
     * Max35Text.
     */
    private Max34Text id;

    public Max34Text getId()
    {
        return id;
    }

    private AccountSchemeName1Choice schmeNm;

    public AccountSchemeName1Choice getSchmeNm()
    {
        return schmeNm;
    }

    public void setSchmeNm(AccountSchemeName1Choice schmeNm)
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

    public GenericAccountIdentification1(Max34Text id)
    {
        this.id = id;
    }

    public GenericAccountIdentification1()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("Id".equals(localName) &&  parser.allowChild(0))
            {
                return id = new Max34Text();
            }
            if ("SchmeNm".equals(localName) &&  parser.allowChild(1))
            {
                return schmeNm = new AccountSchemeName1Choice();
            }
            // Issr uses the two-argument form allowChild(0, 2), unlike the one-argument calls
            // before it.
            if ("Issr".equals(localName) &&  parser.allowChild(0,2))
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
        ps.printElement(null, "SchmeNm", schmeNm);
        ps.printElement(null, "Issr", issr);
    }

}
