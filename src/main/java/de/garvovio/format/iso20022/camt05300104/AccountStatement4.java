package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * One account statement; Id, CreDtTm and Acct are mandatory and Bal must occur at least once.
 */
public class AccountStatement4
	extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	private Max35Text id;
	/**
	 * Unique and unambiguous identification for the account statement.
	 */
	public Max35Text getId() {
		return id;
	}

	private Pagination stmtPgntn;
	/**
	 * Information related to the pagination of the BankToCustomerAccountStatement message.
	 */
	public Pagination getStmtPgntn() {
		return stmtPgntn;
	}
	/**
	 * Information related to the pagination of the BankToCustomerAccountStatement message.
	 */
	public void setStmtPgntn(Pagination stmtPgntn) {
		this.stmtPgntn = stmtPgntn;
	}

	private Number elctrncSeqNb;
	/**
	 * Sequential number of the report, as defined by the account servicer.
	 */
	public Number getElctrncSeqNb() {
		return elctrncSeqNb;
	}
	/**
	 * Sequential number of the report, as defined by the account servicer.
	 */
	public void setElctrncSeqNb(Number elctrncSeqNb) {
		this.elctrncSeqNb = elctrncSeqNb;
	}

	private Number lglSeqNb;
	/**
	 * Legal sequential number of the report.
	 */
	public Number getLglSeqNb() {
		return lglSeqNb;
	}
	/**
	 * Legal sequential number of the report.
	 */
	public void setLglSeqNb(Number lglSeqNb) {
		this.lglSeqNb = lglSeqNb;
	}

	private ISODateTime creDtTm;
	/**
	 * Date and time at which the report was created.
	 */
	public ISODateTime getCreDtTm() {
		return creDtTm;
	}

	private DateTimePeriodDetails frToDt;
	/**
	 * Period covered by the statement.
	 */
	public DateTimePeriodDetails getFrToDt() {
		return frToDt;
	}
	/**
	 * Period covered by the statement.
	 */
	public void setFrToDt(DateTimePeriodDetails frToDt) {
		this.frToDt = frToDt;
	}

	private CopyDuplicate1Code cpyDplctInd;
	/**
	 * Specifies if the statement is delivered as a copy or a duplicate.
	 */
	public CopyDuplicate1Code getCpyDplctInd() {
		return cpyDplctInd;
	}
	/**
	 * Specifies if the statement is delivered as a copy or a duplicate.
	 */
	public void setCpyDplctInd(CopyDuplicate1Code cpyDplctInd) {
		this.cpyDplctInd = cpyDplctInd;
	}

	private ReportingSource1Choice rptgSrc;
	/**
	 * Source from which the statement was generated.
	 */
	public ReportingSource1Choice getRptgSrc() {
		return rptgSrc;
	}
	/**
	 * Source from which the statement was generated.
	 */
	public void setRptgSrc(ReportingSource1Choice rptgSrc) {
		this.rptgSrc = rptgSrc;
	}

	private CashAccount25 acct;
	/**
	 * Account for which the statement is sent.
	 */
	public CashAccount25 getAcct() {
		return acct;
	}

	private CashAccount24 rltdAcct;
	/**
	 * Related account which is used for the processing of the entries reported in the statement.
	 */
	public CashAccount24 getRltdAcct() {
		return rltdAcct;
	}
	/**
	 * Related account which is used for the processing of the entries reported in the statement.
	 */
	public void setRltdAcct(CashAccount24 rltdAcct) {
		this.rltdAcct = rltdAcct;
	}

	private List<AccountInterest2> intrsts = new ArrayList<AccountInterest2>(0);
	/**
	 * Interest information as provided by the account servicer.
	 */
	public List<AccountInterest2> getIntrsts() {
		return intrsts;
	}

	/**
	 * Presized for one entry because at least one balance is required.
	 */
	private List<CashBalance3> bals = new ArrayList<CashBalance3>(1);
	/**
	 * Set of elements used to indicate the specific balance.
	 */
	public List<CashBalance3> getBals() {
		return bals;
	}

	private TotalTransactions4 txsSummry;
	/**
	 * Total number and sum of all entries included in the statement.
	 */
	public TotalTransactions4 getTxsSummry() {
		return txsSummry;
	}
	/**
	 * Total number and sum of all entries included in the statement.
	 */
	public void setTxsSummry(TotalTransactions4 txsSummry) {
		this.txsSummry = txsSummry;
	}

	private List<ReportEntry4> ntrys = new ArrayList<ReportEntry4>(0);
	/**
	 * Set of elements used to provide information on the entry (or entries) being reported.
	 */
	public List<ReportEntry4> getNtrys() {
		return ntrys;
	}

	private Max500Text addtlStmtInf;
	/**
	 * Additional details that cannot be carried in the structured elements.
	 */
	public Max500Text getAddtlStmtInf() {
		return addtlStmtInf;
	}
	/**
	 * Additional details that cannot be carried in the structured elements.
	 */
	public void setAddtlStmtInf(Max500Text addtlStmtInf) {
		this.addtlStmtInf = addtlStmtInf;
	}

	/**
	 * Takes the mandatory members; the balances still have to be added through getBals before
	 * printing.
	 */
	public AccountStatement4(final Max35Text id, final ISODateTime creDtTm, final CashAccount25 acct) {
		this.id = id;
		this.creDtTm = creDtTm;
		this.acct = acct;
	}

	public AccountStatement4() {
	}

	/**
	 * The second number given to allowChild is the position of the tag in the schema sequence, and
	 * the first is the last mandatory position that must have been seen by then, so tags arriving
	 * out of order are rejected.
	 */
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new Max35Text();
			}
			if ("StmtPgntn".equals(localName) && parser.allowChild(1)) {
				return stmtPgntn = new Pagination();
			}
			// With 0 as the first argument, these tags are only accepted once Id has been read.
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
			// Position 4 is CreDtTm, so everything from here on requires that the creation time
			// was already present.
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
			// Intrst and Bal may repeat; allowOrIsChild also accepts a repeat of the current
			// position.
			if ("Intrst".equals(localName) && parser.allowOrIsChild(8, 10)) {
				AccountInterest2 toReturn = new AccountInterest2();
				intrsts.add(toReturn);
				return toReturn;
			}
			if ("Bal".equals(localName) && parser.allowOrIsChild(8, 11)) {
				CashBalance3 toReturn = new CashBalance3();
				bals.add(toReturn);
				return toReturn;
			}
			if ("TxsSummry".equals(localName) && parser.allowChild(12)) {
				return txsSummry = new TotalTransactions4();
			}
			// Position 11 is Bal, so entries are refused until at least one balance has been read.
			if ("Ntry".equals(localName) && parser.allowOrIsChild(11, 13)) {
				ReportEntry4 toReturn = new ReportEntry4();
				ntrys.add(toReturn);
				return toReturn;
			}
			if ("AddtlStmtInf".equals(localName) && parser.allowChild(11, 14)) {
				return addtlStmtInf = new Max500Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// Ends the statement with an error unless the sequence reached Bal, the last mandatory
		// member.
		parser.checkLastMandatory(11);
	}

	@Override
	protected void printValue(EbicsPrintStream printStream) {
		// This order must match the positions used in createChild, or printed output would fail to
		// parse back.
		printStream.printElement(null, "Id", id);
		printStream.printElement(null, "StmtPgntn", stmtPgntn);
		printStream.printElement(null, "ElctrncSeqNb", elctrncSeqNb);
		printStream.printElement(null, "LglSeqNb", lglSeqNb);
		printStream.printElement(null, "CreDtTm", creDtTm);
		printStream.printElement(null, "FrToDt", frToDt);
		printStream.printElement(null, "CpyDplctInd", cpyDplctInd);
		printStream.printElement(null, "RptgSrc", rptgSrc);
		printStream.printElement(null, "Acct", acct);
		printStream.printElement(null, "RltdAcct", rltdAcct);
		printStream.printElements(null, "Intrst", intrsts);
		printStream.printElements(null, "Bal", bals);
		printStream.printElement(null, "TxsSummry", txsSummry);
		printStream.printElements(null, "Ntry", ntrys);
		printStream.printElement(null, "AddtlStmtInf", addtlStmtInf);
	}
}
