/*
 * Models one element of a payment record with twenty-one child slots, each kept in its own field
 * with a getter and setter. During SAX parsing, createChild is called for each child start tag. It
 * matches the local name, checks the child's position with parser.allowChild, creates the typed
 * child, stores it in the matching field and returns it. printValue writes the fields back in the
 * same fixed order as those positions, so parsing and printing agree on the sequence of children.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalTransactionReference22 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Position 0 in the child sequence, and the only slot whose check uses the one-argument
	 * allowChild form.
	 */
	private ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt;

	public ActiveOrHistoricCurrencyAndAmount getIntrBkSttlmAmt() {
return intrBkSttlmAmt;
}

public void setIntrBkSttlmAmt(ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt) {
this.intrBkSttlmAmt = intrBkSttlmAmt;	
}

	private AmountType4Choice amt;

	public AmountType4Choice getAmt() {
return amt;
}

public void setAmt(AmountType4Choice amt) {
this.amt = amt;	
}

	/**
	 * The three ISODate fields are told apart only by element name in createChild and printValue,
	 * so a value parsed as ReqdColltnDt never lands in reqdExctnDt.
	 */
	private ISODate intrBkSttlmDt;

	public ISODate getIntrBkSttlmDt() {
return intrBkSttlmDt;
}

public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) {
this.intrBkSttlmDt = intrBkSttlmDt;	
}

	private ISODate reqdColltnDt;

	public ISODate getReqdColltnDt() {
return reqdColltnDt;
}

public void setReqdColltnDt(ISODate reqdColltnDt) {
this.reqdColltnDt = reqdColltnDt;	
}

	private ISODate reqdExctnDt;

	public ISODate getReqdExctnDt() {
return reqdExctnDt;
}

public void setReqdExctnDt(ISODate reqdExctnDt) {
this.reqdExctnDt = reqdExctnDt;	
}

	/**
	 * PartyIdentification43 is used by five fields (cdtrSchmeId, ultmtDbtr, dbtr, cdtr,
	 * ultmtCdtr). Only the tag name decides which field a parsed party goes into, and printing
	 * writes that same tag name back.
	 */
	private PartyIdentification43 cdtrSchmeId;

	public PartyIdentification43 getCdtrSchmeId() {
return cdtrSchmeId;
}

public void setCdtrSchmeId(PartyIdentification43 cdtrSchmeId) {
this.cdtrSchmeId = cdtrSchmeId;	
}

	private SettlementInstruction4 sttlmInf;

	public SettlementInstruction4 getSttlmInf() {
return sttlmInf;
}

public void setSttlmInf(SettlementInstruction4 sttlmInf) {
this.sttlmInf = sttlmInf;	
}

	private PaymentTypeInformation25 pmtTpInf;

	public PaymentTypeInformation25 getPmtTpInf() {
return pmtTpInf;
}

public void setPmtTpInf(PaymentTypeInformation25 pmtTpInf) {
this.pmtTpInf = pmtTpInf;	
}

	/**
	 * Holds a code element whose own endElement rejects any text outside its fixed set of four
	 * codes, so a parsed value here has already passed that check.
	 */
	private PaymentMethod4Code pmtMtd;

	public PaymentMethod4Code getPmtMtd() {
return pmtMtd;
}

public void setPmtMtd(PaymentMethod4Code pmtMtd) {
this.pmtMtd = pmtMtd;	
}

	private MandateRelatedInformation10 mndtRltdInf;

	public MandateRelatedInformation10 getMndtRltdInf() {
return mndtRltdInf;
}

public void setMndtRltdInf(MandateRelatedInformation10 mndtRltdInf) {
this.mndtRltdInf = mndtRltdInf;	
}

	private RemittanceInformation11 rmtInf;

	public RemittanceInformation11 getRmtInf() {
return rmtInf;
}

public void setRmtInf(RemittanceInformation11 rmtInf) {
this.rmtInf = rmtInf;	
}

	private PartyIdentification43 ultmtDbtr;

	public PartyIdentification43 getUltmtDbtr() {
return ultmtDbtr;
}

public void setUltmtDbtr(PartyIdentification43 ultmtDbtr) {
this.ultmtDbtr = ultmtDbtr;	
}

	private PartyIdentification43 dbtr;

	public PartyIdentification43 getDbtr() {
return dbtr;
}

