/*
 * Holds a domain code and its family structure, parsed at positions 0 and 1. endElement passes
 * position 1 to the parser. The family structure nests a further family and sub-family code pair.
 * The two children have no setters, so they come from the constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure5 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private ExternalBankTransactionDomain1Code cd;
    private BankTransactionCodeStructure6 fmly;

    public ExternalBankTransactionDomain1Code getCd()
    {
        return this.cd;
    }

    public BankTransactionCodeStructure6 getFmly()
    {
        return this.fmly;
    }

    /**
     * Takes both children, matching the parser's end check at position 1, which is Fmly.
     */
    public BankTransactionCodeStructure5(ExternalBankTransactionDomain1Code cd,
            BankTransactionCodeStructure6 fmly)
    {
        this.cd = cd;
        this.fmly = fmly;
    }

    public BankTransactionCodeStructure5()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // Cd must come at position 0 and Fmly at position 1 for the parser to accept them.
            if ("Cd".equals(localName) && parser.allowChild(0))
                return cd = new ExternalBankTransactionDomain1Code();
            if ("Fmly".equals(localName) && parser.allowChild(1))
                return fmly = new BankTransactionCodeStructure6();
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
        ps.printElement(null, "Fmly", fmly);
    }

}
