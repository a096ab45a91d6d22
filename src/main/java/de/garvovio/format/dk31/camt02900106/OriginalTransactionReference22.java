/*
 * Holds the children of an original transaction reference element in twenty-one fields, each with
 * a plain getter and setter. While parsing, createChild matches each incoming child by its local
 * name and asks the parser whether it may appear at that point. It then stores a new, empty
 * element in the matching field and hands it back for the parser to fill. For output, printValue
 * writes the fields back in a fixed order, and that order is the same one that createChild's index
 * arguments follow.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Set of elements used to provide information on the original transaction.
 *
 */
public class OriginalTransactionReference22 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The two amount fields have different types and are kept, parsed and printed independently of
	 * each other.
	 */
	private ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt;
	
	private AmountType4Choice amt;
	
	/**
	 * The three dates share the ISODate type, so only the element names in createChild and
	 * printValue tell them apart.
	 */
	private ISODate intrBkSttlmDt;
	
	private ISODate reqdColltnDt;
	
	private ISODate reqdExctnDt;
	
	/**
	 * The creditor scheme id reuses PartyIdentification43, the same type as the debtor and
	 * creditor parties, so it parses Nm, PstlAdr, Id and the rest.
	 */
	private PartyIdentification43 cdtrSchmeId;
	
	private SettlementInstruction4 sttlmInf;
	
	private PaymentTypeInformation25 pmtTpInf;
	
	private PaymentMethod4Code pmtMtd;
	
	private MandateRelatedInformation10 mndtRltdInf;
	
	private RemittanceInformation11 rmtInf;
	
	/**
	 * The party, account and agent fields below run from ultimate debtor to ultimate creditor,
	 * matching createChild indices 11 to 20.
	 */
	private PartyIdentification43 ultmtDbtr;
	
	private PartyIdentification43 dbtr;
	
	private CashAccount24 dbtrAcct;
	
	private BranchAndFinancialInstitutionIdentification5 dbtrAgt;
	
	private CashAccount24 dbtrAgtAcct;
	
	private BranchAndFinancialInstitutionIdentification5 cdtrAgt;
	
	private CashAccount24 cdtrAgtAcct;
	
	private PartyIdentification43 cdtr;
	
	private CashAccount24 cdtrAcct;
	
	private PartyIdentification43 ultmtCdtr;
	
	public ActiveOrHistoricCurrencyAndAmount getIntrBkSttlmAmt() {
		return this.intrBkSttlmAmt;
	}
	
	/**
	 * Setters store the given object itself rather than a copy, so later changes to it show in
	 * this element; passing null clears the field.
	 */
	public void setIntrBkSttlmAmt(ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt) {
		this.intrBkSttlmAmt = intrBkSttlmAmt;
	}
	
	public AmountType4Choice getAmt() {
		return this.amt;
	}
	
	public void setAmt(AmountType4Choice amt) {
		this.amt = amt;
	}
	
	public ISODate getIntrBkSttlmDt() {
		return this.intrBkSttlmDt;
	}
	
	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) {
		this.intrBkSttlmDt = intrBkSttlmDt;
	}
	
	public ISODate getReqdColltnDt() {
		return this.reqdColltnDt;
	}
	
	public void setReqdColltnDt(ISODate reqdColltnDt) {
		this.reqdColltnDt = reqdColltnDt;
	}
	
	public ISODate getReqdExctnDt() {
		return this.reqdExctnDt;
	}
	
	public void setReqdExctnDt(ISODate reqdExctnDt) {
		this.reqdExctnDt = reqdExctnDt;
	}
	
	public PartyIdentification43 getCdtrSchmeId() {
		return this.cdtrSchmeId;
	}
	
	public void setCdtrSchmeId(PartyIdentification43 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}
	
	public SettlementInstruction4 getSttlmInf() {
		return this.sttlmInf;
	}
	
	public void setSttlmInf(SettlementInstruction4 sttlmInf) {
		this.sttlmInf = sttlmInf;
	}
	
	public PaymentTypeInformation25 getPmtTpInf() {
		return this.pmtTpInf;
	}
	
	public void setPmtTpInf(PaymentTypeInformation25 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}
	
	public PaymentMethod4Code getPmtMtd() {
		return this.pmtMtd;
	}
	
	public void setPmtMtd(PaymentMethod4Code pmtMtd) {
		this.pmtMtd = pmtMtd;
	}
	
	public MandateRelatedInformation10 getMndtRltdInf() {
		return this.mndtRltdInf;
	}
	
	public void setMndtRltdInf(MandateRelatedInformation10 mndtRltdInf) {
		this.mndtRltdInf = mndtRltdInf;
	}
	
	public RemittanceInformation11 getRmtInf() {
		return this.rmtInf;
	}
	
	public void setRmtInf(RemittanceInformation11 rmtInf) {
		this.rmtInf = rmtInf;
	}
	
	public PartyIdentification43 getUltmtDbtr() {
		return this.ultmtDbtr;
	}
	
	public void setUltmtDbtr(PartyIdentification43 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}
	
	public PartyIdentification43 getDbtr() {
		return this.dbtr;
	}
	
	public void setDbtr(PartyIdentification43 dbtr) {
		this.dbtr = dbtr;
	}
	
	public CashAccount24 getDbtrAcct() {
		return this.dbtrAcct;
	}
	
	public void setDbtrAcct(CashAccount24 dbtrAcct) {
		this.dbtrAcct = dbtrAcct;
	}
	
	public BranchAndFinancialInstitutionIdentification5 getDbtrAgt() {
		return this.dbtrAgt;
	}
	
	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification5 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}
	
	public CashAccount24 getDbtrAgtAcct() {
		return this.dbtrAgtAcct;
	}
	
	public void setDbtrAgtAcct(CashAccount24 dbtrAgtAcct) {
		this.dbtrAgtAcct = dbtrAgtAcct;
	}
	
	public BranchAndFinancialInstitutionIdentification5 getCdtrAgt() {
		return this.cdtrAgt;
	}
	
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification5 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}
	
	public CashAccount24 getCdtrAgtAcct() {
		return this.cdtrAgtAcct;
	}
	
	public void setCdtrAgtAcct(CashAccount24 cdtrAgtAcct) {
		this.cdtrAgtAcct = cdtrAgtAcct;
	}
	
	public PartyIdentification43 getCdtr() {
		return this.cdtr;
	}
	
	public void setCdtr(PartyIdentification43 cdtr) {
		this.cdtr = cdtr;
	}
	
	public CashAccount24 getCdtrAcct() {
		return this.cdtrAcct;
	}
	
	public void setCdtrAcct(CashAccount24 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}
	
	public PartyIdentification43 getUltmtCdtr() {
		return this.ultmtCdtr;
	}
	
	public void setUltmtCdtr(PartyIdentification43 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}
	
	/**
	 * Called once for each child element the parser meets inside this one; the returned object
	 * becomes the target the parser fills with that child's content.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// A child from another namespace skips every check and falls through to the null return.
		if (parser.isParentUri(uri)) {
			// Only the first child is checked with allowChild(0); each later child passes -1 plus
			// its index, 1 to 20, which is the order printValue writes them in.
			if ("IntrBkSttlmAmt".equals(localName)&&parser.allowChild(0)) {
				// The assignment both stores the fresh element and returns it, so the parser fills
				// the very object this field holds; a repeated name that is allowed replaces the
				// earlier object.
				return this.intrBkSttlmAmt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("Amt".equals(localName)&&parser.allowChild(-1,1)) {
				return this.amt = new AmountType4Choice();
			}
			if ("IntrBkSttlmDt".equals(localName)&&parser.allowChild(-1,2)) {
				return this.intrBkSttlmDt = new ISODate();
			}
			if ("ReqdColltnDt".equals(localName)&&parser.allowChild(-1,3)) {
				return this.reqdColltnDt = new ISODate();
			}
			if ("ReqdExctnDt".equals(localName)&&parser.allowChild(-1,4)) {
				return this.reqdExctnDt = new ISODate();
			}
			if ("CdtrSchmeId".equals(localName)&&parser.allowChild(-1,5)) {
				return this.cdtrSchmeId = new PartyIdentification43();
			}
			if ("SttlmInf".equals(localName)&&parser.allowChild(-1,6)) {
				return this.sttlmInf = new SettlementInstruction4();
			}
			if ("PmtTpInf".equals(localName)&&parser.allowChild(-1,7)) {
				return this.pmtTpInf = new PaymentTypeInformation25();
			}
			if ("PmtMtd".equals(localName)&&parser.allowChild(-1,8)) {
				// The parsed code is checked against the fixed CHK, DD, TRA, TRF set when the
				// PaymentMethod4Code element ends.
				return this.pmtMtd = new PaymentMethod4Code();
			}
			if ("MndtRltdInf".equals(localName)&&parser.allowChild(-1,9)) {
				return this.mndtRltdInf = new MandateRelatedInformation10();
			}
			if ("RmtInf".equals(localName)&&parser.allowChild(-1,10)) {
				return this.rmtInf = new RemittanceInformation11();
			}
			if ("UltmtDbtr".equals(localName)&&parser.allowChild(-1,11)) {
				return this.ultmtDbtr = new PartyIdentification43();
			}
			if ("Dbtr".equals(localName)&&parser.allowChild(-1,12)) {
				return this.dbtr = new PartyIdentification43();
			}
			if ("DbtrAcct".equals(localName)&&parser.allowChild(-1,13)) {
				return this.dbtrAcct = new CashAccount24();
			}
			if ("DbtrAgt".equals(localName)&&parser.allowChild(-1,14)) {
				return this.dbtrAgt = new BranchAndFinancialInstitutionIdentification5();
			}
			if ("DbtrAgtAcct".equals(localName)&&parser.allowChild(-1,15)) {
				return this.dbtrAgtAcct = new CashAccount24();
			}
			if ("CdtrAgt".equals(localName)&&parser.allowChild(-1,16)) {
				return this.cdtrAgt = new BranchAndFinancialInstitutionIdentification5();
			}
			if ("CdtrAgtAcct".equals(localName)&&parser.allowChild(-1,17)) {
				return this.cdtrAgtAcct = new CashAccount24();
			}
			if ("Cdtr".equals(localName)&&parser.allowChild(-1,18)) {
				return this.cdtr = new PartyIdentification43();
			}
			if ("CdtrAcct".equals(localName)&&parser.allowChild(-1,19)) {
				return this.cdtrAcct = new CashAccount24();
			}
			if ("UltmtCdtr".equals(localName)&&parser.allowChild(-1,20)) {
				return this.ultmtCdtr = new PartyIdentification43();
			}
		}
		// Null is returned for an unknown name, a foreign namespace, or a child the parser does
		// not allow at this position.
		return null;
	}
	
	/**
	 * Writes each field as an unprefixed child element; when adding a child, keep this order in
	 * step with the createChild indices.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "IntrBkSttlmAmt", this.intrBkSttlmAmt);
		ps.printElement(null, "Amt", this.amt);
		ps.printElement(null, "IntrBkSttlmDt", this.intrBkSttlmDt);
		ps.printElement(null, "ReqdColltnDt", this.reqdColltnDt);
		ps.printElement(null, "ReqdExctnDt", this.reqdExctnDt);
		ps.printElement(null, "CdtrSchmeId", this.cdtrSchmeId);
		ps.printElement(null, "SttlmInf", this.sttlmInf);
		ps.printElement(null, "PmtTpInf", this.pmtTpInf);
		ps.printElement(null, "PmtMtd", this.pmtMtd);
		ps.printElement(null, "MndtRltdInf", this.mndtRltdInf);
		ps.printElement(null, "RmtInf", this.rmtInf);
		ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
		ps.printElement(null, "Dbtr", this.dbtr);
		ps.printElement(null, "DbtrAcct", this.dbtrAcct);
		ps.printElement(null, "DbtrAgt", this.dbtrAgt);
		ps.printElement(null, "DbtrAgtAcct", this.dbtrAgtAcct);
		ps.printElement(null, "CdtrAgt", this.cdtrAgt);
		ps.printElement(null, "CdtrAgtAcct", this.cdtrAgtAcct);
		ps.printElement(null, "Cdtr", this.cdtr);
		ps.printElement(null, "CdtrAcct", this.cdtrAcct);
		ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
	}
}
