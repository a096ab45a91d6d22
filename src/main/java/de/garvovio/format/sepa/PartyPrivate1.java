/*
 * Wraps one PersonIdentification4 under a PrvtId element. The public Parser accepts only PrvtId
 * from its own namespace and parses it with PersonIdentification4.Parser, passing that namespace
 * on. It stores the result and returns the filled instance after checkLastMandatory(0).
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

@SuppressWarnings("deprecation")
public class PartyPrivate1 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private PersonIdentification4 prvtId;

	@SuppressWarnings("unused")
	private PartyPrivate1() {
	}

	public PartyPrivate1(PersonIdentification4 prvtId) {
		this.prvtId = prvtId;
	}

	public PersonIdentification4 getPrvtId() {
		return prvtId;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		// prvtId is dereferenced directly, so it must be set before printing.
		prvtId.printOut("PrvtId", ps);
	}

	@SuppressWarnings("cast")
	static public class Parser extends ElementParser {
		private final PartyPrivate1 toReturn = new PartyPrivate1();
		private final String parentUri;

		public Parser(String uri) {
			super(0);
			parentUri = uri;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (parentUri.equals(uri) && "PrvtId".equals(localName) && allowChild(0)) return new PersonIdentification4.Parser(uri);
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			// PrvtId is the only child that createChild creates a parser for, so the element is
			// cast without checking currentChild.
			toReturn.prvtId = (PersonIdentification4) element;
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}

	}

}
