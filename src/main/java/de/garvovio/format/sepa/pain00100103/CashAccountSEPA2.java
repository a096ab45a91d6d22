/*
 * An account element that holds only the mandatory Id (slot 0), unlike the SEPA1 variant, which
 * also allows a Ccy. Parsing creates the AccountIdentificationSEPA child for an Id tag in the
 * parent namespace, and endElement checks slot 0. printValue writes the child under Id.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] Id: AccountIdentificationSEPA
	 */

	private AccountIdentificationSEPA id;

	public AccountIdentificationSEPA getId() {
		return id;
	}

	public CashAccountSEPA2(AccountIdentificationSEPA id) {
		this.id = id;
	}

	public CashAccountSEPA2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Any tag other than Id in the parent namespace at slot 0 returns null.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0))
			return id = new AccountIdentificationSEPA();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
}
