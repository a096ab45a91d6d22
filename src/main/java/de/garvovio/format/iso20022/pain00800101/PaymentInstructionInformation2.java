package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Payment information block with five mandatory children (PmtMtd, ReqdColltnDt, Cdtr, CdtrAcct,
 * CdtrAgt) and a repeating DrctDbtTxInf list.
 */
public class PaymentInstructionInformation2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * See {@link #getPmtInfId()}.
     */
    private Max35Text pmtInfId;

    /**
     * See {@link #getPmtMtd()}.
     */
    private PaymentMethod2Code pmtMtd;

    /**
     * See {@link #getPmtTpInf()}.
     */
    private PaymentTypeInformation2 pmtTpInf;

    /**
     * See {@link #getReqdColltnDt()}.
     */
    private ISODate reqdColltnDt;

    /**
     * See {@link #getCdtr()}.
     */
    private PartyIdentification8 cdtr;

    /**
     * See {@link #getCdtrAcct()}.
     */
    private CashAccount7 cdtrAcct;

    /**
     * See {@link #getCdtrAgt()}.
     */
    private BranchAndFinancialInstitutionIdentification3 cdtrAgt;

    /**
     * See {@link #getCdtrAgtAcct()}.
     */
    private CashAccount7 cdtrAgtAcct;

    /**
     * See {@link #getUltmtCdtr()}.
     */
    private PartyIdentification8 ultmtCdtr;

    /**
     * See {@link #getChrgBr()}.
     */
    private ChargeBearerType1Code chrgBr;

    /**
     * See {@link #getChrgsAcct()}.
     */
    private CashAccount7 chrgsAcct;

    /**
     * See {@link #getChrgsAcctAgt()}.
     */
    private BranchAndFinancialInstitutionIdentification3 chrgsAcctAgt;

    /**
     * Returns the value of the '<code>pmtInfId</code>' element.
     *
     * @return the value of the '<code>pmtInfId</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public Max35Text getPmtInfId() {
        return pmtInfId;
    }
    public void setPmtInfId(Max35Text pmtInfId) {
        this.pmtInfId = pmtInfId;
    }

    /**
     * Returns the value of the '<code>pmtMtd</code>' element.
     *
     * @return the value of the '<code>pmtMtd</code>' element. The element is mandatory.
     */
    public PaymentMethod2Code getPmtMtd() {
        return pmtMtd;
    }

    /**
     * Returns the value of the '<code>pmtTpInf</code>' element.
     *
     * @return the value of the '<code>pmtTpInf</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public PaymentTypeInformation2 getPmtTpInf() {
        return pmtTpInf;
    }
    public void setPmtTpInf(PaymentTypeInformation2 pmtTpInf) {
        this.pmtTpInf = pmtTpInf;
    }

    /**
     * Returns the value of the '<code>reqdColltnDt</code>' element.
     *
     * @return the value of the '<code>reqdColltnDt</code>' element. The element is mandatory.
     */
    public ISODate getReqdColltnDt() {
        return reqdColltnDt;
    }

    /**
     * Returns the value of the '<code>cdtr</code>' element.
     *
     * @return the value of the '<code>cdtr</code>' element. The element is mandatory.
     */
    public PartyIdentification8 getCdtr() {
        return cdtr;
    }

    /**
     * Returns the value of the '<code>cdtrAcct</code>' element.
     *
     * @return the value of the '<code>cdtrAcct</code>' element. The element is mandatory.
     */
    public CashAccount7 getCdtrAcct() {
        return cdtrAcct;
    }

    /**
     * Returns the value of the '<code>cdtrAgt</code>' element.
     *
     * @return the value of the '<code>cdtrAgt</code>' element. The element is mandatory.
     */
    public BranchAndFinancialInstitutionIdentification3 getCdtrAgt() {
        return cdtrAgt;
    }

