/*
 * Models an account with one required Id child, written as an "Id" element and read back by
 * Parser. Parser fills a private instance as each child ends and returns it from endElement once
 * the mandatory child is confirmed.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccount8 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private AccountIdentification2 id;

	/**
	 * Lets Parser start from an empty instance and fill id when the Id child ends.
	 */
	private CashAccount8() {
	}

	public CashAccount8(AccountIdentification2 id) {
		this.id = id;
	}

	public AccountIdentification2 getId() {
		return id;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		id.printOut("Id", ps);
	}

	public static class Parser extends ElementParser {

		final CashAccount8 toReturn = new CashAccount8();
		final String parentURI;

		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}

		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			// Id must share the parent's namespace, and that URI is passed down to the child
			// parser.
			if (parentURI.equals(uri) && "Id".equals(localName) && allowChild(0)) {
				return new AccountIdentification2.Parser(uri);
			} else {
				return null;
			}
		}

		@Override
		protected void endChild(EbicsElement element) {
			// There is only one child kind, so the cast needs no switch on currentChild.
			toReturn.id = (AccountIdentification2) element;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}

	}

}
