/*
 * Holds one balance: its type, an optional credit line, the amount, a credit or debit indicator, a
 * date and any number of availability entries. createChild fills the fields as named child
 * elements arrive, endElement checks the mandatory positions, and printValue writes the fields
 * back in the same order as the position indices. The four-argument constructor covers the
 * mandatory fields; the credit line is added through setCdtLine and availabilities through the
 * list returned by getAvlbtys.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;

import org.xml.sax.SAXException;

public class CashBalance3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BalanceType12 tp;

	public BalanceType12 getTp() {
		return tp;
	}

	private CreditLine2 cdtLine;

	public CreditLine2 getCdtLine() {
		return cdtLine;
	}

	public void setCdtLine(CreditLine2 cdtLine) {
		this.cdtLine = cdtLine;
	}

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	private CreditDebitCode cdtDbtInd;

	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}

	private DateAndDateTimeChoice dt;

	public DateAndDateTimeChoice getDt() {
		return dt;
	}

	/**
	 * Starts empty; the getter returns this same list, so callers add entries to it directly and
	 * every parsed Avlbty is appended to it.
	 */
	private java.util.List<CashBalanceAvailability2> avlbtys = new java.util.ArrayList<CashBalanceAvailability2>(0);

	public java.util.List<CashBalanceAvailability2> getAvlbtys() {
		return avlbtys;
	}

	/** 
	 * Construtor for mandatory elements.
	 */
	public CashBalance3(
		BalanceType12 tp,
		ActiveOrHistoricCurrencyAndAmount amt,
		CreditDebitCode cdtDbtInd,
		DateAndDateTimeChoice dt
	) {
		// Leaves cdtLine null and avlbtys empty.
		this.tp = tp;
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
		this.dt = dt;
	}

	/** 
	 * Construtor for inner use only.
	 */
	public CashBalance3() {}

	/**
	 * Create child elements.
	 */
	protected EbicsElement createChild(
		de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
	) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Position indices follow printValue order: Tp 0, CdtLine 1, Amt 2, CdtDbtInd 3, Dt 4,
			// Avlbty 5.
			if ("Tp".equals(localName) && parser.allowChild(0)) return tp = new BalanceType12();
			if ("CdtLine".equals(localName) && parser.allowChild(1)) return cdtLine = new CreditLine2();
			// Amt is the only child given two positions, 0 and 2, which bracket the optional
			// CdtLine at 1.
			if ("Amt".equals(localName) && parser.allowChild(0, 2)) return amt = new ActiveOrHistoricCurrencyAndAmount();
			if ("CdtDbtInd".equals(localName) && parser.allowChild(3)) return cdtDbtInd = new CreditDebitCode();
			if ("Dt".equals(localName) && parser.allowChild(4)) return dt = new DateAndDateTimeChoice();
			// Avlbty may repeat, so it uses allowOrIsChild, and each occurrence creates a new
			// entry that is added to the list.
			if ("Avlbty".equals(localName) && parser.allowOrIsChild(5)) {
				CashBalanceAvailability2 toReturn = new CashBalanceAvailability2();
				avlbtys.add(toReturn);
				return toReturn;
			}
		}

		return null;
	}

	/**
	 * Check mandatory elements.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
	throws SAXException {
		// 4 is the position of Dt, the last mandatory child; Avlbty at 5 is optional.
		parser.checkLastMandatory(4);
	}

	/**
	 * Print value.
	 */
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// This order must stay aligned with the position indices used in createChild.
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "CdtLine", cdtLine);
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
		ps.printElement(null, "Dt", dt);
		ps.printElements(null, "Avlbty", avlbtys);
	}

}
