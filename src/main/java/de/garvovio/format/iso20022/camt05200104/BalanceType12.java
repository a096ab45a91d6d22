/*
 * A balance type made of a mandatory CdOrPrtry choice and an optional SubTp choice, read during
 * parsing at positions 0 and 1 and printed in that order. CdOrPrtry is fixed by the constructor or
 * by parsing, while SubTp also has a setter.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BalanceType12 extends EbicsElement
{
    private static final long serialVersionUID=1L;

    public BalanceType12(BalanceType5Choice cdOrPrtry)
    {
        this.cdOrPrtry=cdOrPrtry;
    }

    public BalanceType12()
    {
    }

    private BalanceType5Choice cdOrPrtry;

    public BalanceType5Choice getCdOrPrtry()
    {
        return cdOrPrtry;
    }

    private BalanceSubType1Choice subTp;

    public BalanceSubType1Choice getSubTp()
    {
        return subTp;
    }

    public void setSubTp(BalanceSubType1Choice subTp)
    {
        this.subTp=subTp;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if(parser.isParentUri(uri))
        {
            if("CdOrPrtry".equals(localName) && parser.allowChild(0))
                return cdOrPrtry=new BalanceType5Choice();
            if("SubTp".equals(localName) && parser.allowChild(1))
                return subTp=new BalanceSubType1Choice();
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Names position 0, the CdOrPrtry slot, as the last mandatory child, leaving SubTp at
        // position 1 outside the check.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "SubTp", subTp);
    }
}