    /**
     * Returns the value of the '<code>cdtrAgtAcct</code>' element.
     *
     * @return the value of the '<code>cdtrAgtAcct</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public CashAccount7 getCdtrAgtAcct() {
        return cdtrAgtAcct;
    }
    public void setCdtrAgtAcct(CashAccount7 cdtrAgtAcct) {
        this.cdtrAgtAcct = cdtrAgtAcct;
    }

    /**
     * Returns the value of the '<code>ultmtCdtr</code>' element.
     *
     * @return the value of the '<code>ultmtCdtr</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public PartyIdentification8 getUltmtCdtr() {
        return ultmtCdtr;
    }
    public void setUltmtCdtr(PartyIdentification8 ultmtCdtr) {
        this.ultmtCdtr = ultmtCdtr;
    }

    /**
     * Returns the value of the '<code>chrgBr</code>' element.
     *
     * @return the value of the '<code>chrgBr</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public ChargeBearerType1Code getChrgBr() {
        return chrgBr;
    }
    public void setChrgBr(ChargeBearerType1Code chrgBr) {
        this.chrgBr = chrgBr;
    }

    /**
     * Returns the value of the '<code>chrgsAcct</code>' element.
     *
     * @return the value of the '<code>chrgsAcct</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public CashAccount7 getChrgsAcct() {
        return chrgsAcct;
    }
    public void setChrgsAcct(CashAccount7 chrgsAcct) {
        this.chrgsAcct = chrgsAcct;
    }

    /**
     * Returns the value of the '<code>chrgsAcctAgt</code>' element.
     *
     * @return the value of the '<code>chrgsAcctAgt</code>' element. If the element is
     *         absent, returns <code>null</code>.
     */
    public BranchAndFinancialInstitutionIdentification3 getChrgsAcctAgt() {
        return chrgsAcctAgt;
    }
    public void setChrgsAcctAgt(BranchAndFinancialInstitutionIdentification3 chrgsAcctAgt) {
        this.chrgsAcctAgt = chrgsAcctAgt;
    }

    /**
     * See {@link #getDrctDbtTxInfs()}.
     */
    private List<DirectDebitTransactionInformation1> drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformation1>(1);

    /**
     * Returns the value of the '<code>drctDbtTxInf</code>' element.
     *
     * @return the value of the '<code>drctDbtTxInf</code>' element.
     */
    public List<DirectDebitTransactionInformation1> getDrctDbtTxInfs() {
        return drctDbtTxInfs;
    }

    /**
     * Creates an instance with the mandatory elements.
     *
     * @param pmtMtd the value of the '<code>pmtMtd</code>' element. The element is mandatory.
     * @param reqdColltnDt the value of the '<code>reqdColltnDt</code>' element. The element is mandatory.
     * @param cdtr the value of the '<code>cdtr</code>' element. The element is mandatory.
     * @param cdtrAcct the value of the '<code>cdtrAcct</code>' element. The element is mandatory.
     * @param cdtrAgt the value of the '<code>cdtrAgt</code>' element. The element is mandatory.
     */
    public PaymentInstructionInformation2(PaymentMethod2Code pmtMtd,
                                           ISODate reqdColltnDt,
                                           PartyIdentification8 cdtr,
                                           CashAccount7 cdtrAcct,
                                           BranchAndFinancialInstitutionIdentification3 cdtrAgt) {
        this.pmtMtd = pmtMtd;
        this.reqdColltnDt = reqdColltnDt;
        this.cdtr = cdtr;
        this.cdtrAcct = cdtrAcct;
        this.cdtrAgt = cdtrAgt;
    }

    public PaymentInstructionInformation2(PaymentMethod2Code pmtMtd,
                                           ISODate reqdColltnDt,
                                           PartyIdentification8 cdtr,
                                           CashAccount7 cdtrAcct,
                                           BranchAndFinancialInstitutionIdentification3 cdtrAgt,
                                           List<DirectDebitTransactionInformation1> drctDbtTxInfs) {
        this(pmtMtd, reqdColltnDt, cdtr, cdtrAcct, cdtrAgt);
        // Replaces the default list with the caller's list instead of copying it, so later changes
        // to either list are seen by both.
        this.drctDbtTxInfs = drctDbtTxInfs;
    }

    /**
     * Instantiates a new PaymentInstructionInformation2.
     */
    public PaymentInstructionInformation2() {
    }

