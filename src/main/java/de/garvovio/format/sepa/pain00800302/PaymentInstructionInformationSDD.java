/*
 * Holds one payment-information block of a SEPA direct-debit message, serving both as the object
 * the XML parser fills and as the source written back out. While parsing, createChild maps each
 * child element name to a new object, stores it in the matching field and hands it to the parser
 * to fill, and the parser's allowChild checks keep the children in sequence order. When the
 * element closes, endElement has the parser check the mandatory children, and printValue writes
 * the fields in the same order. The repeated transaction entries live in one list that parsing,
 * the getter and printing all share.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentInstructionInformationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * The seven fields the full constructor takes have getters only. The rest also have setters,
	 * so they can be filled in after construction.
	 */
	private RestrictedIdentificationSEPA1 pmtInfId;
	private PaymentMethod2Code pmtMtd;
	private BatchBookingIndicator btchBookg;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;

	private PaymentTypeInformationSDD pmtTpInf;

	private ISODate reqdColltnDt;

	private PartyIdentificationSEPA5 cdtr;
	private CashAccountSEPA1 cdtrAcct;
	private BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt;

	private PartyIdentificationSEPA1 ultmtCdtr;
	private ChargeBearerTypeSEPACode chrgBr;
	private PartyIdentificationSEPA3 cdtrSchmeId;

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

	public BranchAndFinancialInstitutionIdentificationSEPA3 getCdtrAgt() {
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
	 * Each DrctDbtTxInf read is appended here in document order. The getter returns this same
	 * list, so code that builds a message adds transactions through it, as there is no setter.
	 */
	private java.util.List<DirectDebitTransactionInformationSDD> drctDbtTxInfs = new java.util.ArrayList<>(
			1);

	public java.util.List<DirectDebitTransactionInformationSDD> getDrctDbtTxInfs() {
		return drctDbtTxInfs;
	}

	/**
	 * Builds an instruction in code from the seven values that have no setter. Counts, control
	 * sum, optional parties and transactions are added afterwards through setters and the list.
	 */
	public PaymentInstructionInformationSDD(RestrictedIdentificationSEPA1 pmtInfId, PaymentMethod2Code pmtMtd,
			PaymentTypeInformationSDD pmtTpInf, ISODate reqdColltnDt, PartyIdentificationSEPA5 cdtr,
			CashAccountSEPA1 cdtrAcct, BranchAndFinancialInstitutionIdentificationSEPA3 cdtrAgt) {
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.pmtTpInf = pmtTpInf;
		this.reqdColltnDt = reqdColltnDt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
		this.cdtrAgt = cdtrAgt;
	}

	/**
	 * Empty form used by the parser, which then fills the fields one child at a time through
	 * createChild.
	 */
	public PaymentInstructionInformationSDD() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only children in the parent's namespace are matched; a child from any other namespace
		// falls through to null.
		if (parser.isParentUri(uri)) {
			// The numbers passed to the parser are positions in the same child order printValue
			// uses, from 0 for PmtInfId to 13 for DrctDbtTxInf. Each branch assigns the new object
			// to its field before returning it, so the parser fills the very object this class
			// keeps.
			if ("PmtInfId".equals(localName) && parser.allowChild(0)) {
				return pmtInfId = new RestrictedIdentificationSEPA1();
			} else if ("PmtMtd".equals(localName) && parser.allowChild(1)) {
				return pmtMtd = new PaymentMethod2Code();
			} else if ("BtchBookg".equals(localName) && parser.allowChild(2)) {
				return btchBookg = new BatchBookingIndicator();
			} else if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3)) {
				return nbOfTxs = new Max15NumericText();
			} else if ("CtrlSum".equals(localName) && parser.allowChild(1, 4)) {
				return ctrlSum = new DecimalNumber();
			} else if ("PmtTpInf".equals(localName) && parser.allowChild(1, 5)) {
				return pmtTpInf = new PaymentTypeInformationSDD();
			} else if ("ReqdColltnDt".equals(localName) && parser.allowChild(6)) {
				return reqdColltnDt = new ISODate();
			} else if ("Cdtr".equals(localName) && parser.allowChild(7)) {
				return cdtr = new PartyIdentificationSEPA5();
			} else if ("CdtrAcct".equals(localName) && parser.allowChild(8)) {
				return cdtrAcct = new CashAccountSEPA1();
			} else if ("CdtrAgt".equals(localName) && parser.allowChild(9)) {
				return cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
			} else if ("UltmtCdtr".equals(localName) && parser.allowChild(10)) {
				return ultmtCdtr = new PartyIdentificationSEPA1();
			} else if ("ChrgBr".equals(localName) && parser.allowChild(9, 11)) {
				return chrgBr = new ChargeBearerTypeSEPACode();
			} else if ("CdtrSchmeId".equals(localName) && parser.allowChild(9, 12)) {
				return cdtrSchmeId = new PartyIdentificationSEPA3();
			} else if ("DrctDbtTxInf".equals(localName) && parser.allowOrIsChild(9, 13)) {
				DirectDebitTransactionInformationSDD toReturn = new DirectDebitTransactionInformationSDD();
				drctDbtTxInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 13 is the position of DrctDbtTxInf, the last child in the sequence.
		parser.checkLastMandatory(13);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order has to match the positions used in createChild, since both follow the element
		// order of the sequence.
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
		// Writes one DrctDbtTxInf element for each entry in the list.
		ps.printElements(null, "DrctDbtTxInf", drctDbtTxInfs);
	}
}
