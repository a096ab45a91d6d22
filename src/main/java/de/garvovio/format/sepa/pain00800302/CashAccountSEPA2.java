/*
 * Wraps a single Id child, an AccountIdentificationSEPA, that is given to the constructor or
 * created during parsing, and prints it back under the Id tag.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * All childs are Ids (ISO 20022 Choice)
 */
public class CashAccountSEPA2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPA id; // field 0

	public AccountIdentificationSEPA getId() {
		return id;
	}

	public CashAccountSEPA2(AccountIdentificationSEPA id) {
		this.id = id;
	}

	public CashAccountSEPA2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		// Only an Id child in the parent's namespace accepted by allowChild(0) is created and
		// remembered in id. Everything else yields null.
		if (parser.isParentUri(namespaceURI)) {
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new AccountIdentificationSEPA();
		}
		return null;
	}

	/**
	 * checkLastMandatory gets 0 because Id is the only field.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "Id", id);
	}
}
