/*
 * Models one payment-information block of a pain.001 credit transfer message: method, execution
 * date, debtor parties, charges and a list of credit transfer transactions. While parsing,
 * createChild matches each incoming child by local name and asks the parser whether that position
 * is allowed. It then stores a fresh element in the matching field and returns it for the parser
 * to fill, and endElement runs the closing mandatory check. printValue writes the same children in
 * one fixed order. The six values taken by the shorter constructor have getters but no setters, so
 * they are set only by a constructor or by parsing.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstruction30 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text pmtInfId;

	public Max35Text getPmtInfId() {
		return pmtInfId;
	}

	private PaymentMethod3Code pmtMtd;

	public PaymentMethod3Code getPmtMtd() {
		return pmtMtd;
	}

	private BatchBookingIndicator btchBookg;

	public BatchBookingIndicator getBtchBookg() {
		return btchBookg;
	}

	public void setBtchBookg(BatchBookingIndicator value) {
		this.btchBookg = value;
	}

	private Max15NumericText nbOfTxs;

	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(Max15NumericText value) {
		this.nbOfTxs = value;
	}

	private DecimalNumber ctrlSum;

	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(DecimalNumber value) {
		this.ctrlSum = value;
	}

	private PaymentTypeInformation26 pmtTpInf;

	public PaymentTypeInformation26 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformation26 value) {
		this.pmtTpInf = value;
	}

	private DateAndDateTime2Choice reqdExctnDt;

	public DateAndDateTime2Choice getReqdExctnDt() {
		return reqdExctnDt;
	}

	private ISODate poolgAdjstmntDt;

	public ISODate getPoolgAdjstmntDt() {
		return poolgAdjstmntDt;
	}

	public void setPoolgAdjstmntDt(ISODate value) {
		this.poolgAdjstmntDt = value;
	}

	private PartyIdentification135 dbtr;

	public PartyIdentification135 getDbtr() {
		return dbtr;
	}

	private CashAccount38 dbtrAcct;

	public CashAccount38 getDbtrAcct() {
		return dbtrAcct;
	}

	private BranchAndFinancialInstitutionIdentification6 dbtrAgt;

	public BranchAndFinancialInstitutionIdentification6 getDbtrAgt() {
		return dbtrAgt;
	}

	private CashAccount38 dbtrAgtAcct;

	public CashAccount38 getDbtrAgtAcct() {
		return dbtrAgtAcct;
	}

	public void setDbtrAgtAcct(CashAccount38 value) {
		this.dbtrAgtAcct = value;
	}

	private Max140Text instrForDbtrAgt;

	public Max140Text getInstrForDbtrAgt() {
		return instrForDbtrAgt;
	}

	public void setInstrForDbtrAgt(Max140Text value) {
		this.instrForDbtrAgt = value;
	}

	private PartyIdentification135 ultmtDbtr;

	public PartyIdentification135 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentification135 value) {
		this.ultmtDbtr = value;
	}

	private ChargeBearerType1Code chrgBr;

	public ChargeBearerType1Code getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerType1Code value) {
		this.chrgBr = value;
	}

	private CashAccount38 chrgsAcct;

	public CashAccount38 getChrgsAcct() {
		return chrgsAcct;
	}

	public void setChrgsAcct(CashAccount38 value) {
		this.chrgsAcct = value;
	}

	private BranchAndFinancialInstitutionIdentification6 chrgsAcctAgt;

	public BranchAndFinancialInstitutionIdentification6 getChrgsAcctAgt() {
		return chrgsAcctAgt;
	}

	public void setChrgsAcctAgt(BranchAndFinancialInstitutionIdentification6 value) {
		this.chrgsAcctAgt = value;
	}

	/**
	 * Starts as an empty list and is replaced by the seven-argument constructor; with no setter,
	 * callers add transactions through the list returned by getCdtTrfTxInfs.
	 */
	private List<CreditTransferTransaction34> cdtTrfTxInfs = new ArrayList<CreditTransferTransaction34>(1);

	public List<CreditTransferTransaction34> getCdtTrfTxInfs() {
		return cdtTrfTxInfs;
	}

	/**
	 * Sets the six values that have no setter; the transaction list stays empty until entries are
	 * added to it.
	 */
	public PaymentInstruction30(Max35Text pmtInfId_, PaymentMethod3Code pmtMtd_, DateAndDateTime2Choice reqdExctnDt_,
			PartyIdentification135 dbtr_, CashAccount38 dbtrAcct_,
			BranchAndFinancialInstitutionIdentification6 dbtrAgt_) {
		this.pmtInfId = pmtInfId_;
		this.pmtMtd = pmtMtd_;
		this.reqdExctnDt = reqdExctnDt_;
		this.dbtr = dbtr_;
		this.dbtrAcct = dbtrAcct_;
		this.dbtrAgt = dbtrAgt_;
	}

	/**
	 * Stores the given list reference itself, so later changes made through either the caller's
	 * reference or getCdtTrfTxInfs are seen by both.
	 */
	public PaymentInstruction30(Max35Text pmtInfId_, PaymentMethod3Code pmtMtd_, DateAndDateTime2Choice reqdExctnDt_,
			PartyIdentification135 dbtr_, CashAccount38 dbtrAcct_, BranchAndFinancialInstitutionIdentification6 dbtrAgt_,
			List<CreditTransferTransaction34> cdtTrfTxInfs_) {
		this.pmtInfId = pmtInfId_;
		this.pmtMtd = pmtMtd_;
		this.reqdExctnDt = reqdExctnDt_;
		this.dbtr = dbtr_;
		this.dbtrAcct = dbtrAcct_;
		this.dbtrAgt = dbtrAgt_;
		this.cdtTrfTxInfs = cdtTrfTxInfs_;
	}

	/**
	 * Leaves every field unset except the empty transaction list; createChild fills the fields as
	 * child elements are parsed.
	 */
	public PaymentInstruction30() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Only children in the parent's namespace are considered; any other namespace, an unlisted
		// name, or a position the parser refuses falls through to return null. Positions run from
		// 0 (PmtInfId) to 17 (CdtTrfTxInf) in the order printValue writes them.
		if (parser.isParentUri(uri)) {
			if ("PmtInfId".equals(localName) && parser.allowChild(0))
				return pmtInfId = new Max35Text();
			if ("PmtMtd".equals(localName) && parser.allowChild(1))
				return pmtMtd = new PaymentMethod3Code();
			if ("BtchBookg".equals(localName) && parser.allowChild(2))
				return btchBookg = new BatchBookingIndicator();
			// With two indices, the first is the nearest earlier position among the constructor's
			// required values (0, 1, 6, 8, 9, 10) and the second is the child's own position: for
			// NbOfTxs, 1 is PmtMtd and 3 is its own slot. A single index is used when the position
			// just before is one of those required ones, as with BtchBookg at 2 right after PmtMtd
			// at 1.
			if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3))
				return nbOfTxs = new Max15NumericText();
			if ("CtrlSum".equals(localName) && parser.allowChild(1, 4))
				return ctrlSum = new DecimalNumber();
			if ("PmtTpInf".equals(localName) && parser.allowChild(1, 5))
				return pmtTpInf = new PaymentTypeInformation26();
			if ("ReqdExctnDt".equals(localName) && parser.allowChild(1, 6))
				return reqdExctnDt = new DateAndDateTime2Choice();
			if ("PoolgAdjstmntDt".equals(localName) && parser.allowChild(7))
				return poolgAdjstmntDt = new ISODate();
			if ("Dbtr".equals(localName) && parser.allowChild(6, 8))
				return dbtr = new PartyIdentification135();
			if ("DbtrAcct".equals(localName) && parser.allowChild(9))
				return dbtrAcct = new CashAccount38();
			if ("DbtrAgt".equals(localName) && parser.allowChild(10))
				return dbtrAgt = new BranchAndFinancialInstitutionIdentification6();
			if ("DbtrAgtAcct".equals(localName) && parser.allowChild(11))
				return dbtrAgtAcct = new CashAccount38();
			if ("InstrForDbtrAgt".equals(localName) && parser.allowChild(10, 12))
				return instrForDbtrAgt = new Max140Text();
			if ("UltmtDbtr".equals(localName) && parser.allowChild(10, 13))
				return ultmtDbtr = new PartyIdentification135();
			if ("ChrgBr".equals(localName) && parser.allowChild(10, 14))
				return chrgBr = new ChargeBearerType1Code();
			if ("ChrgsAcct".equals(localName) && parser.allowChild(10, 15))
				return chrgsAcct = new CashAccount38();
			if ("ChrgsAcctAgt".equals(localName) && parser.allowChild(10, 16))
				return chrgsAcctAgt = new BranchAndFinancialInstitutionIdentification6();
			// The list branches in these classes are the ones checked with allowOrIsChild; each
			// CdtTrfTxInf element appends a new transaction to the list and returns it, so entries
			// keep document order.
			if ("CdtTrfTxInf".equals(localName) && parser.allowOrIsChild(10, 17)) {
				CreditTransferTransaction34 toReturn = new CreditTransferTransaction34();
				cdtTrfTxInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 17, the position of the last child, to the closing mandatory-child check.
		parser.checkLastMandatory(17);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order mirrors the position indices in createChild, so a new child has to be placed
		// consistently in both methods.
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "PmtMtd", pmtMtd);
		ps.printElement(null, "BtchBookg", btchBookg);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "ReqdExctnDt", reqdExctnDt);
		ps.printElement(null, "PoolgAdjstmntDt", poolgAdjstmntDt);

		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);
		ps.printElement(null, "InstrForDbtrAgt", instrForDbtrAgt);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "ChrgsAcct", chrgsAcct);
		ps.printElement(null, "ChrgsAcctAgt", chrgsAcctAgt);

		// The transactions come last, handed over as the whole list under the single element name
		// CdtTrfTxInf.
		ps.printElements(null, "CdtTrfTxInf", cdtTrfTxInfs);
	}

}
