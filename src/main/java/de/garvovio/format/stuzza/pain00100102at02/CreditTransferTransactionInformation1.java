/*
 * Represents one credit transfer with twelve possible children. The full constructor takes five of
 * them (PmtId, Amt, CdtrAgt, Cdtr, CdtrAcct), and the rest have setters. During parsing,
 * createChild maps each tag to a field and passes the parser the child's position, 0 to 11, which
 * matches the order printValue writes them. endElement then calls checkLastMandatory with 7, the
 * position of CdtrAcct. The five constructor children have no setters, so after construction they
 * change only through parsing.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformation1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private PaymentIdentification1 pmtId;
	private RB32_Single_PaymentTypeInformation1 pmtTpInf;
	private AmountType2Choice amt;
	private ChargeBearerType1Code chrgBr;
	private RB32_Dbtr_Ultimate_PartyIdentification8 ultmtDbtr;
	private BranchAndFinancialInstitutionIdentification3 cdtrAgt;
	private RB32_Cdtr_PartyIdentification8 cdtr;
	private RB32_CashAccount7 cdtrAcct;
	private RB32_Cdtr_Ultimate_PartyIdentification8 ultmtCdtr;
	private InstructionForCreditorAgent1 instrForCdtrAgt;
	private Purpose1Choice purp;
	private RB32_RemittanceInformation1 rmtInf;

	public PaymentIdentification1 getPmtId() {
		return pmtId;
	}
	public RB32_Single_PaymentTypeInformation1 getPmtTpInf() {
		return pmtTpInf;
	}
	public void setPmtTpInf(RB32_Single_PaymentTypeInformation1 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}
	public AmountType2Choice getAmt() {
		return amt;
	}
	public ChargeBearerType1Code getChrgBr() {
		return chrgBr;
	}
	public void setChrgBr(ChargeBearerType1Code chrgBr) {
		this.chrgBr = chrgBr;
	}
	public RB32_Dbtr_Ultimate_PartyIdentification8 getUltmtDbtr() {
		return ultmtDbtr;
	}
	public void setUltmtDbtr(RB32_Dbtr_Ultimate_PartyIdentification8 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}
	public BranchAndFinancialInstitutionIdentification3 getCdtrAgt() {
		return cdtrAgt;
	}
	public RB32_Cdtr_PartyIdentification8 getCdtr() {
		return cdtr;
	}
	public RB32_CashAccount7 getCdtrAcct() {
		return cdtrAcct;
	}
	public RB32_Cdtr_Ultimate_PartyIdentification8 getUltmtCdtr() {
		return ultmtCdtr;
	}
	public void setUltmtCdtr(RB32_Cdtr_Ultimate_PartyIdentification8 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}
	public InstructionForCreditorAgent1 getInstrForCdtrAgt() {
		return instrForCdtrAgt;
	}
	public void setInstrForCdtrAgt(InstructionForCreditorAgent1 instrForCdtrAgt) {
		this.instrForCdtrAgt = instrForCdtrAgt;
	}
	public Purpose1Choice getPurp() {
		return purp;
	}
	public void setPurp(Purpose1Choice purp) {
		this.purp = purp;
	}
	public RB32_RemittanceInformation1 getRmtInf() {
		return rmtInf;
	}
	public void setRmtInf(RB32_RemittanceInformation1 rmtInf) {
		this.rmtInf = rmtInf;
	}

	/**
	 * The optional children stay null until a setter or the parser fills them.
	 */
	public CreditTransferTransactionInformation1(PaymentIdentification1 pmtId, AmountType2Choice amt, BranchAndFinancialInstitutionIdentification3 cdtrAgt, RB32_Cdtr_PartyIdentification8 cdtr, RB32_CashAccount7 cdtrAcct) {
		this.pmtId = pmtId;
		this.amt = amt;
		this.cdtrAgt = cdtrAgt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
	}

	public CreditTransferTransactionInformation1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
			if ("PmtId".equals(localName) && parser.allowChild(0))
				return pmtId = new PaymentIdentification1();
			if ("PmtTpInf".equals(localName) && parser.allowChild(1))
				return pmtTpInf = new RB32_Single_PaymentTypeInformation1();
			// Single-index calls pass only the child's position. Where the previous child is
			// optional, a two-index form puts the child's own position last and, first, the
			// position of the nearest earlier constructor child. Amt gets (0, 2) for PmtId at 0,
			// UltmtDbtr and CdtrAgt get 2 for Amt, and InstrForCdtrAgt, Purp and RmtInf get 7 for
			// CdtrAcct.
			if ("Amt".equals(localName) && parser.allowChild(0, 2))
				return amt = new AmountType2Choice();
			if ("ChrgBr".equals(localName) && parser.allowChild(3))
				return chrgBr = new ChargeBearerType1Code();
			if ("UltmtDbtr".equals(localName) && parser.allowChild(2, 4))
				return ultmtDbtr = new RB32_Dbtr_Ultimate_PartyIdentification8();
			if ("CdtrAgt".equals(localName) && parser.allowChild(2, 5))
				return cdtrAgt = new BranchAndFinancialInstitutionIdentification3();
			if ("Cdtr".equals(localName) && parser.allowChild(6))
				return cdtr = new RB32_Cdtr_PartyIdentification8();
			if ("CdtrAcct".equals(localName) && parser.allowChild(7))
				return cdtrAcct = new RB32_CashAccount7();
			if ("UltmtCdtr".equals(localName) && parser.allowChild(8))
				return ultmtCdtr = new RB32_Cdtr_Ultimate_PartyIdentification8();
			if ("InstrForCdtrAgt".equals(localName) && parser.allowChild(7, 9))
				return instrForCdtrAgt = new InstructionForCreditorAgent1();
			if ("Purp".equals(localName) && parser.allowChild(7, 10))
				return purp = new Purpose1Choice();
			if ("RmtInf".equals(localName) && parser.allowChild(7, 11))
				return rmtInf = new RB32_RemittanceInformation1();
		}
		
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 7 is CdtrAcct, the last of the constructor's children; the children after it, 8 to 11,
		// all have setters.
		parser.checkLastMandatory(7);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes children in position order 0 to 11, the same numbering createChild uses. Null
		// optional fields are handed to printElement as they are.
		ps.printElement(null, "PmtId", pmtId);
		ps.printElement(null, "PmtTpInf", pmtTpInf);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "CdtrAgt", cdtrAgt);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "InstrForCdtrAgt", instrForCdtrAgt);
		ps.printElement(null, "Purp", purp);
		ps.printElement(null, "RmtInf", rmtInf);
	}
}