public void setDbtr(PartyIdentification43 dbtr) {
this.dbtr = dbtr;	
}

	private CashAccount24 dbtrAcct;

	public CashAccount24 getDbtrAcct() {
return dbtrAcct;
}

public void setDbtrAcct(CashAccount24 dbtrAcct) {
this.dbtrAcct = dbtrAcct;	
}

	private BranchAndFinancialInstitutionIdentification5 dbtrAgt;

	public BranchAndFinancialInstitutionIdentification5 getDbtrAgt() {
return dbtrAgt;
}

public void setDbtrAgt(BranchAndFinancialInstitutionIdentification5 dbtrAgt) {
this.dbtrAgt = dbtrAgt;	
}

	private CashAccount24 dbtrAgtAcct;

	public CashAccount24 getDbtrAgtAcct() {
return dbtrAgtAcct;
}

public void setDbtrAgtAcct(CashAccount24 dbtrAgtAcct) {
this.dbtrAgtAcct = dbtrAgtAcct;	
}

	private BranchAndFinancialInstitutionIdentification5 cdtrAgt;

	public BranchAndFinancialInstitutionIdentification5 getCdtrAgt() {
return cdtrAgt;
}

public void setCdtrAgt(BranchAndFinancialInstitutionIdentification5 cdtrAgt) {
this.cdtrAgt = cdtrAgt;	
}

	private CashAccount24 cdtrAgtAcct;

	public CashAccount24 getCdtrAgtAcct() {
return cdtrAgtAcct;
}

public void setCdtrAgtAcct(CashAccount24 cdtrAgtAcct) {
this.cdtrAgtAcct = cdtrAgtAcct;	
}

	private PartyIdentification43 cdtr;

	public PartyIdentification43 getCdtr() {
return cdtr;
}

public void setCdtr(PartyIdentification43 cdtr) {
this.cdtr = cdtr;	
}

	private CashAccount24 cdtrAcct;

	public CashAccount24 getCdtrAcct() {
return cdtrAcct;
}

public void setCdtrAcct(CashAccount24 cdtrAcct) {
this.cdtrAcct = cdtrAcct;	
}

	private PartyIdentification43 ultmtCdtr;

	public PartyIdentification43 getUltmtCdtr() {
return ultmtCdtr;
}

