/*
 * Models one payment information block of a direct debit message: its identifiers, counts and
 * sums, requested collection date, creditor-side parties and accounts, charge settings, and the
 * list of individual transactions. Parsing calls createChild once per child tag; it creates the
 * matching object, stores it in its field or appends it to drctDbtTxInfs, and returns it to be
 * filled. When the block closes, endElement checks the sequence. printValue emits every field
 * under its tag in the same order as the positions used while parsing, ending with the transaction
 * list.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstruction29 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text pmtInfId;
	private PaymentMethod2Code pmtMtd;
	private BatchBookingIndicator btchBookg;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private PaymentTypeInformation29 pmtTpInf;
	private ISODate reqdColltnDt;
	private PartyIdentification135 cdtr;
	private CashAccount38 cdtrAcct;
	private BranchAndFinancialInstitutionIdentification6 cdtrAgt;
	private CashAccount38 cdtrAgtAcct;
	private PartyIdentification135 ultmtCdtr;
	private ChargeBearerType1Code chrgBr;
	private CashAccount38 chrgsAcct;
	private BranchAndFinancialInstitutionIdentification6 chrgsAcctAgt;
	private PartyIdentification135 cdtrSchmeId;

	public Max35Text getPmtInfId() {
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

	public PaymentTypeInformation29 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformation29 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public ISODate getReqdColltnDt() {
		return reqdColltnDt;
	}

	public PartyIdentification135 getCdtr() {
		return cdtr;
	}

	public CashAccount38 getCdtrAcct() {
		return cdtrAcct;
	}

	public BranchAndFinancialInstitutionIdentification6 getCdtrAgt() {
		return cdtrAgt;
	}

	public CashAccount38 getCdtrAgtAcct() {
		return cdtrAgtAcct;
	}

	public void setCdtrAgtAcct(CashAccount38 cdtrAgtAcct) {
		this.cdtrAgtAcct = cdtrAgtAcct;
	}

	public PartyIdentification135 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentification135 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	public ChargeBearerType1Code getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerType1Code chrgBr) {
		this.chrgBr = chrgBr;
	}

	public CashAccount38 getChrgsAcct() {
		return chrgsAcct;
	}

	public void setChrgsAcct(CashAccount38 chrgsAcct) {
		this.chrgsAcct = chrgsAcct;
	}

	public BranchAndFinancialInstitutionIdentification6 getChrgsAcctAgt() {
		return chrgsAcctAgt;
	}

	public void setChrgsAcctAgt(BranchAndFinancialInstitutionIdentification6 chrgsAcctAgt) {
		this.chrgsAcctAgt = chrgsAcctAgt;
	}

	public PartyIdentification135 getCdtrSchmeId() {
		return cdtrSchmeId;
	}

	public void setCdtrSchmeId(PartyIdentification135 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}

	/**
	 * Initialised at declaration, so it is never null; parsing and callers of the getter both add
	 * to this same list, and printValue hands it to printElements.
	 */
	private List<DirectDebitTransactionInformation23> drctDbtTxInfs = new ArrayList<>(1);

	public List<DirectDebitTransactionInformation23> getDrctDbtTxInfs() {
		return drctDbtTxInfs;
	}

	/**
	 * Sets exactly the six fields that have no setters; every other field stays null and the
	 * transaction list starts empty, so callers add transactions through getDrctDbtTxInfs.
	 */
	public PaymentInstruction29(Max35Text pmtInfId,
			PaymentMethod2Code pmtMtd,
			ISODate reqdColltnDt,
			PartyIdentification135 cdtr,
			CashAccount38 cdtrAcct,
			BranchAndFinancialInstitutionIdentification6 cdtrAgt) {

		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdColltnDt = reqdColltnDt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
		this.cdtrAgt = cdtrAgt;
	}

	public PaymentInstruction29() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The second allowChild argument is the tag's position, from 0 for PmtInfId up to 16 for
		// DrctDbtTxInf, matching the print order below. Where a first argument is given, it is 1
		// (the position of PmtMtd) for NbOfTxs through ReqdColltnDt, and 9 (the position of
		// CdtrAgt) for UltmtCdtr onward.
		if (parser.isParentUri(uri)) {
			if ("PmtInfId".equals(localName) && parser.allowChild(0)) {
				return pmtInfId = new Max35Text();
			} else if ("PmtMtd".equals(localName) && parser.allowChild(1)) {
				return pmtMtd = new PaymentMethod2Code();
			} else if ("BtchBookg".equals(localName) && parser.allowChild(2)) {
				return btchBookg = new BatchBookingIndicator();
			} else if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3)) {
				return nbOfTxs = new Max15NumericText();
			} else if ("CtrlSum".equals(localName) && parser.allowChild(1, 4)) {
				return ctrlSum = new DecimalNumber();
			} else if ("PmtTpInf".equals(localName) && parser.allowChild(1, 5)) {
				return pmtTpInf = new PaymentTypeInformation29();
			} else if ("ReqdColltnDt".equals(localName) && parser.allowChild(1, 6)) {
				return reqdColltnDt = new ISODate();
			} else if ("Cdtr".equals(localName) && parser.allowChild(7)) {
				return cdtr = new PartyIdentification135();
			} else if ("CdtrAcct".equals(localName) && parser.allowChild(8)) {
				return cdtrAcct = new CashAccount38();
			} else if ("CdtrAgt".equals(localName) && parser.allowChild(9)) {
				return cdtrAgt = new BranchAndFinancialInstitutionIdentification6();
			} else if ("CdtrAgtAcct".equals(localName) && parser.allowChild(10)) {
				return cdtrAgtAcct = new CashAccount38();
			} else if ("UltmtCdtr".equals(localName) && parser.allowChild(9, 11)) {
				return ultmtCdtr = new PartyIdentification135();
			} else if ("ChrgBr".equals(localName) && parser.allowChild(9, 12)) {
				return chrgBr = new ChargeBearerType1Code();
			} else if ("ChrgsAcct".equals(localName) && parser.allowChild(9, 13)) {
				return chrgsAcct = new CashAccount38();
			} else if ("ChrgsAcctAgt".equals(localName) && parser.allowChild(9, 14)) {
				return chrgsAcctAgt = new BranchAndFinancialInstitutionIdentification6();
			} else if ("CdtrSchmeId".equals(localName) && parser.allowChild(9, 15)) {
				return cdtrSchmeId = new PartyIdentification135();
			} else if ("DrctDbtTxInf".equals(localName) && parser.allowOrIsChild(9, 16)) {
				DirectDebitTransactionInformation23 toReturn = new DirectDebitTransactionInformation23();
				drctDbtTxInfs.add(toReturn);
				return toReturn;
			}
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 16 is the position of DrctDbtTxInf, the last child in the sequence.
		parser.checkLastMandatory(16);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order is the element sequence and must stay in step with the positions in
		// createChild; reordering these lines changes the XML that is written.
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
		ps.printElement(null, "CdtrAgtAcct", cdtrAgtAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "ChrgsAcct", chrgsAcct);
		ps.printElement(null, "ChrgsAcctAgt", chrgsAcctAgt);
		ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
		ps.printElements(null, "DrctDbtTxInf", drctDbtTxInfs);
	}

}
