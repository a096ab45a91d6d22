/*
 * Account identification limited to a single IBAN child; it is read through createChild and
 * written back under the IBAN tag.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_AccountIdentification3Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private IBANIdentifier iBAN;

	public IBANIdentifier getIBAN() {
		return iBAN;
	}

	public RB32_AccountIdentification3Choice(IBANIdentifier iBAN) {
		this.iBAN = iBAN;
	}

	public RB32_AccountIdentification3Choice() {
	}

	/**
	 * Accepts only IBAN in the parent's namespace at index 0; endElement then checks index 0 as
	 * mandatory when the element closes.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("IBAN".equals(localName) && parser.allowChild(0)) {
				return iBAN = new IBANIdentifier();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "IBAN", iBAN);
	}

}
