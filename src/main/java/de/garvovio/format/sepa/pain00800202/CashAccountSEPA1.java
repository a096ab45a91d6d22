/*
 * Account element with an identification child and a currency child. createChild recognizes the
 * children by name, stores each in its field at position 0 or 1, and they are printed back as Id
 * then Ccy.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSEPA1 extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private AccountIdentificationSEPA id;
	public AccountIdentificationSEPA getId() { return id; }
	
	private ActiveOrHistoricCurrencyCode ccy;
	public ActiveOrHistoricCurrencyCode getCcy() { return ccy; }
	public void setCcy(ActiveOrHistoricCurrencyCode ccy) { this.ccy = ccy; }
	
	/**
	 * The constructor takes only the identification, and the currency stays null unless setCcy is
	 * called or a Ccy element is parsed.
	 */
	public CashAccountSEPA1(AccountIdentificationSEPA id) {
		this.id = id;
	}
	public CashAccountSEPA1() { }

	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return (id = new AccountIdentificationSEPA());
			}
			if ("Ccy".equals(localName) && parser.allowChild(1)) {
				return (ccy = new ActiveOrHistoricCurrencyCode());
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Only index 0, the Id position, is passed as the last mandatory child, so Ccy at index 1
		// is outside this check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Id is written before Ccy, matching the indexes used in createChild.
		ps.printElement(null, "Id", id);
		ps.printElement(null, "Ccy", ccy);
	}

}
