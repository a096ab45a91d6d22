/*
 * Names one account to act on by its identification choice and its currency. Both are required
 * here, taken by the constructor and without setters. Parsing places Id at position 0 and Ccy at
 * position 1, the close passes position 1 to checkLastMandatory, and printing keeps Id before Ccy.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountForAction1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private AccountIdentification4Choice id;
	public AccountIdentification4Choice getId() {
		return this.id;
	}
	
	private ActiveCurrencyCode ccy;
	public ActiveCurrencyCode getCcy() {
		return this.ccy;
	}
	
	public AccountForAction1(AccountIdentification4Choice id, ActiveCurrencyCode ccy) {
		this.id = id;
		this.ccy = ccy;
	}
	
	public AccountForAction1() {
		
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Names are compared as plain local names only after isParentUri accepts the namespace, so
		// an Id from a foreign namespace yields null.
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return this.id = new AccountIdentification4Choice();
			} else if ("Ccy".equals(localName) && parser.allowChild(1)) {
				return this.ccy = new ActiveCurrencyCode();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
		ps.printElement(null, "Ccy", this.ccy);
	}
}
