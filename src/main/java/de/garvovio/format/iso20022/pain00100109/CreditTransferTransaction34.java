package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Document: pain.001.001.09</p>
 */
public class CreditTransferTransaction34 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;


	/**
	 * Identifies this transaction within the message; it is mandatory and is set only by the
	 * two-argument constructor or by parsing, as there is no setter.
	 */
	private PaymentIdentification6 pmtId;


    /**
     * Set of elements used to further specify the type of transaction.
     * This is an optional property. 
     */
    private PaymentTypeInformation26 pmtTpInf;


    public PaymentTypeInformation26 getPmtTpInf() {
		return pmtTpInf;
	}


	public void setPmtTpInf(PaymentTypeInformation26 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}


	/**
     * Amount of money to be moved between the debtor and creditor, before
     * deduction of charges, expressed in the currency as ordered by the initiating
     * party.
     * This is a mandatory property. 
     */
    private AmountType4Choice amt;


    public AmountType4Choice getAmt() {
		return amt;
	}


    /**
     * Provides details on the currency exchange rate and contract.
     * This is an optional property. 
     */
    private ExchangeRate1 xchgRateInf;


    public ExchangeRate1 getXchgRateInf() {
		return xchgRateInf;
	}


	public void setXchgRateInf(ExchangeRate1 xchgRateInf) {
		this.xchgRateInf = xchgRateInf;
	}


	/**
     * Specifies which party/parties will bear the charges associated with the processing
     * of the payment transaction.
     * This is an optional property. 
     */
    private ChargeBearerType1Code chrgBr;


    public ChargeBearerType1Code getChrgBr() {
		return chrgBr;
	}


	public void setChrgBr(ChargeBearerType1Code chrgBr) {
		this.chrgBr = chrgBr;
	}


    /**
     * Set of elements used to provide information on the cheque to be sent.
     * This is an optional property. 
     */
    private Cheque11 chqInstr;


    public Cheque11 getChqInstr() {
		return chqInstr;
	}


	public void setChqInstr(Cheque11 chqInstr) {
		this.chqInstr = chqInstr;
	}


    /**
     * Ultimate party that owes an amount of money to the (ultimate) creditor.
     * This is an optional property. 
     */
    private PartyIdentification135 ultmtDbtr;


    public PartyIdentification135 getUltmtDbtr() {
		return ultmtDbtr;
	}


	public void setUltmtDbtr(PartyIdentification135 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}


    /**
     * Agent between debtor agent and creditor agent.
     * This is an optional property. 
     */
    private BranchAndFinancialInstitutionIdentification6 intrmyAgt1;


    public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt1() {
		return intrmyAgt1;
	}


	public void setIntrmyAgt1(BranchAndFinancialInstitutionIdentification6 intrmyAgt1) {
		this.intrmyAgt1 = intrmyAgt1;
	}


    /**
     * Specifies the identification of the intermediary agent 1 account.
     * This is an optional property. 
     */
    private CashAccount38 intrmyAgt1Acct;


    public CashAccount38 getIntrmyAgt1Acct() {
		return intrmyAgt1Acct;
	}


	public void setIntrmyAgt1Acct(CashAccount38 intrmyAgt1Acct) {
		this.intrmyAgt1Acct = intrmyAgt1Acct;
	}


    /**
     * Agent between debtor agent and creditor agent.
     * This is an optional property. 
     */
    private BranchAndFinancialInstitutionIdentification6 intrmyAgt2;


    public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt2() {
		return intrmyAgt2;
	}


	public void setIntrmyAgt2(BranchAndFinancialInstitutionIdentification6 intrmyAgt2) {
		this.intrmyAgt2 = intrmyAgt2;
	}


    /**
     * Specifies the identification of the intermediary agent 2 account.
     * This is an optional property. 
     */
    private CashAccount38 intrmyAgt2Acct;


	public CashAccount38 getIntrmyAgt2Acct() {
		return intrmyAgt2Acct;
	}


	public void setIntrmyAgt2Acct(CashAccount38 intrmyAgt2Acct) {
		this.intrmyAgt2Acct = intrmyAgt2Acct;
	}


    /**
     * Agent between debtor agent and creditor agent.
     * This is an optional property. 
     */
    private BranchAndFinancialInstitutionIdentification6 intrmyAgt3;


    public BranchAndFinancialInstitutionIdentification6 getIntrmyAgt3() {
		return intrmyAgt3;
	}


	public void setIntrmyAgt3(BranchAndFinancialInstitutionIdentification6 intrmyAgt3) {
		this.intrmyAgt3 = intrmyAgt3;
	}


    /**
     * Specifies the identification of the intermediary agent 3 account.
     * This is an optional property. 
     */
    private CashAccount38 intrmyAgt3Acct;


	public CashAccount38 getIntrmyAgt3Acct() {
		return intrmyAgt3Acct;
	}


	public void setIntrmyAgt3Acct(CashAccount38 intrmyAgt3Acct) {
		this.intrmyAgt3Acct = intrmyAgt3Acct;
	}


    /**
     * Financial institution servicing an account for the creditor.
     * This is an optional property. 
     */
    private BranchAndFinancialInstitutionIdentification6 cdtrAgt;


	public BranchAndFinancialInstitutionIdentification6 getCdtrAgt() {
		return cdtrAgt;
	}


	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification6 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}


    /**
     * Specifies the identification of the creditor agent account.
     * This is an optional property. 
     */
    private CashAccount38 cdtrAgtAcct;


	public CashAccount38 getCdtrAgtAcct() {
		return cdtrAgtAcct;
	}


	public void setCdtrAgtAcct(CashAccount38 cdtrAgtAcct) {
		this.cdtrAgtAcct = cdtrAgtAcct;
	}


    /**
     * Parties involved in the payment transaction.
     * This is an optional property. 
     */
    private PartyIdentification135 cdtr;


    public PartyIdentification135 getCdtr() {
		return cdtr;
	}


	public void setCdtr(PartyIdentification135 cdtr) {
		this.cdtr = cdtr;
	}


    /**
     * Set of elements used to identify an account of an end customer.
     * This is an optional property. 
     */
    private CashAccount38 cdtrAcct;


    public CashAccount38 getCdtrAcct() {
		return cdtrAcct;
	}


	public void setCdtrAcct(CashAccount38 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}


    /**
     * Ultimate party to which an amount of money is due.
     * This is an optional property. 
     */
    private PartyIdentification135 ultmtCdtr;


    public PartyIdentification135 getUltmtCdtr() {
		return ultmtCdtr;
	}


	public void setUltmtCdtr(PartyIdentification135 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}


    /**
     * Further information related to the processing of the payment instruction,
     * provided by the initiating party, and which may need to be acted upon by the
     * creditor agent.
     */
    private List<InstructionForCreditorAgent1> instrForCdtrAgts = new ArrayList<InstructionForCreditorAgent1>(0);


	public List<InstructionForCreditorAgent1> getInstrForCdtrAgts() {
		return instrForCdtrAgts;
	}


    /**
     * Further information related to the processing of the payment instruction,
     * provided by the initiating party, and which may need to be acted upon by the
     * debtor agent.
     * This is an optional property. 
     */
    private Max140Text instrForDbtrAgt;


	public Max140Text getInstrForDbtrAgt() {
		return instrForDbtrAgt;
	}


	public void setInstrForDbtrAgt(Max140Text instrForDbtrAgt) {
		this.instrForDbtrAgt = instrForDbtrAgt;
	}


    /**
     * Underlying reason for the payment transaction.
     * This is an optional property. 
     */
    private Purpose2Choice purp;


	public Purpose2Choice getPurp() {
		return purp;
	}


	public void setPurp(Purpose2Choice purp) {
		this.purp = purp;
	}


    /**
     * Set of elements used to provide information of a regulatory nature to the
     * central bank / authorities in the country of the debtor or creditor or both.
     */
    private List<RegulatoryReporting3> rgltryRptgs = new ArrayList<RegulatoryReporting3>(0);


	public List<RegulatoryReporting3> getRgltryRptgs() {
		return rgltryRptgs;
	}


    /**
     * Set of elements used to provide information on the tax component of a remittance.
     * This is an optional property. 
     */
    private TaxInformation8 tax;


    public TaxInformation8 getTax() {
		return tax;
	}


	public void setTax(TaxInformation8 tax) {
		this.tax = tax;
	}


    /**
     * Provides information through which the creditor can be automatically reconciled with the payment.
     */
    private List<RemittanceLocation7> rltdRmtInfs = new ArrayList<RemittanceLocation7>(0);


	public List<RemittanceLocation7> getRltdRmtInfs() {
		return rltdRmtInfs;
	}


    /**
     * Information supplied to enable the matching/reconciliation of an entry with the items that the
     * payment is intended to settle, such as commercial invoices in an accounts' receivable system.
     * This is an optional property. 
     */
    private RemittanceInformation16 rmtInf;


    public RemittanceInformation16 getRmtInf() {
		return rmtInf;
	}


	public void setRmtInf(RemittanceInformation16 rmtInf) {
		this.rmtInf = rmtInf;
	}


    /**
     * Additional information that cannot be captured in the structured elements and/or is needed to cover a
     * particular requirement.
     */
    private List<SupplementaryData1> splmtryDatas = new ArrayList<SupplementaryData1>(0);


	public List<SupplementaryData1> getSplmtryDatas() {
		return splmtryDatas;
	}


    /**
     * Creates an instance and fill all mandatory properties.
     */
    public CreditTransferTransaction34(PaymentIdentification6 pmtId,
            AmountType4Choice amt) {
        super();
        this.pmtId = pmtId;
        this.amt = amt;
    }


    public CreditTransferTransaction34() {
    }


    public PaymentIdentification6 getPmtId() {
        return pmtId;
    }


    /**
     * Maps each child tag to its field in schema order. The first number passed to allowChild is
     * the index of the last mandatory element that must already have been seen, and the second is
     * this element's own position. For example, ChrgBr at position 4 needs Amt (index 2) before
     * it, so a ChrgBr arriving ahead of Amt is not accepted here.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            // PmtId is position 0 and must come first; a tag that matches no branch returns null.
            if ("PmtId".equals(localName) && parser.allowChild(0)) {
                return pmtId = new PaymentIdentification6();
            }
            if ("PmtTpInf".equals(localName) && parser.allowChild(1)) {
                return pmtTpInf = new PaymentTypeInformation26();
            }
            // Amt may follow PmtId directly, since PmtTpInf at position 1 is optional, which is
            // why the index of the last mandatory element here is 0 rather than 1.
            if ("Amt".equals(localName) && parser.allowChild(0,2)) {
                return amt = new AmountType4Choice();
            }
            if ("XchgRateInf".equals(localName) && parser.allowChild(3)) {
                return xchgRateInf = new ExchangeRate1();
            }
            if ("ChrgBr".equals(localName) && parser.allowChild(2,4)) {
                return chrgBr = new ChargeBearerType1Code();
            }
            if ("ChqInstr".equals(localName) && parser.allowChild(2,5)) {
                return chqInstr = new Cheque11();
            }
            if ("UltmtDbtr".equals(localName) && parser.allowChild(2,6)) {
                return ultmtDbtr = new PartyIdentification135();
            }
            if ("IntrmyAgt1".equals(localName) && parser.allowChild(2,7)) {
                return intrmyAgt1 = new BranchAndFinancialInstitutionIdentification6();
            }
            if ("IntrmyAgt1Acct".equals(localName) && parser.allowChild(2,8)) {
                return intrmyAgt1Acct = new CashAccount38();
            }
            if ("IntrmyAgt2".equals(localName) && parser.allowChild(2,9)) {
                return intrmyAgt2 = new BranchAndFinancialInstitutionIdentification6();
            }
            if ("IntrmyAgt2Acct".equals(localName) && parser.allowChild(2,10)) {
                return intrmyAgt2Acct = new CashAccount38();
            }
            if ("IntrmyAgt3".equals(localName) && parser.allowChild(2,11)) {
                return intrmyAgt3 = new BranchAndFinancialInstitutionIdentification6();
            }
            if ("IntrmyAgt3Acct".equals(localName) && parser.allowChild(2,12)) {
                return intrmyAgt3Acct = new CashAccount38();
            }
            if ("CdtrAgt".equals(localName) && parser.allowChild(2,13)) {
                return cdtrAgt = new BranchAndFinancialInstitutionIdentification6();
            }
            if ("CdtrAgtAcct".equals(localName) && parser.allowChild(2,14)) {
                return cdtrAgtAcct = new CashAccount38();
            }
            if ("Cdtr".equals(localName) && parser.allowChild(2,15)) {
                return cdtr = new PartyIdentification135();
            }
            if ("CdtrAcct".equals(localName) && parser.allowChild(2,16)) {
                return cdtrAcct = new CashAccount38();
            }
            if ("UltmtCdtr".equals(localName) && parser.allowChild(2,17)) {
                return ultmtCdtr = new PartyIdentification135();
            }
            // Repeating elements use allowOrIsChild so that the same position can occur again;
            // each occurrence appends a new entry to the list instead of replacing a field.
            if ("InstrForCdtrAgt".equals(localName) && parser.allowOrIsChild(2,18)) {
                InstructionForCreditorAgent1 toReturn = new InstructionForCreditorAgent1();
                instrForCdtrAgts.add(toReturn);
                return toReturn;
            }
            if ("InstrForDbtrAgt".equals(localName) && parser.allowChild(2,19)) {
                return instrForDbtrAgt = new Max140Text();
            }
            if ("Purp".equals(localName) && parser.allowChild(2,20)) {
                return purp = new Purpose2Choice();
            }
            if ("RgltryRptg".equals(localName) && parser.allowOrIsChild(2,21)) {
                RegulatoryReporting3 toReturn = new RegulatoryReporting3();
                rgltryRptgs.add(toReturn);
                return toReturn;
            }
            if ("Tax".equals(localName) && parser.allowChild(2,22)) {
                return tax = new TaxInformation8();
            }
            if ("RltdRmtInf".equals(localName) && parser.allowOrIsChild(2,23)) {
                RemittanceLocation7 toReturn = new RemittanceLocation7();
                rltdRmtInfs.add(toReturn);
                return toReturn;
            }
            if ("RmtInf".equals(localName) && parser.allowChild(2,24)) {
                return rmtInf = new RemittanceInformation16();
            }
            if ("SplmtryData".equals(localName) && parser.allowOrIsChild(2,25)) {
                SupplementaryData1 toReturn = new SupplementaryData1();
                splmtryDatas.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }


    /**
     * On close, the last mandatory element seen must be at index 2 (Amt); a transaction without
     * PmtId and Amt is rejected here.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(2);
    }


    /**
     * Writes the children in the same order that createChild enforces on input, so that parsed
     * output reads back in again. Reordering these lines would produce documents that this class
     * refuses to parse.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "PmtId", pmtId);
        ps.printElement(null, "PmtTpInf", pmtTpInf);
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "XchgRateInf", xchgRateInf);
        ps.printElement(null, "ChrgBr", chrgBr);
        ps.printElement(null, "ChqInstr", chqInstr);
        ps.printElement(null, "UltmtDbtr", ultmtDbtr);
        ps.printElement(null, "IntrmyAgt1", intrmyAgt1);
        ps.printElement(null, "IntrmyAgt1Acct", intrmyAgt1Acct);
        ps.printElement(null, "IntrmyAgt2", intrmyAgt2);
        ps.printElement(null, "IntrmyAgt2Acct", intrmyAgt2Acct);
        ps.printElement(null, "IntrmyAgt3", intrmyAgt3);
        ps.printElement(null, "IntrmyAgt3Acct", intrmyAgt3Acct);
        ps.printElement(null, "CdtrAgt", cdtrAgt);
        ps.printElement(null, "CdtrAgtAcct", cdtrAgtAcct);
        ps.printElement(null, "Cdtr", cdtr);
        ps.printElement(null, "CdtrAcct", cdtrAcct);
        ps.printElement(null, "UltmtCdtr", ultmtCdtr);
        // The lists are never null, so an empty list prints nothing.
        ps.printElements(null, "InstrForCdtrAgt", instrForCdtrAgts);
        ps.printElement(null, "InstrForDbtrAgt", instrForDbtrAgt);
        ps.printElement(null, "Purp", purp);
        ps.printElements(null, "RgltryRptg", rgltryRptgs);
        ps.printElement(null, "Tax", tax);
        ps.printElements(null, "RltdRmtInf", rltdRmtInfs);
        ps.printElement(null, "RmtInf", rmtInf);
        ps.printElements(null, "SplmtryData", splmtryDatas);
    }

}
