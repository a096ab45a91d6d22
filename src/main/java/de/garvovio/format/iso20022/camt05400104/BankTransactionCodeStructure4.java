/*
 * Holds a bank transaction code as either a domain structure or a proprietary structure. Both can
 * also be set directly. createChild accepts Domn at position 0 and Prtry at position 1, storing
 * each in its field. There is no endElement override, so no end-of-element position check runs
 * here. printValue writes Domn then Prtry, skipping neither.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure4 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private BankTransactionCodeStructure5 domn;
    private ProprietaryBankTransactionCodeStructure1 prtry;

    public BankTransactionCodeStructure5 getDomn()
    {
        return this.domn;
    }

    public void setDomn(BankTransactionCodeStructure5 domn)
    {
        this.domn = domn;
    }

    public ProprietaryBankTransactionCodeStructure1 getPrtry()
    {
        return this.prtry;
    }

    public void setPrtry(ProprietaryBankTransactionCodeStructure1 prtry)
    {
        this.prtry = prtry;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("Domn".equals(localName) && parser.allowChild(0))
                return domn = new BankTransactionCodeStructure5();
            // Prtry is checked with -1 and position 1, while Domn uses the single-argument form.
            if ("Prtry".equals(localName) && parser.allowChild(-1, 1))
                return prtry = new ProprietaryBankTransactionCodeStructure1();
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Domn", domn);
        ps.printElement(null, "Prtry", prtry);
    }

}
