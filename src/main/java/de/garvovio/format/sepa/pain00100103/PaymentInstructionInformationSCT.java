/*
 * Represents one payment-information block of a credit-transfer message: an identifier, method,
 * execution date, debtor, debtor account and debtor agent (the fields the full constructor takes),
 * several optional settings, and a list of credit-transfer transactions. While parsing,
 * createChild matches each incoming element name, creates the matching empty object, stores it in
 * its field or appends it to the list, and returns it so the parser can fill it. printValue writes
 * the fields back in a fixed order that matches the position numbers handed to the parser, from
 * PmtInfId at 0 to CdtTrfTxInf at 12. Fields without a setter can only be set through the
 * constructor or by parsing.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformationSCT extends EbicsElement {

	private static final long serialVersionUID = 1;

	private RestrictedIdentificationSEPA1 pmtInfId;
	private PaymentMethodSCTCode pmtMtd;
	private BatchBookingIndicator btchBookg;
	private Max15NumericText nbOfTxs;
	private DecimalNumber ctrlSum;
	private PaymentTypeInformationSCT1 pmtTpInf;
	private ISODate reqdExctnDt;
	private PartyIdentificationSEPA2 dbtr;
	private CashAccountSEPA1 dbtrAcct;
	private BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;
	private PartyIdentificationSEPA1 ultmtDbtr;
	private ChargeBearerTypeSEPACode chrgBr;

	public RestrictedIdentificationSEPA1 getPmtInfId() {
		return pmtInfId;
	}

	public PaymentMethodSCTCode getPmtMtd() {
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

	public PaymentTypeInformationSCT1 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformationSCT1 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public ISODate getReqdExctnDt() {
		return reqdExctnDt;
	}

	public PartyIdentificationSEPA2 getDbtr() {
		return dbtr;
	}

	public CashAccountSEPA1 getDbtrAcct() {
		return dbtrAcct;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() {
		return dbtrAgt;
	}

	public PartyIdentificationSEPA1 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	public ChargeBearerTypeSEPACode getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerTypeSEPACode chrgBr) {
		this.chrgBr = chrgBr;
	}

	/**
	 * Starts empty with room for one transaction; the getter returns this list itself, so callers
	 * add transactions by adding to it.
	 */
	private List<CreditTransferTransactionInformationSCT> cdtTrfTxInfs = new ArrayList<CreditTransferTransactionInformationSCT>(1);

	public List<CreditTransferTransactionInformationSCT> getCdtTrfTxInfs() {
		return cdtTrfTxInfs;
	}

	/**
	 * Sets exactly the six fields that have no setter; the optional fields and the transaction
	 * list are filled afterwards.
	 */
	public PaymentInstructionInformationSCT(
			RestrictedIdentificationSEPA1 pmtInfId,
			PaymentMethodSCTCode pmtMtd, ISODate reqdExctnDt,
			PartyIdentificationSEPA2 dbtr, CashAccountSEPA1 dbtrAcct,
			BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt) {
		super();
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
	}

	public PaymentInstructionInformationSCT() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// The numbers passed to allowChild follow the print order; in the one-argument form the
		// number is the position, in the two-argument form it is the second number, e.g. NbOfTxs
		// is (1, 3).
		if (parser.isParentUri(uri)) {
			if ("PmtInfId".equals(localName) && parser.allowChild(0)) {
				return pmtInfId = new RestrictedIdentificationSEPA1();
			}
			if ("PmtMtd".equals(localName) && parser.allowChild(1)) {
				return pmtMtd = new PaymentMethodSCTCode();
			}
			if ("BtchBookg".equals(localName) && parser.allowChild(2)) {
				return btchBookg = new BatchBookingIndicator();
			}
			// NbOfTxs, CtrlSum, PmtTpInf and ReqdExctnDt all pass 1 first, the same index PmtMtd
			// uses, with their own positions 3 to 6 second.
			if ("NbOfTxs".equals(localName) && parser.allowChild(1, 3)) {
				return nbOfTxs = new Max15NumericText();
			}
			if ("CtrlSum".equals(localName) && parser.allowChild(1, 4)) {
				return ctrlSum = new DecimalNumber();
			}
			if ("PmtTpInf".equals(localName) && parser.allowChild(1, 5)) {
				return pmtTpInf = new PaymentTypeInformationSCT1();
			}
			if ("ReqdExctnDt".equals(localName) && parser.allowChild(1, 6)) {
				return reqdExctnDt = new ISODate();
			}
			if ("Dbtr".equals(localName) && parser.allowChild(7)) {
				return dbtr = new PartyIdentificationSEPA2();
			}
			if ("DbtrAcct".equals(localName) && parser.allowChild(8)) {
				return dbtrAcct = new CashAccountSEPA1();
			}
			if ("DbtrAgt".equals(localName) && parser.allowChild(9)) {
				return dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
			}
			if ("UltmtDbtr".equals(localName) && parser.allowChild(10)) {
				return ultmtDbtr = new PartyIdentificationSEPA1();
			}
			// ChrgBr's first argument, 9, is the same index DbtrAgt uses, and its own position 11
			// comes second.
			if ("ChrgBr".equals(localName) && parser.allowChild(9, 11)) {
				return chrgBr = new ChargeBearerTypeSEPACode();
			}
			// Unlike the other children, CdtTrfTxInf may occur more than once: allowOrIsChild is
			// used and each match appends a new object instead of replacing a field.
			if ("CdtTrfTxInf".equals(localName)
					&& parser.allowOrIsChild(9, 12)) {
				CreditTransferTransactionInformationSCT toReturn = new CreditTransferTransactionInformationSCT();
				// Added before being returned, so the transaction is kept in the list while the
				// parser is still filling it.
				cdtTrfTxInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 12 is the position of CdtTrfTxInf, the last entry in the sequence.
		parser.checkLastMandatory(12);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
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
		// Passes the whole list, so transactions are written in insertion order, which is parse
		// order for a parsed block.
		ps.printElements(null, "CdtTrfTxInf", cdtTrfTxInfs);
	}
}
