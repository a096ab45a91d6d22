/*
 * Holds one report entry as a tree of schema element objects, filled either through the
 * constructors and setters or by the element parser calling createChild for each child tag.
 * createChild matches the child's local name, asks the parser whether that child may appear at its
 * position, then creates the child object, stores it in the matching field or appends it to a
 * list, and returns it for the parser to fill. endElement runs the parser's mandatory check when
 * the element closes, and printValue writes the fields back out in the same fixed order that the
 * positions describe.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 *	Characteristics of an entry within the report.
 */

public class ReportEntry4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text ntryRef;
	private ActiveOrHistoricCurrencyAndAmount amt;
	private CreditDebitCode cdtDbtInd;
	private TrueFalseIndicator rvslInd;
	private EntryStatus2Code sts;
	private DateAndDateTimeChoice bookgDt;
	private DateAndDateTimeChoice valDt;
	private Max35Text acctSvcrRef;
	/**
	 * Repeatable children are kept in lists that start empty and are only ever appended to, so a
	 * parsed entry with no Avlbty tags has an empty list rather than null; the getter hands out
	 * the live list, and callers add items through it because there is no setter.
	 */
	private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(0);
	private BankTransactionCodeStructure4 bkTxCd;
	private YesNoIndicator comssnWvrInd;
	private MessageIdentification2 addtlInfInd;
	private AmountAndCurrencyExchange3 amtDtls;
	private Charges4 chrgs;
	private TechnicalInputChannel1Choice techInptChanl;
	private TransactionInterest3 intrst;
	private CardEntry1 cardTx;
	private List<EntryDetails3> ntryDtlss = new ArrayList<EntryDetails3>(0);
	private Max500Text addtlNtryInf;

	public Max35Text getNtryRef() { 
		return ntryRef; 
	}

	public void setNtryRef(Max35Text ntryRef) { 
		this.ntryRef = ntryRef; 
	}

	public ActiveOrHistoricCurrencyAndAmount getAmt() { 
		return amt; 
	}

	public CreditDebitCode getCdtDbtInd() { 
		return cdtDbtInd; 
	}

	public TrueFalseIndicator getRvslInd() { 
		return rvslInd; 
	}

	public void setRvslInd(TrueFalseIndicator rvslInd) { 
		this.rvslInd = rvslInd; 
	}

	public EntryStatus2Code getSts() { 
		return sts; 
	}

	public DateAndDateTimeChoice getBookgDt() { 
		return bookgDt; 
	}

	public void setBookgDt(DateAndDateTimeChoice bookgDt) { 
		this.bookgDt = bookgDt; 
	}

	public DateAndDateTimeChoice getValDt() { 
		return valDt; 
	}

	public void setValDt(DateAndDateTimeChoice valDt) { 
		this.valDt = valDt; 
	}

	public Max35Text getAcctSvcrRef() { 
		return acctSvcrRef; 
	}

	public void setAcctSvcrRef(Max35Text acctSvcrRef) { 
		this.acctSvcrRef = acctSvcrRef; 
	}

	public List<CashBalanceAvailability2> getAvlbtys() { 
		return avlbtys; 
	}

	public BankTransactionCodeStructure4 getBkTxCd() { 
		return bkTxCd; 
	}

	public YesNoIndicator getComssnWvrInd() { 
		return comssnWvrInd; 
	}

	public void setComssnWvrInd(YesNoIndicator comssnWvrInd) { 
		this.comssnWvrInd = comssnWvrInd; 
	}

	public MessageIdentification2 getAddtlInfInd() { 
		return addtlInfInd; 
	}

	public void setAddtlInfInd(MessageIdentification2 addtlInfInd) { 
		this.addtlInfInd = addtlInfInd; 
	}

	public AmountAndCurrencyExchange3 getAmtDtls() { 
		return amtDtls; 
	}

	public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) { 
		this.amtDtls = amtDtls; 
	}

	public Charges4 getChrgs() { 
		return chrgs; 
	}

	public void setChrgs(Charges4 chrgs) { 
		this.chrgs = chrgs; 
	}

	public TechnicalInputChannel1Choice getTechInptChanl() { 
		return techInptChanl; 
	}

	public void setTechInptChanl(TechnicalInputChannel1Choice techInptChanl) { 
		this.techInptChanl = techInptChanl; 
	}

	public TransactionInterest3 getIntrst() { 
		return intrst; 
	}

	public void setIntrst(TransactionInterest3 intrst) { 
		this.intrst = intrst; 
	}

	public CardEntry1 getCardTx() { 
		return cardTx; 
	}

	public void setCardTx(CardEntry1 cardTx) { 
		this.cardTx = cardTx; 
	}

	public List<EntryDetails3> getNtryDtlss() { 
		return ntryDtlss; 
	}

	public Max500Text getAddtlNtryInf() { 
		return addtlNtryInf; 
	}

	public void setAddtlNtryInf(Max500Text addtlNtryInf) { 
		this.addtlNtryInf = addtlNtryInf; 
	}
	
	// Constructor with mandatory fields for convenience
	public ReportEntry4(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd, EntryStatus2Code sts, BankTransactionCodeStructure4 bkTxCd) {
		// Amount, credit/debit indicator, status and bank transaction code have getters but no
		// setters, so this constructor and parsing are the only ways to set them; the references
		// are stored without checks, so null arguments stay null.
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
		this.sts = sts;
		this.bkTxCd = bkTxCd;
	}

	/**
	 * Leaves every single-valued field null and both lists empty until the parser's createChild
	 * calls fill them.
	 */
	public ReportEntry4() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		// A child from a namespace other than the parent's, or one whose name or position the
		// parser rejects, falls through to null. The last number passed to the parser is the
		// field's position in printValue order (NtryRef 0 through AddtlNtryInf 18). Where two
		// numbers are passed, the first is the position of the nearest earlier constructor field,
		// or -1 if none comes before it. For example, Sts gets (2, 4) because CdtDbtInd at 2 is
		// the last such field before it and RvslInd at 3 is optional.
		if (parser.isParentUri(uri)) {
			if ("NtryRef".equals(localName) && parser.allowChild(0)) {
				// The new child is stored and returned in one step, so the parser fills the same
				// object the field holds; a second accepted NtryRef would replace the first.
				return this.ntryRef = new Max35Text();
			} else
			if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return this.amt = new ActiveOrHistoricCurrencyAndAmount();
			} else
			if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {
				return this.cdtDbtInd = new CreditDebitCode();
			} else
			if ("RvslInd".equals(localName) && parser.allowChild(3)) {
				return this.rvslInd = new TrueFalseIndicator();
			} else
			if ("Sts".equals(localName) && parser.allowChild(2, 4)) {
				return this.sts = new EntryStatus2Code();
			} else
			if ("BookgDt".equals(localName) && parser.allowChild(5)) {
				return this.bookgDt = new DateAndDateTimeChoice();
			} else
			if ("ValDt".equals(localName) && parser.allowChild(4, 6)) {
				return this.valDt = new DateAndDateTimeChoice();
			} else
			if ("AcctSvcrRef".equals(localName) && parser.allowChild(4, 7)) {
				return this.acctSvcrRef = new Max35Text();
			} else
			if ("Avlbty".equals(localName) && parser.allowOrIsChild(4, 8)) {
				// List children are appended before being returned, so each accepted Avlbty tag
				// adds one more item in document order; repeatable children are tested with
				// allowOrIsChild instead of allowChild.
				CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				this.avlbtys.add(toReturn);
				return toReturn;
			} else
			if ("BkTxCd".equals(localName) && parser.allowChild(4, 9)) {
				// BkTxCd at position 9 is the last constructor field, so every later child passes
				// 9 as its first number.
				return this.bkTxCd = new BankTransactionCodeStructure4();
			} else
			if ("ComssnWvrInd".equals(localName) && parser.allowChild(10)) {
				return this.comssnWvrInd = new YesNoIndicator();
			} else
			if ("AddtlInfInd".equals(localName) && parser.allowChild(9, 11)) {
				return this.addtlInfInd = new MessageIdentification2();
			} else
			if ("AmtDtls".equals(localName) && parser.allowChild(9, 12)) {
				return this.amtDtls = new AmountAndCurrencyExchange3();
			} else
			if ("Chrgs".equals(localName) && parser.allowChild(9, 13)) {
				return this.chrgs = new Charges4();
			} else
			if ("TechInptChanl".equals(localName) && parser.allowChild(9, 14)) {
				return this.techInptChanl = new TechnicalInputChannel1Choice();
			} else
			if ("Intrst".equals(localName) && parser.allowChild(9, 15)) {
				return this.intrst = new TransactionInterest3();
			} else
			if ("CardTx".equals(localName) && parser.allowChild(9, 16)) {
				return this.cardTx = new CardEntry1();
			} else
			if ("NtryDtls".equals(localName) && parser.allowOrIsChild(9, 17)) {
				EntryDetails3 toReturn = new EntryDetails3();
				this.ntryDtlss.add(toReturn);
				return toReturn;
			} else
			if ("AddtlNtryInf".equals(localName) && parser.allowChild(9, 18)) {
				return this.addtlNtryInf = new Max500Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 9, the position of BkTxCd, the last of the four constructor fields.
		parser.checkLastMandatory(9);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This output order must match the positions used in createChild, so printed XML comes
		// back in the sequence the parser expects; lists go through printElements, which writes
		// one tag per item.
		ps.printElement(null, "NtryRef", this.ntryRef);
		ps.printElement(null, "Amt", this.amt);
		ps.printElement(null, "CdtDbtInd", this.cdtDbtInd);
		ps.printElement(null, "RvslInd", this.rvslInd);
		ps.printElement(null, "Sts", this.sts);
		ps.printElement(null, "BookgDt", this.bookgDt);
		ps.printElement(null, "ValDt", this.valDt);
		ps.printElement(null, "AcctSvcrRef", this.acctSvcrRef);
		ps.printElements(null, "Avlbty", this.avlbtys);
		ps.printElement(null, "BkTxCd", this.bkTxCd);
		ps.printElement(null, "ComssnWvrInd", this.comssnWvrInd);
		ps.printElement(null, "AddtlInfInd", this.addtlInfInd);
		ps.printElement(null, "AmtDtls", this.amtDtls);
		ps.printElement(null, "Chrgs", this.chrgs);
		ps.printElement(null, "TechInptChanl", this.techInptChanl);
		ps.printElement(null, "Intrst", this.intrst);
		ps.printElement(null, "CardTx", this.cardTx);
		ps.printElements(null, "NtryDtls", this.ntryDtlss);
		ps.printElement(null, "AddtlNtryInf", this.addtlNtryInf);
	}

}
