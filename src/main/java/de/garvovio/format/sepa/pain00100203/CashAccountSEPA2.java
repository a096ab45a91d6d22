/*
 * Account element with a single Id child, without the Ccy of CashAccountSEPA1. The Id comes from
 * the constructor or from parsing. endElement runs the mandatory check for 0, the number
 * allowChild uses for Id, and printValue writes Id back.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "CashAccountSEPA2"
 */
public class CashAccountSEPA2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private AccountIdentificationSEPA id;
	
	public AccountIdentificationSEPA getId() {
		return id;
	}
	
	public CashAccountSEPA2(AccountIdentificationSEPA id) {
		this.id = id;
	}
	
	public CashAccountSEPA2() {
		// do nothing
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new AccountIdentificationSEPA();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
}
