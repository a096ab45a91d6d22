/*
 * Describes an account by its required Id plus optional Tp, Ccy and Nm. The one-argument
 * constructor sets only Id, and the setters fill the rest. While parsing, createChild creates each
 * child under its own name, and printValue emits them in the order Id, Tp, Ccy, Nm.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount24 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private AccountIdentification4Choice id;
	private CashAccountType2Choice tp;
	private ActiveOrHistoricCurrencyCode ccy;
	private Max70Text nm;
	public AccountIdentification4Choice getId() {
		return id;
	}
	public CashAccountType2Choice getTp() {
		return tp;
	}
	public void setTp(CashAccountType2Choice tp) {
		this.tp = tp;
	}
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}
	public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
		this.ccy = ccy;
	}
	public Max70Text getNm() {
		return nm;
	}
	public void setNm(Max70Text nm) {
		this.nm = nm;
	}
	public CashAccount24(AccountIdentification4Choice id){
		this.id = id;
	}
	public CashAccount24(){
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			// Id holds an AccountIdentification4Choice; a name outside the parent's namespace, or
			// any other local name, yields null.
			if("Id".equals(localName) && parser.allowChild(0)) return this.id = new AccountIdentification4Choice();
			// Tp uses the one-argument allowChild(1), while Ccy and Nm pass 0 first and their
			// positions 2 and 3 second.
			if("Tp".equals(localName) && parser.allowChild(1)) return this.tp = new CashAccountType2Choice();
			if("Ccy".equals(localName) && parser.allowChild(0, 2)) return this.ccy = new ActiveOrHistoricCurrencyCode();
			if("Nm".equals(localName) && parser.allowChild(0, 3)) return this.nm = new Max70Text();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is Id, the only child the constructor requires.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Tp", this.tp);
		ps.printElement(null, "Ccy", this.ccy);
		ps.printElement(null, "Nm", this.nm);
	}
}