    /**
     * Each child name is tied to a position number; the first argument of allowChild looks like
     * the last position that may come before it, which is how optional children such as PmtInfId
     * and PmtTpInf can be skipped.
     */
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("PmtInfId".equals(localName) &&
                parser.allowChild(0)) {
                return pmtInfId = new Max35Text();
            }
            if ("PmtMtd".equals(localName) &&
                parser.allowChild(-1, 1)) {
                return pmtMtd = new PaymentMethod2Code();
            }
            if ("PmtTpInf".equals(localName) &&
                parser.allowChild(2)) {
                return pmtTpInf = new PaymentTypeInformation2();
            }
            // ReqdColltnDt may follow PmtMtd (1) directly, because PmtTpInf at position 2 is
            // optional.
            if ("ReqdColltnDt".equals(localName) &&
                parser.allowChild(1, 3)) {
                return reqdColltnDt = new ISODate();
            }
            if ("Cdtr".equals(localName) &&
                parser.allowChild(4)) {
                return cdtr = new PartyIdentification8();
            }
            if ("CdtrAcct".equals(localName) &&
                parser.allowChild(5)) {
                return cdtrAcct = new CashAccount7();
            }
            if ("CdtrAgt".equals(localName) &&
                parser.allowChild(6)) {
                return cdtrAgt = new BranchAndFinancialInstitutionIdentification3();
            }
            if ("CdtrAgtAcct".equals(localName) &&
                parser.allowChild(7)) {
                return cdtrAgtAcct = new CashAccount7();
            }
            // Positions 7 to 11 all accept position 6 (CdtrAgt) as predecessor, since every child
            // between them is optional.
            if ("UltmtCdtr".equals(localName) &&
                parser.allowChild(6, 8)) {
                return ultmtCdtr = new PartyIdentification8();
            }
            if ("ChrgBr".equals(localName) &&
                parser.allowChild(6, 9)) {
                return chrgBr = new ChargeBearerType1Code();
            }
            if ("ChrgsAcct".equals(localName) &&
                parser.allowChild(6, 10)) {
                return chrgsAcct = new CashAccount7();
            }
            if ("ChrgsAcctAgt".equals(localName) &&
                parser.allowChild(6, 11)) {
                return chrgsAcctAgt = new BranchAndFinancialInstitutionIdentification3();
            }
            // Unlike the single children, DrctDbtTxInf uses allowOrIsChild, so it can repeat; each
            // occurrence is appended to the list.
            if ("DrctDbtTxInf".equals(localName) &&
                parser.allowOrIsChild(6, 12)) {
                // A new instance is created for every occurrence, so duplicates keep their
                // document order.
                DirectDebitTransactionInformation1 toReturn = new DirectDebitTransactionInformation1();
                drctDbtTxInfs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void endElement(final ElementParser parser) throws SAXException {
        // The check is on position 12, so a block that ends before any DrctDbtTxInf is rejected.
        parser.checkLastMandatory(12);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Children are printed in schema order; the order must stay in step with the positions in
        // createChild.
        ps.printElement(null, "PmtInfId", pmtInfId);
        ps.printElement(null, "PmtMtd", pmtMtd);
        ps.printElement(null, "PmtTpInf", pmtTpInf);
        ps.printElement(null, "ReqdColltnDt", reqdColltnDt);
        ps.printElement(null, "Cdtr", cdtr);
        ps.printElement(null, "CdtrAcct", cdtrAcct);
        ps.printElement(null, "CdtrAgt", cdtrAgt);
        ps.printElement(null, "CdtrAgtAcct", cdtrAgtAcct);
        ps.printElement(null, "UltmtCdtr", ultmtCdtr);
        ps.printElement(null, "ChrgBr", chrgBr);
        ps.printElement(null, "ChrgsAcct", chrgsAcct);
        ps.printElement(null, "ChrgsAcctAgt", chrgsAcctAgt);
        // printElements writes one DrctDbtTxInf element per list entry, in list order.
        ps.printElements(null, "DrctDbtTxInf", drctDbtTxInfs);
    }
}
