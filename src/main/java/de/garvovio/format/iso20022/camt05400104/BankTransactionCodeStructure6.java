/*
 * Holds a family code and a sub-family code, the innermost level of a domain-based bank
 * transaction code. Both are parsed at positions 0 and 1 or passed to the constructor. endElement
 * passes position 1, SubFmlyCd, to the parser, and printValue writes the family code before the
 * sub-family code.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure6 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private ExternalBankTransactionFamily1Code cd;
    private ExternalBankTransactionSubFamily1Code subFmlyCd;

    public ExternalBankTransactionFamily1Code getCd()
    {
        return this.cd;
    }

    public ExternalBankTransactionSubFamily1Code getSubFmlyCd()
    {
        return this.subFmlyCd;
    }

    /**
     * Used when building the code in code rather than by parsing; both values are kept as given,
     * with no checks.
     */
    public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd,
            ExternalBankTransactionSubFamily1Code subFmlyCd)
    {
        this.cd = cd;
        this.subFmlyCd = subFmlyCd;
    }

    public BankTransactionCodeStructure6()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // Both children are named Cd and SubFmlyCd; only the local name and namespace are
            // matched, the qualified name is not used.
            if ("Cd".equals(localName) && parser.allowChild(0))
                return cd = new ExternalBankTransactionFamily1Code();
            if ("SubFmlyCd".equals(localName) && parser.allowChild(1))
                return subFmlyCd = new ExternalBankTransactionSubFamily1Code();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "Cd", cd);
        ps.printElement(null, "SubFmlyCd", subFmlyCd);
    }

}
