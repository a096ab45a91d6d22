package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * <p>Java class for PaymentInstructionInformation4.
 */
public class PaymentInstructionInformation4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Fields that have no setter can only be filled by a constructor or by parsing.
	 */
	private Max35Text pmtInfId;
    private PaymentMethod2Code pmtMtd;
    private BatchBookingIndicator btchBookg;
    private Max15NumericText nbOfTxs;
    private DecimalNumber ctrlSum;
    private PaymentTypeInformation20 pmtTpInf;
    private ISODate reqdColltnDt;
    private PartyIdentification32 cdtr;
    private CashAccount16 cdtrAcct;
    private BranchAndFinancialInstitutionIdentification4 cdtrAgt;
    private CashAccount16 cdtrAgtAcct;
    private PartyIdentification32 ultmtCdtr;
    private ChargeBearerType1Code chrgBr;
    private CashAccount16 chrgsAcct;
    private BranchAndFinancialInstitutionIdentification4 chrgsAcctAgt;
    private PartyIdentification32 cdtrSchmeId;

    /**
     * Gets the value of the pmtInfId property.
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getPmtInfId() {
        return pmtInfId;
    }

    /**
     * Gets the value of the pmtMtd property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentMethod2Code }
     *     
     */
    public PaymentMethod2Code getPmtMtd() {
        return pmtMtd;
    }

    /**
     * Gets the value of the btchBookg property.
     * 
     * @return
     *     possible object is
     *     {@link BatchBookingIndicator }
     *     
     */
    public BatchBookingIndicator getBtchBookg() {
        return btchBookg;
    }

    /**
     * Sets the value of the btchBookg property.
     * 
     * @param value
     *     allowed object is
     *     {@link BatchBookingIndicator }
     *     
     */
    public void setBtchBookg(BatchBookingIndicator value) {
        this.btchBookg = value;
    }

    /**
     * Gets the value of the nbOfTxs property.
     * 
     * @return
     *     possible object is
     *     {@link Max15NumericText }
     *     
     */
    public Max15NumericText getNbOfTxs() {
        return nbOfTxs;
    }

    /**
     * Sets the value of the nbOfTxs property.
     * 
     * @param value
     *     allowed object is
     *     {@link Max15NumericText }
     *     
     */
    public void setNbOfTxs(Max15NumericText value) {
        this.nbOfTxs = value;
    }

    /**
     * Gets the value of the ctrlSum property.
     * 
     * @return
     *     possible object is
     *     {@link DecimalNumber }
     *     
     */
    public DecimalNumber getCtrlSum() {
        return ctrlSum;
    }

    /**
     * Sets the value of the ctrlSum property.
     * 
     * @param value
     *     allowed object is
     *     {@link DecimalNumber }
     *     
     */
    public void setCtrlSum(DecimalNumber value) {
        this.ctrlSum = value;
    }

    /**
     * Gets the value of the pmtTpInf property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentTypeInformation20 }
     *     
     */
    public PaymentTypeInformation20 getPmtTpInf() {
        return pmtTpInf;
    }

    /**
     * Sets the value of the pmtTpInf property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentTypeInformation20 }
     *     
     */
    public void setPmtTpInf(PaymentTypeInformation20 value) {
        this.pmtTpInf = value;
    }

    /**
     * Gets the value of the reqdColltnDt property.
     * 
     * @return
     *     possible object is
     *     {@link ISODate }
     *     
     */
    public ISODate getReqdColltnDt() {
        return reqdColltnDt;
    }

    /**
     * Gets the value of the cdtr property.
     * 
     * @return
     *     possible object is
     *     {@link PartyIdentification32 }
     *     
     */
    public PartyIdentification32 getCdtr() {
        return cdtr;
    }

    /**
     * Gets the value of the cdtrAcct property.
     * 
     * @return
     *     possible object is
     *     {@link CashAccount16 }
     *     
     */
    public CashAccount16 getCdtrAcct() {
        return cdtrAcct;
    }

    /**
     * Gets the value of the cdtrAgt property.
     * 
     * @return
     *     possible object is
     *     {@link BranchAndFinancialInstitutionIdentification4 }
     *     
     */
    public BranchAndFinancialInstitutionIdentification4 getCdtrAgt() {
        return cdtrAgt;
    }

    /**
     * Gets the value of the cdtrAgtAcct property.
     * 
     * @return
     *     possible object is
     *     {@link CashAccount16 }
     *     
     */
    public CashAccount16 getCdtrAgtAcct() {
        return cdtrAgtAcct;
    }

    /**
     * Sets the value of the cdtrAgtAcct property.
     * 
     * @param value
     *     allowed object is
     *     {@link CashAccount16 }
     *     
     */
    public void setCdtrAgtAcct(CashAccount16 value) {
        this.cdtrAgtAcct = value;
    }

    /**
     * Gets the value of the ultmtCdtr property.
     * 
     * @return
     *     possible object is
     *     {@link PartyIdentification32 }
     *     
     */
    public PartyIdentification32 getUltmtCdtr() {
        return ultmtCdtr;
    }

    /**
     * Sets the value of the ultmtCdtr property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartyIdentification32 }
     *     
     */
    public void setUltmtCdtr(PartyIdentification32 value) {
        this.ultmtCdtr = value;
    }

    /**
     * Gets the value of the chrgBr property.
     * 
     * @return
     *     possible object is
     *     {@link ChargeBearerType1Code }
     *     
     */
    public ChargeBearerType1Code getChrgBr() {
        return chrgBr;
    }

    /**
     * Sets the value of the chrgBr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChargeBearerType1Code }
     *     
     */
    public void setChrgBr(ChargeBearerType1Code value) {
        this.chrgBr = value;
    }

    /**
     * Gets the value of the chrgsAcct property.
     * 
     * @return
     *     possible object is
     *     {@link CashAccount16 }
     *     
     */
    public CashAccount16 getChrgsAcct() {
        return chrgsAcct;
    }

    /**
     * Sets the value of the chrgsAcct property.
     * 
     * @param value
     *     allowed object is
     *     {@link CashAccount16 }
     *     
     */
    public void setChrgsAcct(CashAccount16 value) {
        this.chrgsAcct = value;
    }

    /**
     * Gets the value of the chrgsAcctAgt property.
     * 
     * @return
     *     possible object is
     *     {@link BranchAndFinancialInstitutionIdentification4 }
     *     
     */
    public BranchAndFinancialInstitutionIdentification4 getChrgsAcctAgt() {
        return chrgsAcctAgt;
    }

    /**
     * Sets the value of the chrgsAcctAgt property.
     * 
     * @param value
     *     allowed object is
     *     {@link BranchAndFinancialInstitutionIdentification4 }
     *     
     */
    public void setChrgsAcctAgt(BranchAndFinancialInstitutionIdentification4 value) {
        this.chrgsAcctAgt = value;
    }

    /**
     * Gets the value of the cdtrSchmeId property.
     * 
     * @return
     *     possible object is
     *     {@link PartyIdentification32 }
     *     
     */
    public PartyIdentification32 getCdtrSchmeId() {
        return cdtrSchmeId;
    }

    /**
     * Sets the value of the cdtrSchmeId property.
     * 
     * @param value
     *     allowed object is
     *     {@link PartyIdentification32 }
     *     
     */
    public void setCdtrSchmeId(PartyIdentification32 value) {
        this.cdtrSchmeId = value;
    }
    
    /**
     * The list starts empty with a capacity of 1. The getter returns this same list, so callers
     * add transactions through it. The seven-argument constructor replaces the list outright,
     * which means a null argument leaves it null and printElements is then given null.
     */
    private List<DirectDebitTransactionInformation9> drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformation9>(1);

    /**
     * Gets the value of the drctDbtTxInfs property.
     * 
     * @return
     *     list of {@link DirectDebitTransactionInformation9 }
     *     
     */
    public List<DirectDebitTransactionInformation9> getDrctDbtTxInfs() {
        return drctDbtTxInfs;
    }

    /**
     * Creates a {@link PaymentInstructionInformation4}.
     */
    public PaymentInstructionInformation4(Max35Text pmtInfId,
                                          PaymentMethod2Code pmtMtd,
                                          ISODate reqdColltnDt,
                                          PartyIdentification32 cdtr,
                                          CashAccount16 cdtrAcct,
                                          BranchAndFinancialInstitutionIdentification4 cdtrAgt) {
        super();
        this.pmtInfId = pmtInfId;
        this.pmtMtd = pmtMtd;
        this.reqdColltnDt = reqdColltnDt;
        this.cdtr = cdtr;
        this.cdtrAcct = cdtrAcct;
        this.cdtrAgt = cdtrAgt;
    }
    
    /**
     * Creates a {@link PaymentInstructionInformation4}.
     */
    public PaymentInstructionInformation4(Max35Text pmtInfId,
                                          PaymentMethod2Code pmtMtd,
                                          ISODate reqdColltnDt,
                                          PartyIdentification32 cdtr,
                                          CashAccount16 cdtrAcct,
                                          BranchAndFinancialInstitutionIdentification4 cdtrAgt,
                                          List<DirectDebitTransactionInformation9> drctDbtTxInfs) {
		super();
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdColltnDt = reqdColltnDt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
		this.cdtrAgt = cdtrAgt;
		this.drctDbtTxInfs = drctDbtTxInfs;
	}
    
    /**
     * Creates a {@link PaymentInstructionInformation4}.
     */
    public PaymentInstructionInformation4() {
        super();
    }
    

    /**
     * Child indices 0 to 16 match the print order in printValue. PmtInfId, PmtMtd and BtchBookg
     * take one index, while NbOfTxs through ReqdColltnDt pass 1 as the first argument. Cdtr,
     * CdtrAcct, CdtrAgt and CdtrAgtAcct take single indices 7 to 10, and the later children pass 9
     * as the first argument. Changing one number without the others changes which sequences the
     * parser accepts.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName,
                                       String name) throws SAXException {
        EbicsElement result = null;
        if (parser.isParentUri(uri)) {
            if ("PmtInfId".equals(localName) && parser.allowChild(0)) {
                result = this.pmtInfId = new Max35Text();
            } else if ("PmtMtd".equals(localName) && parser.allowChild(1)) {
                result = this.pmtMtd = new PaymentMethod2Code();
            } else if ("BtchBookg".equals(localName) && parser.allowChild(2)) {
                result = this.btchBookg = new BatchBookingIndicator();
            } else if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3)) {
                result = this.nbOfTxs = new Max15NumericText();
            } else if ("CtrlSum".equals(localName) && parser.allowChild(1, 4)) {
                result = this.ctrlSum = new DecimalNumber();
            } else if ("PmtTpInf".equals(localName) && parser.allowChild(1, 5)) {
                result = this.pmtTpInf = new PaymentTypeInformation20();
            } else if ("ReqdColltnDt".equals(localName) && parser.allowChild(1, 6)) {
                result = this.reqdColltnDt = new ISODate();
            } else if ("Cdtr".equals(localName) && parser.allowChild(7)) {
                result = this.cdtr = new PartyIdentification32();
            } else if ("CdtrAcct".equals(localName) && parser.allowChild(8)) {
                result = this.cdtrAcct = new CashAccount16();
            } else if ("CdtrAgt".equals(localName) && parser.allowChild(9)) {
                result = this.cdtrAgt = new BranchAndFinancialInstitutionIdentification4();
            } else if ("CdtrAgtAcct".equals(localName) && parser.allowChild(10)) {
                result = this.cdtrAgtAcct = new CashAccount16();
            } else if ("UltmtCdtr".equals(localName) && parser.allowChild(9, 11)) {
                result = this.ultmtCdtr = new PartyIdentification32();
            } else if ("ChrgBr".equals(localName) && parser.allowChild(9, 12)) {
                result = this.chrgBr = new ChargeBearerType1Code();
            } else if ("ChrgsAcct".equals(localName) && parser.allowChild(9, 13)) {
                result = this.chrgsAcct = new CashAccount16();
            } else if ("ChrgsAcctAgt".equals(localName) && parser.allowChild(9, 14)) {
                result = this.chrgsAcctAgt = new BranchAndFinancialInstitutionIdentification4();
            } else if ("CdtrSchmeId".equals(localName) && parser.allowChild(9, 15)) {
                result = this.cdtrSchmeId = new PartyIdentification32();
            } else if ("DrctDbtTxInf".equals(localName) && parser.allowOrIsChild(9, 16)) {
                DirectDebitTransactionInformation9 toReturn = new DirectDebitTransactionInformation9();
                this.drctDbtTxInfs.add(toReturn);
                result = toReturn;
            }
        }
        return result;
    }
    

    /**
     * Index 16 is DrctDbtTxInf, the last child. Parsing fails unless at least one transaction has
     * been reached, so an instance with an empty list is not complete input.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(16);
    }

    /**
     * Children are written in the order that createChild indexes them, and the transaction list
     * comes last. Moving a line here changes the XML element order.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PmtInfId", this.pmtInfId);
		ps.printElement(null, "PmtMtd", this.pmtMtd);
		ps.printElement(null, "BtchBookg", this.btchBookg);
		ps.printElement(null, "NbOfTxs", this.nbOfTxs);
		ps.printElement(null, "CtrlSum", this.ctrlSum);
		ps.printElement(null, "PmtTpInf", this.pmtTpInf);
		ps.printElement(null, "ReqdColltnDt", this.reqdColltnDt);
		ps.printElement(null, "Cdtr", this.cdtr);
		ps.printElement(null, "CdtrAcct", this.cdtrAcct);
		ps.printElement(null, "CdtrAgt", this.cdtrAgt);
		ps.printElement(null, "CdtrAgtAcct", this.cdtrAgtAcct);
		ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
		ps.printElement(null, "ChrgBr", this.chrgBr);
		ps.printElement(null, "ChrgsAcct", this.chrgsAcct);
		ps.printElement(null, "ChrgsAcctAgt", this.chrgsAcctAgt);
		ps.printElement(null, "CdtrSchmeId", this.cdtrSchmeId);
		ps.printElements(null, "DrctDbtTxInf", this.drctDbtTxInfs);
	}

}
