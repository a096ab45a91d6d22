/*
 * Holds the account number of a SEPA account as a single IBAN child, which is built while parsing
 * and written back out when printed.
 */
package de.garvovio.format.sepa.pain00100303;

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
		// Only an IBAN element in the parent's namespace at child position 0 is accepted. The new
		// object is stored in the field and returned so the parser fills it.
		if (parser.isParentUri(uri) && "IBAN".equals(localName) && parser.allowChild(0))
			return iBAN = new IBAN2007Identifier();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks the mandatory IBAN child at position 0 before the element closes.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "IBAN", iBAN);
	}

}
