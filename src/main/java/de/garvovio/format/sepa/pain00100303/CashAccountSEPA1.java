/*
 * Account element with a mandatory Id child and an optional Ccy child. createChild fills them by
 * name and position while parsing, endElement checks the mandatory one, and printValue writes them
 * in the order Id, Ccy.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	private AccountIdentificationSEPA id;
	/**
	 * Only the optional currency has a setter; the Id comes from the constructor or from parsing.
	 */
	private ActiveOrHistoricCurrencyCode ccy;
	
	public AccountIdentificationSEPA getId() {
		return id;
	}
	
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}
	
	public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
		this.ccy = ccy;
	}
	
	public CashAccountSEPA1(AccountIdentificationSEPA id) {
		this.id = id;
	}
	
	public CashAccountSEPA1() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new AccountIdentificationSEPA();
			// Ccy takes position 1, after Id at 0.
			if ("Ccy".equals(localName) && parser.allowChild(1))
				return ccy = new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only position 0, the Id, is passed here; Ccy at position 1 is not included.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Id is printed before Ccy, in the same order as their positions.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}

}
