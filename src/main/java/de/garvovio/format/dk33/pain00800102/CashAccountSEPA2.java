/*
 * Cash account with a single Id child holding an AccountIdentificationSEPA and, unlike
 * CashAccountSEPA1, no Ccy. Parsing creates the Id at position 0, endElement checks that position
 * with checkLastMandatory, and printValue writes it as Id.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPA id;
	
	/**
	 * @return the id
	 */
	public AccountIdentificationSEPA getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public CashAccountSEPA2(AccountIdentificationSEPA id) {
		this.id = id;
	}
	public CashAccountSEPA2() {
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
			// The returned object is also stored in id, so whatever the parser sets on it is what
			// getId and printValue later read.
			return id = new AccountIdentificationSEPA();
		}
		return null;
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
}
