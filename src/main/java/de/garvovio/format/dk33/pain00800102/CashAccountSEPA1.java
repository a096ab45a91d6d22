/*
 * Cash account made of an Id child holding an AccountIdentificationSEPA and a Ccy currency code
 * child. createChild assigns positions 0 and 1 to Id and Ccy, endElement checks position 0 with
 * checkLastMandatory, and printValue writes Id then Ccy. Id can only come from the constructor or
 * from parsing, while Ccy also has a setter.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentificationSEPA id;
	private ActiveOrHistoricCurrencyCode ccy;
	
	public AccountIdentificationSEPA getId() {
		return id;
	}
	public ActiveOrHistoricCurrencyCode getCcy() {
		return ccy;
	}
	public void setCcy(ActiveOrHistoricCurrencyCode ccy) {
		this.ccy = ccy;
	}
	public CashAccountSEPA1(AccountIdentificationSEPA id) {
		this.id = id;
	}
	public CashAccountSEPA1() {
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The returned object is also kept in id, so whatever the parser sets on it is what
			// getId and printValue later see.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new AccountIdentificationSEPA();
			}
			if ("Ccy".equals(localName) && parser.allowChild(1)) {
				// Ccy uses position 1, one after Id, the same order in which printValue writes the
				// two.
				return ccy = new ActiveOrHistoricCurrencyCode();
			}
		}
		return null;
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only position 0, the Id, is passed to checkLastMandatory; Ccy at position 1 is not.
		parser.checkLastMandatory(0);
	}
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}
}
