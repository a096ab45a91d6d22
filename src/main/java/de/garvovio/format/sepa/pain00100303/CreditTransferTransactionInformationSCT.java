/*
 * Models one credit transfer transaction with eleven child elements in a fixed order. While
 * parsing, createChild maps each child name in the parent's namespace to a new object and stores
 * it in the matching field. The allowChild arguments give each child a position from 0 for PmtId
 * to 10 for RmtInf, which matches the order printValue writes them. endElement then checks up to
 * position 7, and the four fields without setters are exactly the ones the full constructor takes.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditTransferTransactionInformationSCT extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	/**
	 * pmtId, amt, cdtr and cdtrAcct have no setters, so they are set only by the constructor or by
	 * parsing; the other seven fields also have setters.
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
	 * Same type as ultmtDbtr; the two differ only in child name and position.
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
	 * Takes the four children that have no setters; the other seven fields start as null.
	 */
	public CreditTransferTransactionInformationSCT(PaymentIdentificationSEPA pmtId, AmountTypeSEPA amt, PartyIdentificationSEPA2 cdtr, CashAccountSEPA2 cdtrAcct) {
		this.pmtId = pmtId;
		this.amt = amt;
		this.cdtr = cdtr;
		this.cdtrAcct = cdtrAcct;
	}
	
	public CreditTransferTransactionInformationSCT() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// PmtId is position 0. Each later branch uses a larger position, so the numbers record
			// the sequence.
			if ("PmtId".equals(localName) && parser.allowChild(0))
				return pmtId = new PaymentIdentificationSEPA();
			if ("PmtTpInf".equals(localName) && parser.allowChild(1))
				return pmtTpInf = new PaymentTypeInformationSCT2();
			// Amt is position 2, and the call also passes 0, the position of PmtId.
			if ("Amt".equals(localName) && parser.allowChild(0, 2))
				return amt = new AmountTypeSEPA();
			if ("ChrgBr".equals(localName) && parser.allowChild(3))
				return chrgBr = new ChargeBearerTypeSEPACode();
			// UltmtDbtr, CdtrAgt and Cdtr, at positions 4 to 6, all pass 2, the position of Amt,
			// as their first value.
			if ("UltmtDbtr".equals(localName) && parser.allowChild(2, 4))
				return ultmtDbtr = new PartyIdentificationSEPA1();
			if ("CdtrAgt".equals(localName) && parser.allowChild(2, 5))
				return cdtrAgt = new BranchAndFinancialInstitutionIdentificationSEPA1();
			if ("Cdtr".equals(localName) && parser.allowChild(2, 6))
				return cdtr = new PartyIdentificationSEPA2();
			// CdtrAcct at 7 and UltmtCdtr at 8 pass only their own position.
			if ("CdtrAcct".equals(localName) && parser.allowChild(7))
				return cdtrAcct = new CashAccountSEPA2();
			if ("UltmtCdtr".equals(localName) && parser.allowChild(8))
				return ultmtCdtr = new PartyIdentificationSEPA1();
			// Purp and RmtInf pass 7, the position of CdtrAcct, before their own positions 9 and
			// 10.
			if ("Purp".equals(localName) && parser.allowChild(7, 9))
				return purp = new PurposeSEPA();
			if ("RmtInf".equals(localName) && parser.allowChild(7, 10))
				return rmtInf = new RemittanceInformationSEPA1Choice();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 7 is the position of CdtrAcct, the last of the four children the constructor takes.
		parser.checkLastMandatory(7);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Children are written in position order 0 to 10, the same order createChild numbers them.
		// Reordering these lines would change the sequence of the output.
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
