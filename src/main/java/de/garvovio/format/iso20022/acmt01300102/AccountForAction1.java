/*
 * Pairs an account identification with a currency code: the parser builds both through
 * createChild, and printValue writes them back as Id then Ccy.
 */
package de.garvovio.format.iso20022.acmt01300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountForAction1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private AccountIdentification4Choice id;
	
	public AccountIdentification4Choice getId() {
		return id;
	}

	private ActiveCurrencyCode ccy;
	
	public ActiveCurrencyCode getCcy() {
		return ccy;
	}

	public AccountForAction1(AccountIdentification4Choice id,
			ActiveCurrencyCode ccy) {
		this.id = id;
		this.ccy = ccy;
	}

	public AccountForAction1() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) {
			return null;
		}
		// Each match creates the child, keeps it in its field and returns it for the parser to
		// fill; Id sits at position 0 and Ccy at 1, the order printValue uses.
		if ("Id".equals(localName) && parser.allowChild(0)) {
			return id = new AccountIdentification4Choice();
		}
		if ("Ccy".equals(localName) && parser.allowChild(1)) {
			return ccy = new ActiveCurrencyCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Ccy, at position 1, is the last required child, as both fields are constructor
		// arguments.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}
}
