/*
 * Account identification element for this format that holds only an IBAN. It prints as a single
 * IBAN child. The public nested Parser builds it from SAX events through createChild, endChild and
 * endElement in turn.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

public class AccountIdentificationSDD extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private String iban;

	/**
	 * Used only by the Parser, which fills the IBAN after construction.
	 */
	private AccountIdentificationSDD() {
	}

	public AccountIdentificationSDD(String iban) {
		this.iban = iban;
	}

	public String getIban() {
		return iban;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("IBAN", iban);
	}

	public static class Parser extends ElementParser {
		final AccountIdentificationSDD toReturn = new AccountIdentificationSDD();
		final String parentURI;

		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Accepts only IBAN in the parent namespace. Returning null for anything else means no
			// child parser is created for it.
			if (parentURI.equals(uri) && "IBAN".equals(localName) && allowChild(0)) return new SimpleStringElement().createParser();
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// Safe cast, since the only child parser handed out is a SimpleStringElement parser.
			toReturn.iban = ((SimpleStringElement) element).getValue();
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// Checks slot 0, the IBAN slot, before the element is handed back.
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
