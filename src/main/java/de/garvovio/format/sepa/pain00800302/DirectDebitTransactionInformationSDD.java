package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * One direct debit transaction. Children must arrive in the fixed order used by createChild and
 * printValue; ChrgBr, UltmtCdtr, UltmtDbtr, Purp and RmtInf are optional.
 */
public class DirectDebitTransactionInformationSDD extends EbicsElement
{
    private static final long serialVersionUID = 1L;

    private PaymentIdentificationSEPA pmtId;

    /**
     * Unique identification assigned by the initiating party to unambiguously
     * identify a payment.
     */
    public PaymentIdentificationSEPA getPmtId()
    {
        return this.pmtId;
    }

    private ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;

    /**
     * Amount of money to be moved between the debtor and creditor, before
     * deduction of charges, expressed in the currency as ordered by the
     * initiating party.
     */
    public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt()
    {
        return this.instdAmt;
    }

    private ChargeBearerTypeSEPACode chrgBr;

    /**
     * Specifies which party or parties will bear the charges associated with the
     * processing of the payment transaction.
     */
    public ChargeBearerTypeSEPACode getChrgBr()
    {
        return this.chrgBr;
    }

    public void setChrgBr(ChargeBearerTypeSEPACode chrgBr)
    {
        this.chrgBr = chrgBr;
    }

    private DirectDebitTransactionSDD drctDbtTx;

    /**
     * Set of elements used to further specify the Direct Debit mandate.
     */
    public DirectDebitTransactionSDD getDrctDbtTx()
    {
        return this.drctDbtTx;
    }

    private PartyIdentificationSEPA1 ultmtCdtr;

    /**
     * Ultimate party to which an amount of money is due.
     */
    public PartyIdentificationSEPA1 getUltmtCdtr()
    {
        return this.ultmtCdtr;
    }

    public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr)
    {
        this.ultmtCdtr = ultmtCdtr;
    }

    private BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;

    /**
     * Financial institution servicing an account for the debtor.
     */
    public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt()
    {
        return this.dbtrAgt;
    }

    private PartyIdentificationSEPA2 dbtr;

    /**
     * Party that owes an amount of money to the (ultimate) creditor.
     */
    public PartyIdentificationSEPA2 getDbtr()
    {
        return this.dbtr;
    }

    private CashAccountSEPA2 dbtrAcct;

    /**
     * Unambiguous identification of the account of the debtor to which a debit
     * entry will be made as a result of the transaction.
     */
    public CashAccountSEPA2 getDbtrAcct()
    {
        return this.dbtrAcct;
    }

    private PartyIdentificationSEPA1 ultmtDbtr;

    /**
     * Ultimate party that owes an amount of money to the (ultimate) creditor.
     */
    public PartyIdentificationSEPA1 getUltmtDbtr()
    {
        return this.ultmtDbtr;
    }

    public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr)
    {
        this.ultmtDbtr = ultmtDbtr;
    }

    private PurposeSEPA purp;

    /**
     * Underlying reason for the payment transaction.
     */
    public PurposeSEPA getPurp()
    {
        return this.purp;
    }

    public void setPurp(PurposeSEPA purp)
    {
        this.purp = purp;
    }

    private RemittanceInformationSEPA1Choice rmtInf;

    /**
     * Specifies additional remittance information.
     */
    public RemittanceInformationSEPA1Choice getRmtInf()
    {
        return this.rmtInf;
    }

    public void setRmtInf(RemittanceInformationSEPA1Choice rmtInf)
    {
        this.rmtInf = rmtInf;
    }

    /**
     * Takes exactly the six mandatory children; the optional ones are set through setters
     * afterwards.
     */
    public DirectDebitTransactionInformationSDD(PaymentIdentificationSEPA pmtId,
                                                ActiveOrHistoricCurrencyAndAmountSEPA instdAmt,
                                                DirectDebitTransactionSDD drctDbtTx,
                                                BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt,
                                                PartyIdentificationSEPA2 dbtr, CashAccountSEPA2 dbtrAcct)
    {
        this.pmtId = pmtId;
        this.instdAmt = instdAmt;
        this.drctDbtTx = drctDbtTx;
        this.dbtrAgt = dbtrAgt;
        this.dbtr = dbtr;
        this.dbtrAcct = dbtrAcct;
    }

    public DirectDebitTransactionInformationSDD()
    {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException
    {
        if (parser.isParentUri(uri))
        {
            if ("PmtId".equals(localName) && parser.allowChild(0))
                return this.pmtId = new PaymentIdentificationSEPA();
            if ("InstdAmt".equals(localName) && parser.allowChild(1))
                return this.instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
            if ("ChrgBr".equals(localName) && parser.allowChild(2))
                return this.chrgBr = new ChargeBearerTypeSEPACode();
            // The two-argument allowChild names the previous position that may be skipped to. For
            // example, (1, 3) lets DrctDbtTx follow InstdAmt directly when the optional ChrgBr at
            // 2 is absent.
            if ("DrctDbtTx".equals(localName) && parser.allowChild(1, 3))
                return this.drctDbtTx = new DirectDebitTransactionSDD();
            if ("UltmtCdtr".equals(localName) && parser.allowChild(4))
                return this.ultmtCdtr = new PartyIdentificationSEPA1();
            // DbtrAgt may directly follow DrctDbtTx (3) because the optional UltmtCdtr at 4 may be
            // missing.
            if ("DbtrAgt".equals(localName) && parser.allowChild(3, 5))
                return this.dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
            if ("Dbtr".equals(localName) && parser.allowChild(6))
                return this.dbtr = new PartyIdentificationSEPA2();
            if ("DbtrAcct".equals(localName) && parser.allowChild(7))
                return this.dbtrAcct = new CashAccountSEPA2();
            if ("UltmtDbtr".equals(localName) && parser.allowChild(8))
                return this.ultmtDbtr = new PartyIdentificationSEPA1();
            // Purp may follow DbtrAcct (7) directly, skipping the optional UltmtDbtr.
            if ("Purp".equals(localName) && parser.allowChild(7, 9))
                return this.purp = new PurposeSEPA();
            // RmtInf may follow DbtrAcct (7) even when UltmtDbtr and Purp are both absent.
            if ("RmtInf".equals(localName) && parser.allowChild(7, 10))
                return this.rmtInf = new RemittanceInformationSEPA1Choice();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException
    {
        // DbtrAcct at index 7 is the last mandatory child, so the transaction may end after it or
        // after any of the optional ones that follow.
        parser.checkLastMandatory(7);
    }

    @Override
    protected void printValue(EbicsPrintStream ps)
    {
        ps.printElement(null, "PmtId", this.pmtId);
        ps.printElement(null, "InstdAmt", this.instdAmt);
        ps.printElement(null, "ChrgBr", this.chrgBr);
        ps.printElement(null, "DrctDbtTx", this.drctDbtTx);
        ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
        ps.printElement(null, "DbtrAgt", this.dbtrAgt);
        ps.printElement(null, "Dbtr", this.dbtr);
        ps.printElement(null, "DbtrAcct", this.dbtrAcct);
        ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
        ps.printElement(null, "Purp", this.purp);
        ps.printElement(null, "RmtInf", this.rmtInf);
    }
}
