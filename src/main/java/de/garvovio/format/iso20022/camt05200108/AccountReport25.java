/*
 * Models one account report: identifiers and sequence numbers, creation time and period, the
 * account and a related account, then repeating interest, balance and entry records, a transaction
 * summary and free text. Parsing goes through createChild, which creates the field matching each
 * tag and checks its position with the parser, and through endElement, which runs a final check
 * with Acct's position. printValue writes the same children back in that order. The two-argument
 * constructor takes only Id and Acct, and these two have no setters; the three list fields are
 * reachable only through their getters.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountReport25 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	private Pagination1 rptPgntn;

	public Pagination1 getRptPgntn() {
		return rptPgntn;
	}

	public void setRptPgntn(final Pagination1 rptPgntn) {
		this.rptPgntn = rptPgntn;
	}

	private Number elctrncSeqNb;

	public Number getElctrncSeqNb() {
		return elctrncSeqNb;
	}

	public void setElctrncSeqNb(final Number elctrncSeqNb) {
		this.elctrncSeqNb = elctrncSeqNb;
	}

	private SequenceRange1Choice rptgSeq;

	public SequenceRange1Choice getRptgSeq() {
		return rptgSeq;
	}

	public void setRptgSeq(final SequenceRange1Choice rptgSeq) {
		this.rptgSeq = rptgSeq;
	}

	private Number lglSeqNb;

	public Number getLglSeqNb() {
		return lglSeqNb;
	}

	public void setLglSeqNb(final Number lglSeqNb) {
		this.lglSeqNb = lglSeqNb;
	}

	private ISODateTime creDtTm;

	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	public void setCreDtTm(final ISODateTime creDtTm) {
		this.creDtTm = creDtTm;
	}

	private DateTimePeriod1 frToDt;

	public DateTimePeriod1 getFrToDt() {
		return frToDt;
	}

	public void setFrToDt(final DateTimePeriod1 frToDt) {
		this.frToDt = frToDt;
	}

	private CopyDuplicate1Code cpyDplctInd;

	public CopyDuplicate1Code getCpyDplctInd() {
		return cpyDplctInd;
	}

	public void setCpyDplctInd(final CopyDuplicate1Code cpyDplctInd) {
		this.cpyDplctInd = cpyDplctInd;
	}

	private ReportingSource1Choice rptgSrc;

	public ReportingSource1Choice getRptgSrc() {
		return rptgSrc;
	}

	public void setRptgSrc(final ReportingSource1Choice rptgSrc) {
		this.rptgSrc = rptgSrc;
	}

	private CashAccount39 acct;

	public CashAccount39 getAcct() {
		return acct;
	}

	private CashAccount38 rltdAcct;

	public CashAccount38 getRltdAcct() {
		return rltdAcct;
	}

	public void setRltdAcct(final CashAccount38 rltdAcct) {
		this.rltdAcct = rltdAcct;
	}

	/**
	 * The three list fields start empty and have no setter; parsing appends one new object for
	 * each matching tag, and callers add through the getter.
	 */
	private List<AccountInterest4> intrsts = new ArrayList<>(0);

	public List<AccountInterest4> getIntrsts() {
		return intrsts;
	}

	private List<CashBalance8> bals = new ArrayList<>(0);

	public List<CashBalance8> getBals() {
		return bals;
	}

	private TotalTransactions6 txsSummry;

	public TotalTransactions6 getTxsSummry() {
		return txsSummry;
	}

	public void setTxsSummry(final TotalTransactions6 txsSummry) {
		this.txsSummry = txsSummry;
	}

	private List<ReportEntry10> ntrys = new ArrayList<>(0);

	public List<ReportEntry10> getNtrys() {
		return ntrys;
	}

	private Max500Text addtlRptInf;

	public Max500Text getAddtlRptInf() {
		return addtlRptInf;
	}

	public void setAddtlRptInf(final Max500Text addtlRptInf) {
		this.addtlRptInf = addtlRptInf;
	}

	public AccountReport25(final Max35Text id, final CashAccount39 acct) {
		super();
		this.id = id;
		this.acct = acct;
	}

	public AccountReport25() {
		super();
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {

		// Each branch passes a position number that matches the order printValue writes the
		// children in: Id is 0, RptPgntn 1, and so on up to AddtlRptInf at 15. Where a branch
		// passes an extra first argument, it is 0 for children after Id and 9 for children after
		// Acct, which are the positions of the two children the constructor takes.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				id = new Max35Text();
				return id;
			}
			// RptPgntn and RltdAcct pass only their own position, unlike their neighbours, which
			// also pass the position of the preceding constructor child.
			if ("RptPgntn".equals(localName) && parser.allowChild(1)) {
				rptPgntn = new Pagination1();
				return rptPgntn;
			}
			if ("ElctrncSeqNb".equals(localName) && parser.allowChild(0, 2)) {
				elctrncSeqNb = new Number();
				return elctrncSeqNb;
			}
			if ("RptgSeq".equals(localName) && parser.allowChild(0, 3)) {
				rptgSeq = new SequenceRange1Choice();
				return rptgSeq;
			}
			if ("LglSeqNb".equals(localName) && parser.allowChild(0, 4)) {
				lglSeqNb = new Number();
				return lglSeqNb;
			}
			if ("CreDtTm".equals(localName) && parser.allowChild(0, 5)) {
				creDtTm = new ISODateTime();
				return creDtTm;
			}
			if ("FrToDt".equals(localName) && parser.allowChild(0, 6)) {
				frToDt = new DateTimePeriod1();
				return frToDt;
			}
			if ("CpyDplctInd".equals(localName) && parser.allowChild(0, 7)) {
				cpyDplctInd = new CopyDuplicate1Code();
				return cpyDplctInd;
			}
			if ("RptgSrc".equals(localName) && parser.allowChild(0, 8)) {
				rptgSrc = new ReportingSource1Choice();
				return rptgSrc;
			}
			if ("Acct".equals(localName) && parser.allowChild(0, 9)) {
				acct = new CashAccount39();
				return acct;
			}
			if ("RltdAcct".equals(localName) && parser.allowChild(10)) {
				rltdAcct = new CashAccount38();
				return rltdAcct;
			}
			// Intrst, Bal and Ntry repeat, so they use allowOrIsChild and append a new object each
			// time; for example, three Ntry tags leave ntrys holding three ReportEntry10 objects
			// in document order.
			if ("Intrst".equals(localName) && parser.allowOrIsChild(9, 11)) {
				final AccountInterest4 toReturn = new AccountInterest4();
				intrsts.add(toReturn);
				return toReturn;
			}
			if ("Bal".equals(localName) && parser.allowOrIsChild(9, 12)) {
				final CashBalance8 toReturn = new CashBalance8();
				bals.add(toReturn);
				return toReturn;
			}
			if ("TxsSummry".equals(localName) && parser.allowChild(9, 13)) {
				txsSummry = new TotalTransactions6();
				return txsSummry;
			}
			if ("Ntry".equals(localName) && parser.allowOrIsChild(9, 14)) {
				final ReportEntry10 toReturn = new ReportEntry10();
				ntrys.add(toReturn);
				return toReturn;
			}
			if ("AddtlRptInf".equals(localName) && parser.allowChild(9, 15)) {
				addtlRptInf = new Max500Text();
				return addtlRptInf;
			}
		}

		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// 9 is Acct's position in createChild, the later of the two children the two-argument
		// constructor takes.
		parser.checkLastMandatory(9);

	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {

		// The order here equals the position numbers in createChild; when a child is added or
		// moved, keep both places in step.
		ps.printElement(null, "Id", id);

		ps.printElement(null, "RptPgntn", rptPgntn);

		ps.printElement(null, "ElctrncSeqNb", elctrncSeqNb);

		ps.printElement(null, "RptgSeq", rptgSeq);

		ps.printElement(null, "LglSeqNb", lglSeqNb);

		ps.printElement(null, "CreDtTm", creDtTm);

		ps.printElement(null, "FrToDt", frToDt);

		ps.printElement(null, "CpyDplctInd", cpyDplctInd);

		ps.printElement(null, "RptgSrc", rptgSrc);

		ps.printElement(null, "Acct", acct);

		ps.printElement(null, "RltdAcct", rltdAcct);

		ps.printElements(null, "Intrst", intrsts);

		ps.printElements(null, "Bal", bals);

		ps.printElement(null, "TxsSummry", txsSummry);

		ps.printElements(null, "Ntry", ntrys);

		ps.printElement(null, "AddtlRptInf", addtlRptInf);
	}
}
