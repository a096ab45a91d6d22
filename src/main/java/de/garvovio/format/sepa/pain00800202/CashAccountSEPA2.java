/*
 * Account element reduced to a single Id child that holds an account identification. Unlike
 * CashAccountSEPA1 it has no currency field, so createChild, endElement and printValue all work on
 * that one child at index 0.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA2 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private AccountIdentificationSEPA id;
	public AccountIdentificationSEPA getId() { return id; }
	public CashAccountSEPA2(AccountIdentificationSEPA id) {
		this.id = id;
	}
	public CashAccountSEPA2() { }

	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Id reuses AccountIdentificationSEPA, the same type the SEPA1 account uses.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
			return (id = new AccountIdentificationSEPA());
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
	
	}

}
