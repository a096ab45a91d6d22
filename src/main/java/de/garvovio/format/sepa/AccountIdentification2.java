/*
 * Account identification element that carries only an IBAN. printValue writes it as one IBAN
 * child, and the nested Parser rebuilds it from SAX events. createChild accepts the child,
 * endChild stores its text, and endElement returns the filled instance.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class AccountIdentification2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private String iban;

	/**
	 * Lets the Parser create an empty instance before the IBAN has been read.
	 */
	private AccountIdentification2() {
	}

	public AccountIdentification2(String iban) {
		this.iban = iban;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("IBAN", iban);
	}

	static class Parser extends ElementParser {
		final AccountIdentification2 toReturn = new AccountIdentification2();
		final String parentURI;

		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Only an IBAN element in the parent's namespace is accepted; any other name or
			// namespace yields null.
			if (parentURI.equals(uri) && "IBAN".equals(localName) && allowChild(0)) return new SimpleStringElement().createParser();
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// The cast holds because createChild only ever creates SimpleStringElement parsers.
			toReturn.iban = ((SimpleStringElement) element).getValue();
		}


		@Override
		protected EbicsElement endElement() throws SAXException {
			// Index 0 is the IBAN slot, the same index used by allowChild in createChild.
			checkLastMandatory(0);
			return toReturn;
		}
	}

	public String getIban() {
		return iban;
	}
}
