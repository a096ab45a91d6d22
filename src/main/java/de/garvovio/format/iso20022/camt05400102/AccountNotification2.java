/*
 * Models one account notification: identifiers, sequence numbers, creation time, period, reporting
 * source, account data, interest records, a transaction summary, entries and free text. The parser
 * calls createChild once per child element, and each name is accepted only if the parser allows
 * its slot. The slot numbers rise from 0 to 12 in the same order in which printValue writes the
 * elements. Single children land in fields, while the repeatable Intrst and Ntry children are
 * appended to lists. When the element closes, endElement passes slot 7, the slot of Acct, to the
 * mandatory check.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class AccountNotification2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Id, CreDtTm and Acct have no setters; they are set only by the three-argument constructor or
	 * by parsing.
	 */
	private Max35Text id;

	public Max35Text getId()
	{
		return id;
	}

	private Number elctrncSeqNb;

	public Number getElctrncSeqNb()
	{
		return elctrncSeqNb;
	}

	public void setElctrncSeqNb(Number elctrncSeqNb)
	{
		this.elctrncSeqNb = elctrncSeqNb;
	}

	private Number lglSeqNb;

	public Number getLglSeqNb()
	{
		return lglSeqNb;
	}

	public void setLglSeqNb(Number lglSeqNb)
	{
		this.lglSeqNb = lglSeqNb;
	}

	private ISODateTime creDtTm;

	public ISODateTime getCreDtTm()
	{
		return creDtTm;
	}

	private DateTimePeriodDetails frToDt;

	public DateTimePeriodDetails getFrToDt()
	{
		return frToDt;
	}

	public void setFrToDt(DateTimePeriodDetails frToDt)
	{
		this.frToDt = frToDt;
	}

	private CopyDuplicate1Code cpyDplctInd;

	public CopyDuplicate1Code getCpyDplctInd()
	{
		return cpyDplctInd;
	}

	public void setCpyDplctInd(CopyDuplicate1Code cpyDplctInd)
	{
		this.cpyDplctInd = cpyDplctInd;
	}

	private ReportingSource1Choice rptgSrc;

	public ReportingSource1Choice getRptgSrc()
	{
		return rptgSrc;
	}

	public void setRptgSrc(ReportingSource1Choice rptgSrc)
	{
		this.rptgSrc = rptgSrc;
	}

	private CashAccount20 acct;

	public CashAccount20 getAcct()
	{
		return acct;
	}

	private CashAccount16 rltdAcct;

	public CashAccount16 getRltdAcct()
	{
		return rltdAcct;
	}

	public void setRltdAcct(CashAccount16 rltdAcct)
	{
		this.rltdAcct = rltdAcct;
	}

	/**
	 * Live list with no setter: each parsed Intrst element appends an AccountInterest2, and
	 * callers add to the same list; ntrys below works the same way for Ntry.
	 */
	private List<AccountInterest2> intrsts = new ArrayList<AccountInterest2>(0);

	public List<AccountInterest2> getIntrsts()
	{
		return intrsts;
	}

	private TotalTransactions2 txsSummry;

	public TotalTransactions2 getTxsSummry()
	{
		return txsSummry;
	}

	public void setTxsSummry(TotalTransactions2 txsSummry)
	{
		this.txsSummry = txsSummry;
	}

	private List<ReportEntry2> ntrys = new ArrayList<ReportEntry2>(0);

	public List<ReportEntry2> getNtrys()
	{
		return ntrys;
	}

	private Max500Text addtlNtfctnInf;

	public Max500Text getAddtlNtfctnInf()
	{
		return addtlNtfctnInf;
	}

	public void setAddtlNtfctnInf(Max500Text addtlNtfctnInf)
	{
		this.addtlNtfctnInf = addtlNtfctnInf;
	}

	/**
	 * Takes exactly the three values that lack setters; every other field stays null or empty
	 * until it is set or parsed.
	 */
	public AccountNotification2(Max35Text id, ISODateTime creDtTm, CashAccount20 acct)
	{
		this.id = id;
		this.creDtTm = creDtTm;
		this.acct = acct;
	}

	public AccountNotification2()
	{
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName,
			String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Each check pairs an element name with its slot, which is the single number or the
			// second of two; for example, Acct is slot 7 and AddtlNtfctnInf is slot 12. Any first
			// number is passed to the parser unchanged.
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new Max35Text();
			if ("ElctrncSeqNb".equals(localName) && parser.allowChild(1))
				return elctrncSeqNb = new Number();
			if ("LglSeqNb".equals(localName) && parser.allowChild(0, 2))
				return lglSeqNb = new Number();
			if ("CreDtTm".equals(localName) && parser.allowChild(0, 3))
				return creDtTm = new ISODateTime();
			if ("FrToDt".equals(localName) && parser.allowChild(4))
				return frToDt = new DateTimePeriodDetails();
			if ("CpyDplctInd".equals(localName) && parser.allowChild(3, 5))
				return cpyDplctInd = new CopyDuplicate1Code();
			if ("RptgSrc".equals(localName) && parser.allowChild(3, 6))
				return rptgSrc = new ReportingSource1Choice();
			if ("Acct".equals(localName) && parser.allowChild(3, 7))
				return acct = new CashAccount20();
			if ("RltdAcct".equals(localName) && parser.allowChild(8))
				return rltdAcct = new CashAccount16();
			// Intrst and Ntry may repeat, so they use allowOrIsChild and add a new object to the
			// list for every occurrence instead of replacing a field.
			if ("Intrst".equals(localName) && parser.allowOrIsChild(7, 9))
			{
				AccountInterest2 toReturn = new AccountInterest2();
				intrsts.add(toReturn);
				return toReturn;
			}
			if ("TxsSummry".equals(localName) && parser.allowChild(7, 10))
				return txsSummry = new TotalTransactions2();
			if ("Ntry".equals(localName) && parser.allowOrIsChild(7, 11))
			{
				ReportEntry2 toReturn = new ReportEntry2();
				ntrys.add(toReturn);
				return toReturn;
			}
			if ("AddtlNtfctnInf".equals(localName) && parser.allowChild(7, 12))
				return addtlNtfctnInf = new Max500Text();
		}

		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// 7 is the slot Acct uses in createChild, so this check is tied to that element; moving
		// Acct to another slot means changing this number too.
		parser.checkLastMandatory(7);
	}

	/**
	 * Writes the children in slot order; printElements writes one Intrst or Ntry element per list
	 * entry, and reordering these calls changes the output sequence.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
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
