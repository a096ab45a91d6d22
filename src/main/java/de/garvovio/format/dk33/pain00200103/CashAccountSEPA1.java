/*
 * Account with a mandatory Id and an optional Ccy code. Both are read through createChild and
 * written back by printValue in the order Id, then Ccy. Only Id is a constructor argument; Ccy is
 * set afterwards through setCcy.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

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
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new AccountIdentificationSEPA();
			// Ccy takes position 1, after Id at position 0. endElement passes only 0, the Id slot,
			// to checkLastMandatory, so a missing Ccy gets no end check there.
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
