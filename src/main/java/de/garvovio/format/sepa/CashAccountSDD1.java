/*
 * Models an account with a mandatory Id and an optional Ccy, written in that order. Parser builds
 * a private instance: createChild chooses a child parser by local name within the parent's
 * namespace, and endChild stores the result by its slot index. endElement then confirms that the
 * Id slot was filled.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountSDD1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private AccountIdentificationSDD id;
	private CurrencyCode ccy;

	private CashAccountSDD1() {
	}

	public CashAccountSDD1(AccountIdentificationSDD id) {
		this.id = id;
	}

	public AccountIdentificationSDD getId() {
		return id;
	}

	public CurrencyCode getCcy() {
		return ccy;
	}

	public void setCcy(CurrencyCode ccy) {
		this.ccy = ccy;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		id.printOut("Id", ps);
		// When no currency is set, the Ccy element is left out entirely, which matches the
		// optional slot 1 in Parser.
		if (ccy != null) {
			ccy.printOut("Ccy", ps);
		}
	}

	public static class Parser extends ElementParser {

		final CashAccountSDD1 toReturn = new CashAccountSDD1();
		final String parentURI;

		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}

		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("Id".equals(localName) && allowChild(0)) {
					return new AccountIdentificationSDD.Parser(uri);
				} else if ("Ccy".equals(localName) && allowChild(1)) {
					// Unlike the Id parser, the currency parser gets no namespace argument.
					return new CurrencyCode.Parser();
				}
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// currentChild is the slot checked in createChild, so 0 stores the Id result and 1
			// stores the Ccy result.
			switch (currentChild) {
			case 0:
				toReturn.id = (AccountIdentificationSDD) element;
				break;
			case 1:
				toReturn.ccy = (CurrencyCode) element;
				break;
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0); // Ccy is optional
			return toReturn;
		}

	}

}
