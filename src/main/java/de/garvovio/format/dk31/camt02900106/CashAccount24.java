/*
 * Describes a cash account by its identification and optionally a type, a currency and a name.
 * createChild creates each child object as its element arrives and keeps it in the matching field.
 * printValue writes Id, Tp, Ccy and Nm in that order. Only the identification is taken by the
 * constructor and lacks a setter; the other three have setters.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount24 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Set only by the constructor or by parsing an Id child; there is no setter.
	 */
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
	

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				id = new AccountIdentification4Choice();
				return id;
			}
			
			if ("Tp".equals(localName) && parser.allowChild(1)) {
				tp = new CashAccountType2Choice();
				return tp;
			}
			
			// Ccy and Nm use the two-argument allowChild with 0 first, while Tp uses a single
			// index; the second argument still follows the print order, 2 and 3.
			if ("Ccy".equals(localName) && parser.allowChild(0, 2)) {
				ccy = new ActiveOrHistoricCurrencyCode();
				return ccy;
			}
			
			if ("Nm".equals(localName) && parser.allowChild(0, 3)) {
				nm = new Max70Text();
				return nm;
			}
		}
		return null;
	}		
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the index of Id, the only child the constructor takes.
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
