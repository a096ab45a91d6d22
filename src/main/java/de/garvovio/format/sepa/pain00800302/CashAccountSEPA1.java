/*
 * Models a cash account with a mandatory Id, an AccountIdentificationSEPA, and an optional
 * currency code. Id is fixed at construction, while Ccy also has a setter. Parsing creates and
 * stores each child as it appears, and printing writes Id before Ccy.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPA id; // field 0
	private ActiveOrHistoricCurrencyCode ccy; // field 1, optional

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
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		if (parser.isParentUri(namespaceURI)) {
			// Both children use the one-argument allowChild form with their field index, including
			// the optional Ccy. Any other name or namespace yields null.
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new AccountIdentificationSEPA();
			if ("Ccy".equals(localName) && parser.allowChild(1))
				return ccy = new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}

	/**
	 * Index 0 is passed because Ccy, field 1, is optional.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "Id", id);
		out.printElement(null, "Ccy", ccy);
	}
}