public void setUltmtCdtr(PartyIdentification43 ultmtCdtr) {
this.ultmtCdtr = ultmtCdtr;	
}



	/**
	 * Returns the newly created child, or null when the namespace is not the parent's, the local
	 * name is unknown, or allowChild refuses the position. Each branch assigns the field inside
	 * the return expression, so the instance handed back to the parser is the same one the getter
	 * returns later. If a tag repeats and allowChild accepts it again, the newer instance replaces
	 * the earlier one.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Every name test sits inside this namespace check, so a known local name in another
		// namespace falls through to null.
		if (parser.isParentUri(uri)) {
			if ("IntrBkSttlmAmt".equals(localName)) {
				// The first child uses allowChild(0). Every later branch passes -1 with its own
				// position from 1 to 20, numbered in the same order as the printElement calls.
				if (parser.allowChild(0))
					return intrBkSttlmAmt=new ActiveOrHistoricCurrencyAndAmount();
				}
	// Positions rise by one per branch. Reordering these blocks without renumbering would make the
	// position numbers disagree with the print order.
	if ("Amt".equals(localName)) {
		if (parser.allowChild(- 1, 1))
			return amt=new AmountType4Choice();
	}
	if ("IntrBkSttlmDt".equals(localName)) {
		if (parser.allowChild(-1,2))	
			return intrBkSttlmDt=new ISODate();
	}
	if ("ReqdColltnDt".equals(localName)) {
		if (parser.allowChild(-1,3))	
			return reqdColltnDt=new ISODate();
	}
	if ("ReqdExctnDt".equals(localName)) {
		if (parser.allowChild(-1,4))	
			return reqdExctnDt=new ISODate();
	}
	if ("CdtrSchmeId".equals(localName)) {
		if (parser.allowChild(-1,5))	
			return cdtrSchmeId=new PartyIdentification43();
	}
	if ("SttlmInf".equals(localName)) {
		if (parser.allowChild(-1,6))	
			return sttlmInf=new SettlementInstruction4();
	}
	if ("PmtTpInf".equals(localName)) {
		if (parser.allowChild(-1,7))	
			return pmtTpInf=new PaymentTypeInformation25();
	}
	if ("PmtMtd".equals(localName)) {
		if (parser.allowChild(-1,8))	
			return pmtMtd=new PaymentMethod4Code();
	}
	if ("MndtRltdInf".equals(localName)) {
		if (parser.allowChild(-1,9))	
			return mndtRltdInf=new MandateRelatedInformation10();
	}
	if ("RmtInf".equals(localName)) {
		if (parser.allowChild(-1,10))	
			return rmtInf=new RemittanceInformation11();
	}
	if ("UltmtDbtr".equals(localName)) {
		if (parser.allowChild(-1,11))	
			return ultmtDbtr=new PartyIdentification43();
	}
	// Names are compared with equals, not by prefix, so Dbtr does not catch DbtrAcct or DbtrAgt,
	// and the order of these tests does not change which branch matches.
	if ("Dbtr".equals(localName)) {
		if (parser.allowChild(-1,12))	
			return dbtr=new PartyIdentification43();
	}
	if ("DbtrAcct".equals(localName)) {
		if (parser.allowChild(-1,13))	
			return dbtrAcct=new CashAccount24();
	}
	if ("DbtrAgt".equals(localName)) {
		if (parser.allowChild(-1,14))	
			return dbtrAgt=new BranchAndFinancialInstitutionIdentification5();
	}
	if ("DbtrAgtAcct".equals(localName)) {
		if (parser.allowChild(-1,15))	
			return dbtrAgtAcct=new CashAccount24();
	}
	if ("CdtrAgt".equals(localName)) {
		if (parser.allowChild(-1,16))	
			return cdtrAgt=new BranchAndFinancialInstitutionIdentification5();
	}
	if ("CdtrAgtAcct".equals(localName)) {
		if (parser.allowChild(-1,17))	
			return cdtrAgtAcct=new CashAccount24();
	}
	// Cdtr sits at position 18, after the creditor agent fields at 16 and 17, which follows the
	// print order rather than alphabetical order.
	if ("Cdtr".equals(localName)) {
		if (parser.allowChild(-1,18))	
			return cdtr=new PartyIdentification43();
	}
	if ("CdtrAcct".equals(localName)) {
		if (parser.allowChild(-1,19))	
			return cdtrAcct=new CashAccount24();
	}
	if ("UltmtCdtr".equals(localName)) {
		if (parser.allowChild(-1,20))	
			return ultmtCdtr=new PartyIdentification43();
	}
		}
		// Reached for unknown names and for known names whose allowChild check fails; no field
		// changes in either case.
		return null;
	}
	
	/**
	 * Writes each child under its tag name with a null first argument, one call per field in
	 * position order 0 to 20. How a field that was never set is rendered is left to printElement.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "IntrBkSttlmAmt", intrBkSttlmAmt);
	ps.printElement(null, "Amt", amt);
	ps.printElement(null, "IntrBkSttlmDt", intrBkSttlmDt);
	ps.printElement(null, "ReqdColltnDt", reqdColltnDt);
	ps.printElement(null, "ReqdExctnDt", reqdExctnDt);
	ps.printElement(null, "CdtrSchmeId", cdtrSchmeId);
	ps.printElement(null, "SttlmInf", sttlmInf);
	ps.printElement(null, "PmtTpInf", pmtTpInf);
	ps.printElement(null, "PmtMtd", pmtMtd);
	ps.printElement(null, "MndtRltdInf", mndtRltdInf);
	ps.printElement(null, "RmtInf", rmtInf);
	ps.printElement(null, "UltmtDbtr", ultmtDbtr);
	ps.printElement(null, "Dbtr", dbtr);
	ps.printElement(null, "DbtrAcct", dbtrAcct);
	ps.printElement(null, "DbtrAgt", dbtrAgt);
	ps.printElement(null, "DbtrAgtAcct", dbtrAgtAcct);
	ps.printElement(null, "CdtrAgt", cdtrAgt);
	ps.printElement(null, "CdtrAgtAcct", cdtrAgtAcct);
	ps.printElement(null, "Cdtr", cdtr);
	ps.printElement(null, "CdtrAcct", cdtrAcct);
	ps.printElement(null, "UltmtCdtr", ultmtCdtr);
			}
	}
