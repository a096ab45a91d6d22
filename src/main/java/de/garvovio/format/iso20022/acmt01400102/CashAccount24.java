/*
 * Describes a cash account. Its identification can only be given through the constructor or by
 * parsing, while type, currency and name also have setters. Children are parsed from Id, Tp, Ccy
 * and Nm and printed in that same order, and closing the element triggers the parser check for the
 * Id slot.
 */
package de.garvovio.format.iso20022.acmt01400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount24 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentification4Choice id;

	public AccountIdentification4Choice getId() {
		return id;
	}

	private CashAccountType2Choice tp;

	public CashAccountType2Choice getTp() {
		return tp;
	}

	public void setTp(CashAccountType2Choice tp) {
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

	public CashAccount24(AccountIdentification4Choice id) {
		this.id = id;
	}

	public CashAccount24() {
	}

	/**
	 * Each branch both assigns the field and returns the new child, so the parser fills the very
	 * object the getter later returns. Ccy and Nm pass a first argument of 0 with their positions
	 * 2 and 3, while Tp passes only position 1.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new AccountIdentification4Choice();
			}
			if ("Tp".equals(localName) && parser.allowChild(1)) {
				return tp = new CashAccountType2Choice();
			}
			if ("Ccy".equals(localName) && parser.allowChild(0, 2)) {
				return ccy = new ActiveOrHistoricCurrencyCode();
			}
			if ("Nm".equals(localName) && parser.allowChild(0, 3)) {
				return nm = new Max70Text();
			}
		}
		return null;
	}

	/**
	 * Index 0 is Id, the only field here without a setter.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Tp", tp);
		ps.printElement(null, "Ccy", ccy);
		ps.printElement(null, "Nm", nm);
	}
}
