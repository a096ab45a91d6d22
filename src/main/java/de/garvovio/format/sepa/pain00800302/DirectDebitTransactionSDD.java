/*
 * Carries the mandate details of one direct debit transaction: required mandate information and an
 * optional creditor scheme identification. createChild creates and stores each child as its
 * element arrives in the parent's namespace. endElement has the parser check the required mandate
 * part, and printValue writes both children back in the same order.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransactionSDD extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private MandateRelatedInformationSDD mndtRltdInf;

    /**
     * Set of elements used to provide information on the Direct Debit mandate.
     */
    public MandateRelatedInformationSDD getMndtRltdInf()
    {
        return this.mndtRltdInf;
    }

    private PartyIdentificationSEPA3 cdtrSchmeId;

    /**
     * Set of elements used to identify the Creditor Identifier and Direct Debit
     * mandate.
     */
    public PartyIdentificationSEPA3 getCdtrSchmeId()
    {
        return this.cdtrSchmeId;
    }

    public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId)
    {
        this.cdtrSchmeId = cdtrSchmeId;
    }

    /**
     * Takes only the required mandate information; the creditor scheme identification is added
     * with setCdtrSchmeId.
     */
    public DirectDebitTransactionSDD(MandateRelatedInformationSDD mndtRltdInf)
    {
        this.mndtRltdInf = mndtRltdInf;
    }

    public DirectDebitTransactionSDD()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            // Index 0 goes to MndtRltdInf and index 1 to CdtrSchmeId, matching the order
            // printValue writes them.
            if ("MndtRltdInf".equals(localName) && parser.allowChild(0))
                return this.mndtRltdInf = new MandateRelatedInformationSDD();
            if ("CdtrSchmeId".equals(localName) && parser.allowChild(1))
                return this.cdtrSchmeId = new PartyIdentificationSEPA3();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // 0 is the index of MndtRltdInf, the last required child; CdtrSchmeId at index 1 is
        // optional.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "MndtRltdInf", this.mndtRltdInf);
        ps.printElement(null, "CdtrSchmeId", this.cdtrSchmeId);
    }
}
