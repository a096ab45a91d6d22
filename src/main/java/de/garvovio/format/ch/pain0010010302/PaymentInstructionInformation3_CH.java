/*
 * Models one payment instruction. It holds identifiers and the payment method, batch and control
 * values, the requested execution date, the debtor with its account and agent, an ultimate debtor,
 * charge settings, and a list of credit transfer transactions. The six values taken by the full
 * constructor have getters but no setters. Parsing creates each child, stores it in its field or,
 * for CdtTrfTxInf, appends it to cdtTrfTxInfs, and returns it for the parser to fill. printValue
 * writes the thirteen single fields in the order createChild tests them, then the list entries.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformation3_CH extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	private Max35Text_Swift pmtInfId;
	private PaymentMethod3Code pmtMtd;
	private BatchBookingIndicator btchBookg;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private PaymentTypeInformation19_CH pmtTpInf;
	private ISODate reqdExctnDt;
	/**
	 * Dbtr and UltmtDbtr share the type PartyIdentification32_CH, the variant with name, postal
	 * address and identification choice, but they are kept in separate fields.
	 */
	private PartyIdentification32_CH dbtr;
	private CashAccount16_CH_IdTpCcy dbtrAcct;
	private BranchAndFinancialInstitutionIdentification4_CH_BicOrClrId dbtrAgt;
	private PartyIdentification32_CH ultmtDbtr;
	private ChargeBearerType1Code chrgBr;
	private CashAccount16_CH_IdAndCurrency chrgsAcct;

	public Max35Text_Swift getPmtInfId() { return pmtInfId; }
	public PaymentMethod3Code getPmtMtd() { return pmtMtd; }
	public BatchBookingIndicator getBtchBookg() { return btchBookg; }
	public void setBtchBookg(BatchBookingIndicator btchBookg) { this.btchBookg = btchBookg; }
	
	public Max15NumericText getNbOfTxs() { return nbOfTxs; }
	public void setNbOfTxs(Max15NumericText nbOfTxs) { this.nbOfTxs = nbOfTxs; }
	
	public DecimalNumber getCtrlSum() { return ctrlSum; }
	public void setCtrlSum(DecimalNumber ctrlSum) { this.ctrlSum = ctrlSum; }
	
	public PaymentTypeInformation19_CH getPmtTpInf() { return pmtTpInf; }
	public void setPmtTpInf(PaymentTypeInformation19_CH pmtTpInf) { this.pmtTpInf = pmtTpInf; }
	

	public ISODate getReqdExctnDt() { return reqdExctnDt; }
	
	public PartyIdentification32_CH getDbtr() { return dbtr; }
	
	public CashAccount16_CH_IdTpCcy getDbtrAcct() { return dbtrAcct; }
	
	public BranchAndFinancialInstitutionIdentification4_CH_BicOrClrId getDbtrAgt() { return dbtrAgt; }
	
	public PartyIdentification32_CH getUltmtDbtr() { return ultmtDbtr; }
	public void setUltmtDbtr(PartyIdentification32_CH ultmtDbtr) { this.ultmtDbtr = ultmtDbtr; }
	
	public ChargeBearerType1Code getChrgBr() { return chrgBr; }
	public void setChrgBr(ChargeBearerType1Code chrgBr) { this.chrgBr = chrgBr; }
	
	public CashAccount16_CH_IdAndCurrency getChrgsAcct() { return chrgsAcct; }
	public void setChrgsAcct(CashAccount16_CH_IdAndCurrency chrgsAcct) { this.chrgsAcct = chrgsAcct; }
	

	/**
	 * Starts empty with capacity 1. createChild appends to whatever list this field refers to at
	 * that moment, so a list installed before parsing receives the parsed entries. If null is set
	 * through the setter, the next CdtTrfTxInf throws NullPointerException.
	 */
	private List<CreditTransferTransactionInformation10_CH> cdtTrfTxInfs = new ArrayList<CreditTransferTransactionInformation10_CH>(1);
	
	public List<CreditTransferTransactionInformation10_CH> getCdtTrfTxInfs() { return cdtTrfTxInfs; }
	/**
	 * Stores the caller's list reference itself, so later changes to that list show up here and in
	 * printing.
	 */
	public void setCdtTrfTxInfs(List<CreditTransferTransactionInformation10_CH> cdtTrfTxInfs) { this.cdtTrfTxInfs = cdtTrfTxInfs; }

	/**
	 * Takes the six values that lack setters. All other single fields stay null, and the
	 * transaction list starts empty.
	 */
	public PaymentInstructionInformation3_CH(Max35Text_Swift pmtInfId, PaymentMethod3Code pmtMtd, ISODate reqdExctnDt, PartyIdentification32_CH dbtr, CashAccount16_CH_IdTpCcy dbtrAcct, BranchAndFinancialInstitutionIdentification4_CH_BicOrClrId dbtrAgt) {
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
	}
	
	public PaymentInstructionInformation3_CH() {
	}
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The last argument to allowChild follows each element's place in printValue, from 0
			// for PmtInfId to 13 for CdtTrfTxInf. Some calls add a first argument: 1 for NbOfTxs
			// through ReqdExctnDt, and 9 for ChrgBr through CdtTrfTxInf. Inserting an element
			// means renumbering these and keeping printValue in step.
			if ("PmtInfId".equals(localName) && parser.allowChild(0)) return pmtInfId = new Max35Text_Swift();
			if ("PmtMtd".equals(localName) && parser.allowChild(1)) return pmtMtd = new PaymentMethod3Code();
			if ("BtchBookg".equals(localName) && parser.allowChild(2)) return btchBookg = new BatchBookingIndicator();
			if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3)) return nbOfTxs = new Max15NumericText();
			if ("CtrlSum".equals(localName) && parser.allowChild(1, 4)) return ctrlSum = new DecimalNumber();
			if ("PmtTpInf".equals(localName) && parser.allowChild(1, 5)) return pmtTpInf = new PaymentTypeInformation19_CH();
			if ("ReqdExctnDt".equals(localName) && parser.allowChild(1, 6)) return reqdExctnDt = new ISODate();
			if ("Dbtr".equals(localName) && parser.allowChild(7)) return dbtr = new PartyIdentification32_CH();
			if ("DbtrAcct".equals(localName) && parser.allowChild(8)) return dbtrAcct = new CashAccount16_CH_IdTpCcy();
			if ("DbtrAgt".equals(localName) && parser.allowChild(9)) return dbtrAgt = new BranchAndFinancialInstitutionIdentification4_CH_BicOrClrId();
			// Creates a new PartyIdentification32_CH separate from the one stored for Dbtr, so
			// filling one never changes the other.
			if ("UltmtDbtr".equals(localName) && parser.allowChild(10)) return ultmtDbtr = new PartyIdentification32_CH();
			if ("ChrgBr".equals(localName) && parser.allowChild(9, 11)) return chrgBr = new ChargeBearerType1Code();
			if ("ChrgsAcct".equals(localName) && parser.allowChild(9, 12)) return chrgsAcct = new CashAccount16_CH_IdAndCurrency();
			// CdtTrfTxInf may repeat, so each occurrence is appended to the list
			if ("CdtTrfTxInf".equals(localName) && parser.allowOrIsChild(9, 13)) { CreditTransferTransactionInformation10_CH toReturn = new CreditTransferTransactionInformation10_CH(); cdtTrfTxInfs.add(toReturn); return toReturn; }
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 13 is the number CdtTrfTxInf passes to allowOrIsChild, the last element in the sequence.
		parser.checkLastMandatory(13);
	}
	
	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The output order equals the order of the tests in createChild and of the last allowChild
		// argument, which runs 0 through 12 for these single fields.
		ps.printElement(null, "PmtInfId", pmtInfId);
		ps.printElement(null, "PmtMtd", pmtMtd);
		ps.printElement(null, "BtchBookg", btchBookg);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "ReqdExctnDt", reqdExctnDt);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "DbtrAgt", dbtrAgt);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "ChrgsAcct", chrgsAcct);
		
		// Writes each list entry as a CdtTrfTxInf element after all single fields, using
		// printElements instead of printElement because the element may repeat.
		ps.printElements(null, "CdtTrfTxInf", cdtTrfTxInfs);
	}

}
