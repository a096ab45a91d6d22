/*
 * Represents one account notification: identification and timing data, the reported and related
 * accounts, interest records, a transaction summary, entries and free text. The three-argument
 * constructor fills Id, CreDtTm and Acct, the only fields without setters. The rest are set by
 * setters or, for the Intrst and Ntry lists, by adding to the lists the getters return. During
 * parsing, createChild turns each child name into a new object stored in its field or appended to
 * a list, telling the parser that element's position; endElement then checks against position 8.
 * printValue writes all fourteen children in that same positional order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountNotification7 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private Max35Text id;
	private Pagination ntfctnPgntn;
	private Number elctrncSeqNb;
	private Number lglSeqNb;
	private ISODateTime creDtTm;
	private DateTimePeriodDetails frToDt;
	private CopyDuplicate1Code cpyDplctInd;
	private ReportingSource1Choice rptgSrc;
	private CashAccount25 acct;
	private CashAccount24 rltdAcct;

	public Max35Text getId() {
		return id;
	}

	public Pagination getNtfctnPgntn() {
		return ntfctnPgntn;
	}

	public void setNtfctnPgntn(Pagination ntfctnPgntn) {
		this.ntfctnPgntn = ntfctnPgntn;
	}

	public Number getElctrncSeqNb() {
		return elctrncSeqNb;
	}

	public void setElctrncSeqNb(Number elctrncSeqNb) {
		this.elctrncSeqNb = elctrncSeqNb;
	}

	public Number getLglSeqNb() {
		return lglSeqNb;
	}

	public void setLglSeqNb(Number lglSeqNb) {
		this.lglSeqNb = lglSeqNb;
	}

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	public DateTimePeriodDetails getFrToDt() {
		return frToDt;
	}

	public void setFrToDt(DateTimePeriodDetails frToDt) {
		this.frToDt = frToDt;
	}

	public CopyDuplicate1Code getCpyDplctInd() {
		return cpyDplctInd;
	}

	public void setCpyDplctInd(CopyDuplicate1Code cpyDplctInd) {
		this.cpyDplctInd = cpyDplctInd;
	}

	public ReportingSource1Choice getRptgSrc() {
		return rptgSrc;
	}

	public void setRptgSrc(ReportingSource1Choice rptgSrc) {
		this.rptgSrc = rptgSrc;
	}

	public CashAccount25 getAcct() {
		return acct;
	}

	public CashAccount24 getRltdAcct() {
		return rltdAcct;
	}

	public void setRltdAcct(CashAccount24 rltdAcct) {
		this.rltdAcct = rltdAcct;
	}

	/**
	 * Empty at start and handed out as is by getIntrsts; appending to it is the only way to add
	 * interest records outside parsing.
	 */
	private List<AccountInterest2> intrsts = new ArrayList<>(0);
	private TotalTransactions4 txsSummry;

	public List<AccountInterest2> getIntrsts() {
		return intrsts;
	}

	public TotalTransactions4 getTxsSummry() {
		return txsSummry;
	}

	public void setTxsSummry(TotalTransactions4 txsSummry) {
		this.txsSummry = txsSummry;
	}

	/**
	 * Same handling as intrsts: filled by appending, either from createChild or by a caller
	 * through getNtrys.
	 */
	private List<ReportEntry4> ntrys = new ArrayList<>(0);
	private Max500Text addtlNtfctnInf;

	public List<ReportEntry4> getNtrys() {
		return ntrys;
	}

	public Max500Text getAddtlNtfctnInf() {
		return addtlNtfctnInf;
	}

	public void setAddtlNtfctnInf(Max500Text addtlNtfctnInf) {
		this.addtlNtfctnInf = addtlNtfctnInf;
	}

	/**
	 * Takes exactly the three children that have getters but no setters; createChild gives them
	 * positions 0, 4 and 8.
	 */
	public AccountNotification7(Max35Text id, ISODateTime creDtTm, CashAccount25 acct) {
		this.id = id;
		this.creDtTm = creDtTm;
		this.acct = acct;
	}

	public AccountNotification7() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The last argument of each allowChild or allowOrIsChild call is the element's
			// position, from 0 for Id to 13 for AddtlNtfctnInf. Two-argument calls pass first the
			// nearest earlier of positions 0, 4 and 8. For example, CpyDplctInd at 6 passes 4
			// (CreDtTm), and Ntry at 12 passes 8 (Acct). The single-argument calls are at
			// positions 1, 5 and 9, each directly after one of those three.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			}
			if ("NtfctnPgntn".equals(localName) && parser.allowChild(1)) {
				return ntfctnPgntn = new Pagination();
			}
			if ("ElctrncSeqNb".equals(localName) && parser.allowChild(0, 2)) {
				return elctrncSeqNb = new Number();
			}
			if ("LglSeqNb".equals(localName) && parser.allowChild(0, 3)) {
				return lglSeqNb = new Number();
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(0, 4)) {
				return creDtTm = new ISODateTime();
			}
			if ("FrToDt".equals(localName) && parser.allowChild(5)) {
				return frToDt = new DateTimePeriodDetails();
			}
			if ("CpyDplctInd".equals(localName) && parser.allowChild(4, 6)) {
				return cpyDplctInd = new CopyDuplicate1Code();
			}
			if ("RptgSrc".equals(localName) && parser.allowChild(4, 7)) {
				return rptgSrc = new ReportingSource1Choice();
			}
			if ("Acct".equals(localName) && parser.allowChild(4, 8)) {
				return acct = new CashAccount25();
			}
			if ("RltdAcct".equals(localName) && parser.allowChild(9)) {
				return rltdAcct = new CashAccount24();
			}
			// Intrst and Ntry append a new object each time they appear, so repeated elements are
			// collected in the order read instead of replacing one another.
			if ("Intrst".equals(localName) && parser.allowOrIsChild(8, 10)) {
				AccountInterest2 toReturn = new AccountInterest2();
				intrsts.add(toReturn);
				return toReturn;
			}
			if ("TxsSummry".equals(localName) && parser.allowChild(8, 11)) {
				return txsSummry = new TotalTransactions4();
			}
			if ("Ntry".equals(localName) && parser.allowOrIsChild(8, 12)) {
				ReportEntry4 toReturn = new ReportEntry4();
				ntrys.add(toReturn);
				return toReturn;
			}
			if ("AddtlNtfctnInf".equals(localName) && parser.allowChild(8, 13)) {
				return addtlNtfctnInf = new Max500Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 8 is Acct's position, the last of the three fields the full constructor requires.
		parser.checkLastMandatory(8);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The output order must stay aligned with the positions in createChild; Acct, for
		// instance, is the ninth child written and has position 8.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "NtfctnPgntn", ntfctnPgntn);
		ps.printElement(null, "ElctrncSeqNb", elctrncSeqNb);
		ps.printElement(null, "LglSeqNb", lglSeqNb);
		ps.printElement(null, "CreDtTm", creDtTm);
		ps.printElement(null, "FrToDt", frToDt);
		ps.printElement(null, "CpyDplctInd", cpyDplctInd);
		ps.printElement(null, "RptgSrc", rptgSrc);
		ps.printElement(null, "Acct", acct);
		ps.printElement(null, "RltdAcct", rltdAcct);
		ps.printElements(null, "Intrst", intrsts);
		ps.printElement(null, "TxsSummry", txsSummry);
		ps.printElements(null, "Ntry", ntrys);
		ps.printElement(null, "AddtlNtfctnInf", addtlNtfctnInf);
	}
}
