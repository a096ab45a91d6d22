/*
 * Holds a pain.002.001.02 status report: one group header, one block of original group information
 * and status, and any number of transaction status entries. During parsing, createChild builds the
 * object for each child element, stores it and returns it, and endElement then checks the
 * mandatory part. printValue writes the three parts back in the same order.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Pain_002_001_02 extends EbicsRootElement
{
    private static final long serialVersionUID = 1;

    private GroupHeader5 grpHdr;
    private OriginalGroupInformation1 orgnlGrpInfAndSts;

    public String name()
    {
        return "pain.002.001.02";
    }

    protected void addNamespaceDecls(EbicsPrintStream ps)
    {
    }

    public GroupHeader5 getGrpHdr()
    {
        return grpHdr;
    }

    public OriginalGroupInformation1 getOrgnlGrpInfAndSts()
    {
        return orgnlGrpInfAndSts;
    }

    /**
     * Starts empty and grows by one entry per TxInfAndSts element, in document order. The getter
     * returns this list itself, so callers add entries through it before printing.
     */
    private List<PaymentTransactionInformation1> txInfAndStss = new ArrayList<PaymentTransactionInformation1>(0);
    public List<PaymentTransactionInformation1> getTxInfAndStss()
    {
        return txInfAndStss;
    }

    /**
     * Builds a report for output; transaction entries are then added through getTxInfAndStss().
     */
    public Pain_002_001_02(GroupHeader5 grpHdr,
                           OriginalGroupInformation1 orgnlGrpInfAndSts)
    {
        this.grpHdr = grpHdr;
        this.orgnlGrpInfAndSts = orgnlGrpInfAndSts;
    }

    public Pain_002_001_02()
    {
    }

    protected EbicsElement createChild(ElementParser parser,
                                       String uri,
                                       String localName,
                                       String name)
        throws SAXException
    {
        // Each matched branch assigns the new object to its field and returns it, so a repeated
        // GrpHdr that the parser accepts replaces the earlier one. An unknown name or another
        // namespace yields null.
        if (parser.isParentUri(uri))
        {
            if ("GrpHdr".equals(localName) && parser.allowChild(0))
                return grpHdr = new GroupHeader5();

            if ("OrgnlGrpInfAndSts".equals(localName) && parser.allowChild(1))
                return orgnlGrpInfAndSts = new OriginalGroupInformation1();

            if ("TxInfAndSts".equals(localName) && parser.allowOrIsChild(2))
            {	PaymentTransactionInformation1 toReturn = new PaymentTransactionInformation1();
                txInfAndStss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    protected void endElement(ElementParser parser)
        throws SAXException
    {
        // Index 1 is OrgnlGrpInfAndSts, the last single-valued position numbered in createChild.
        parser.checkLastMandatory(1);
    }

    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "GrpHdr", grpHdr);
        ps.printElement(null, "OrgnlGrpInfAndSts", orgnlGrpInfAndSts);
        ps.printElements(null, "TxInfAndSts", txInfAndStss);
    }
}
