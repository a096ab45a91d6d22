/*
 * Holds a party's name and writes it as Nm. The nested Parser takes Nm, PstlAdr and Id children in
 * the namespace it was given. It reads Nm through a SimpleStringElement parser and hands the other
 * two to AnyElement.PARSER. Only the name reaches the returned instance.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import org.xml.sax.SAXException;

@SuppressWarnings("deprecation")
public class PartyIdentification23 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	@SuppressWarnings("unused")
	private PartyIdentification23() {
	}
	
	public PartyIdentification23(String nm) {
		this.nm = nm;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("Nm", nm);
	}

	public String getNm() {
		return nm;
	}
	
	@SuppressWarnings("cast")
	static class Parser extends ElementParser {
		PartyIdentification23 toReturn = new PartyIdentification23();
		/**
		 * Namespace that every accepted child must carry; it is compared using equals, so it must
		 * not be null.
		 */
		private final String URI;

		public Parser(String uri) {
			super(0);
			URI = uri;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (URI.equals(uri)) {
				if ("Nm".equals(localName) && allowChild(0)) return new SimpleStringElement().createParser();
				if ("PstlAdr".equals(localName) && allowChild(1)) return AnyElement.PARSER;
				if ("Id".equals(localName) && allowChild(0, 2)) return AnyElement.PARSER;
			}
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			if (currentChild == 0) {
				toReturn.nm = ((SimpleStringElement) element).getValue();
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// checkLastMandatory(0) can throw SAXException, in which case the partly filled
			// instance is never returned.
			checkLastMandatory(0);
			return toReturn;
		}
	}
}
