/*
 * Holds the single IBAN child of an account identification element and moves it between XML and
 * objects. While parsing, createChild builds the IBAN object and endElement checks the mandatory
 * slot 0. When writing, printValue emits the object under the IBAN tag.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] IBAN: IBAN2007Identifier
	 */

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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Accepts only an IBAN tag in the parent's namespace that passes the slot 0 check; any
		// other tag gets null.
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
