/*
 * Models one credit transfer transaction with eleven child slots, numbered 0 to 10 in the order
 * printValue writes them. The constructor takes the four parts that have no setters: PmtId (0),
 * Amt (2), Cdtr (6) and CdtrAcct (7). The other seven parts come from setters or from parsing.
 * While parsing, createChild maps each tag in the parent namespace to its slot and field, and
 * endElement calls checkLastMandatory(7), naming CdtrAcct as the last of the slots the constructor
 * requires.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformationSCT extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] PmtId: PaymentIdentificationSEPA [1] PmtTpInf: PaymentTypeInformationSCT2 [2] Amt:
	 * AmountTypeSEPA [3] ChrgBr: ChargeBearerTypeSEPACode [4] UltmtDbtr: PartyIdentificationSEPA1
	 * [5] CdtrAgt: BranchAndFinancialInstitutionIdentificationSEPA1 [6] Cdtr: PartyIdentificationSEPA2
	 * [7] CdtrAcct: CashAccountSEPA2 [8] UltmtCdtr: PartyIdentificationSEPA1 [9] Purp: PurposeSEPA
	 * [10] RmtInf: RemittanceInformationSEPA1Choice
	 */

	private PaymentIdentificationSEPA pmtId;
	private PaymentTypeInformationSCT2 pmtTpInf;
	private AmountTypeSEPA amt;
	private ChargeBearerTypeSEPACode chrgBr;
	private PartyIdentificationSEPA1 ultmtDbtr;
	private BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt;
	private PartyIdentificationSEPA2 cdtr;
	private CashAccountSEPA2 cdtrAcct;
	/**
	 * Uses PartyIdentificationSEPA1, the same type as ultmtDbtr, while cdtr uses
	 * PartyIdentificationSEPA2.
	 */
	private PartyIdentificationSEPA1 ultmtCdtr;
	private PurposeSEPA purp;
	private RemittanceInformationSEPA1Choice rmtInf;

	public PaymentIdentificationSEPA getPmtId() {
		return pmtId;
	}

	public PaymentTypeInformationSCT2 getPmtTpInf() {
		return pmtTpInf;
	}

	public void setPmtTpInf(PaymentTypeInformationSCT2 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}

	public AmountTypeSEPA getAmt() {
		return amt;
	}

	public ChargeBearerTypeSEPACode getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerTypeSEPACode chrgBr) {
		this.chrgBr = chrgBr;
	}

	public PartyIdentificationSEPA1 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentificationSEPA1 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	public BranchAndFinancialInstitutionIdentificationSEPA1 getCdtrAgt() {
		return cdtrAgt;
	}

	public void setCdtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}

	public PartyIdentificationSEPA2 getCdtr() {
		return cdtr;
	}

	public CashAccountSEPA2 getCdtrAcct() {
		return cdtrAcct;
	}

	public PartyIdentificationSEPA1 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentificationSEPA1 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	public PurposeSEPA getPurp() {
		return purp;
	}

	public void setPurp(PurposeSEPA purp) {
		this.purp = purp;
	}

	public RemittanceInformationSEPA1Choice getRmtInf() {
		return rmtInf;
	}

	public void setRmtInf(RemittanceInformationSEPA1Choice rmtInf) {
		this.rmtInf = rmtInf;
	}

	/**
	 * Takes the four required parts. The other seven fields start as null until a setter or
	 * parsing fills them.
	 */
	public CreditTransferTransactionInformationSCT(PaymentIdentificationSEPA pmtId,
			AmountTypeSEPA amt, PartyIdentificationSEPA2 cdtr, CashAccountSEPA2 cdtrAcct) {
		this.pmtId = pmtId;
		this.amt = amt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
	}

	public CreditTransferTransactionInformationSCT() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// A tag that is first or directly follows a required slot passes a single index to
		// allowChild. Where optional slots lie between, the call also passes the nearest earlier
		// required slot. For example, Amt passes (0, 2) because optional PmtTpInf at 1 sits
		// between PmtId at 0 and Amt at 2, and Cdtr passes (2, 6) across the optional slots 3 to
		// 5.
		if (parser.isParentUri(uri))
			if ("PmtId".equals(localName) && parser.allowChild(0))
				return pmtId = new PaymentIdentificationSEPA();
			else if ("PmtTpInf".equals(localName) && parser.allowChild(1))
				return pmtTpInf = new PaymentTypeInformationSCT2();
			else if ("Amt".equals(localName) && parser.allowChild(0, 2))
				return amt = new AmountTypeSEPA();
			else if ("ChrgBr".equals(localName) && parser.allowChild(3))
				return chrgBr = new ChargeBearerTypeSEPACode();
			else if ("UltmtDbtr".equals(localName) && parser.allowChild(2, 4))
				return ultmtDbtr = new PartyIdentificationSEPA1();
			else if ("CdtrAgt".equals(localName) && parser.allowChild(2, 5))
				return cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA1();
			else if ("Cdtr".equals(localName) && parser.allowChild(2, 6))
				return cdtr = new PartyIdentificationSEPA2();
			else if ("CdtrAcct".equals(localName) && parser.allowChild(7))
				return cdtrAcct = new CashAccountSEPA2();
			else if ("UltmtCdtr".equals(localName) && parser.allowChild(8))
				return ultmtCdtr = new PartyIdentificationSEPA1();
			else if ("Purp".equals(localName) && parser.allowChild(7, 9))
				return purp = new PurposeSEPA();
			else if ("RmtInf".equals(localName) && parser.allowChild(7, 10))
				return rmtInf = new RemittanceInformationSEPA1Choice();
		// Reached for an unknown name, for a tag outside the parent namespace, or when the slot
		// check rejects the tag.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 7 (CdtrAcct) is the last slot the constructor requires; slots 8 to 10 come after it
		// and have setters.
		parser.checkLastMandatory(7);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The calls follow slot order 0 to 10, so the output lists the children in the same
		// sequence in which createChild numbers them.
		ps.printElement(null, "PmtId", pmtId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "Purp", purp);
		ps.printElement(null, "RmtInf", rmtInf);
	}
}
