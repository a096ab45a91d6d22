/*
 * Account wrapper with one mandatory Id, which is itself the IBAN-or-Othr choice from
 * AccountIdentificationSEPAMandate. createChild builds it, endElement checks slot 0 when the
 * element closes, and printValue writes it back as Id.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPAMandate extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPAMandate id;

	public AccountIdentificationSEPAMandate getId() {
		return id;
	}

	public CashAccountSEPAMandate(AccountIdentificationSEPAMandate id) {
		this.id = id;
	}

	public CashAccountSEPAMandate() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Any other name or namespace makes this return null, so the child is not built here.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0))
			return id = new AccountIdentificationSEPAMandate();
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
