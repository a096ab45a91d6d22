/*
 * Holds the status of one original transaction: the original payment, instruction, end-to-end and
 * transaction identifiers, a status code, repeated reason and charge entries, an acceptance time,
 * two agents and a reference to the original transaction. createChild builds each part as its
 * element is met; single values go into fields and repeated ones are appended to lists. printValue
 * writes everything back in that fixed order. No endElement is overridden, so the class adds no
 * mandatory-field check.
 */
package de.garvovio.format.iso20022.pain00200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.EbicsRootElement;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentTransactionInformation1 extends EbicsRootElement
{
    private static final long serialVersionUID = 1;

    public String name()
    {
        return "PaymentTransactionInformation1";
    }

    protected void addNamespaceDecls(EbicsPrintStream ps)
    {
    }

    /**
     * Single-valued parts; each stays null until it is set or parsed.
     */
    private Max35Text stsId;
    private Max35Text orgnlPmtInfId;
    private Max35Text orgnlInstrId;
    private Max35Text orgnlEndToEndId;
    private Max35Text orgnlTxId;
    private TransactionIndividualStatus1Code txSts;

    public Max35Text getStsId()
    {
        return stsId;
    }

    public void setStsId(Max35Text stsId)
    {
        this.stsId = stsId;
    }

    public Max35Text getOrgnlPmtInfId()
    {
        return orgnlPmtInfId;
    }

    public void setOrgnlPmtInfId(Max35Text orgnlPmtInfId)
    {
        this.orgnlPmtInfId = orgnlPmtInfId;
    }

    public Max35Text getOrgnlInstrId()
    {
        return orgnlInstrId;
    }

    public void setOrgnlInstrId(Max35Text orgnlInstrId)
    {
        this.orgnlInstrId = orgnlInstrId;
    }

    public Max35Text getOrgnlEndToEndId()
    {
        return orgnlEndToEndId;
    }

    public void setOrgnlEndToEndId(Max35Text orgnlEndToEndId)
    {
        this.orgnlEndToEndId = orgnlEndToEndId;
    }

    public Max35Text getOrgnlTxId()
    {
        return orgnlTxId;
    }

    public void setOrgnlTxId(Max35Text orgnlTxId)
    {
        this.orgnlTxId = orgnlTxId;
    }

    public TransactionIndividualStatus1Code getTxSts()
    {
        return txSts;
    }

    public void setTxSts(TransactionIndividualStatus1Code txSts)
    {
        this.txSts = txSts;
    }

    /**
     * Repeated StsRsnInf entries collect here in document order. The list starts empty, and the
     * getter returns it directly, so callers add entries through it rather than through a setter.
     */
    private List<StatusReasonInformation1> stsRsnInfs = new ArrayList<StatusReasonInformation1>(0);
    public List<StatusReasonInformation1> getStsRsnInfs()
    {
        return stsRsnInfs;
    }

    /**
     * Repeated ChrgsInf entries, handled like stsRsnInfs; they are reached only through
     * getChrgsInfs.
     */
    private List<ChargesInformation1> chrgsInfs = new ArrayList<ChargesInformation1>(0);
    private ISODateTime accptncDtTm;
    private BranchAndFinancialInstitutionIdentification3 instgAgt;
    private BranchAndFinancialInstitutionIdentification3 instdAgt;
    private OriginalTransactionReference1 orgnlTxRef;

    public List<ChargesInformation1> getChrgsInfs()
    {
        return chrgsInfs;
    }

    public ISODateTime getAccptncDtTm()
    {
        return accptncDtTm;
    }

    public void setAccptncDtTm(ISODateTime accptncDtTm)
    {
        this.accptncDtTm = accptncDtTm;
    }

    public BranchAndFinancialInstitutionIdentification3 getInstgAgt()
    {
        return instgAgt;
    }

    public void setInstgAgt(BranchAndFinancialInstitutionIdentification3 instgAgt)
    {
        this.instgAgt = instgAgt;
    }

    public BranchAndFinancialInstitutionIdentification3 getInstdAgt()
    {
        return instdAgt;
    }

    public void setInstdAgt(BranchAndFinancialInstitutionIdentification3 instdAgt)
    {
        this.instdAgt = instdAgt;
    }

    public OriginalTransactionReference1 getOrgnlTxRef()
    {
        return orgnlTxRef;
    }

    public void setOrgnlTxRef(OriginalTransactionReference1 orgnlTxRef)
    {
        this.orgnlTxRef = orgnlTxRef;
    }

    protected EbicsElement createChild(ElementParser parser,
                                       String uri,
                                       String localName,
                                       String name)
        throws SAXException
    {
        // StsId uses allowChild(0), and every later field passes -1 with its position 1 to 11,
        // matching the order in printValue. For example, OrgnlTxId is position 4 and AccptncDtTm
        // is position 8.
        if (parser.isParentUri(uri))
        {
            // A repeated single-valued element that the parser accepts replaces the earlier
            // object, because the field is reassigned.
            if ("StsId".equals(localName) && parser.allowChild(0))
                return stsId = new Max35Text();

            if ("OrgnlPmtInfId".equals(localName) && parser.allowChild(-1, 1))
                return orgnlPmtInfId = new Max35Text();

            if ("OrgnlInstrId".equals(localName) && parser.allowChild(-1, 2))
                return orgnlInstrId = new Max35Text();

            if ("OrgnlEndToEndId".equals(localName) && parser.allowChild(-1, 3))
                return orgnlEndToEndId = new Max35Text();

            if ("OrgnlTxId".equals(localName) && parser.allowChild(-1, 4))
                return orgnlTxId = new Max35Text();

            if ("TxSts".equals(localName) && parser.allowChild(-1, 5))
                return txSts = new TransactionIndividualStatus1Code();

            // allowOrIsChild is used only for the two list fields, positions 6 and 7. Each
            // accepted element adds a new entry instead of replacing a field.
            if ("StsRsnInf".equals(localName) && parser.allowOrIsChild(-1, 6))
            {	StatusReasonInformation1 toReturn = new StatusReasonInformation1();
                stsRsnInfs.add(toReturn);
                return toReturn;
            }

            if ("ChrgsInf".equals(localName) && parser.allowOrIsChild(-1, 7))
            {	ChargesInformation1 toReturn = new ChargesInformation1();
                chrgsInfs.add(toReturn);
                return toReturn;
            }

            if ("AccptncDtTm".equals(localName) && parser.allowChild(-1, 8))
                return accptncDtTm = new ISODateTime();

            // InstgAgt and InstdAgt share one type; only the element name decides which field
            // receives the new object.
            if ("InstgAgt".equals(localName) && parser.allowChild(-1, 9))
                return instgAgt = new BranchAndFinancialInstitutionIdentification3();

            if ("InstdAgt".equals(localName) && parser.allowChild(-1, 10))
                return instdAgt = new BranchAndFinancialInstitutionIdentification3();

            if ("OrgnlTxRef".equals(localName) && parser.allowChild(-1, 11))
                return orgnlTxRef = new OriginalTransactionReference1();
        }
        return null;
    }

    /**
     * Single fields go through printElement and the two lists through printElements, placed
     * between TxSts and AccptncDtTm as in createChild.
     */
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "StsId", stsId);
        ps.printElement(null, "OrgnlPmtInfId", orgnlPmtInfId);
        ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
        ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
        ps.printElement(null, "OrgnlTxId", orgnlTxId);
        ps.printElement(null, "TxSts", txSts);
        ps.printElements(null, "StsRsnInf", stsRsnInfs);
        ps.printElements(null, "ChrgsInf", chrgsInfs);
        ps.printElement(null, "AccptncDtTm", accptncDtTm);
        ps.printElement(null, "InstgAgt", instgAgt);
        ps.printElement(null, "InstdAgt", instdAgt);
        ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
    }
}
