/*
 * Describes an account like CashAccount16 and adds an owner party and a servicing institution. id
 * is required through the constructor, while tp, ccy, nm, ownr and svcr are optional and have
 * setters. Parsing fills the fields through createChild, endElement checks the required child, and
 * printValue writes all six in the order Id, Tp, Ccy, Nm, Ownr, Svcr.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;

import org.xml.sax.SAXException;

public class CashAccount20 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private AccountIdentification4Choice id;

	public AccountIdentification4Choice getId() {
		return id;
	}

	private CashAccountType2 tp;

	public CashAccountType2 getTp() {
		return tp;
	}

	public void setTp(CashAccountType2 tp) {
		this.tp = tp;
	}

	private ActiveOrHistoricCurrencyCode ccy;

	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}

	public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
		this.ccy = ccy;
	}

	private Max70Text nm;

	public Max70Text getNm() {
		return nm;
	}

	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	private PartyIdentification32 ownr;

	public PartyIdentification32 getOwnr() {
		return ownr;
	}

	public void setOwnr(PartyIdentification32 ownr) {
		this.ownr = ownr;
	}

	private BranchAndFinancialInstitutionIdentification4 svcr;

	public BranchAndFinancialInstitutionIdentification4 getSvcr() {
		return svcr;
	}

	public void setSvcr(BranchAndFinancialInstitutionIdentification4 svcr) {
		this.svcr = svcr;
	}

	/** 
	 * Construtor for mandatory elements.
	 */
	public CashAccount20(
		AccountIdentification4Choice id
	) {
		this.id = id;
	}

	/** 
	 * Construtor for inner use only.
	 */
	public CashAccount20() {}

	/**
	 * Create child elements.
	 */
	protected EbicsElement createChild(
		de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
	) throws SAXException {
		// Slots run from 0 to 5 in the order printed. Ccy through Svcr pass 0 alongside their
		// slot, while Id and Tp use the single-argument form. Ownr yields a PartyIdentification32
		// and Svcr a BranchAndFinancialInstitutionIdentification4, and the parser fills each one
		// after it is returned.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) return id = new AccountIdentification4Choice();
			if ("Tp".equals(localName) && parser.allowChild(1)) return this.tp = new CashAccountType2();
			if ("Ccy".equals(localName) && parser.allowChild(0, 2)) return ccy = new ActiveOrHistoricCurrencyCode();
			if ("Nm".equals(localName) && parser.allowChild(0, 3)) return nm = new Max70Text();
			if ("Ownr".equals(localName) && parser.allowChild(0, 4)) return ownr = new PartyIdentification32();
			if ("Svcr".equals(localName) && parser.allowChild(0, 5)) return this.svcr = new BranchAndFinancialInstitutionIdentification4();
		}

		return null;
	}

	/**
	 * Check mandatory elements.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
	throws SAXException {
		// 0 is the slot of Id, the only child the constructor requires.
		parser.checkLastMandatory(0);
	}

	/**
	 * Print value.
	 */
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// Print order must stay aligned with the slot numbers in createChild.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Ownr", ownr);
		ps.printElement(null, "Svcr", svcr);
	}

}
