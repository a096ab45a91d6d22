/*
 * Maps the IBAN child of a SEPA account identification: the parser calls createChild for each
 * child element and endElement when the element closes, and printValue writes the held IBAN back
 * out.
 */
package de.garvovio.format.sepa.pain00200303;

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
		if( parser.isParentUri(uri) ) {
			if( "IBAN".equals(localName) && parser.allowChild(0) ) {
				// Storing and returning the same object lets the parser fill this field in place.
				return iBAN = new IBAN2007Identifier();
			}
		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the IBAN's slot, the one createChild accepts.
		parser.checkLastMandatory(0);		
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "IBAN", iBAN);
	}

}
