/*
 * Represents an account identification element that holds a single IBAN child. Parsing fills the
 * field through createChild, and printing writes it back as an IBAN element.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentificationSEPA extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private IBAN2007Identifier iBAN;
	public IBAN2007Identifier getIBAN() { return iBAN; }
	public AccountIdentificationSEPA(IBAN2007Identifier iBAN) {
		this.iBAN = iBAN;
	}
	public AccountIdentificationSEPA() {	}

	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Only an IBAN element in the parent's namespace matches here. The new child is stored in
		// the field before it is returned, so the field and the returned object are the same; any
		// other element yields null.
		if (parser.isParentUri(uri) && "IBAN".equals(localName) && parser.allowChild(0)) {
			return (iBAN = new IBAN2007Identifier());
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "IBAN", iBAN);	}

}
