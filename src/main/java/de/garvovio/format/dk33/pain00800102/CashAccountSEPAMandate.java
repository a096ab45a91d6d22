/*
 * Cash account whose Id is an AccountIdentificationSEPAMandate, the IBAN-or-Othr choice, rather
 * than the IBAN-only AccountIdentificationSEPA. Parsing creates the Id at position 0, endElement
 * checks that position with checkLastMandatory, and printValue writes the field as Id.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPAMandate extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPAMandate id;
	
	/**
	 * @return the id
	 */
	public AccountIdentificationSEPAMandate getId() {
		return id;
	}
	/**
	 * @param id the id to set
	 */
	public CashAccountSEPAMandate(AccountIdentificationSEPAMandate id) {
		this.id = id;
	}
	public CashAccountSEPAMandate() {
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
			return id = new AccountIdentificationSEPAMandate();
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
		// Hands the AccountIdentificationSEPAMandate to printElement, and that element's
		// printValue delegates in turn to the chosen IBAN or Othr child.
		ps.printElement(null, "Id", id);
	}
}
