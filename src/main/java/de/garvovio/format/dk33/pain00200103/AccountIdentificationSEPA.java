/*
 * Holds one mandatory IBAN child: createChild builds it from the matching start tag, endElement
 * checks slot 0 when the element closes, and printValue writes it back under the name IBAN.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private IBAN2007Identifier iBAN;

	public IBAN2007Identifier getIBAN() {
		return iBAN;
	}

	public AccountIdentificationSEPA(IBAN2007Identifier iBAN) {
		this.iBAN = iBAN;
	}

	public AccountIdentificationSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Both the parent's namespace and the name IBAN must match. The element is stored before
		// it is returned, so getIBAN sees what the parser fills in.
		if (parser.isParentUri(uri) && "IBAN".equals(localName) && parser.allowChild(0))
			return iBAN = new IBAN2007Identifier();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "IBAN", iBAN);
	}
}
