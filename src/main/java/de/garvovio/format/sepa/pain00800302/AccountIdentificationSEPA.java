/*
 * Holds the single IBAN child of an account identification. The IBAN is given to the constructor
 * or created while parsing, and is written back under the IBAN tag.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * This element is forced to be an IBAN (ISO 20022 Choice to String)
 */
public class AccountIdentificationSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private IBAN2007Identifier iBAN; // field 0

	public IBAN2007Identifier getIBAN() {
		return iBAN;
	}

	public AccountIdentificationSEPA(IBAN2007Identifier iBAN) {
		this.iBAN = iBAN;
	}

	public AccountIdentificationSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		// Only an IBAN child in the parent's namespace that parser.allowChild(0) accepts is
		// created. It is stored in iBAN before being returned so printValue can write it later.
		// Any other child yields null.
		if (parser.isParentUri(namespaceURI)) {
			if ("IBAN".equals(localName) && parser.allowChild(0))
				return iBAN = new IBAN2007Identifier();
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "IBAN", iBAN);
	}
}
