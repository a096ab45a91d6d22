/*
 * Represents the CstmrDrctDbtInitn body of a direct debit message: one group header followed by a
 * list of payment information blocks. While parsing, createChild builds a child object for each
 * recognised GrpHdr or PmtInf element, stores it and returns it to the parser. endElement then has
 * the parser check the required children. printValue writes the header first and then the list.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class CustomerDirectDebitInitiationV02 extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private GroupHeaderSDD grpHdr;

    /**
     * The first field in the Direct Debit message, this section contains the
     * identification, creation date and initiating party of the message.
     */
    public GroupHeaderSDD getGrpHdr()
    {
        return this.grpHdr;
    }

    /**
     * The list starts empty with room for one entry, and neither constructor fills it. Callers
     * build a message by adding to the live list that getPmtInfs returns.
     */
    private List<PaymentInstructionInformationSDD> pmtInfs = new ArrayList<PaymentInstructionInformationSDD>(1);

    /**
     * Length:0..n {1,n}
     */
    public List<PaymentInstructionInformationSDD> getPmtInfs()
    {
        return this.pmtInfs;
    }

    public CustomerDirectDebitInitiationV02(GroupHeaderSDD grpHdr)
    {
        this.grpHdr = grpHdr;
    }

    public CustomerDirectDebitInitiationV02()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("GrpHdr".equals(localName) && parser.allowChild(0))
                return this.grpHdr = new GroupHeaderSDD();
            // This branch uses allowOrIsChild rather than allowChild for PmtInf at index 1, and
            // each occurrence appends a new block to pmtInfs in document order.
            if ("PmtInf".equals(localName) && parser.allowOrIsChild(1))
            {
                PaymentInstructionInformationSDD toReturn = new PaymentInstructionInformationSDD();
                this.pmtInfs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // Index 1 is PmtInf, the last child, noted as {1,n}.
        parser.checkLastMandatory(1);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "GrpHdr", this.grpHdr);
        ps.printElements(null, "PmtInf", this.pmtInfs);
    }
}
