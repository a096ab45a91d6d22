/*
 * Holds twenty-one child elements of a transaction reference, each in its own field. During
 * parsing, createChild matches an incoming tag by namespace and local name and checks its position
 * with the parser. It then creates the child, stores it in the matching field and returns that
 * same object to the parser. printValue writes the fields back out in one fixed order. The
 * position numbers 0 to 20 in createChild, the field order and the print order all follow the same
 * sequence, so adding or moving a child means changing all three together.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OriginalTransactionReference13 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Fields follow the child sequence: intrBkSttlmAmt is position 0 and ultmtCdtr is position 20.
	 * Every field starts null and stays null until its tag is parsed or its setter is called.
	 */
	private ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt;
	private AmountType3Choice amt;
	/**
	 * Several fields share a type: three are ISODate, five are PartyIdentification32 (cdtrSchmeId,
	 * ultmtDbtr, dbtr, cdtr, ultmtCdtr), four are CashAccount16 and two are
	 * BranchAndFinancialInstitutionIdentification4, so only the tag name decides which field a
	 * parsed element lands in.
	 */
	private ISODate intrBkSttlmDt;
	private ISODate reqdColltnDt;
	private ISODate reqdExctnDt;
	private PartyIdentification32 cdtrSchmeId;
	private SettlementInformation13 sttlmInf;
	private PaymentTypeInformation22 pmtTpInf;
	private PaymentMethod4Code pmtMtd;
	private MandateRelatedInformation6 mndtRltdInf;
	private RemittanceInformation5 rmtInf;
	private PartyIdentification32 ultmtDbtr;
	private PartyIdentification32 dbtr;
	private CashAccount16 dbtrAcct;
	private BranchAndFinancialInstitutionIdentification4 dbtrAgt;
	private CashAccount16 dbtrAgtAcct;
	private BranchAndFinancialInstitutionIdentification4 cdtrAgt;
	private CashAccount16 cdtrAgtAcct;
	private PartyIdentification32 cdtr;
	private CashAccount16 cdtrAcct;
	private PartyIdentification32 ultmtCdtr;
	/**
	 * Getters and setters only read or replace the field reference. A setter lets code build this
	 * element for printing without parsing, and passing null clears that child.
	 */
	public ActiveOrHistoricCurrencyAndAmount getIntrBkSttlmAmt() {
		return intrBkSttlmAmt;
	}
	public void setIntrBkSttlmAmt(ActiveOrHistoricCurrencyAndAmount intrBkSttlmAmt) {
		this.intrBkSttlmAmt = intrBkSttlmAmt;
	}
	public AmountType3Choice getAmt() {
		return amt;
	}
	public void setAmt(AmountType3Choice amt) {
		this.amt = amt;
	}
	public ISODate getIntrBkSttlmDt() {
		return intrBkSttlmDt;
	}
	public void setIntrBkSttlmDt(ISODate intrBkSttlmDt) {
		this.intrBkSttlmDt = intrBkSttlmDt;
	}
	public ISODate getReqdColltnDt() {
		return reqdColltnDt;
	}
	public void setReqdColltnDt(ISODate reqdColltnDt) {
		this.reqdColltnDt = reqdColltnDt;
	}
	public ISODate getReqdExctnDt() {
		return reqdExctnDt;
	}
	public void setReqdExctnDt(ISODate reqdExctnDt) {
		this.reqdExctnDt = reqdExctnDt;
	}
	public PartyIdentification32 getCdtrSchmeId() {
		return cdtrSchmeId;
	}
	public void setCdtrSchmeId(PartyIdentification32 cdtrSchmeId) {
		this.cdtrSchmeId = cdtrSchmeId;
	}
	public SettlementInformation13 getSttlmInf() {
		return sttlmInf;
	}
	public void setSttlmInf(SettlementInformation13 sttlmInf) {
		this.sttlmInf = sttlmInf;
	}
	public PaymentTypeInformation22 getPmtTpInf() {
		return pmtTpInf;
	}
	public void setPmtTpInf(PaymentTypeInformation22 pmtTpInf) {
		this.pmtTpInf = pmtTpInf;
	}
	public PaymentMethod4Code getPmtMtd() {
		return pmtMtd;
	}
	public void setPmtMtd(PaymentMethod4Code pmtMtd) {
		this.pmtMtd = pmtMtd;
	}
	public MandateRelatedInformation6 getMndtRltdInf() {
		return mndtRltdInf;
	}
	public void setMndtRltdInf(MandateRelatedInformation6 mndtRltdInf) {
		this.mndtRltdInf = mndtRltdInf;
	}
	public RemittanceInformation5 getRmtInf() {
		return rmtInf;
	}
	public void setRmtInf(RemittanceInformation5 rmtInf) {
		this.rmtInf = rmtInf;
	}
	public PartyIdentification32 getUltmtDbtr() {
		return ultmtDbtr;
	}
	public void setUltmtDbtr(PartyIdentification32 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}
	public PartyIdentification32 getDbtr() {
		return dbtr;
	}
	public void setDbtr(PartyIdentification32 dbtr) {
		this.dbtr = dbtr;
	}
	public CashAccount16 getDbtrAcct() {
		return dbtrAcct;
	}
	public void setDbtrAcct(CashAccount16 dbtrAcct) {
		this.dbtrAcct = dbtrAcct;
	}
	public BranchAndFinancialInstitutionIdentification4 getDbtrAgt() {
		return dbtrAgt;
	}
	public void setDbtrAgt(BranchAndFinancialInstitutionIdentification4 dbtrAgt) {
		this.dbtrAgt = dbtrAgt;
	}
	public CashAccount16 getDbtrAgtAcct() {
		return dbtrAgtAcct;
	}
	public void setDbtrAgtAcct(CashAccount16 dbtrAgtAcct) {
		this.dbtrAgtAcct = dbtrAgtAcct;
	}
	public BranchAndFinancialInstitutionIdentification4 getCdtrAgt() {
		return cdtrAgt;
	}
	public void setCdtrAgt(BranchAndFinancialInstitutionIdentification4 cdtrAgt) {
		this.cdtrAgt = cdtrAgt;
	}
	public CashAccount16 getCdtrAgtAcct() {
		return cdtrAgtAcct;
	}
	public void setCdtrAgtAcct(CashAccount16 cdtrAgtAcct) {
		this.cdtrAgtAcct = cdtrAgtAcct;
	}
	public PartyIdentification32 getCdtr() {
		return cdtr;
	}
	public void setCdtr(PartyIdentification32 cdtr) {
		this.cdtr = cdtr;
	}
	public CashAccount16 getCdtrAcct() {
		return cdtrAcct;
	}
	public void setCdtrAcct(CashAccount16 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}
	public PartyIdentification32 getUltmtCdtr() {
		return ultmtCdtr;
	}
	public void setUltmtCdtr(PartyIdentification32 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}
	/**
	 * Receives the namespace URI, local name and qualified name of a child tag, and the else-if
	 * chain tests names in sequence order. Each branch both assigns the new instance to its field
	 * and returns that same object, so whatever is filled into the returned element is what
	 * printValue later writes. If a tag appears again and the parser permits it, the new instance
	 * replaces the earlier one in the field.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri,
			String localName,
			String name) throws SAXException {
		// Children are matched only when isParentUri accepts the URI; otherwise the method returns
		// null without looking at the name.
		if (parser.isParentUri(uri)) {
			// The first child is checked with allowChild(0), while every later one passes -1 and
			// its own position, so the position argument must equal the child's index in the
			// sequence.
			if ("IntrBkSttlmAmt".equals(localName) && parser.allowChild(0)) {
				return intrBkSttlmAmt = new ActiveOrHistoricCurrencyAndAmount();
			} else 
			if ("Amt".equals(localName) && parser.allowChild(-1,1)) {
				return amt = new AmountType3Choice();
			} else 
			if ("IntrBkSttlmDt".equals(localName) && parser.allowChild(-1,2)) {
				return intrBkSttlmDt = new ISODate();
			} else 
			if ("ReqdColltnDt".equals(localName) && parser.allowChild(-1,3)) {
				return reqdColltnDt = new ISODate();
			} else 
			if ("ReqdExctnDt".equals(localName) && parser.allowChild(-1,4)) {
				return reqdExctnDt = new ISODate();
			} else 
			if ("CdtrSchmeId".equals(localName) && parser.allowChild(-1,5)) {
				return cdtrSchmeId = new PartyIdentification32();
			} else 
			if ("SttlmInf".equals(localName) && parser.allowChild(-1,6)) {
				return sttlmInf = new SettlementInformation13();
			} else 
			if ("PmtTpInf".equals(localName) && parser.allowChild(-1,7)) {
				return pmtTpInf = new PaymentTypeInformation22();
			} else 
			if ("PmtMtd".equals(localName) && parser.allowChild(-1,8)) {
				return pmtMtd = new PaymentMethod4Code();
			} else 
			if ("MndtRltdInf".equals(localName) && parser.allowChild(-1,9)) {
				return mndtRltdInf = new MandateRelatedInformation6();
			} else 
			if ("RmtInf".equals(localName) && parser.allowChild(-1,10)) {
				return rmtInf = new RemittanceInformation5();
			} else 
			if ("UltmtDbtr".equals(localName) && parser.allowChild(-1,11)) {
				return ultmtDbtr = new PartyIdentification32();
			} else 
			if ("Dbtr".equals(localName) && parser.allowChild(-1,12)) {
				return dbtr = new PartyIdentification32();
			} else 
			if ("DbtrAcct".equals(localName) && parser.allowChild(-1,13)) {
				return dbtrAcct = new CashAccount16();
			} else 
			if ("DbtrAgt".equals(localName) && parser.allowChild(-1,14)) {
				return dbtrAgt = new BranchAndFinancialInstitutionIdentification4();
			} else 
			if ("DbtrAgtAcct".equals(localName) && parser.allowChild(-1,15)) {
				return dbtrAgtAcct = new CashAccount16();
			} else 
			if ("CdtrAgt".equals(localName) && parser.allowChild(-1,16)) {
				return cdtrAgt = new BranchAndFinancialInstitutionIdentification4();
			} else 
			if ("CdtrAgtAcct".equals(localName) && parser.allowChild(-1,17)) {
				return cdtrAgtAcct = new CashAccount16();
			} else 
			if ("Cdtr".equals(localName) && parser.allowChild(-1,18)) {
				return cdtr = new PartyIdentification32();
			} else 
			if ("CdtrAcct".equals(localName) && parser.allowChild(-1,19)) {
				return cdtrAcct = new CashAccount16();
			} else 
			if ("UltmtCdtr".equals(localName) && parser.allowChild(-1,20)) {
				return ultmtCdtr = new PartyIdentification32();
			}
		}
		// Reached for an unmatched name, a foreign namespace or a position the parser refuses. A
		// refused tag is not taken by any other branch, because no two branches test the same
		// name.
		return null;
	}
	/**
	 * Writes each child under its tag with a null namespace argument, in the same order as the
	 * positions used in createChild. Reordering these calls changes the element order of the
	 * output.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null,"IntrBkSttlmAmt",intrBkSttlmAmt);
		ps.printElement(null,"Amt",amt);
		ps.printElement(null,"IntrBkSttlmDt",intrBkSttlmDt);
		ps.printElement(null,"ReqdColltnDt",reqdColltnDt);
		ps.printElement(null,"ReqdExctnDt",reqdExctnDt);
		ps.printElement(null,"CdtrSchmeId",cdtrSchmeId);
		ps.printElement(null,"SttlmInf",sttlmInf);
		ps.printElement(null,"PmtTpInf",pmtTpInf);
		ps.printElement(null,"PmtMtd",pmtMtd);
		ps.printElement(null,"MndtRltdInf",mndtRltdInf);
		ps.printElement(null,"RmtInf",rmtInf);
		ps.printElement(null,"UltmtDbtr",ultmtDbtr);
		ps.printElement(null,"Dbtr",dbtr);
		ps.printElement(null,"DbtrAcct",dbtrAcct);
		ps.printElement(null,"DbtrAgt",dbtrAgt);
		ps.printElement(null,"DbtrAgtAcct",dbtrAgtAcct);
		ps.printElement(null,"CdtrAgt",cdtrAgt);
		ps.printElement(null,"CdtrAgtAcct",cdtrAgtAcct);
		ps.printElement(null,"Cdtr",cdtr);
		ps.printElement(null,"CdtrAcct",cdtrAcct);
		ps.printElement(null,"UltmtCdtr",ultmtCdtr);
	}
}
