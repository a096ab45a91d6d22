/*
 * Account element with an Id child, holding the IBAN wrapper, and a Ccy currency code. Id is set
 * only through the constructor or by parsing, while Ccy also has a setter. createChild checks Id
 * with allowChild(0) and Ccy with allowChild(1); endElement calls checkLastMandatory(0) only.
 * printValue writes Id before Ccy.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "CashAccountSEPA1"
 */
public class CashAccountSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPA id;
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
		// do nothing
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new AccountIdentificationSEPA();
			if ("Ccy".equals(localName) && parser.allowChild(1))
				return ccy = new ActiveOrHistoricCurrencyCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}
}
