/*
 * Models one report entry as typed fields that are filled while an ElementParser walks the XML and
 * are written back through an EbicsPrintStream. During parsing, createChild matches each child's
 * local name and asks the parser whether that child may appear at its position. It then stores a
 * new empty object in the matching field or list and returns it so the parser can fill it. Once
 * the element closes, endElement has the parser check mandatory children up to BkTxCd. printValue
 * writes every field in the same fixed order that createChild tests them.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReportEntry4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Optional reference, null until setNtryRef is called or a NtryRef child is parsed.
	 */
	private Max35Text ntryRef;

	public Max35Text getNtryRef() {
		return ntryRef;
	}

	public void setNtryRef(Max35Text ntryRef) {
		this.ntryRef = ntryRef;
	}

	/**
	 * amt, cdtDbtInd, sts and bkTxCd have getters but no setters, so only the four-argument
	 * constructor or parsing assigns them.
	 */
	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	private CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	private TrueFalseIndicator rvslInd;

	public TrueFalseIndicator getRvslInd() {
		return rvslInd;
	}

	public void setRvslInd(TrueFalseIndicator rvslInd) {
		this.rvslInd = rvslInd;
	}

	private EntryStatus2Code sts;

	public EntryStatus2Code getSts() {
		return sts;
	}

	private DateAndDateTimeChoice bookgDt;

	public DateAndDateTimeChoice getBookgDt() {
		return bookgDt;
	}

	public void setBookgDt(DateAndDateTimeChoice bookgDt) {
		this.bookgDt = bookgDt;
	}

	private DateAndDateTimeChoice valDt;

	public DateAndDateTimeChoice getValDt() {
		return valDt;
	}

	public void setValDt(DateAndDateTimeChoice valDt) {
		this.valDt = valDt;
	}

	private Max35Text acctSvcrRef;

	public Max35Text getAcctSvcrRef() {
		return acctSvcrRef;
	}

	public void setAcctSvcrRef(Max35Text acctSvcrRef) {
		this.acctSvcrRef = acctSvcrRef;
	}

	/**
	 * Starts empty and grows by one object per accepted Avlbty child, in document order; the
	 * getter returns this same list, so entries a caller adds are also printed.
	 */
	private List<CashBalanceAvailability2> avlbtys = new ArrayList<CashBalanceAvailability2>(
			0);

	public List<CashBalanceAvailability2> getAvlbtys() {
		return avlbtys;
	}

	private BankTransactionCodeStructure4 bkTxCd;

	public BankTransactionCodeStructure4 getBkTxCd() {
		return bkTxCd;
	}

	private YesNoIndicator comssnWvrInd;

	public YesNoIndicator getComssnWvrInd() {
		return comssnWvrInd;
	}

	public void setComssnWvrInd(YesNoIndicator comssnWvrInd) {
		this.comssnWvrInd = comssnWvrInd;
	}

	private MessageIdentification2 addtlInfInd;

	public MessageIdentification2 getAddtlInfInd() {
		return addtlInfInd;
	}

	public void setAddtlInfInd(MessageIdentification2 addtlInfInd) {
		this.addtlInfInd = addtlInfInd;
	}

	private AmountAndCurrencyExchange3 amtDtls;

	public AmountAndCurrencyExchange3 getAmtDtls() {
		return amtDtls;
	}

	public void setAmtDtls(AmountAndCurrencyExchange3 amtDtls) {
		this.amtDtls = amtDtls;
	}

	private Charges4 chrgs;

	public Charges4 getChrgs() {
		return chrgs;
	}

	public void setChrgs(Charges4 chrgs) {
		this.chrgs = chrgs;
	}

	private TechnicalInputChannel1Choice techInptChanl;

	public TechnicalInputChannel1Choice getTechInptChanl() {
		return techInptChanl;
	}

	public void setTechInptChanl(TechnicalInputChannel1Choice techInptChanl) {
		this.techInptChanl = techInptChanl;
	}

	private TransactionInterest3 intrst;

	public TransactionInterest3 getIntrst() {
		return intrst;
	}

	public void setIntrst(TransactionInterest3 intrst) {
		this.intrst = intrst;
	}

	private CardEntry1 cardTx;

	public CardEntry1 getCardTx() {
		return cardTx;
	}

	public void setCardTx(CardEntry1 cardTx) {
		this.cardTx = cardTx;
	}

	/**
	 * Same pattern as avlbtys: one EntryDetails3 is appended per accepted NtryDtls child, and the
	 * getter hands out the live list.
	 */
	private List<EntryDetails3> ntryDtlss = new ArrayList<EntryDetails3>(0);

	public List<EntryDetails3> getNtryDtlss() {
		return ntryDtlss;
	}

	private Max500Text addtlNtryInf;

	public Max500Text getAddtlNtryInf() {
		return addtlNtryInf;
	}

	public void setAddtlNtryInf(Max500Text addtlNtryInf) {
		this.addtlNtryInf = addtlNtryInf;
	}

	/**
	 * Sets only the four values that have no setters; every other field stays null and both lists
	 * stay empty until set or parsed.
	 */
	public ReportEntry4(ActiveOrHistoricCurrencyAndAmount amt,
			CreditDebitCode cdtDbtInd, EntryStatus2Code sts,
			BankTransactionCodeStructure4 bkTxCd) {
		super();
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
		this.sts = sts;
		this.bkTxCd = bkTxCd;
	}

	/**
	 * Leaves every field null and both lists empty, ready for createChild to fill them as children
	 * are parsed.
	 */
	public ReportEntry4() {
	}

	/**
	 * Children outside the parent's namespace are rejected first by isParentUri. Each branch then
	 * pairs a name test with allowChild indexes, and the last argument rises from 0 to 18 in
	 * printValue order. If the parser accepts a single-valued name again, the assignment replaces
	 * the earlier object.
	 */
	@Override
	protected EbicsElement createChild(final ElementParser parser,
			final String uri, final String localName, final String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("NtryRef".equals(localName) && parser.allowChild(0)) {
				return (ntryRef = new Max35Text());
			} else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) {
				return (amt = new ActiveOrHistoricCurrencyAndAmount());
			} else if ("CdtDbtInd".equals(localName) && parser.allowChild(2)) {
				return (cdtDbtInd = new CreditDebitCode());
			} else if ("RvslInd".equals(localName) && parser.allowChild(3)) {
				return (rvslInd = new TrueFalseIndicator());
			} else if ("Sts".equals(localName) && parser.allowChild(2, 4)) {
				return (sts = new EntryStatus2Code());
			} else if ("BookgDt".equals(localName) && parser.allowChild(5)) {
				return (bookgDt = new DateAndDateTimeChoice());
			} else if ("ValDt".equals(localName) && parser.allowChild(4, 6)) {
				return (valDt = new DateAndDateTimeChoice());
			} else if ("AcctSvcrRef".equals(localName)
					&& parser.allowChild(4, 7)) {
				return (acctSvcrRef = new Max35Text());
			} else if ("Avlbty".equals(localName)
					&& parser.allowOrIsChild(4, 8)) {
				// Avlbty and NtryDtls go through allowOrIsChild, and each accepted occurrence
				// appends a new object instead of overwriting, so repeated elements pile up in
				// order.
				final CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				avlbtys.add(toReturn);
				return toReturn;
			} else if ("BkTxCd".equals(localName) && parser.allowChild(4, 9)) {
				return (bkTxCd = new BankTransactionCodeStructure4());
			} else if ("ComssnWvrInd".equals(localName)
					&& parser.allowChild(10)) {
				return (comssnWvrInd = new YesNoIndicator());
			} else if ("AddtlInfInd".equals(localName)
					&& parser.allowChild(9, 11)) {
				return (addtlInfInd = new MessageIdentification2());
			} else if ("AmtDtls".equals(localName) && parser.allowChild(9, 12)) {
				return (amtDtls = new AmountAndCurrencyExchange3());
			} else if ("Chrgs".equals(localName) && parser.allowChild(9, 13)) {
				return (chrgs = new Charges4());
			} else if ("TechInptChanl".equals(localName)
					&& parser.allowChild(9, 14)) {
				return (techInptChanl = new TechnicalInputChannel1Choice());
			} else if ("Intrst".equals(localName) && parser.allowChild(9, 15)) {
				return (intrst = new TransactionInterest3());
			} else if ("CardTx".equals(localName) && parser.allowChild(9, 16)) {
				return (cardTx = new CardEntry1());
			} else if ("NtryDtls".equals(localName)
					&& parser.allowOrIsChild(9, 17)) {
				final EntryDetails3 toReturn = new EntryDetails3();
				ntryDtlss.add(toReturn);
				return toReturn;
			} else if ("AddtlNtryInf".equals(localName)
					&& parser.allowChild(9, 18)) {
				return (addtlNtryInf = new Max500Text());
			}
		}
		// Reached when the namespace differs, the name is unknown, or the parser refuses the child
		// at this point.
		return null;
	}

	@Override
	protected void endElement(final ElementParser parser) throws SAXException {
		// 9 is the index BkTxCd passes to allowChild, the last of the four children the
		// constructor requires.
		parser.checkLastMandatory(9);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Same order as the branches in createChild; the two lists go through printElements, which
		// receives every entry.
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
