/*
 * Has the same account shape as CashAccountSCT1 but no currency: one Id child from the constructor
 * or from parsing an Id tag, printed back as Id.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSCT2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public CashAccountSCT2() {
	}

	private AccountIdentificationSCT id;

	public AccountIdentificationSCT getId() {
		return id;
	}

	public CashAccountSCT2(AccountIdentificationSCT id) {
		this.id = id;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Other tags or namespaces return null and leave id untouched.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new AccountIdentificationSCT();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the position of Id, handed to the parser's mandatory check at element end.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
}
