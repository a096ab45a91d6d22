package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

// Payment Instruction Information (PmtInf)
public class PaymentInstructionInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	// Unique identification, as assigned by the sending party, to unambiguously identify the payment information group within the message.
	private RestrictedIdentificationSEPA1 pmtInfId; // Mandatory
	// Specifies the means of payment that will be used to move the amount of money.
	private PaymentMethod2Code pmtMtd; // Mandatory
	// Identifies whether a batch booking is requested.
	private BatchBookingIndicator btchBookg; // Optional
	// Number of individual transactions contained in the payment information group.
	private Max15NumericText nbOfTxs; // Optional
	// Total of all individual amounts included in the group, irrespective of currencies.
	private DecimalNumber ctrlSum; // Optional
	// Set of elements used to further specify the type of transaction.
	private PaymentTypeInformationSDD pmtTpInf; // Mandatory
	// Date at which creditor requests the amount of money to be collected from the debtor.
	private ISODate reqdColltnDt; // Mandatory
	// Party to which an amount of money is due.
	private PartyIdentificationSEPA5 cdtr; // Mandatory
	// Unambiguous identification of the account of the creditor to which a credit entry will be posted as a result of the payment transaction.
	private CashAccountSEPA1 cdtrAcct; // Mandatory
	// Financial institution servicing an account for the creditor.
	private BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt; // Mandatory
	// Ultimate party to which an amount of money is due.
	private PartyIdentificationSEPA1 ultmtCdtr; // Optional
	// Specifies which party will bear the charges associated with the processing of an SDD Collection transaction.
	private ChargeBearerTypeSEPACode chrgBr; // Optional
	// Specifies the Creditor Identifier.
	private PartyIdentificationSEPA3 cdtrSchmeId; // Optional
	
	public RestrictedIdentificationSEPA1 getPmtInfId() {
		return pmtInfId;
	}

	public PaymentMethod2Code getPmtMtd() {
		return pmtMtd;
	}

	public BatchBookingIndicator getBtchBookg() {
		return btchBookg;
	}
	
	public void setBtchBookg(BatchBookingIndicator btchBookg) {
		this.btchBookg = btchBookg;
	}

	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}
	
	public void setNbOfTxs(Max15NumericText nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}
	
	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public PaymentTypeInformationSDD getPmtTpInf() {
		return pmtTpInf;
	}

	public ISODate getReqdColltnDt() {
		return reqdColltnDt;
	}

	public PartyIdentificationSEPA5 getCdtr() {
		return cdtr;
	}

	public CashAccountSEPA1 getCdtrAcct() {
		return cdtrAcct;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA1 getCdtrAgt() {
		return cdtrAgt;
	}

	public PartyIdentificationSEPA1 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	public ChargeBearerTypeSEPACode getChrgBr() {
		return chrgBr;
	}
	
	public void setChrgBr(ChargeBearerTypeSEPACode chrgBr) {
		this.chrgBr = chrgBr;
	}
	
	public PartyIdentificationSEPA3 getCdtrSchmeId() {
		return cdtrSchmeId;
	}

	public void setCdtrSchmeId(PartyIdentificationSEPA3 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}
	
	/**
	 * Starts empty; filled while parsing or by callers through the returned list, which is the
	 * live field and not a copy.
	 */
	private List<DirectDebitTransactionInformationSDD> drctDbtTxInfs = new ArrayList<DirectDebitTransactionInformationSDD>(1);

	public List<DirectDebitTransactionInformationSDD> getDrctDbtTxInfs() {
		return drctDbtTxInfs;
	}
	
	/**
	 * Takes every mandatory field; the optional ones are set afterwards through their setters.
	 */
	public PaymentInstructionInformationSDD(RestrictedIdentificationSEPA1 pmtInfId,
			PaymentMethod2Code pmtMtd,
			PaymentTypeInformationSDD pmtTpInf,
			ISODate reqdColltnDt, PartyIdentificationSEPA5 cdtr,
			CashAccountSEPA1 cdtrAcct,
			BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt) {
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.pmtTpInf = pmtTpInf;
		this.reqdColltnDt = reqdColltnDt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
		this.cdtrAgt = cdtrAgt;
	}

	public PaymentInstructionInformationSDD() {
	}

	/**
	 * Maps each child element to its field, checking order through the parser's child index; an
	 * element whose name or position does not fit yields null, so the parser decides how to treat
	 * it.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PmtInfId".equals(localName) && parser.allowChild(0))
				return (pmtInfId = new RestrictedIdentificationSEPA1());
			if ("PmtMtd".equals(localName) && parser.allowChild(1))
				return (pmtMtd = new PaymentMethod2Code());
			if ("BtchBookg".equals(localName) && parser.allowChild(2))
				return (btchBookg = new BatchBookingIndicator());
			// NbOfTxs and CtrlSum pass with index 1 as the first argument as well as their own,
			// and PmtTpInf does the same.
			if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3))
				return (nbOfTxs = new Max15NumericText());
			if ("CtrlSum".equals(localName) && parser.allowChild(1, 4))
				return (ctrlSum = new DecimalNumber());
			if ("PmtTpInf".equals(localName) && parser.allowChild(1, 5))
				return (pmtTpInf = new PaymentTypeInformationSDD());
			if ("ReqdColltnDt".equals(localName) && parser.allowChild(6))
				return (reqdColltnDt = new ISODate());
			if ("Cdtr".equals(localName) && parser.allowChild(7))
				return (cdtr = new PartyIdentificationSEPA5());
			if ("CdtrAcct".equals(localName) && parser.allowChild(8))
				return (cdtrAcct = new CashAccountSEPA1());
			if ("CdtrAgt".equals(localName) && parser.allowChild(9))
				return (cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA1());
			if ("UltmtCdtr".equals(localName) && parser.allowChild(10))
				return (ultmtCdtr = new PartyIdentificationSEPA1());
			// ChrgBr and CdtrSchmeId also pass index 9, as CdtrAgt's index is given to them too.
			if ("ChrgBr".equals(localName) && parser.allowChild(9, 11))
				return (chrgBr = new ChargeBearerTypeSEPACode());
			if ("CdtrSchmeId".equals(localName) && parser.allowChild(9, 12))
				return (cdtrSchmeId = new PartyIdentificationSEPA3());
			// DrctDbtTxInf may repeat, so it uses allowOrIsChild and every occurrence is appended
			// to the list rather than replacing a field.
			if ("DrctDbtTxInf".equals(localName) && parser.allowOrIsChild(9, 13)) {
				DirectDebitTransactionInformationSDD toReturn = new DirectDebitTransactionInformationSDD();
				drctDbtTxInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 13 is the repeated DrctDbtTxInf, so a group with no transaction entry at that
		// point is reported through checkLastMandatory.
		parser.checkLastMandatory(13);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "PmtMtd", pmtMtd);
		ps.printElement(null, "BtchBookg", btchBookg);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "ReqdColltnDt", reqdColltnDt);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
		ps.printElements(null, "DrctDbtTxInf", drctDbtTxInfs);
	}
}
