/*
 * Models one report entry as nineteen ordered child elements. Four of them, Amt, CdtDbtInd, Sts
 * and BkTxCd, are the four-argument constructor's parameters and have getters but no setters.
 * Parsing starts from the no-argument constructor: createChild maps each child name to a field or
 * list, and endElement asks the parser to check the sequence up to BkTxCd. printValue writes
 * everything back in the same fixed order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReportEntry10 extends EbicsElement {
	private static final long serialVersionUID = 1;

	private Max35Text ntryRef;
	public Max35Text getNtryRef() { return ntryRef; }
	public void setNtryRef(Max35Text ntryRef) { this.ntryRef = ntryRef; }

	/**
	 * No setter; outside parsing, Amt, CdtDbtInd, Sts and BkTxCd come only from the four-argument
	 * constructor.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;
	public ActiveOrHistoricCurrencyAndAmount getAmt() { return amt; }

	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() { return cdtDbtInd; }

	private TrueFalseIndicator rvslInd;
	public TrueFalseIndicator getRvslInd() { return rvslInd; }
	public void setRvslInd(TrueFalseIndicator rvslInd) { this.rvslInd = rvslInd; }

	private EntryStatus1Choice sts;
	public EntryStatus1Choice getSts() { return sts; }

	private DateAndDateTime2Choice bookgDt;
	public DateAndDateTime2Choice getBookgDt() { return bookgDt; }
	public void setBookgDt(DateAndDateTime2Choice bookgDt) { this.bookgDt = bookgDt; }

	private DateAndDateTime2Choice valDt;
	public DateAndDateTime2Choice getValDt() { return valDt; }
	public void setValDt(DateAndDateTime2Choice valDt) { this.valDt = valDt; }
	
	private Max35Text acctSvcrRef;
	public Max35Text getAcctSvcrRef() { return acctSvcrRef; }
	public void setAcctSvcrRef(Max35Text acctSvcrRef) { this.acctSvcrRef = acctSvcrRef; }

	/**
	 * Avlbty may repeat. Each accepted element appends here, and the getter exposes this list so
	 * callers can add entries.
	 */
	private List<CashAvailability1> avlbtys = new ArrayList<CashAvailability1>(0);
	public List<CashAvailability1> getAvlbtys() { return avlbtys; }

	private BankTransactionCodeStructure4 bkTxCd;
	public BankTransactionCodeStructure4 getBkTxCd() { return bkTxCd; }
	
	private YesNoIndicator comssnWvrInd;
	public YesNoIndicator getComssnWvrInd() { return comssnWvrInd; }
	public void setComssnWvrInd(YesNoIndicator comssnWvrInd) { this.comssnWvrInd = comssnWvrInd; }
	
	private MessageIdentification2 addtlInfInd;
	public MessageIdentification2 getAddtlInfInd() { return addtlInfInd; }
	public void setAddtlInfInd(MessageIdentification2 addtlInfInd) { this.addtlInfInd = addtlInfInd; }
	
	private AmountAndCurrencyExchange3 amtDtls;
	public AmountAndCurrencyExchange3 getAmtDtls() { return amtDtls; }
	public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) { this.amtDtls = amtDtls; }
	
	private Charges6 chrgs;
	public Charges6 getChrgs() { return chrgs; }
	public void setChrgs(Charges6 chrgs) { this.chrgs = chrgs; }
	
	private TechnicalInputChannel1Choice techInptChanl;
	public TechnicalInputChannel1Choice getTechInptChanl() { return techInptChanl; }
	public void setTechInptChanl(TechnicalInputChannel1Choice techInptChanl) { this.techInptChanl = techInptChanl; }
	
	private TransactionInterest4 intrst;
	public TransactionInterest4 getIntrst() { return intrst; }
	public void setIntrst(TransactionInterest4 intrst) { this.intrst = intrst; }
	
	private CardEntry4 cardTx;
	public CardEntry4 getCardTx() { return cardTx; }
	public void setCardTx(CardEntry4 cardTx) { this.cardTx = cardTx; }
	
	/**
	 * Repeating like Avlbty: each accepted NtryDtls appends a new EntryDetails9, keeping document
	 * order.
	 */
	private List<EntryDetails9> ntryDtlss = new ArrayList<EntryDetails9>(0);
	public List<EntryDetails9> getNtryDtlss() { return ntryDtlss; }

	private Max500Text addtlNtryInf;
	public Max500Text getAddtlNtryInf() { return addtlNtryInf; }
	public void setAddtlNtryInf(Max500Text addtlNtryInf) { this.addtlNtryInf = addtlNtryInf; }

	/**
	 * Takes the children at positions 1, 2, 4 and 9 of the sequence. These are exactly the
	 * positions that appear as first arguments in createChild's two-index calls and in endElement.
	 * Every other field stays null, or its list stays empty, until set.
	 */
	public ReportEntry10(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd, EntryStatus1Choice sts, BankTransactionCodeStructure4 bkTxCd) {
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
		this.sts = sts;
		this.bkTxCd = bkTxCd;
	}

	public ReportEntry10() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Each name is tested with its position, 0 to 18 in printValue's order. A single index
			// appears at position 0 or right after a constructor child, e.g. CdtDbtInd 2 after Amt
			// 1. Otherwise the first argument is the nearest earlier constructor child's position,
			// or -1 if there is none. Examples: Amt (-1, 1), ValDt (4, 6) pointing back to Sts,
			// AddtlInfInd (9, 11) pointing back to BkTxCd.
			if ("NtryRef".equals(localName) && parser.allowChild(0)) {
				return ntryRef = new Max35Text();
			} else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			} else if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {
				return cdtDbtInd = new CreditDebitCode();
			} else if ("RvslInd".equals(localName) && parser.allowChild(3)) {
				return rvslInd = new TrueFalseIndicator();
			} else if ("Sts".equals(localName) && parser.allowChild(2, 4)) {
				return sts = new EntryStatus1Choice();
			} else if ("BookgDt".equals(localName) && parser.allowChild(5)) {
				return bookgDt = new DateAndDateTime2Choice();
			} else if ("ValDt".equals(localName) && parser.allowChild(4, 6)) {
				return valDt = new DateAndDateTime2Choice();
			} else if ("AcctSvcrRef".equals(localName) && parser.allowChild(4, 7)) {
				return acctSvcrRef = new Max35Text();
			} else if ("Avlbty".equals(localName) && parser.allowOrIsChild(4, 8)) {
				CashAvailability1 toReturn = new CashAvailability1();
				avlbtys.add(toReturn);
				return toReturn;
			} else if ("BkTxCd".equals(localName) && parser.allowChild(4, 9)) {
				return bkTxCd = new BankTransactionCodeStructure4();
			} else if ("ComssnWvrInd".equals(localName) && parser.allowChild(10)) {
				return comssnWvrInd = new YesNoIndicator();
			} else if ("AddtlInfInd".equals(localName) && parser.allowChild(9, 11)) {
				return addtlInfInd = new MessageIdentification2();
			} else if ("AmtDtls".equals(localName) && parser.allowChild(9, 12)) {
				return amtDtls = new AmountAndCurrencyExchange3();
			} else if ("Chrgs".equals(localName) && parser.allowChild(9, 13)) {
				return chrgs = new Charges6();
			} else if ("TechInptChanl".equals(localName) && parser.allowChild(9, 14)) {
				return techInptChanl = new TechnicalInputChannel1Choice();
			} else if ("Intrst".equals(localName) && parser.allowChild(9, 15)) {
				return intrst = new TransactionInterest4();
			} else if ("CardTx".equals(localName) && parser.allowChild(9, 16)) {
				return cardTx = new CardEntry4();
			} else if ("NtryDtls".equals(localName) && parser.allowOrIsChild(9, 17)) {
				EntryDetails9 toReturn = new EntryDetails9();
				ntryDtlss.add(toReturn);
				return toReturn;
			} else if ("AddtlNtryInf".equals(localName) && parser.allowChild(9, 18)) {
				return addtlNtryInf = new Max500Text();
			}
		}
		// Unmatched names, foreign namespaces and children refused at this position yield null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 9 is the position of BkTxCd, the last of the four constructor children in the sequence.
		parser.checkLastMandatory(9);
	}

    @Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes positions 0 to 18 in the same order as the indices in createChild, so a new child
		// needs a matching slot in both methods.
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
