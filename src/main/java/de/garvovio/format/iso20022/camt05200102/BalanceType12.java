package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies the type and sub type of the balance.
 *
 */

public class BalanceType12
    extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    /**
     * Specifies the type of the balance.
     *
     * Specifies the type of the balance.
     */
    private BalanceType5Choice cdOrPrtry;

    public BalanceType5Choice getCdOrPrtry() { return cdOrPrtry; }

    /**
     * Specifies the sub type of the balance.
     *
     * Specifies the sub type of the balance.
     */
    private BalanceSubType1Choice subTp;

    public BalanceSubType1Choice getSubTp() { return subTp; }

    public void setSubTp(BalanceSubType1Choice subTp) { this.subTp = subTp; }

    public BalanceType12(BalanceType5Choice cdOrPrtry)
    {
        this.cdOrPrtry = cdOrPrtry;
    }

    public BalanceType12() { }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // CdOrPrtry is position 0 and SubTp position 1, so the sub type cannot precede the
            // type.
            if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new BalanceType5Choice();
            if ("SubTp".equals(localName) && parser.allowChild(1)) return subTp = new BalanceSubType1Choice();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Index 0 means CdOrPrtry is mandatory. SubTp stays optional and may be left null.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        // CdOrPrtry is printed before SubTp, matching the positions enforced while parsing.
        ps.printElement(null, "CdOrPrtry", cdOrPrtry);
        ps.printElement(null, "SubTp", subTp);
    }
}
