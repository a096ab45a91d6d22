/*
 * An account element with a mandatory Id at slot 0 and an optional currency code Ccy at slot 1.
 * During parsing, createChild routes each tag in the parent namespace to its slot, and endElement
 * checks that slot 0 was reached. printValue writes Id and then Ccy.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] Id: AccountIdentificationSEPA [1] Ccy: ActiveOrHistoricCurrencyCode
	 */

	private AccountIdentificationSEPA id;
	/**
	 * Optional: only this field has a setter, while id comes from the constructor or from parsing.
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// The else-if chain sits under the namespace test. A tag outside the parent namespace, an
		// unknown name, or a tag that fails its slot check falls through to null.
		if (parser.isParentUri(uri))
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new AccountIdentificationSEPA();
			else if ("Ccy".equals(localName) && parser.allowChild(1))
				return ccy = new ActiveOrHistoricCurrencyCode();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Id is written before Ccy, following slot numbers 0 and 1.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}
}
