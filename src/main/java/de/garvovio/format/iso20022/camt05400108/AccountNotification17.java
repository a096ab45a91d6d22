/*
 * Models an account notification with a mandatory Id and Acct, optional header fields, and
 * repeating interest records and entries. createChild maps each child name in the parent namespace
 * to a new field or list entry and returns it for the parser to fill, returning null for anything
 * unrecognized. endElement runs the closing check, and printValue writes all fields in schema
 * order. Instances built in code start from the two-argument constructor, then use setters for
 * single optional fields and the returned lists for repeated ones.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountNotification17 extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	private Max35Text id;
	public Max35Text getId() //1:1
	{
		return id;
	}
	
	private Pagination1 ntfctnPgntn;
	/**
	 * Number resolves to a class in this package, not java.lang.Number, which is abstract and
	 * could not be created with new as createChild does.
	 */
	private Number elctrncSeqNb;
	private SequenceRange1Choice rptgSeq;
	private Number lglSeqNb;
	private ISODateTime creDtTm;
	private DateTimePeriod1 frToDt;
	private CopyDuplicate1Code cpyDplctInd;
	private ReportingSource1Choice rptgSrc;
	private CashAccount39 acct;
	private CashAccount38 rltdAcct;
	public Pagination1 getNtfctnPgntn() //0:1
	{
		return ntfctnPgntn;
	}
	public void setNtfctnPgntn(Pagination1 ntfctnPgntn)
	{
		this.ntfctnPgntn = ntfctnPgntn;
	}
	public Number getElctrncSeqNb() //0:1
	{
		return elctrncSeqNb;
	}
	public void setElctrncSeqNb(Number elctrncSeqNb)
	{
		this.elctrncSeqNb = elctrncSeqNb;
	}
	public SequenceRange1Choice getRptgSeq() //0:1
	{
		return rptgSeq;
	}
	public void setRptgSeq(SequenceRange1Choice rptgSeq)
	{
		this.rptgSeq = rptgSeq;
	}
	public Number getLglSeqNb() //0:1
	{
		return lglSeqNb;
	}
	public void setLglSeqNb(Number lglSeqNb)
	{
		this.lglSeqNb = lglSeqNb;
	}
	public ISODateTime getCreDtTm() //0:1
	{
		return creDtTm;
	}
	public void setCreDtTm(ISODateTime creDtTm)
	{
		this.creDtTm = creDtTm;
	}
	public DateTimePeriod1 getFrToDt() //0:1
	{
		return frToDt;
	}
	public void setFrToDt(DateTimePeriod1 frToDt)
	{
		this.frToDt = frToDt;
	}
	public CopyDuplicate1Code getCpyDplctInd() //0:1
	{
		return cpyDplctInd;
	}
	public void setCpyDplctInd(CopyDuplicate1Code cpyDplctInd)
	{
		this.cpyDplctInd = cpyDplctInd;
	}
	public ReportingSource1Choice getRptgSrc() //0:1
	{
		return rptgSrc;
	}
	public void setRptgSrc(ReportingSource1Choice rptgSrc)
	{
		this.rptgSrc = rptgSrc;
	}
	public CashAccount39 getAcct() //1:1
	{
		return acct;
	}
	public CashAccount38 getRltdAcct() //0:1
	{
		return rltdAcct;
	}
	public void setRltdAcct(CashAccount38 rltdAcct)
	{
		this.rltdAcct = rltdAcct;
	}
	
	private List<AccountInterest4> intrsts = new ArrayList<AccountInterest4>(0);
	private TotalTransactions6 txsSummry;
	public List<AccountInterest4> getIntrsts() //0:unbounded
	{
		return intrsts;
	}
	public TotalTransactions6 getTxsSummry() //0:1
	{
		return txsSummry;
	}
	public void setTxsSummry(TotalTransactions6 txsSummry)
	{
		this.txsSummry = txsSummry;
	}
	
	/**
	 * Like intrsts, starts empty and grows by one entry per parsed Ntry; with no setter, code adds
	 * entries to the list returned by getNtrys.
	 */
	private List<ReportEntry10> ntrys = new ArrayList<ReportEntry10>(0);
	private Max500Text addtlNtfctnInf;
	public List<ReportEntry10> getNtrys() //0:unbounded
	{
		return ntrys;
	}
	public Max500Text getAddtlNtfctnInf() //0:1
	{
		return addtlNtfctnInf;
	}
	public void setAddtlNtfctnInf(Max500Text addtlNtfctnInf)
	{
		this.addtlNtfctnInf = addtlNtfctnInf;
	}
	
	/**
	 * Takes only the two children marked 1:1; every other field stays null or empty until set.
	 */
	public AccountNotification17(Max35Text id, CashAccount39 acct)
	{
		this.id = id;
		this.acct = acct;
	}
	
	public AccountNotification17()
	{
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if(parser.isParentUri(uri)) {
			// The second argument of each check is the child's position in printValue order, Id at
			// 0 through AddtlNtfctnInf at 14; the first is the position of the last 1:1 child
			// before it, either Id at 0 or Acct at 9.
			if("Id".equals(localName) && parser.allowChild(0)) {
				id = new Max35Text();
				return id;
			}
			// The single-argument form appears for a child right after a 1:1 child: here
			// NtfctnPgntn after Id, and later RltdAcct after Acct.
			if("NtfctnPgntn".equals(localName) && parser.allowChild(1)) {
				ntfctnPgntn = new Pagination1();
				return ntfctnPgntn;
			}
			if("ElctrncSeqNb".equals(localName) && parser.allowChild(0, 2)) {
				elctrncSeqNb = new Number();
				return elctrncSeqNb;
			}
			if("RptgSeq".equals(localName) && parser.allowChild(0, 3)) {
				rptgSeq = new SequenceRange1Choice();
				return rptgSeq;
			}
			if("LglSeqNb".equals(localName) && parser.allowChild(0, 4)) {
				lglSeqNb = new Number();
				return lglSeqNb;
			}
			if("CreDtTm".equals(localName) && parser.allowChild(0, 5)) {
				creDtTm = new ISODateTime();
				return creDtTm;
			}
			if("FrToDt".equals(localName) && parser.allowChild(0, 6)) {
				frToDt = new DateTimePeriod1();
				return frToDt;
			}
			if("CpyDplctInd".equals(localName) && parser.allowChild(0, 7)) {
				cpyDplctInd = new CopyDuplicate1Code();
				return cpyDplctInd;
			}
			if("RptgSrc".equals(localName) && parser.allowChild(0, 8)) {
				rptgSrc = new ReportingSource1Choice();
				return rptgSrc;
			}
			if("Acct".equals(localName) && parser.allowChild(0, 9)) {
				acct = new CashAccount39();
				return acct;
			}
			if("RltdAcct".equals(localName) && parser.allowChild(10)) {
				rltdAcct = new CashAccount38();
				return rltdAcct;
			}
			// Intrst and Ntry repeat, so they use allowOrIsChild and each occurrence appends a new
			// object; each accepted occurrence of a single-valued child instead replaces its
			// field.
			if("Intrst".equals(localName) && parser.allowOrIsChild(9, 11)) {
				AccountInterest4 toReturn = new AccountInterest4();
				intrsts.add(toReturn);
				return toReturn;
			}
			if("TxsSummry".equals(localName) && parser.allowChild(9, 12)) {
				txsSummry = new TotalTransactions6();
				return txsSummry;
			}
			if("Ntry".equals(localName) && parser.allowOrIsChild(9, 13)) {
				ReportEntry10 toReturn = new ReportEntry10();
				ntrys.add(toReturn);
				return toReturn;
			}
			if("AddtlNtfctnInf".equals(localName) && parser.allowChild(9, 14)) {
				addtlNtfctnInf = new Max500Text();
				return addtlNtfctnInf;
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Passes 9, the position of Acct, the last child marked 1:1.
		parser.checkLastMandatory(9);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// The order here must match the positions used in createChild; fields never set are passed
		// as null, and lists that received no entries are passed empty.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "NtfctnPgntn", ntfctnPgntn);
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
		ps.printElement(null, "TxsSummry", txsSummry);
		ps.printElements(null, "Ntry", ntrys);
		ps.printElement(null, "AddtlNtfctnInf", addtlNtfctnInf);
	}
}
