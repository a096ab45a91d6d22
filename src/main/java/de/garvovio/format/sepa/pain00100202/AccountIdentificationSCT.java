/*
 * Represents an account identified only by an IBAN, held in one IBAN child. The child comes from
 * the constructor or from parsing an IBAN tag in the parent namespace, and it is printed back
 * under the same tag.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSCT extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public AccountIdentificationSCT() {
	}

	private IBANIdentifier iBAN;

	public IBANIdentifier getIBAN() {
		return iBAN;
	}

	public AccountIdentificationSCT(IBANIdentifier iBAN) {
		this.iBAN = iBAN;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// A tag with another name or namespace falls through to null, so nothing is stored for
			// it.
			if ("IBAN".equals(localName) && parser.allowChild(0)) {
				return iBAN = new IBANIdentifier();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes position 0, the IBAN, to the parser's mandatory check when the element closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "IBAN", iBAN);
	}
}
