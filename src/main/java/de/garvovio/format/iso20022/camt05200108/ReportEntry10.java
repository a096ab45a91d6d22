/*
 * Holds one report entry as a tree of child elements, built either from the four-argument
 * constructor or by the parser. During parsing, createChild matches each child tag by local name,
 * asks the parser whether that tag is allowed at its position, and then either stores a new empty
 * element in the matching field or appends it to a list. It returns that element for the parser to
 * fill. endElement hands the parser one position number to check, and printValue writes every
 * child back in the same order createChild numbers them.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReportEntry10 extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	private Max35Text ntryRef;
	public Max35Text getNtryRef() { return ntryRef; }
	public void setNtryRef( Max35Text val ) { ntryRef = val; }
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }
	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }
	private TrueFalseIndicator rvslInd;
	public TrueFalseIndicator getRvslInd() { return rvslInd; }
	public void setRvslInd( TrueFalseIndicator val ) { rvslInd = val; }
	private EntryStatus1Choice sts;
	public EntryStatus1Choice getSts() { return sts; }
	private DateAndDateTime2Choice bookgDt;
	public DateAndDateTime2Choice getBookgDt() { return bookgDt; }
	public void setBookgDt( DateAndDateTime2Choice val ) { bookgDt = val; }
	private DateAndDateTime2Choice valDt;
	public DateAndDateTime2Choice getValDt() { return valDt; }
	public void setValDt( DateAndDateTime2Choice val ) { valDt = val; }
	private Max35Text acctSvcrRef;
	public Max35Text getAcctSvcrRef() { return acctSvcrRef; }
	public void setAcctSvcrRef( Max35Text val ) { acctSvcrRef = val; }
	/**
	 * Starts empty rather than null. Each parsed Avlbty tag appends an entry in document order.
	 * The getter returns this list object itself and no setter exists, so callers add entries
	 * through it.
	 */
	private List<CashAvailability1> avlbtys = new ArrayList<CashAvailability1>(0);
	public List<CashAvailability1> getAvlbtys() { return avlbtys; }
	private BankTransactionCodeStructure4 bkTxCd;
	public BankTransactionCodeStructure4 getBkTxCd() { return bkTxCd; }
	private YesNoIndicator comssnWvrInd;
	public YesNoIndicator getComssnWvrInd() { return comssnWvrInd; }
	public void setComssnWvrInd( YesNoIndicator val ) { comssnWvrInd = val; }
	private MessageIdentification2 addtlInfInd;
	public MessageIdentification2 getAddtlInfInd() { return addtlInfInd; }
	public void setAddtlInfInd( MessageIdentification2 val ) { addtlInfInd = val; }
	private AmountAndCurrencyExchange3 amtDtls;
	public AmountAndCurrencyExchange3 getAmtDtls() { return amtDtls; }
	public void setAmtDtls( AmountAndCurrencyExchange3 val ) { amtDtls = val; }
	private Charges6 chrgs;
	public Charges6 getChrgs() { return chrgs; }
	public void setChrgs( Charges6 val ) { chrgs = val; }
	private TechnicalInputChannel1Choice techInptChanl;
	public TechnicalInputChannel1Choice getTechInptChanl() { return techInptChanl; }
	public void setTechInptChanl( TechnicalInputChannel1Choice val ) { techInptChanl = val; }
	private TransactionInterest4 intrst;
	public TransactionInterest4 getIntrst() { return intrst; }
	public void setIntrst( TransactionInterest4 val ) { intrst = val; }
	private CardEntry4 cardTx;
	public CardEntry4 getCardTx() { return cardTx; }
	public void setCardTx( CardEntry4 val ) { cardTx = val; }
	/**
	 * Behaves like avlbtys: it starts empty, gets one new entry per NtryDtls tag, and is returned
	 * directly by its getter, which is the only way to add entries.
	 */
	private List<EntryDetails9> ntryDtlss = new ArrayList<EntryDetails9>(0);
	public List<EntryDetails9> getNtryDtlss() { return ntryDtlss; }
	private Max500Text addtlNtryInf;
	public Max500Text getAddtlNtryInf() { return addtlNtryInf; }
	public void setAddtlNtryInf( Max500Text val ) { addtlNtryInf = val; }
	/**
	 * Takes exactly the four single-valued parts that have no setter. Every other single-valued
	 * field starts null and can be set later through its setter.
	 */
	public ReportEntry10( 
		ActiveOrHistoricCurrencyAndAmount amt,
		CreditDebitCode cdtDbtInd,
		EntryStatus1Choice sts,
		BankTransactionCodeStructure4 bkTxCd		)
	{
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
		this.sts = sts;
		this.bkTxCd = bkTxCd;
	}
	/**
	 * Leaves every field null and both lists empty, for createChild to fill during parsing.
	 */
	public ReportEntry10() {}

	/**
	 * Returns the new child so the caller can populate it. Each branch needs both the matching
	 * local name and the parser's approval for that branch's position numbers. A branch that is
	 * refused falls through to the later tests and, in the end, to null.
	 */
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name)
	throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// The only number, or the second of a pair, is the tag's position, from 0 for NtryRef
			// to 18 for AddtlNtryInf. Where a pair is given, the first number is the position of
			// the nearest earlier constructor-required tag, or -1 when there is none. For example,
			// ValDt (4,6) sits at 6 and points back to Sts at 4. A single number appears where the
			// tag comes first or directly follows a required one.
			if ("NtryRef".equals(localName) && parser.allowChild(0)) return ntryRef = new Max35Text();
			if ("Amt".equals(localName) && parser.allowChild(-1,1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
			if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) return cdtDbtInd = new CreditDebitCode();
			if ("RvslInd".equals(localName) && parser.allowChild(3)) return rvslInd = new TrueFalseIndicator();
			if ("Sts".equals(localName) && parser.allowChild(2,4)) return sts = new EntryStatus1Choice();
			if ("BookgDt".equals(localName) && parser.allowChild(5)) return bookgDt = new DateAndDateTime2Choice();
			if ("ValDt".equals(localName) && parser.allowChild(4,6)) return valDt = new DateAndDateTime2Choice();
			if ("AcctSvcrRef".equals(localName) && parser.allowChild(4,7)) return acctSvcrRef = new Max35Text();
			// Repeatable tag: it is checked with allowOrIsChild instead of allowChild, and each
			// occurrence appends a new CashAvailability1 instead of overwriting a field.
			if ("Avlbty".equals(localName) && parser.allowOrIsChild(4,8))
			{
				CashAvailability1 toReturn = new CashAvailability1();
				avlbtys.add(toReturn);
				return toReturn;
			}
			// BkTxCd at 9 is the last constructor-required tag, so every later pair starts with 9.
			if ("BkTxCd".equals(localName) && parser.allowChild(4,9)) return bkTxCd = new BankTransactionCodeStructure4();
			if ("ComssnWvrInd".equals(localName) && parser.allowChild(10)) return comssnWvrInd = new YesNoIndicator();
			if ("AddtlInfInd".equals(localName) && parser.allowChild(9,11)) return addtlInfInd = new MessageIdentification2();
			if ("AmtDtls".equals(localName) && parser.allowChild(9,12)) return amtDtls = new AmountAndCurrencyExchange3();
			if ("Chrgs".equals(localName) && parser.allowChild(9,13)) return chrgs = new Charges6();
			if ("TechInptChanl".equals(localName) && parser.allowChild(9,14)) return techInptChanl = new TechnicalInputChannel1Choice();
			if ("Intrst".equals(localName) && parser.allowChild(9,15)) return intrst = new TransactionInterest4();
			if ("CardTx".equals(localName) && parser.allowChild(9,16)) return cardTx = new CardEntry4();
			// Same repeat handling as Avlbty: every accepted NtryDtls adds a fresh EntryDetails9
			// to ntryDtlss.
			if ("NtryDtls".equals(localName) && parser.allowOrIsChild(9,17))
			{
				EntryDetails9 toReturn = new EntryDetails9();
				ntryDtlss.add(toReturn);
				return toReturn;
			}
			if ("AddtlNtryInf".equals(localName) && parser.allowChild(9,18)) return addtlNtryInf = new Max500Text();
		}
		// Reached for a namespace other than the parent's, an unknown tag, or a tag the parser
		// refuses at this point.
		return null;
	}

	protected void endElement( ElementParser parser )
	throws SAXException
	{
		// Passes 9, the position of BkTxCd, which is the last of the four parts the full
		// constructor requires.
		parser.checkLastMandatory(9);
	}
	/**
	 * Every field is passed as is, null ones included. Lists go through printElements and single
	 * fields through printElement, in position order 0 to 18.
	 */
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "NtryRef", ntryRef);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "RvslInd", rvslInd);
		ps.printElement(null, "Sts", sts);
		ps.printElement(null, "BookgDt", bookgDt);
		ps.printElement(null, "ValDt", valDt);
		ps.printElement(null, "AcctSvcrRef", acctSvcrRef);
		ps.printElements(null, "Avlbty", avlbtys);
		ps.printElement(null, "BkTxCd", bkTxCd);
		ps.printElement(null, "ComssnWvrInd", comssnWvrInd);
		ps.printElement(null, "AddtlInfInd", addtlInfInd);
		ps.printElement(null, "AmtDtls", amtDtls);
		ps.printElement(null, "Chrgs", chrgs);
		ps.printElement(null, "TechInptChanl", techInptChanl);
		ps.printElement(null, "Intrst", intrst);
		ps.printElement(null, "CardTx", cardTx);
		ps.printElements(null, "NtryDtls", ntryDtlss);
		ps.printElement(null, "AddtlNtryInf", addtlNtryInf);
	}	
}
