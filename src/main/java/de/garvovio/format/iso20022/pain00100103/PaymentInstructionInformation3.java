/*
 * Models one payment instruction block: identifiers, counts, dates, the debtor party with its
 * account and agent, charge settings and a list of credit transfer transactions. Six children,
 * PmtInfId, PmtMtd, ReqdExctnDt, Dbtr, DbtrAcct and DbtrAgt, have no setters and are set only by
 * the constructors or by parsing; the others have setters. createChild fills each field as its tag
 * arrives, gated by parser.allowChild with positions 0 to 16 that follow printValue's order. When
 * parsing closes the element, endElement asks the parser for the mandatory check at position 16.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformation3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Fields are declared in the order of their child positions, pmtInfId at 0 through
	 * chrgsAcctAgt at 15; the transaction list takes 16.
	 */
	private Max35Text pmtInfId;
	private PaymentMethod3Code pmtMtd;
	private BatchBookingIndicator btchBookg;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private PaymentTypeInformation19 pmtTpInf;
	private ISODate reqdExctnDt;
	private ISODate poolgAdjstmntDt;
	private PartyIdentification32 dbtr;
	private CashAccount16 dbtrAcct;
	private BranchAndFinancialInstitutionIdentification4 dbtrAgt;
	private CashAccount16 dbtrAgtAcct;
	private PartyIdentification32 ultmtDbtr;
	private ChargeBearerType1Code chrgBr;
	private CashAccount16 chrgsAcct;
	private BranchAndFinancialInstitutionIdentification4 chrgsAcctAgt;

	public Max35Text getPmtInfId() {
		return pmtInfId;
	}

	public PaymentMethod3Code getPmtMtd() {
		return pmtMtd;
	}

	public BatchBookingIndicator getBtchBookg() {
		return btchBookg;
	}

	public void setBtchBookg(final BatchBookingIndicator btchBookg) {
		this.btchBookg = btchBookg;
	}

	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(final Max15NumericText nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(final DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public PaymentTypeInformation19 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(final PaymentTypeInformation19 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public ISODate getReqdExctnDt() {
		return reqdExctnDt;
	}

	public ISODate getPoolgAdjstmntDt() {
		return poolgAdjstmntDt;
	}

	public void setPoolgAdjstmntDt(final ISODate poolgAdjstmntDt) {
		this.poolgAdjstmntDt = poolgAdjstmntDt;
	}

	public PartyIdentification32 getDbtr() {
		return dbtr;
	}

	public CashAccount16 getDbtrAcct() {
		return dbtrAcct;
	}

	public BranchAndFinancialInstitutionIdentification4 getDbtrAgt() {
		return dbtrAgt;
	}

	public CashAccount16 getDbtrAgtAcct() {
		return dbtrAgtAcct;
	}

	public void setDbtrAgtAcct(final CashAccount16 dbtrAgtAcct) {
		this.dbtrAgtAcct = dbtrAgtAcct;
	}

	public PartyIdentification32 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(final PartyIdentification32 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	public ChargeBearerType1Code getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(final ChargeBearerType1Code chrgBr) {
		this.chrgBr = chrgBr;
	}

	public CashAccount16 getChrgsAcct() {
		return chrgsAcct;
	}

	public void setChrgsAcct(final CashAccount16 chrgsAcct) {
		this.chrgsAcct = chrgsAcct;
	}

	public BranchAndFinancialInstitutionIdentification4 getChrgsAcctAgt() {
		return chrgsAcctAgt;
	}

	public void setChrgsAcctAgt(final BranchAndFinancialInstitutionIdentification4 chrgsAcctAgt) {
		this.chrgsAcctAgt = chrgsAcctAgt;
	}
	/**
	 * Starts empty with room for one entry; getCdtTrfTxInfs returns this list itself, so callers
	 * add transactions to it directly.
	 */
	private List<CreditTransferTransactionInformation10> cdtTrfTxInfs = new ArrayList<CreditTransferTransactionInformation10>(1);

	public List<CreditTransferTransactionInformation10> getCdtTrfTxInfs() {
		return cdtTrfTxInfs;
	}

	/**
	 * Sets the six children that have no setters; the transaction list stays the empty default.
	 */
	public PaymentInstructionInformation3(final Max35Text pmtInfId, final PaymentMethod3Code pmtMtd, final ISODate reqdExctnDt, final PartyIdentification32 dbtr, final CashAccount16 dbtrAcct, final BranchAndFinancialInstitutionIdentification4 dbtrAgt) {
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
	}

	/**
	 * Stores the given list itself rather than a copy; CdtTrfTxInf tags parsed later are appended
	 * to it, and a null list makes such an append throw NullPointerException.
	 */
	public PaymentInstructionInformation3(final Max35Text pmtInfId, final PaymentMethod3Code pmtMtd, final ISODate reqdExctnDt, final PartyIdentification32 dbtr, final CashAccount16 dbtrAcct, final BranchAndFinancialInstitutionIdentification4 dbtrAgt, final List<CreditTransferTransactionInformation10> cdtTrfTxInfs) {
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
		this.cdtTrfTxInfs = cdtTrfTxInfs;
	}

	public PaymentInstructionInformation3() {
		
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// Children outside the parent's namespace are never accepted and fall through to null.
		if (parser.isParentUri(uri)) {
			if ("PmtInfId".equals(localName) && parser.allowChild(0)) {
				return pmtInfId = new Max35Text();
			}
			// A child's position is the only argument in single-index calls and the second
			// argument in two-index calls, for example PmtMtd 1, NbOfTxs (1,3), Dbtr (6,8) and
			// UltmtDbtr (10,12).
			if ("PmtMtd".equals(localName) && parser.allowChild(1)) {
				return pmtMtd = new PaymentMethod3Code();
			}
			if ("BtchBookg".equals(localName) && parser.allowChild(2)) {
				return btchBookg = new BatchBookingIndicator();
			}
			if ("NbOfTxs".equals(localName) && parser.allowChild(1,3)) {
				return nbOfTxs = new Max15NumericText();
			}
			if ("CtrlSum".equals(localName) && parser.allowChild(1,4)) {
				return ctrlSum = new DecimalNumber();
			}
			if ("PmtTpInf".equals(localName) && parser.allowChild(1,5)) {
				return pmtTpInf = new PaymentTypeInformation19();
			}
			if ("ReqdExctnDt".equals(localName) && parser.allowChild(1,6)) {
				return reqdExctnDt = new ISODate();
			}
			if ("PoolgAdjstmntDt".equals(localName) && parser.allowChild(7)) {
				return poolgAdjstmntDt = new ISODate();
			}
			if ("Dbtr".equals(localName) && parser.allowChild(6,8)) {
				return dbtr = new PartyIdentification32();
			}
			if ("DbtrAcct".equals(localName) && parser.allowChild(9)) {
				return dbtrAcct = new CashAccount16();
			}
			if ("DbtrAgt".equals(localName) && parser.allowChild(10)) {
				return dbtrAgt = new BranchAndFinancialInstitutionIdentification4();
			}
			if ("DbtrAgtAcct".equals(localName) && parser.allowChild(11)) {
				return dbtrAgtAcct = new CashAccount16();
			}
			if ("UltmtDbtr".equals(localName) && parser.allowChild(10,12)) {
				return ultmtDbtr = new PartyIdentification32();
			}
			if ("ChrgBr".equals(localName) && parser.allowChild(10,13)) {
				return chrgBr = new ChargeBearerType1Code();
			}
			if ("ChrgsAcct".equals(localName) && parser.allowChild(10,14)) {
				return chrgsAcct = new CashAccount16();
			}
			if ("ChrgsAcctAgt".equals(localName) && parser.allowChild(10,15)) {
				return chrgsAcctAgt = new BranchAndFinancialInstitutionIdentification4();
			}
			// This repeating child uses allowOrIsChild instead of allowChild; each CdtTrfTxInf tag
			// appends a new object, so three tags give a list of three in document order.
			if ("CdtTrfTxInf".equals(localName) && parser.allowOrIsChild(10,16)) {
				final CreditTransferTransactionInformation10 toReturn = new CreditTransferTransactionInformation10();
				this.cdtTrfTxInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 16 is the position createChild gives CdtTrfTxInf, the last child of the block.
		parser.checkLastMandatory(16);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Writes the single children in position order 0 to 15, then every list entry through
		// printElements.
		ps.printElement(null,"PmtInfId", pmtInfId);
		ps.printElement(null,"PmtMtd", pmtMtd);
		ps.printElement(null,"BtchBookg", btchBookg);
		ps.printElement(null,"NbOfTxs", nbOfTxs);
		ps.printElement(null,"CtrlSum", ctrlSum);
		ps.printElement(null,"PmtTpInf", pmtTpInf);
		ps.printElement(null,"ReqdExctnDt", reqdExctnDt);
		ps.printElement(null,"PoolgAdjstmntDt", poolgAdjstmntDt);
		ps.printElement(null,"Dbtr", dbtr);
		ps.printElement(null,"DbtrAcct", dbtrAcct);
		ps.printElement(null,"DbtrAgt", dbtrAgt);
		ps.printElement(null,"DbtrAgtAcct", dbtrAgtAcct);
		ps.printElement(null,"UltmtDbtr", ultmtDbtr);
		ps.printElement(null,"ChrgBr", chrgBr);
		ps.printElement(null,"ChrgsAcct", chrgsAcct);
		ps.printElement(null,"ChrgsAcctAgt", chrgsAcctAgt);
		ps.printElements(null,"CdtTrfTxInf", cdtTrfTxInfs);
	}
}
