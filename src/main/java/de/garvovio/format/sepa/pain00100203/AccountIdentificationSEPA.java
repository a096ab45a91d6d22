/*
 * Holds an account identification made of one IBAN child of type IBAN2007Identifier. The IBAN is
 * supplied through the constructor when building output, or created by createChild while parsing.
 * endElement then runs the mandatory check for slot 0, and printValue writes the field back as
 * IBAN.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "AccountIdentificationSEPA"
 */
public class AccountIdentificationSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private IBAN2007Identifier iBAN;

	public IBAN2007Identifier getIBAN() {
		return iBAN;
	}

	public AccountIdentificationSEPA(IBAN2007Identifier iban) {
		this.iBAN = iban;
	}

	public AccountIdentificationSEPA() {
		// do nothing
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("IBAN".equals(localName) && parser.allowChild(0))
				return iBAN = new IBAN2007Identifier();
		}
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
