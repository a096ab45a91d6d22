/*
 * Models one block of credit transfers: its identifiers, the debtor side, the settings that apply
 * to every transfer, and a list of CdtTrfTxInf entries. Parsing goes through createChild, where
 * each known tag is tested in schema order with a slot index from 0 to 12 and assigned to its
 * field. The transfer entries are appended to the list instead. printValue writes the fields back
 * in that same order, and endElement finishes with a check against index 12.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentInstructionInformationSCT extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private RestrictedIdentificationSEPA1 pmtInfId;

	public RestrictedIdentificationSEPA1 getPmtInfId() {
		return pmtInfId;
	}

	private PaymentMethodSCTCode pmtMtd;

	public PaymentMethodSCTCode getPmtMtd() {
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

	private PaymentTypeInformationSCT1 pmtTpInf;

	public PaymentTypeInformationSCT1 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformationSCT1 value) {
		this.pmtTpInf = value;
	}

	private ISODate reqdExctnDt;

	public ISODate getReqdExctnDt() {
		return reqdExctnDt;
	}

	private PartyIdentificationSEPA2 dbtr;

	public PartyIdentificationSEPA2 getDbtr() {
		return dbtr;
	}

	private CashAccountSEPA1 dbtrAcct;

	public CashAccountSEPA1 getDbtrAcct() {
		return dbtrAcct;
	}

	private BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt;

	public BranchAndFinancialInstitutionIdentificationSEPA3 getDbtrAgt() {
		return dbtrAgt;
	}

	private PartyIdentificationSEPA1 ultmtDbtr;

	public PartyIdentificationSEPA1 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentificationSEPA1 value) {
		this.ultmtDbtr = value;
	}

	private ChargeBearerTypeSEPACode chrgBr;

	public ChargeBearerTypeSEPACode getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerTypeSEPACode value) {
		this.chrgBr = value;
	}

	/**
	 * Starts empty, so a new instance has no transfers until the parser or a caller adds them
	 * through the returned list.
	 */
	private List<CreditTransferTransactionInformationSCT> cdtTrfTxInfs = new ArrayList<CreditTransferTransactionInformationSCT>(1);

	public List<CreditTransferTransactionInformationSCT> getCdtTrfTxInfs() {
		return cdtTrfTxInfs;
	}

	/**
	 * Takes the six values that have only a getter and no setter; the other single fields are set
	 * through their setters, and transfers are added to the list.
	 */
	public PaymentInstructionInformationSCT(RestrictedIdentificationSEPA1 pmtInfId, PaymentMethodSCTCode pmtMtd, ISODate reqdExctnDt, PartyIdentificationSEPA2 dbtr,
			CashAccountSEPA1 dbtrAcct, BranchAndFinancialInstitutionIdentificationSEPA3 dbtrAgt) {
		this.pmtInfId = pmtInfId;
		this.pmtMtd = pmtMtd;
		this.reqdExctnDt = reqdExctnDt;
		this.dbtr = dbtr;
		this.dbtrAcct = dbtrAcct;
		this.dbtrAgt = dbtrAgt;
	}

	public PaymentInstructionInformationSCT() {
	}

	protected EbicsElement createChild(ElementParser xmlHandler, String uri, String localName, String qName) throws SAXException {
		if (xmlHandler.isParentUri(uri)) {
			if ("PmtInfId".equals(localName) && xmlHandler.allowChild(0)) {
				return pmtInfId = new RestrictedIdentificationSEPA1();
			}
			// Each tag is only accepted if allowChild approves its index, so a known name in a
			// position the parser rejects falls through to null.
			if ("PmtMtd".equals(localName) && xmlHandler.allowChild(1)) {
				return pmtMtd = new PaymentMethodSCTCode();
			}
			if ("BtchBookg".equals(localName) && xmlHandler.allowChild(2)) {
				return btchBookg = new BatchBookingIndicator();
			}
			// NbOfTxs, CtrlSum, PmtTpInf and ReqdExctnDt use the two-argument form with 1 as the
			// first value. The other single fields, apart from ChrgBr, pass just their own index.
			if ("NbOfTxs".equals(localName) && xmlHandler.allowChild(1, 3)) {
				return nbOfTxs = new Max15NumericText();
			}
			if ("CtrlSum".equals(localName) && xmlHandler.allowChild(1, 4)) {
				return ctrlSum = new DecimalNumber();
			}
			if ("PmtTpInf".equals(localName) && xmlHandler.allowChild(1, 5)) {
				return pmtTpInf = new PaymentTypeInformationSCT1();
			}
			if ("ReqdExctnDt".equals(localName) && xmlHandler.allowChild(1, 6)) {
				return reqdExctnDt = new ISODate();
			}
			if ("Dbtr".equals(localName) && xmlHandler.allowChild(7)) {
				return dbtr = new PartyIdentificationSEPA2();
			}
			if ("DbtrAcct".equals(localName) && xmlHandler.allowChild(8)) {
				return dbtrAcct = new CashAccountSEPA1();
			}
			if ("DbtrAgt".equals(localName) && xmlHandler.allowChild(9)) {
				return dbtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA3();
			}
			if ("UltmtDbtr".equals(localName) && xmlHandler.allowChild(10)) {
				return ultmtDbtr = new PartyIdentificationSEPA1();
			}
			// ChrgBr and CdtTrfTxInf both pass 9 as the first value, which is the index of
			// DbtrAgt.
			if ("ChrgBr".equals(localName) && xmlHandler.allowChild(9, 11)) {
				return chrgBr = new ChargeBearerTypeSEPACode();
			}
			// This is the only tag checked with allowOrIsChild, and it is also the only one stored
			// in a list. Each occurrence adds a new entry rather than replacing the last one.
			if ("CdtTrfTxInf".equals(localName) && xmlHandler.allowOrIsChild(9, 12)) {
				CreditTransferTransactionInformationSCT txInf = new CreditTransferTransactionInformationSCT();
				// The new entry is added to the list before it is returned, so the object the
				// parser fills in is the same one later printed.
				cdtTrfTxInfs.add(txInf);
				return txInf;
			}
		}
		return null;
	}

	protected void endElement(ElementParser xmlHandler) throws SAXException {
		// Index 12 is the slot CdtTrfTxInf uses in createChild.
		xmlHandler.checkLastMandatory(12);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "PmtInfId", pmtInfId);
		out.printElement(null, "PmtMtd", pmtMtd);
		out.printElement(null, "BtchBookg", btchBookg);
		out.printElement(null, "NbOfTxs", nbOfTxs);
		out.printElement(null, "CtrlSum", ctrlSum);
		out.printElement(null, "PmtTpInf", pmtTpInf);
		out.printElement(null, "ReqdExctnDt", reqdExctnDt);
		out.printElement(null, "Dbtr", dbtr);
		out.printElement(null, "DbtrAcct", dbtrAcct);
		out.printElement(null, "DbtrAgt", dbtrAgt);
		out.printElement(null, "UltmtDbtr", ultmtDbtr);
		out.printElement(null, "ChrgBr", chrgBr);
		// printElements writes one CdtTrfTxInf element for each list entry, in the order they were
		// added.
		out.printElements(null, "CdtTrfTxInf", cdtTrfTxInfs);
	}
}
