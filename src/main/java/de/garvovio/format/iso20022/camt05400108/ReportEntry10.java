/*
 * Holds one entry of an account report as a tree of child elements. It is filled either by the
 * four-argument constructor plus setters, or by an ElementParser that calls createChild once per
 * child element. createChild ties each XML local name to a field and a position index, from 0 for
 * NtryRef to 18 for AddtlNtryInf. printValue writes the children back in that same order, and
 * endElement checks the mandatory part at the end of parsing. The repeatable Avlbty and NtryDtls
 * children collect in lists; the other seventeen children are single fields.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class ReportEntry10 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Buchungsreferenz.
	 * 
	 */
	// Optional
	// RefTyp: Max35Text
	private Max35Text ntryRef;

	/**
	 * Buchungsbetrag.
	 * 
	 */
	// Mandatory
	// RefTyp: ActiveOrHistoricCurrencyAndAmount
	private ActiveOrHistoricCurrencyAndAmount amt;

	/**
	 * Soll-/Haben-Kennzeichen.
	 * 
	 */
	// Mandatory
	// RefTyp: CreditDebitCode
	private CreditDebitCode cdtDbtInd;

	/**
	 * Storno-Indikator. Der Indikator zeigt an, ob es sich bei der Buchung um eine Stornierung handelt.
	 * 
	 */
	// Optional
	// RefTyp: TrueFalseIndicator
	private TrueFalseIndicator rvslInd;

	/**
	 * Buchungsstatus.
	 * 
	 */
	// Mandatory
	// RefTyp: EntryStatus1Choice
	private EntryStatus1Choice sts;

	/**
	 * Buchungsdatum. Physische Buchung auf dem Konto.
	 * 
	 */
	// Optional
	// RefTyp: DateAndDateTime2Choice
	private DateAndDateTime2Choice bookgDt;

	/**
	 * Valuta. Das Datum, das den Zinsberechnungsbeginn oder das Ende des Zinsberechnungszeitraums festlegt.
	 * 
	 */
	// Optional
	// RefTyp: DateAndDateTime2Choice
	private DateAndDateTime2Choice valDt;

	/**
	 * Bankeindeutige Referenz.
	 * 
	 */
	// Optional
	// RefTyp: Max35Text
	private Max35Text acctSvcrRef;

	/**
	 * Verfügbarkeit. Gesamtbetrag und Ort der Zahlungsverfügbarkeit.
	 * 
	 */
	// Optional
	// RefTyp: CashAvailability1
	// List -> Als liste definieren
	private List<CashAvailability1> avlbtys = new ArrayList<CashAvailability1>(0);

	/**
	 * Bank Transaction Code. Bankgewählte Bezeichnung des Transaktionstyps.
	 * 
	 */
	// Mandatory
	// RefTyp: BankTransactionCodeStructure4
	private BankTransactionCodeStructure4 bkTxCd;

	/**
	 * Gebührenverzicht-Kennzeichen.
	 * 
	 */
	// Optional
	// RefTyp: YesNoIndicator
	private YesNoIndicator comssnWvrInd;

	/**
	 * Information über Vorgangsart bei Lastschriften.  
	 * 
	 */
	// Optional
	// RefTyp: MessageIdentification2
	private MessageIdentification2 addtlInfInd;

	/**
	 * Betrag und Währungsumrechnung der Transaktion.
	 * 
	 */
	// Optional
	// RefTyp: AmountAndCurrencyExchange3
	private AmountAndCurrencyExchange3 amtDtls;

	/**
	 * Bankgebühren.
	 * 
	 */
	// Optional
	// RefTyp: Charges6
	private Charges6 chrgs;

	/**
	 * Technischer Eingabekanal.
	 * 
	 */
	// Optional
	// RefTyp: TechnicalInputChannel1Choice
	private TechnicalInputChannel1Choice techInptChanl;

	/**
	 * Zinssatz.
	 * 
	 */
	// Optional
	// RefTyp: TransactionInterest4
	private TransactionInterest4 intrst;

	/**
	 * Zahlkartentransaktionen.
	 * 
	 */
	// Optional
	// RefTyp: CardEntry4
	private CardEntry4 cardTx;

	/**
	 * Buchungsdetails.
	 * 
	 */
	// Optional
	// RefTyp: EntryDetails9
	// List -> Als liste definieren
	private List<EntryDetails9> ntryDtlss = new ArrayList<EntryDetails9>(0);

	/**
	 * Die Buchungsbereich enthält zusätzliche Information über eine Buchung, zum Beispiel Verwendungszweck.
	 * 
	 */
	// Optional
	// RefTyp: Max500Text
	private Max500Text addtlNtryInf;

	/**
	 * There is no setter: the getter returns the field itself, a list that starts empty, so
	 * callers add or remove entries through this reference. During parsing, createChild appends
	 * one EntryDetails9 for each NtryDtls element.
	 */
	public List<EntryDetails9> getNtryDtlss() {
		return ntryDtlss;
	}


	public Max500Text getAddtlNtryInf() {
		return addtlNtryInf;
	}

	public void setAddtlNtryInf(Max500Text addtlNtryInf) {
		this.addtlNtryInf = addtlNtryInf;
	}

	public Max35Text getNtryRef() {
		return ntryRef;
	}

	public void setNtryRef(Max35Text ntryRef) {
		this.ntryRef = ntryRef;
	}

	/**
	 * Amt, CdtDbtInd, Sts and BkTxCd have getters but no setters, so only the four-argument
	 * constructor or createChild during parsing can assign them.
	 */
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

	public EntryStatus1Choice getSts() {
		return sts;
	}


	public DateAndDateTime2Choice getBookgDt() {
		return bookgDt;
	}

	public void setBookgDt(DateAndDateTime2Choice bookgDt) {
		this.bookgDt = bookgDt;
	}

	public DateAndDateTime2Choice getValDt() {
		return valDt;
	}

	public void setValDt(DateAndDateTime2Choice valDt) {
		this.valDt = valDt;
	}

	public Max35Text getAcctSvcrRef() {
		return acctSvcrRef;
	}

	public void setAcctSvcrRef(Max35Text acctSvcrRef) {
		this.acctSvcrRef = acctSvcrRef;
	}

	/**
	 * As with getNtryDtlss, the list field itself is returned, and adding to it is the only way to
	 * supply Avlbty entries outside parsing.
	 */
	public List<CashAvailability1> getAvlbtys() {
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

	public Charges6 getChrgs() {
		return chrgs;
	}

	public void setChrgs(Charges6 chrgs) {
		this.chrgs = chrgs;
	}

	public TechnicalInputChannel1Choice getTechInptChanl() {
		return techInptChanl;
	}

	public void setTechInptChanl(TechnicalInputChannel1Choice techInptChanl) {
		this.techInptChanl = techInptChanl;
	}

	public TransactionInterest4 getIntrst() {
		return intrst;
	}

	public void setIntrst(TransactionInterest4 intrst) {
		this.intrst = intrst;
	}

	public CardEntry4 getCardTx() {
		return cardTx;
	}

	public void setCardTx(CardEntry4 cardTx) {
		this.cardTx = cardTx;
	}

	/**
	 * Konstruktor mit den Pflichtelementen als Parameter.
	 * Die uebrigen Kinder des Elements sind NICHT initialisiert und müssen explizit gesetzt werden.
	 */
	public ReportEntry10(ActiveOrHistoricCurrencyAndAmount amt, CreditDebitCode cdtDbtInd, EntryStatus1Choice sts, BankTransactionCodeStructure4 bkTxCd) {
		// Takes the four children marked mandatory. Optional single children stay null and both
		// lists stay empty until they are set or filled.
		super();
		
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
		this.sts = sts;
		this.bkTxCd = bkTxCd;
	}

	/**
	 * Leaves all four mandatory fields null, and since those fields have no setters, only
	 * createChild can fill them afterwards.
	 */
	public ReportEntry10() {
	}

	/**
	 * Compares the local name against each child in schema order. When parser.allowChild accepts
	 * the position, it creates the empty child object, stores it in the field and returns it for
	 * the parser to fill. Where two numbers are passed, the first is always the index of the
	 * nearest earlier mandatory child, or -1 before Amt. For example, ValDt passes (4, 6) because
	 * Sts at 4 is the last mandatory child before position 6.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Elements outside the parent's namespace URI skip every branch and reach the final return
		// null.
		if (parser.isParentUri(uri)) {
			// Assigning inside the return keeps the new child in the field and also hands the same
			// object back to the parser.
			if("NtryRef".equals(localName) && parser.allowChild(0)) return ntryRef = new Max35Text();
			if("Amt".equals(localName) && parser.allowChild(-1, 1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
			if("CdtDbtInd".equals(localName) && parser.allowChild(2)) return cdtDbtInd = new CreditDebitCode();
			if("RvslInd".equals(localName) && parser.allowChild(3)) return rvslInd = new TrueFalseIndicator();
			if("Sts".equals(localName) && parser.allowChild(2, 4)) return sts = new EntryStatus1Choice();
			if("BookgDt".equals(localName) && parser.allowChild(5)) return bookgDt = new DateAndDateTime2Choice();
			if("ValDt".equals(localName) && parser.allowChild(4, 6)) return valDt = new DateAndDateTime2Choice();
			if("AcctSvcrRef".equals(localName) && parser.allowChild(4, 7)) return acctSvcrRef = new Max35Text();
			// Avlbty is a list, so allowOrIsChild is used, and each occurrence appends a new
			// CashAvailability1 instead of replacing a field.
			if("Avlbty".equals(localName) && parser.allowOrIsChild(4, 8)) {
				CashAvailability1 toReturn = new CashAvailability1();
				avlbtys.add(toReturn);
				return toReturn; 
			}
			// BkTxCd at index 9 is the last mandatory child, which is why every later child passes
			// 9 as its first argument.
			if("BkTxCd".equals(localName) && parser.allowChild(4, 9)) return bkTxCd = new BankTransactionCodeStructure4();
			if("ComssnWvrInd".equals(localName) && parser.allowChild(10)) return comssnWvrInd = new YesNoIndicator();
			if("AddtlInfInd".equals(localName) && parser.allowChild(9, 11)) return addtlInfInd = new MessageIdentification2();
			if("AmtDtls".equals(localName) && parser.allowChild(9, 12)) return amtDtls = new AmountAndCurrencyExchange3();
			if("Chrgs".equals(localName) && parser.allowChild(9, 13)) return chrgs = new Charges6();
			if("TechInptChanl".equals(localName) && parser.allowChild(9, 14)) return techInptChanl = new TechnicalInputChannel1Choice();
			if("Intrst".equals(localName) && parser.allowChild(9, 15)) return intrst = new TransactionInterest4();
			if("CardTx".equals(localName) && parser.allowChild(9, 16)) return cardTx = new CardEntry4();
			// Like Avlbty, each NtryDtls element appends a fresh EntryDetails9 to ntryDtlss, so
			// the list keeps document order.
			if("NtryDtls".equals(localName) && parser.allowOrIsChild(9, 17)) {
				EntryDetails9 toReturn = new EntryDetails9();
				ntryDtlss.add(toReturn);
				return toReturn; 
			}
			if("AddtlNtryInf".equals(localName) && parser.allowChild(9, 18)) return addtlNtryInf = new Max500Text();			
		}
		// Reached for an unknown name, a foreign URI, or a child that the parser does not allow at
		// this point.
		return null;
	}

	/**
	 * Passes 9, the index BkTxCd has in createChild's numbering, which is the last of the four
	 * children marked mandatory.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(9);
	}

	/**
	 * Writes each child under its element name in the same index order, 0 to 18, that createChild
	 * uses. The two lists go through printElements, one element per entry.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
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
