/*
 * Only id is required; it is taken by the constructor and has no setter. tp, ccy and nm are
 * optional and have setters. createChild fills one field per parsed tag, endElement checks the
 * required id, and printValue writes Id, Tp, Ccy and Nm in that order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;

import org.xml.sax.SAXException;

/**
 * Provides the details to identify an account. 
 * 
 */
public class CashAccount16 extends EbicsElement {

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

	/** 
	 * Construtor for mandatory elements.
	 */
	public CashAccount16(
		AccountIdentification4Choice id
	) {
		this.id = id;
	}

	/** 
	 * Construtor for inner use only.
	 */
	public CashAccount16() {}

	/**
	 * Create child elements.
	 */
	protected EbicsElement createChild(
		de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String qName
	) throws SAXException {
		// Id and Tp use the single-argument allowChild with slots 0 and 1, while Ccy and Nm pass 0
		// together with slots 2 and 3. A Tp tag yields an empty CashAccountType2 that the parser
		// then fills through its own createChild. Tags from another namespace return null.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) return id = new AccountIdentification4Choice();
			if ("Tp".equals(localName) && parser.allowChild(1)) return this.tp = new CashAccountType2();
			if ("Ccy".equals(localName) && parser.allowChild(0, 2)) return ccy = new ActiveOrHistoricCurrencyCode();
			if ("Nm".equals(localName) && parser.allowChild(0, 3)) return nm = new Max70Text();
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
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "Nm", nm);
	}

}
