/*
 * Describes an account as an Id child at position 0 followed by a Ccy currency child at position
 * 1. Id comes from the constructor or from parsing, Ccy from setCcy or from parsing, and
 * printValue writes them in that same order.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSCT1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public CashAccountSCT1() {
	}

	private AccountIdentificationSCT id;

	public AccountIdentificationSCT getId() {
		return id;
	}

	public CashAccountSCT1(AccountIdentificationSCT id) {
		this.id = id;
	}

	private CurrencyCode ccy;

	public CurrencyCode getCcy() {
		return ccy;
	}

	public void setCcy(CurrencyCode ccy) {
		this.ccy = ccy;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new AccountIdentificationSCT();
			}
			// Ccy uses index 1, one step after Id in the sequence.
			if ("Ccy".equals(localName) && parser.allowChild(1)) {
				return ccy = new CurrencyCode();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only index 0, the Id, goes to the mandatory check, and Ccy is not named here.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}
}
