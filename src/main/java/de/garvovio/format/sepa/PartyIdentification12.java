/*
 * Models a party identified only by its name, which is written as a single Nm element and read
 * back by the nested Parser. The Parser creates an empty instance up front, sets nm when the Nm
 * child ends, and returns that instance from endElement.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification12 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	String nm;

	@SuppressWarnings("unused")
	private PartyIdentification12() {
	}
	
	public PartyIdentification12(String nm) {
		this.nm = nm;
	}

	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("Nm", nm);
	}

	public String getNm() {
		return nm;
	}
	
	/**
	 * Only an Nm child in the parent namespace gets a parser, Max70Text; for any other child,
	 * createChild returns null.
	 */
	static class Parser extends ElementParser {
		PartyIdentification12 toReturn = new PartyIdentification12();
		final String parentURI;
		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}
		
		@Override
		protected ElementParser createChild(String uri, String localName,
				String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("Nm".equals(localName) && allowChild(0)) return new Max70Text.Parser();
			}
			return null;
		}
		
		@Override
		protected void endChild(EbicsElement element) {
			// Nm is admitted with allowChild(0), so index 0 marks the Nm child, and the ended
			// element is cast to Max70Text to read its text.
			if (currentChild == 0) 
				toReturn.nm = ((Max70Text)element).getValue();
		}
		
		@Override
		protected EbicsElement endElement() throws SAXException {
			checkLastMandatory(0);
			return toReturn;
		}

	}
}
